/*
 * Presenter behind the Champions screen: it reads the running tally from the shared Champions
 * state service, opens the leaderboard and squad screens, and ends a run. Ending a bot run is
 * decided by the local win and loss counts. Ending an online run waits for the Firestore DAO's
 * callback and uses the counts it returns. When enough matches count, three pack prizes are stored
 * and shown. The bot path and any non-null server reply then lock Champions, clear the stats, zero
 * the counters and replace this presenter with a fresh one.
 */
package com.solvenix.dogefut22.championssimulation;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateServiceFutChampions;
import com.solvenix.dogefut22.career.CareerDao;
import com.solvenix.dogefut22.career.SeasonsDao;
import com.solvenix.dogefut22.championsApi.model.FutChampResponse;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.match.PrizeGenerator;
import com.solvenix.dogefut22.seasonsobjectives.ShowRewardPresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.simulationfirebase.FirestoreFutChampionsSimulationDao;
import com.solvenix.dogefut22.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FutChampionsNewPresenter implements StackablePresenter, FutChampionsNewFragment.FutChampionsFragmentInterface {

    private MainActivity mainActivity;
    private StateServiceFutChampions stateServiceFutChampions;
    private FirestoreFutChampionsSimulationDao firestoreFutChampionsSimulationDao;

    /**
     * Hour passed to DateUtils.getUtcTimeLeft to build the countdown text returned by getTimeLeft.
     */
    private static final int FINISH_HOUR = 19;
    /**
     * Minimum wins plus losses needed for a reward: 3 wins and 2 losses (5) qualifies, 3 wins and
     * 1 loss (4) does not.
     */
    public static final int MIN_PLAYED = 5;

    public FutChampionsNewPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.stateServiceFutChampions = mainActivity.getAppManager().getStateManager().getStateServiceFutChampions();
        this.firestoreFutChampionsSimulationDao = mainActivity.firebaseSimulationDao;
    }

    public int getFutChampionsWins() {
        return stateServiceFutChampions.getWins();
    }

    public int getFutChampionsLoses() {
        return stateServiceFutChampions.getLoses();
    }

    public void showFutChampionLeaderboards(boolean event) {
        // Event leaderboards open without a check, while the regular leaderboard needs Google Play
        // Games sign-in first.
        if (!event && !mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog();
        } else {
            mainActivity.gotoPresenter(new Top100Presenter(mainActivity, event));
        }
    }

    public void gotoFutChampionSquadBuilder() {
        mainActivity.gotoPresenter(new FutChampionsNewSquadPresenter(mainActivity));
    }

    public boolean isWithBot() {
        return stateServiceFutChampions.isBotMatch();
    }

    public int getGoalsConceded() {
        // The squad presenter adds goals1 - goals2 to the stored diff, so conceded equals scored
        // minus diff: 12 scored with diff 5 gives 7 conceded.
        return stateServiceFutChampions.getScored() - stateServiceFutChampions.getDiff();
    }

    public int getGoalsScored() {
        return stateServiceFutChampions.getScored();
    }

    public int getForm() {
        return stateServiceFutChampions.getForm();
    }

    public String getTimeLeft() {
        return DateUtils.getUtcTimeLeft(FINISH_HOUR);
    }

    public void finishChampions(final String ticket, final MyDialogFragment dialogToClose) {
        int wins = getFutChampionsWins();
        int loses = getFutChampionsLoses();

        // Only the bot branch uses this local count; the online branch judges the same threshold
        // on the server's counts instead.
        boolean isOver = (wins + loses) >= MIN_PLAYED;

        if (isWithBot()) {
            if (isOver) {
                Log.i("smok", "with bot enough matches");
                addFutChampionRewardsAndShow(wins, loses);
            }
            // The reset runs even when isOver is false, so a bot run below MIN_PLAYED ends with no
            // prize.
            resetFutChampionsAndShow(dialogToClose);
        } else {
            if (!mainActivity.isSignInToGoogleGame()) {
                mainActivity.showGooglePlayConnectDialog();
                // Only the dialog closes here; stats and counters are left untouched, so finishing
                // can be retried after signing in.
                closeDialog(dialogToClose);
            } else {
                Log.i("smok", "finishFutChampions - start request");
                FirestoreFutChampionsSimulationDao.FinishCallBack callBack = new FirestoreFutChampionsSimulationDao.FinishCallBack() {
                    @Override
                    public void onFinish(FutChampResponse response) {
                        Log.i("smok", "finishFutChampions - request received");
                        onFinishRequestReceived(response, ticket, dialogToClose);
                    }
                };
                // The result arrives later through onFinish, and every further step happens in
                // onFinishRequestReceived.
                firestoreFutChampionsSimulationDao.finishFutChampions(callBack);
            }
        }
    }

    public void onFinishRequestReceived(FutChampResponse response, String ticket, MyDialogFragment fragment) {
        // A null response is treated as a network failure: a toast is shown, the dialog closes and
        // the run is not reset.
        if (response == null) {
            Log.i("smok", "onFinishRequestReceived - request is null");
            ToastDialog.makeText(mainActivity, R.string.network_error, Toast.LENGTH_SHORT).show();
            closeDialog(fragment);
        } else {
            Log.i("smok", "received info: " + response.getWins() + " - " + response.getLoses());
            // Both branches reset; the server's wins and losses only decide whether prizes are
            // granted first.
            if ((response.getWins() + response.getLoses()) >= MIN_PLAYED) {
                addFutChampionRewardsAndShow(response.getWins(), response.getLoses());
                resetFutChampionsAndShow(fragment);
            } else {
                resetFutChampionsAndShow(fragment);
            }
        }
    }

    private void closeDialog(MyDialogFragment fragment) {
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    private void addFutChampionRewardsAndShow(int wins, int loses) {
        Log.i("smok", "addFutChampionRewardsAndShow");
        boolean withBot = isWithBot();
        // The bot flag is read from state so that bot runs and online runs can get different
        // rewards for the same record.
        PrizeGenerator.Reward reward = PrizeGenerator.getRewardForFutChampionsMatches(mainActivity, wins, loses, withBot);

        AppManager appManager = mainActivity.getAppManager();
        // All three prizes are written to the packs DAO before the reward screen is opened.
        appManager.getMyPacksDao().insertCase(reward.prize1);
        appManager.getMyPacksDao().insertCase(reward.prize2);
        appManager.getMyPacksDao().insertCase(reward.prize3);
        mainActivity.gotoPresenter(new ShowRewardPresenter(mainActivity, Arrays.asList(new RewardItem[]{
                        new PackRewardItem(reward.prize1),
                        new PackRewardItem(reward.prize2),
                        new PackRewardItem(reward.prize3)
                }),
                ShowRewardPresenter.RewardSource.FUT_CHAMPIONS));
    }

    @Override
    public boolean isChampionsLocked() {
        return stateServiceFutChampions.isChampionsLocked();
    }

    public void resetFutChampionsAndShow(MyDialogFragment fragment) {
        Log.i("smok", "resetFutChampionsAndShow");
        // Closes the dialog, locks Champions, clears the season and career stats, and zeroes all
        // five counters before replacePresenter, so the new presenter reads an empty tally.
        closeDialog(fragment);
        mainActivity.getAppManager().getStateManager().getStateServiceFutChampions().setChampionsLocked(true);

        SeasonsDao seasonsDao = new SeasonsDao(mainActivity);
        seasonsDao.clearStatsFutChampions();
        CareerDao careerDao = new CareerDao(mainActivity);
        careerDao.clearStats(0);

        stateServiceFutChampions.setWins(0);
        stateServiceFutChampions.setLoses(0);
        stateServiceFutChampions.setDiff(0);
        stateServiceFutChampions.setScored(0);
        stateServiceFutChampions.setForm(0);
        mainActivity.replacePresenter(new FutChampionsNewPresenter(mainActivity));
    }

    @Override
    public Fragment createFragment() {
        return FutChampionsNewFragment.newInstance(this);
    }

    public List<FutChampionsRank> getRankList() {
        // The current rank is judged by points from PrizeGenerator, not by the raw win count.
        int points = PrizeGenerator.getPointsForFutChampions(getFutChampionsWins(), getFutChampionsLoses());
        boolean withBot = isWithBot();
        List<FutChampionsRank> ranks = new ArrayList<>();
        PrizeGenerator.Reward prevReward = PrizeGenerator.getRewardForFutChampionsMatches(mainActivity, 0, 0, withBot);
        ranks.add(new FutChampionsRank(prevReward));

        // The loop probes rewards for 0 to HOW_MANY_MATCHES wins with no losses and adds a tier
        // whenever the reward name changes. At i = 0 the name matches the seed, so that tier is
        // not added twice. If names change at 2 and 5 wins, the list holds the tiers for 0, 2 and
        // 5 wins.
        for (int i = 0; i <= FutChampionsNewFragment.HOW_MANY_MATCHES; i++) {
            PrizeGenerator.Reward reward = PrizeGenerator.getRewardForFutChampionsMatches(mainActivity, i, 0, withBot);
            if (!reward.name.equals(prevReward.name)) {
                prevReward = reward;
                ranks.add(new FutChampionsRank(prevReward));
            }
        }

        int currentIndex = 0;
        // Keeps the last tier whose fromWins is at most points. With tiers starting at 0, 2 and 5
        // and 3 points, index 1 is marked. If no tier qualifies, index 0 stays marked.
        for (int i = 0; i < ranks.size(); i++) {
            if (ranks.get(i).reward.fromWins <= points) {
                currentIndex = i;
            }
        }
        ranks.get(currentIndex).currentRank = true;
        return ranks;
    }
}
