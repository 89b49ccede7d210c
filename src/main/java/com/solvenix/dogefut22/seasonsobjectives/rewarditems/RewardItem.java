/*
 * Common contract for one reward: draw it into a view group, add it to the player's holdings via
 * insertReward, confirm with showInfo, and provide label text and a bitmap.
 */
package com.solvenix.dogefut22.seasonsobjectives.rewarditems;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.solvenix.dogefut22.app.MainActivity;

public interface RewardItem {
    void fillReward(MainActivity mainActivity, ViewGroup sbcElementSlot, boolean withDescription);

    Object insertReward(MainActivity mainActivity);

    void showInfo(MainActivity mainActivity);

    String getDescription(MainActivity mainActivity);

    Bitmap getBitmap(MainActivity mainActivity);
}
