/*
 * Fixed description of one season battles division. It holds the pack and pick rewards, a coin
 * prize and three point thresholds: avoiding relegation, promotion and winning the title. It also
 * holds a squad requirement and the allowed or excluded card types. The constructor sets every
 * field and they are public. Each experience getter returns 0.
 */
package com.solvenix.dogefut22.seasonbattles;

import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.sbc.SBCRequirement;

import java.util.List;

public class Division {

    public int divisionNum;
    public PackReward[] packs;
    public PackReward[] picks;
    public int coins;
    public int ptsToAvoidRelegation;
    public int ptsForPromotion;
    public int ptsToWinTheTitle;

    /**
     * Either card type list may be null; DivisionDao passes null for whichever list a division
     * does not use.
     */
    public SBCRequirement requirement;
    public List<CardType> allowedCards;
    public List<CardType> notAllowedCards;

    public Division(int divisionNum, PackReward[] packs, PackReward[] picks, int coins,
                    int ptsToAvoidRelegation, int ptsForPromotion, int ptsToWinTheTitle,
                    SBCRequirement requirement, List<CardType> allowedCards, List<CardType> notAllowedCards) {
        this.divisionNum = divisionNum;
        this.packs = packs;
        this.picks = picks;
        this.coins = coins;
        this.ptsToAvoidRelegation = ptsToAvoidRelegation;
        this.ptsForPromotion = ptsForPromotion;
        this.ptsToWinTheTitle = ptsToWinTheTitle;
        this.requirement = requirement;
        this.allowedCards = allowedCards;
        this.notAllowedCards = notAllowedCards;
    }

    public int getExpForMatchWin() {
        return 0;
    }

    public int getExpForMatchDraw() {
        return 0;
    }

    public int getExpForMatchLost() {
        return 0;
    }

    public int getExpForPromotion() {
        return 0;
    }

    public int getExpForHoldOn() {
        return 0;
    }

    public int getExpForWinTitle() {
        return 0;
    }
}
