/*
 * Shows an XP amount as a reward view, label and fixed icon. insertReward does nothing and returns
 * null, and showInfo does nothing, so this item contributes display content only.
 */
package com.solvenix.dogefut22.seasonsobjectives.rewarditems;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;

public class XPRewardItem implements RewardItem {
    private int xp;

    public XPRewardItem(int xp) {
        this.xp = xp;
    }

    @Override
    public void fillReward(MainActivity mainActivity, ViewGroup sbcElementSlot, boolean withDescription) {
        // withDescription is not passed on; the XP view is built from the amount alone.
        CardUtils.createAndAddXPView(mainActivity, xp, sbcElementSlot);
    }

    @Override
    public Object insertReward(MainActivity mainActivity) {
        return null;
    }

    @Override
    public void showInfo(MainActivity mainActivity) {

    }

    @Override
    public String getDescription(MainActivity mainActivity) {
        // Wraps the amount in parentheses, so 50 XP gives "(50 XP)".
        return "("+xp+" XP)";
    }

    @Override
    public Bitmap getBitmap(MainActivity mainActivity) {
        return BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.xp_icon);
    }
}
