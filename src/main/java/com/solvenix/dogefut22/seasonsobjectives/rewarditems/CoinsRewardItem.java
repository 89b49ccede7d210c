/*
 * Holds a coin amount together with the CoinsSource it is credited under. insertReward credits the
 * amount through the activity's addCoins and returns null, since no stored object results.
 * Rendering and the label both use the same amount, with a fixed coin drawable as the bitmap.
 */
package com.solvenix.dogefut22.seasonsobjectives.rewarditems;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class CoinsRewardItem implements RewardItem {
    private int coins;
    /**
     * Forwarded with the amount on every credit, so the same item always records the same source.
     */
    private CoinsSource coinsSource;

    public CoinsRewardItem(int coins, CoinsSource coinsSource) {
        this.coins = coins;
        this.coinsSource = coinsSource;
    }

    @Override
    public void fillReward(MainActivity mainActivity, ViewGroup sbcElementSlot, boolean withDescription) {
        // withDescription is passed straight through to the coins view builder.
        CardUtils.createAndAddCoinsView(mainActivity, coins, sbcElementSlot, withDescription);
    }

    @Override
    public void showInfo(MainActivity mainActivity) {
        ToastDialog.makeText(mainActivity, mainActivity.getString(R.string.coins_has_been_added),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public Object insertReward(MainActivity mainActivity) {
        mainActivity.addCoins(coins, coinsSource);
        return null;
    }

    @Override
    public String getDescription(MainActivity mainActivity) {
        // The label is the amount formatted by ActivityUtils.formatCurrency.
        return ActivityUtils.formatCurrency(coins);
    }

    @Override
    public Bitmap getBitmap(MainActivity mainActivity) {
        return BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.such_coins);
    }
}
