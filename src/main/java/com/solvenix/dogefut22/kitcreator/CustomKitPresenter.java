/*
 * Hosts the kit editor: it creates the CustomKitFragment, supplies its five tabs with their icons
 * and titles, and stores the kit being edited as JSON through MyKitsDao. When no kit is passed in,
 * the constructor inserts an empty kit and keeps the returned id. The tab presenters receive the
 * customKit held at the time getTabPagerItems runs, and saveCustomKit writes the current field
 * back under its id.
 */
package com.solvenix.dogefut22.kitcreator;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.packs.BottomMenuPageItem;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class CustomKitPresenter implements StackablePresenter , CustomKitFragment.CollectionBadgesFragmentInterface{

    private MainActivity mainActivity;
    /**
     * Static, so the last selected tab index outlives this presenter; getStartTabIndex does not
     * read it and always starts at 0.
     */
    public static int tabIndex = 0;
    /**
     * Icon lists indexed by tab position; their size of five sets the page count.
     */
    private List<Integer> unselectedIcons = Arrays.asList(R.drawable.pattern_1_off, R.drawable.pattern_2_off, R.drawable.pattern_3_off, R.drawable.collar_off, R.drawable.sponsor_off);
    private List<Integer> selectedIcons = Arrays.asList(R.drawable.pattern_1_on, R.drawable.pattern_2_on, R.drawable.pattern_3_on, R.drawable.collar_on, R.drawable.sponsor_on);
    private CustomKit customKit;

    public CustomKitPresenter(MainActivity mainActivity, CustomKit kit) {
        this.mainActivity = mainActivity;
        this.customKit = kit;


        if (kit==null) {
            MyKitsDao myKitsDao = new MyKitsDao(mainActivity);

            customKit = CustomKitHelper.getEmptyCustomKit();
            Gson gson = new Gson();
            String json = gson.toJson(customKit);
            customKit.id = myKitsDao.insertData(json);
        }
    }

    @Override
    public Fragment createFragment() {
        return CustomKitFragment.newInstance(this);
    }

    @Override
    public int getStartTabIndex() {
        return 0;
    }

    @Override
    public void setTabIndex(int i) {
        tabIndex = i;
    }

    @Override
    public int getSelectedIconAt(int index) {
        return selectedIcons.get(index);
    }

    @Override
    public int getUnselectedIconAt(int index) {
        return unselectedIcons.get(index);
    }

    @Override
    public int getPagesCount() {
        return unselectedIcons.size();
    }

    @Override
    public String getTitleAt(int index) {
        // Tab i is titled by the i-th KitPartType constant in declaration order.
        return mainActivity.getString(KitPartType.values()[index].getTitleId());
    }

    @Override
    public List<BottomMenuPageItem> getTabPagerItems(CustomKitFragment.TabPagerInterface pagerInterface) {
        // Page i gets index i, the current kit and the fragment's callback.
        return Arrays.asList(
                new BottomMenuPageItem(new CustomKitTabPresenter(mainActivity, pagerInterface, 0, customKit)),
                new BottomMenuPageItem(new CustomKitTabPresenter(mainActivity, pagerInterface, 1, customKit)),
                new BottomMenuPageItem(new CustomKitTabPresenter(mainActivity, pagerInterface, 2, customKit)),
                new BottomMenuPageItem(new CustomKitTabPresenter(mainActivity, pagerInterface, 3, customKit)),
                new BottomMenuPageItem(new CustomKitTabPresenter(mainActivity, pagerInterface, 4, customKit))
        );
    }

    @Override
    public CustomKit getCustomKit() {
        return customKit;
    }

    @Override
    public void saveCustomKit() {
        Gson gson = new Gson();
        String json = gson.toJson(customKit);
        Log.i("smok", "gson " +json);
        MyKitsDao myKitsDao = new MyKitsDao(mainActivity);
        // Overwrites the record at customKit.id with the whole kit as JSON.
        myKitsDao.updateData(customKit.id, json);
    }

    @Override
    public CustomKit getDefaultKit() {
        MyKitsDao myKitsDao = new MyKitsDao(mainActivity);
        // Replaces the presenter's kit with a fresh empty kit, whose id is 0, and writes its JSON
        // under that id; the fragment's reset then restores the previous id and saves again.
        customKit = CustomKitHelper.getEmptyCustomKit();
        Gson gson = new Gson();
        String json = gson.toJson(customKit);

        myKitsDao.updateData(customKit.id, json);

        return customKit;
    }

}
