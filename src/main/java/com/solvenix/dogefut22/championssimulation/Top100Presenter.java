/*
 * Hosts a top-100 screen for either today or yesterday, creating the fragment and serving its
 * requests. It fetches the ranking from the app-engine service and caches a successful response
 * for later calls. For yesterday's list it grants the place-based rewards, records the rewarded
 * day and moves to a screen listing what was given.
 */
package com.solvenix.dogefut22.championssimulation;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.championsApi.model.TopRankResponse;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.match.PrizeGenerator;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.simulationfirebase.SimulationAppEngineService;

import java.util.ArrayList;
import java.util.List;

public class Top100Presenter implements StackablePresenter, Top100Fragment.ActivityInterface {

    private MainActivity mainActivity;
    private boolean today;
    /**
     * Holds the first non-null response, and later getTop100 calls answer from it without a new
     * request.
     */
    private TopRankResponse cachedTopRankResponse = null;

    public Top100Presenter(MainActivity mainActivity, boolean today) {
        this.mainActivity = mainActivity;
        this.today = today;
    }

    @Override
    public Fragment createFragment() {
        return Top100Fragment.newInstance(this);
    }


    @Override
    public void getTop100(final Top100Listener top100Listener) {
        if(cachedTopRankResponse != null) {
            top100Listener.onTop100Received(cachedTopRankResponse);
        } else {
            String appEnginePlayerId = mainActivity.getStateService().getPlayerId();

            // Yesterday's list needs a player id. Without one, the connect dialog is shown and the
            // listener is not called at all.
            if(appEnginePlayerId == null && !today) {
                mainActivity.showGooglePlayConnectDialog();
            } else {
                if (appEnginePlayerId == null) {
                    // Today's list is still fetched without a player id, with "-" sent in its
                    // place.
                    appEnginePlayerId = "-";
                }
                SimulationAppEngineService.getTop100(mainActivity, today, appEnginePlayerId, new SimulationAppEngineService.OnPostExecuteTopListener() {
                    @Override
                    public void onPostExecute(TopRankResponse topRankResponse) {
                        // A null result is passed on but not cached, so the next getTop100 call
                        // sends a new request.
                        if (topRankResponse == null) {
                            top100Listener.onTop100Received(null);
                        } else {
                            cachedTopRankResponse = topRankResponse;
                            top100Listener.onTop100Received(topRankResponse);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void gotoTop100Rewards() {
        mainActivity.gotoPresenter(new Top100RewardListPresenter(mainActivity));
    }

    @Override
    public void takeRewards(int day, int place) {
        List<RewardItem> rewardItems = new ArrayList<>();
        // One RewardItems per place carries three prizes. Each is inserted through insertReward,
        // in order, before the day is recorded.
        RewardItems rewardForFutTop100 = PrizeGenerator.getRewardForFutTop100(mainActivity, place);
        rewardItems.add(rewardForFutTop100.prize1);
        rewardItems.add(rewardForFutTop100.prize2);
        rewardItems.add(rewardForFutTop100.prize3);

        for(RewardItem rewardItem : rewardItems) {
            rewardItem.insertReward(mainActivity);
        }

        // Recording the day makes getLastRewardDay return it, which stops the fragment from
        // offering this day's dialog again.
        mainActivity.getAppManager().getStateManager().getStateServiceFutChampions().setLastRewardDay(day);
        mainActivity.gotoPresenter(new ShowTop100RewardsPresenter(mainActivity, rewardItems));
    }

    @Override
    public boolean isForYesterday() {
        return !today;
    }

    @Override
    public int getLastRewardDay() {
        return mainActivity.getAppManager().getStateManager().getStateServiceFutChampions().getLastRewardDay();
    }

    public interface Top100Listener {
        void onTop100Received(TopRankResponse topRankResponse);
    }


}
