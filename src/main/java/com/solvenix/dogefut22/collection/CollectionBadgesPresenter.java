/*
 * Supplies the badge collection screen with its data by reading the league, club and card services
 * from the main activity's app manager. It also creates the fragment with itself as that
 * fragment's data source. Each getter asks the app manager again on every call instead of keeping
 * the result.
 */
package com.solvenix.dogefut22.collection;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.InventoryItem;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.LeagueDao;

import java.util.List;

public class CollectionBadgesPresenter implements StackablePresenter, CollectionBadgesFragment.CollectionBadgesFragmentInterface {
    private MainActivity mainActivity;

    public CollectionBadgesPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public LeagueDao getLeagueDao() {
        return mainActivity.getAppManager().getLeagueDao();
    }

    @Override
    public List<InventoryItem> getInventoryClubList() {
        return mainActivity.getAppManager().getCardService().getInventoryClubList();
    }

    @Override
    public List<Club> getClubWithBadgesList() {
        return mainActivity.getAppManager().getClubDao().getList();
    }

    @Override
    public Fragment createFragment() {
        return CollectionBadgesFragment.newInstance(this);
    }


}
