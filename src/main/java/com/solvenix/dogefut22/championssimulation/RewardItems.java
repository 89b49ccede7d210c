/*
 * Holds one FUT Champions reward tier: the win count it starts from and three prizes; the
 * constructor leaves name and drawable null, and RewardItemsAdapter reads both when binding.
 */
package com.solvenix.dogefut22.championssimulation;

import android.graphics.drawable.Drawable;

import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

public class RewardItems {
    public int fromWins;
    public RewardItem prize1;
    public RewardItem prize2;
    public RewardItem prize3;

    public String name;
    public Drawable drawable;


    public RewardItems(int fromWins, RewardItem prize1, RewardItem prize2, RewardItem prize3) {
        this.fromWins = fromWins;
        this.prize1 = prize1;
        this.prize2 = prize2;
        this.prize3 = prize3;
    }
}
