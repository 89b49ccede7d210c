/*
 * Holds one predictor squad's data and derives its state: which card lists are present, plus a
 * squad type and a league id that are both read from name prefixes.
 */
package com.solvenix.dogefut22.predictor;

import java.util.List;

public class PredictorSquad {

    public long id;
    public String name;
    public String formation;
    public long endTime;
    public Long date;
    public List<Integer> cardIds;
    public List<Integer> myCardIds;
    public Integer score;
    public boolean opened;

    public boolean isOpened() {
        return opened;
    }

    /**
     * A score counts as available once cardIds is set, whatever the score field holds.
     */
    public boolean hasScore() {
        return cardIds != null;
    }

    public boolean squadAdded() {
        return myCardIds != null;
    }

    /**
     * Returns a fixed id for each recognised league prefix and null for any other name. name must
     * not be null.
     */
    public Integer getLeagueId() {
        if (name.startsWith("TOTS LaLiga")) {
            return 2;
        } else if (name.startsWith("TOTS Bundesliga")) {
            return 4;
        } else if (name.startsWith("TOTS Serie A")) {
            return 3;
        } else if (name.startsWith("TOTS Ligue 1")) {
            return 5;
        } else if (name.startsWith("TOTS Premier League")) {
            return 1;
        } else {
            return null;
        }
    }

    /**
     * Classifies the squad by the tag that starts its name. Any name without one of the three tags
     * is OTHER.
     */
    public PredictorSquadType getPredictorSquadType() {
        if (name.startsWith("TOTY")) {
            return PredictorSquadType.TOTY;
        } else if (name.startsWith("TOTW")) {
            return PredictorSquadType.TOTW;
        } else if (name.startsWith("TOTS")) {
            return PredictorSquadType.TOTS;
        } else {
            return PredictorSquadType.OTHER;
        }
    }
}
