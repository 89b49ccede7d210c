/*
 * Presenter behind the drop screen: it creates the PackAndPlayDropFragment, sets itself as the
 * fragment's ActivityInterface, and answers the fragment's calls with the given items and the
 * activity's Random. draw() must run before gotoInspect, because draw() stores the inventory id of
 * the drawn reward and gotoInspect shows it.
 */
package com.solvenix.dogefut22.packandplay;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.drop.DrawGenerator;
import com.solvenix.dogefut22.drop.Rarity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.List;
import java.util.Random;

public class PackAndPlayDropPresenter implements PackAndPlayDropFragment.ActivityInterface, StackablePresenter {

    private PackAndPlayDropFragment fragment;
    private AppManager appManager;
    private MainActivity mainActivity;
    private List<RewardItem> items;

    public PackAndPlayDropPresenter(MainActivity mainActivity, List<RewardItem> items) {
        this.mainActivity = mainActivity;
        this.appManager = mainActivity.getAppManager();
        this.items = items;
    }

    @Override
    public Fragment createFragment() {
        fragment = new PackAndPlayDropFragment();
        fragment.activityInterface = this;
        return fragment;
    }

    private int inventoryId;

    @Override
    public DrawGenerator draw() {
        // Draws one item from the case. The first drawn item is inserted as a reward, and its
        // returned id, narrowed to int, is kept for gotoInspect, so each call inserts another
        // reward.
        DrawGenerator drawGenerator = new DrawGenerator(mainActivity, items, mainActivity.rand, true);
        drawGenerator.drawCase(items, 1);
        RewardItem drawnItem = drawGenerator.getDrawItems().get(0);
        inventoryId = (int) drawnItem.insertReward(mainActivity);
        return drawGenerator;
    }

    @Override
    public List<RewardItem> getCaseItems() {
        return items;
    }

    @Override
    public Rarity getRarity(RewardItem rewardItem) {
        return DrawGenerator.getRarityOfRewardItem(mainActivity, rewardItem);
    }

    @Override
    public Random getRand() {
        return mainActivity.rand;
    }

    @Override
    public void gotoInspect(PackAndPlayDropFragment fragment) {
        CardUtils.showInventoryCardInView(mainActivity, fragment, inventoryId);
    }

    @Override
    public boolean onBackPressed() {
        // Returns the negation of the fragment's flag, or true before createFragment has built a
        // fragment.
        if (fragment != null) {
            return !fragment.getCanBeBackPressed();
        }
        return true;
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }
}
