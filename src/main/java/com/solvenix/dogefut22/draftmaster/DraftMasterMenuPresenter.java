/*
 * Runs the Draft Master menu screen. It creates its fragment with itself as the callback and
 * answers the fragment's requests by reading division, points, form and Elo values from the
 * Firestore draft-master DAO, and reward tiers from PrizeGenerator. Login reaches the DAO only
 * when the state service has a player id. Claiming a reward inserts coins and two packs, promotes
 * the player unless the division is 0, and then opens the shield screen. A static Parcelable keeps
 * the list's scroll state across presenter instances.
 */
package com.solvenix.dogefut22.draftmaster;

import android.content.DialogInterface;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.app.StateServiceDraftMaster;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.match.PrizeGenerator;
import com.solvenix.dogefut22.sbc.ShowShieldPresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DraftMasterMenuPresenter implements StackablePresenter, DraftMasterMenuFragment.DraftMasterFragmentInterface {
    private MainActivity mainActivity;
    private StateService stateService;
    private FirestoreDraftMasterDao firebaseDraftMasterDao;

    private static final String TAG = "smok - firebase";

    /**
     * Static, so it is shared by every instance: the fresh presenter built by restartGame still
     * returns the scroll state saved by the old one.
     */
    private static Parcelable parcelable;


    public DraftMasterMenuPresenter(MainActivity activity) {
        this.mainActivity = activity;
        this.stateService = activity.getAppManager().getStateService();
        this.firebaseDraftMasterDao = activity.firebaseDraftMasterDao;
    }

    @Override
    public Fragment createFragment() {
        return DraftMasterMenuFragment.newInstance(this);
    }

    @Override
    public void login(FirestoreDraftMasterDao.LoginCallBack loginCallBack) {
        String playerId = this.stateService.getPlayerId();

        // Without a player id the DAO is not called and loginCallBack is not invoked in this
        // branch; closing the connect dialog leaves the screen instead.
        if(playerId == null){
            mainActivity.showGooglePlayConnectDialog()
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mainActivity.goBack();
                        }
                    });

        } else {
            // Passes the DAO's login result to the fragment's callback unchanged.
            this.firebaseDraftMasterDao.login(stateService.getPlayerId(), stateService.getDisplayPlayerName(), new FirestoreDraftMasterDao.LoginCallBack() {
                @Override
                public void onLogin(boolean type) {
                    loginCallBack.onLogin(type);
                }
            });
        }
    }

    @Override
    public int getDivisionNum() {
        int draftDivision = firebaseDraftMasterDao.getDraftDivision();
        return draftDivision;
    }

    @Override
    public int getPoints() {
        // Caps the DAO value at the division-1 threshold from getMaxPoints, so the menu never
        // shows more points than the top rank requires.
        return Math.min(this.firebaseDraftMasterDao.getDraftPoints(), getMaxPoints());
    }

    @Override
    public PrizeGenerator.DraftMasterRank getRewards() {
        return PrizeGenerator.getRewardForDraftMaster(getDivisionNum());
    }

    @Override
    public void showReward(int requestCode) {
        PrizeGenerator.DraftMasterRank rewards = getRewards();
        // The order is coins, then prize 2, then prize 3. The same list is both inserted and
        // handed to the shield screen, so the items shown match the ones granted.
        List<RewardItem> rewardItemList = Arrays.asList(
                new CoinsRewardItem(rewards.getCoins(), CoinsSource.DRAFT_MASTER),
                new PackRewardItem(rewards.getPrize2()),
                new PackRewardItem(rewards.getPrize3()));

        for (RewardItem rewardItem : rewardItemList) {
            rewardItem.insertReward(mainActivity);
        }

        // Division 1 is the top; promotion from it gives 0, Draft Master passed. The shield still
        // shows the division number that was completed.
        int divisionNum = getDivisionNum();
        if (divisionNum > 0){
            this.firebaseDraftMasterDao.promote();
        }

        mainActivity.gotoPresenter(new ShowShieldPresenter(mainActivity,
                requestCode,  mainActivity.getString(R.string.draftmaster_division_num, divisionNum),
                rewardItemList, mainActivity.getString(R.string.draftmaster_congratulations),
                mainActivity.getString(R.string.draftmaster_division_completed), mainActivity.getString(R.string.reward_bottom_text)));
    }

    @Override
    public void gotoSearchOpponent() {
        mainActivity.gotoPresenter(new DraftSearchOpponentPresenter(mainActivity));
    }

    @Override
    public int getForm() {
        return firebaseDraftMasterDao.getForm();
    }

    @Override
    public int getEloRanking() {
        return firebaseDraftMasterDao.getEloRating();
    }

    @Override
    public int getEloDiff() {
        return firebaseDraftMasterDao.getEloDiff();
    }

    @Override
    public void showLeaderbord() {
        mainActivity.showLeaderboards(R.string.leaderboard_best_elo_rating);
    }

    @Override
    public void goBack() {
        mainActivity.goBack();
    }

    @Override
    public void restartGame() {
        StateServiceDraftMaster stateServiceDraftMaster = mainActivity.getAppManager().getStateManager()
                .getStateServiceDraftMaster();

        stateServiceDraftMaster.setPoints(0);
        // Resets points to 0 and the division to 10 on the draft-master state service, not through
        // the DAO. The presenter is then replaced rather than stacked, so going back does not
        // return to the old menu.
        stateServiceDraftMaster.setDivision(10);

        mainActivity.replacePresenter(new DraftMasterMenuPresenter(mainActivity));
    }

    @Override
    public List<DraftMasterDivision> getDivisionList() {
        int currentPoints = getPoints();

        List<DraftMasterDivision> result = new ArrayList<>();

        // Reverses a copy, so the list returned by PrizeGenerator keeps its own order.
        List<PrizeGenerator.DraftMasterRank> ranks = new ArrayList<>(PrizeGenerator.getDraftMasterRanks());
        Collections.reverse(ranks);

        for (PrizeGenerator.DraftMasterRank rank : ranks) {
            // Gives the points still needed for this rank, floored at 0. For example, a rank
            // needing 30 with 12 points held gives 18; with 40 points held it gives 0.
            int points = Math.max(0, rank.getPoints() - currentPoints);
            DraftMasterDivision draftMasterDivision = new DraftMasterDivision(points, rank);
            // Every rank whose threshold is already reached gets flagged, so more than one entry
            // can have currentRank set.
            if (draftMasterDivision.draftMasterRank.getPoints() <= currentPoints) {
                draftMasterDivision.currentRank = true;
            }
            result.add(draftMasterDivision);
        }

        return result;
    }

    @Override
    public int getMaxPoints() {
        // The maximum is the point threshold of division 1, the rank returned for division number
        // 1.
        return PrizeGenerator.getRewardForDraftMaster(1).getPoints();
    }

    @Override
    public void setRecyclerState(Parcelable parcelable) {
        DraftMasterMenuPresenter.parcelable = parcelable;
    }

    @Override
    public Parcelable getRecyclerState() {
        return parcelable;
    }


}
