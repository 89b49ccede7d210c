/*
 * One draft challenge: its reward, name resource, formation, seed, target overall and the flat
 * player array read by DraftChallengeDraftPresenter.getOneDraftFromArray. The finished and number
 * fields are set outside the constructor.
 */
package com.solvenix.dogefut22.dbc;

import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

public class DraftChallenge {

    public RewardItem rewardItem;
    public int resNameId;
    public int seed;
    public int overall;
    public int[] players;
    public boolean finished;
    public int number;

    public String formation;

    public DraftChallenge(RewardItem rewardItem, int resNameId, String formation, int seed, int overall, int[] players) {
        this.rewardItem = rewardItem;
        this.resNameId = resNameId;
        this.seed = seed;
        this.overall = overall;
        this.players = players;
        this.formation = formation;
    }

}
