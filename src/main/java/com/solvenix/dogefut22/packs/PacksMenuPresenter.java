/*
 * Builds the pack store menu data and handles navigation for the menu fragment. Each call to
 * getMenuItems reads every pack from the pack DAO and groups the visible ones by subtype. It then
 * returns eight items: a lightning round entry first, then seven fixed subtypes in display order.
 * Clicks come back through gotoPackList or gotoLightingRound, which push a new presenter on the
 * main activity. The list scroll state is held here, so it outlives fragment instances.
 */
package com.solvenix.dogefut22.packs;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackDao;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.lighting.LightingRoundPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PacksMenuPresenter implements StackablePresenter,
        PacksMenuFragment.PackGridFragmentInterface
{
    private MainActivity mainActivity;

    /**
     * Last list scroll state given to setRecyclerState; it stays null until that is called.
     */
    private Parcelable recyclerState;

    public PacksMenuPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return PacksMenuFragment.newInstance(this);
    }

    @Override
    public void gotoPackList(PackSubType packSubType, int titleId) {
        mainActivity.gotoPresenter(new PacksListPresenter(mainActivity, packSubType, titleId));
    }

    @Override
    public void gotoLightingRound() {
        mainActivity.gotoPresenter(new LightingRoundPresenter(mainActivity));
    }

    @Override
    public void setRecyclerState(Parcelable state) {
        recyclerState = state;
    }

    @Override
    public Parcelable getRecyclerStateCurrentSubType() {
        return recyclerState;
    }

    @Override
    public List<PacksMenuItem> getMenuItems() {
        List<PacksMenuItem> menuItemList = new ArrayList<>();
        List<Pack> packs = new ArrayList<>();
        PackDao packDao = mainActivity.getAppManager().getPackDao();
        Map<PackSubType, List<Pack>> packsMap = new HashMap<>();
        // Packs with no subtype or marked hidden are left out; the rest keep the DAO's order
        // inside each subtype list.
        for (Pack pack : packDao.getList()) {
            if (pack.packSubType != null && !pack.hidden) {
                List<Pack> packListForSubtype = packsMap.get(pack.packSubType);
                if (packListForSubtype == null) {
                    packListForSubtype = new ArrayList<>();
                    packsMap.put(pack.packSubType, packListForSubtype);
                }
                packListForSubtype.add(pack);
            }
        }

        List<Pack> lightingRoundList = new ArrayList<>();
        // The lightning round entry's list holds only the pack found by the silver reward's pack
        // code.
        lightingRoundList.add(packDao.findByKey(PackReward.SILVER.getPackCode()));
        menuItemList.add(new PacksMenuItem(R.string.lighting_round, lightingRoundList));

        // This order fixes the grid button positions the fragment uses, from item 1 to item 7.
        menuItemList.add(getPackMenu(PackSubType.CLASSIC_PACK, R.string.menu_classics_packs, packsMap));
        menuItemList.add(getPackMenu(PackSubType.PLUS_PACK, R.string.menu_plus_npacks, packsMap));
        menuItemList.add(getPackMenu(PackSubType.EVENT_PACK, R.string.menu_league_packs, packsMap));
        menuItemList.add(getPackMenu(PackSubType.NATION_PACK, R.string.manu_nation_packs, packsMap));
        menuItemList.add(getPackMenu(PackSubType.ATTRIBUTES_PACK, R.string.menu_position_packs, packsMap));
        menuItemList.add(getPackMenu(PackSubType.SPECIAL_PACK, R.string.menu_special_packs, packsMap));
        menuItemList.add(getPackMenu(PackSubType.PLAYER_PICK, R.string.menu_player_npicks, packsMap));
        return menuItemList;
    }

    private PacksMenuItem getPackMenu(PackSubType packSubType, int title, Map<PackSubType, List<Pack>> packsMap) {
        // A subtype with no visible packs has no map entry, so its item gets a null pack list
        // rather than an empty one.
        return new PacksMenuItem(packSubType, title, packsMap.get(packSubType));
    }
}
