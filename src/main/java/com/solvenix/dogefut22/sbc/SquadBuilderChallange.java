/*
 * Plain data holder for one squad building challenge: its texts, optional fixed formation,
 * requirement list, reward, shield, card type limits and child challenges keyed by string. Its one
 * behaviour tells whether the formation may be changed.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.List;
import java.util.Map;

public class SquadBuilderChallange {

    public String name;
    public int nameResId;
    public String description;
    public int descriptionResId;
    public String formation;
    public List<SBCRequirement> requirements;
    public boolean reusable;
    public boolean adReusable = false;
    public Integer clubId;
    public Integer leagueId;
    public Integer nationId;
    public Integer overall;
    public RewardItem rewardItem;
    public SBCSubType sbcSubType;
    public int tournamentNum;
    public String tournamentCardImg;
    public String tournamentName;
    public String code;
    public Integer shieldNumber;
    public int shieldResId;
    public List<CardType> allowedCards;
    public boolean allowedCardsCrossed = false;
    public Map<String, SquadBuilderChallange> childSBCs;

    /**
     * A null formation leaves the player free to choose; any set formation locks it.
     */
    public boolean canChangeFormation() {
        return formation == null;
    }
}
