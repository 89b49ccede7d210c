/*
 * Describes a pack reward keyed by pack code. The code comes either directly or from a PackReward.
 * Rendering, description, bitmap and getPack each resolve the Pack again through the pack DAO's
 * findByKey. insertReward stores the code through a fresh MyPacksDao and returns its insertCase
 * result.
 */
package com.solvenix.dogefut22.seasonsobjectives.rewarditems;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.mycases.MyPacksDao;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class PackRewardItem implements RewardItem {
    private String packCode;

    public PackRewardItem(PackReward packReward) {
        this.packCode = packReward.getPackCode();
    }

    public PackRewardItem(String packCode) {
        this.packCode = packCode;
    }

    public void fillReward(MainActivity mainActivity, ViewGroup sbcRewardView, boolean withDescription) {
        Pack pack = mainActivity.getAppManager().getPackDao().findByKey(getPackCode());
        // withDescription selects the view variant that also shows the pack's description;
        // otherwise only the pack view is added.
        if (withDescription) {
            CardUtils.createAndAddPackViewWithDescription(mainActivity, pack, sbcRewardView);
        } else {
            CardUtils.createAndAddPackView(mainActivity, pack, sbcRewardView);
        }
    }

    public String getPackCode() {
        return packCode;
    }

    public Object insertReward(MainActivity mainActivity) {
        return new MyPacksDao(mainActivity, mainActivity.getAppManager().getPackDao()).insertCase(getPackCode());
    }

    public void showInfo(MainActivity mainActivity) {
        AppManager appManager = mainActivity.getAppManager();
        // Hands the activity a new item with the same code, with null as the second argument,
        // instead of showing a fixed toast like the other reward types.
        mainActivity.showRewardToast(new PackRewardItem(getPackCode()), null);
    }

    @Override
    public String getDescription(MainActivity mainActivity) {
        // The label is the pack's name field from the DAO record.
        return mainActivity.getAppManager().getPackDao().findByKey(getPackCode()).name;
    }

    @Override
    public Bitmap getBitmap(MainActivity mainActivity) {
        Pack pack = mainActivity.getAppManager().getPackDao().findByKey(getPackCode());
        // The asset image is chosen by the pack's fileName, not by its code.
        return new ActivityUtils(mainActivity).getPackBitmapFromAsset(pack.fileName);
    }

    public Pack getPack(MainActivity mainActivity) {
        return mainActivity.getAppManager().getPackDao().findByKey(getPackCode());
    }
}
