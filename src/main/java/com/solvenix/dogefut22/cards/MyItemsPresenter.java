/*
 * Backs MyItemsFragment by creating it and serving its data from the AppManager's card service and
 * league DAO. Both inventory lists are sorted before being returned: club items with
 * InventoryItemClubComparator, position-change cards by ascending card id.
 */
package com.solvenix.dogefut22.cards;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.InventoryItemClubComparator;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyItemsPresenter implements StackablePresenter, MyItemsFragment.ActivityInterface {

    private MainActivity mainActivity;
    private AppManager appManager;
    private MyItemsFragment.ItemsState itemsState;


    public MyItemsPresenter(MainActivity mainActivity, MyItemsFragment.ItemsState itemsState) {
        this.mainActivity = mainActivity;
        this.itemsState = itemsState;
        this.appManager = mainActivity.getAppManager();
    }

    @Override
    public Fragment createFragment() {
        // Passes itself as the fragment's data source, together with the state chosen at
        // construction.
        return MyItemsFragment.newInstance(this, itemsState);
    }

    @Override
    public CardService getCardService() {
        return appManager.getCardService();
    }

    @Override
    public List<InventoryItem> getInventoryClubList() {
        List<InventoryItem> itemList = getCardService().getInventoryClubList();
        // Collections.sort reorders the list the service returned in place rather than a new copy.
        Collections.sort(itemList, new InventoryItemClubComparator());
        return itemList;
    }

    @Override
    public LeagueDao getLeagueDao() {
        return appManager.getLeagueDao();
    }

    @Override
    public List<InventoryItem> getInventoryPosChangeList() {
        List<InventoryItem> posChangeList = getCardService().getInventoryCardPosList();
        Collections.sort(posChangeList, new Comparator<InventoryItem>() {
            @Override
            public int compare(InventoryItem obj1, InventoryItem obj2) {
                // Ascending by positionChangeCard.id; for example ids 7 and 3 come out as 3, 7,
                // and an item with no positionChangeCard would throw here.
                return CollectionUtils.compareInts(obj1.positionChangeCard.id, obj2.positionChangeCard.id);
            }
        });
        return posChangeList;
    }
}
