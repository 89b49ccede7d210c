/*
 * Plain data holder for one listed tournament: display fields, an optional requirement, the
 * allowed card types, and a status that starts at READY_TO_ADD.
 */
package com.solvenix.dogefut22.tournaments;

import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.sbc.SBCRequirement;

import java.util.List;

public class ActiveTournament {

    public int num;
    public String name;
    public String room;
    public String trophyImg;
    public TournamentStatus status = TournamentStatus.READY_TO_ADD;
    public SBCRequirement requirement;
    public List<CardType> allowedCards;
    public boolean allowedCardsCrossed;
}
