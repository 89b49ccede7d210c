/*
 * Presenter that hosts the summary screen: it keeps the score it was built with, hands it to the
 * fragment, and carries out the reward navigation the fragment asks for. Rewards from a draw or a
 * win come from the pack-and-play DAO's list, which is shown on a drop presenter that replaces
 * this one.
 */
package com.solvenix.dogefut22.packandplay;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.List;

public class PackAndPlaySummaryPresenter implements StackablePresenter, PackAndPlaySummaryFragment.DraftMasterFragmentInterface {
    private MainActivity mainActivity;
    private FirestorePackAndPlayDao.PackAndPlayScore packAndPlayScore;

    public PackAndPlaySummaryPresenter(MainActivity mainActivity, FirestorePackAndPlayDao.PackAndPlayScore packAndPlayScore) {
        this.mainActivity = mainActivity;
        this.packAndPlayScore = packAndPlayScore;

    }

    public Fragment createFragment() {
        return PackAndPlaySummaryFragment.newInstance(this);
    }

    public FirestorePackAndPlayDao.PackAndPlayScore getScore() {
        return packAndPlayScore;
    }

    public void gotoShowReward(RewardItem rewardItem)  {
        // The reward is inserted first and then announced with a toast; this path does not change
        // the current presenter.
        rewardItem.insertReward(mainActivity);
        mainActivity.showRewardToast(rewardItem, null);
    }

    public void gotoRewardDraw() {
        List<RewardItem> cardsToDrawReward = mainActivity.firestorePackAndPlayDao.getCardsToDrawReward();
        // Replaces this presenter, and since `canReturnToThisPresenter` is false, the summary is
        // not meant to be returned to.
        mainActivity.replacePresenter(new PackAndPlayDropPresenter(mainActivity, cardsToDrawReward));
    }

    public void goBack() {
        mainActivity.goBack();
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }
}
