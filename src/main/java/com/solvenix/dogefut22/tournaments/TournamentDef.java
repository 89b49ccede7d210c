/*
 * Plain data holder for one catalogue entry: its number, display name, the SBC requirement a squad
 * must satisfy, and the allowed card types, which may be null.
 */
package com.solvenix.dogefut22.tournaments;

import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.sbc.SBCRequirement;

import java.util.List;

public class TournamentDef {

    public int num;
    public String name;
    public SBCRequirement requirement;
    public List<CardType> allowedCards;

    public TournamentDef(int num, String name, SBCRequirement requirement, List<CardType> allowedCards) {
        this.num = num;
        this.name = name;
        this.requirement = requirement;
        this.allowedCards = allowedCards;
    }
}
