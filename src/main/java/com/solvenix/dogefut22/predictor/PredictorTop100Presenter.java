/*
 * Backs the top-100 fragment for one squad. It fetches and caches the squad's leaderboard, and
 * opens the squad builder. It records a reward claim with the server and adds the reward pack to
 * the player's packs. The reward pack comes from the score via PredictorManager and the pack DAO.
 * That lookup serves both the dialog image and the inserted case.
 */
package com.solvenix.dogefut22.predictor;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class PredictorTop100Presenter implements StackablePresenter, PredictorTop100Fragment.ActivityInterface {

    private MainActivity mainActivity;
    private PredictorSquad predictorSquad;
    /**
     * Set only by a successful fetch; takeRewards marks it taken, so a later cached delivery does
     * not prompt again.
     */
    private PredictorLeaderboard cachedPredictorLeaderboard;

    public PredictorTop100Presenter(MainActivity mainActivity, PredictorSquad predictorSquad) {
        this.mainActivity = mainActivity;
        this.predictorSquad = predictorSquad;
    }


    @Override
    public Fragment createFragment() {
        return PredictorTop100Fragment.newInstance(this);
    }

    @Override
    public void getTop100(final Top100Listener listener) {
        // A cached leaderboard is delivered at once but still refreshed, so the listener may fire
        // twice.
        if(cachedPredictorLeaderboard != null) {
            listener.onTop100Received(cachedPredictorLeaderboard);
        }
        // No player id means no sign-in: show the connect prompt and skip the fetch.
        if(mainActivity.getStateService().getPlayerId() == null) {
            mainActivity.showGooglePlayConnectDialog();
            return;
        }
        PredictorCloudFunDao cloudFunDao = new PredictorCloudFunDao(mainActivity, mainActivity.getStateService());

        cloudFunDao.getLeaderboard(predictorSquad.id, new PredictorCloudFunDao.OnPostExecuteLeaderboardListener() {
            @Override
            public void onPostExecute(PredictorLeaderboard predictorLeaderboard) {
                // A failed fetch reports null and keeps the previous cache.
                if(predictorLeaderboard == null) {
                    listener.onTop100Received(null);
                } else {
                    cachedPredictorLeaderboard = predictorLeaderboard;
                    listener.onTop100Received(predictorLeaderboard);
                }
            }
        });
    }

    @Override
    public void takeRewards(final int score, final PredictorCloudFunDao.OnPostExecuteRewardListener onPostExecuteRewardListener) {
        PredictorCloudFunDao cloudFunDao = new PredictorCloudFunDao(mainActivity, mainActivity.getStateService());

        cloudFunDao.sendRewardTaken(predictorSquad.id, new PredictorCloudFunDao.OnPostExecuteRewardListener() {
            @Override
            public void onPostExecute(Integer result) {
                if(result != null) {
                    // Any non-null answer counts as settled, so the cached copy is marked taken.
                    // Only 0 also inserts the reward pack into the player's packs; other values,
                    // such as 1 for already granted, add nothing.
                    cachedPredictorLeaderboard.rewardTaken = true;
                    if(result == 0) {
                        mainActivity.getAppManager().getMyPacksDao().insertCase(getRewardForRank(score).code);
                    }
                }

                // The caller is told in every case, including a null failure.
                onPostExecuteRewardListener.onPostExecute(result);
            }
        });
    }

    @Override
    public PredictorSquad getPredictionSquad() {
        return predictorSquad;
    }

    @Override
    public void gotoPredictionSquad() {
        mainActivity.gotoPresenter(new PredictorSquadBuilderPresenter(mainActivity, predictorSquad));
    }


    @Override
    public void gotoTop100Rewards() {
    }

    @Override
    public Integer getRank(PredictorLeaderboard predictorLeaderboard) {
        // Rank is the 1-based index of the first item whose uid matches the player id, e.g. a
        // match at index 4 gives 5. Null when the player is not in the list.
        String myId = mainActivity.getStateService().getPlayerId();
        for (int i=0; i<predictorLeaderboard.predictorLeaderboardItems.size(); i++) {
            PredictorLeaderboardItem item = predictorLeaderboard.predictorLeaderboardItems.get(i);
            if(myId.equals(item.uid)) {
                return i + 1;
            }
        }

        return null;
    }

    @Override
    public Pack getRewardForRank(int score) {
        // The score picks the PackReward tier, whose pack code is then looked up as a Pack.
        PackReward packRewardsForHits = PredictorManager.getPackRewardsForHits(score);
        return mainActivity.getAppManager().getPackDao().findByKey(packRewardsForHits.getPackCode());
    }

    public interface Top100Listener {
        void onTop100Received(PredictorLeaderboard predictorLeaderboard);
    }
}
