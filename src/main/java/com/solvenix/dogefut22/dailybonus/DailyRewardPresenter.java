/*
 * Hosts the daily reward screen: it creates the fragment with itself as the fragment's interface
 * and supplies the reward amounts. It also builds a DAO from the main activity's state service.
 * After a successful claim it fires reward events, stores the coins and refreshes the coin
 * display.
 */
package com.solvenix.dogefut22.dailybonus;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;

public class DailyRewardPresenter implements StackablePresenter, DailyRewardFragment.DailyRewardFragmentInterface {

    private MainActivity mainActivity;
    /**
     * Amounts in thousands for days 1 to 5, read at index day - 1; day 5 gives 50, which
     * insertRewardAndShow turns into 50000 coins. Any other day throws.
     */
    private static int[] coinsRewards = new int[]{15, 20, 30, 40, 50};

    public DailyRewardPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return DailyRewardFragment.newInstance(this);
    }

    @Override
    public void insertRewardAndShow(int day) {
        EventService eventService = new EventService(mainActivity);
        eventService.onDailyRewardRecieved();
        // Day 5 fires an extra event on top of the daily one.
        if (day == 5) {
            eventService.onDailyReward5Recieved();
        }
        int coinsRewardQty = getCoinsRewardAt(day);
        CoinsRewardItem rewardItem = new CoinsRewardItem(coinsRewardQty * 1000, CoinsSource.DAILY_REWARD);
        rewardItem.insertReward(mainActivity);
        mainActivity.updateCoinsMenuItem();
        mainActivity.showRewardToast(rewardItem, null);
    }

    @Override
    public DailyRewardCloudFunDao getDailyRewardDao() {
        // A new DAO on each call, so it reads the player id as it stands at that moment.
        return new DailyRewardCloudFunDao(mainActivity, mainActivity.getStateService());
    }

    @Override
    public int getCoinsRewardAt(int day) {
        return coinsRewards[day - 1];
    }
}
