/*
 * Supplies a RewardListFragment with the draft prize table for one mode, bot or online, chosen by
 * withBot. getRewardList builds five rows, one per win count from 0 to 4, each holding three pack
 * codes from PrizeGenerator, a pluralized label and a trophy image, and the fragment hands these
 * rows to RewardAdapter. The presenter also keeps the list's scroll state between fragment
 * instances: the fragment saves it in onStop and restores it when it initializes.
 */
package com.solvenix.dogefut22.champions;

import android.os.Parcelable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.PackDao;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.match.PrizeGenerator;

import java.util.ArrayList;
import java.util.List;

public class DraftRewardListPresenter implements StackablePresenter, RewardListFragment.RewardListFragmentInterface {

    /**
     * Layout-manager state saved by the fragment; it stays null until the first onStop, and then
     * nothing is restored.
     */
    private Parcelable recyclerState = null;
    private MainActivity mainActivity;
    private boolean withBot;
    /**
     * Indexed by win count in getRewardList, so it needs at least five entries to cover the loop's
     * range 0..4.
     */
    private int[] images = { R.drawable.win0, R.drawable.win1, R.drawable.win2, R.drawable.win3, R.drawable.win4 };

    public DraftRewardListPresenter(MainActivity mainActivity, boolean withBot) {
        this.mainActivity = mainActivity;
        this.withBot = withBot;
    }

    @Override
    public PackDao getCaseDao() {
        // RewardAdapter resolves each prize code to a Pack through this app-wide DAO.
        return mainActivity.getAppManager().getPackDao();
    }

    @Override
    public String getTitle() {
        if (withBot) {
            return mainActivity.getString(R.string.bot_rewards);
        } else {
            return mainActivity.getString(R.string.online_rewards);
        }
    }

    @Override
    public List<PrizeGenerator.Reward> getRewardList() {
        List<PrizeGenerator.Reward> result = new ArrayList<>();
        // i is the number of wins; for example, i = 2 gives the many_wins label for quantity 2 and
        // the win2 image.
        for (int i = 0; i <= 4; i++) {
            PrizeGenerator.Reward r = new PrizeGenerator.Reward();
            List<PackReward> packRewards = PrizeGenerator.getDraftPrizesPacks(i, withBot);
            // Requires getDraftPrizesPacks to return at least three packs, otherwise get throws
            // IndexOutOfBoundsException.
            r.prize1 = packRewards.get(0).getPackCode();
            r.prize2 = packRewards.get(1).getPackCode();
            r.prize3 = packRewards.get(2).getPackCode();
            // A fromWins of 0 makes RewardAdapter clear the wins-needed text, since the row name
            // already states the win count.
            r.fromWins = 0;
            r.name = mainActivity.getResources().getQuantityString(R.plurals.many_wins, i, i);
            r.drawable = AppCompatResources.getDrawable(mainActivity, images[i]);
            result.add(r);
        }
        return result;
    }

    @Override
    public Parcelable getRecyclerStateCurrentSubType() {
        return recyclerState;
    }

    @Override
    public void setRecyclerState(Parcelable state) {
        recyclerState = state;
    }

    @Override
    public Fragment createFragment() {
        return RewardListFragment.newInstance(this);
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }
}
