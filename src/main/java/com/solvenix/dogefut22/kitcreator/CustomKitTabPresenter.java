/*
 * Backs one custom-kit tab. It picks the part type from the tab position and creates the fragment
 * with itself as its interface. It forwards part changes, color changes and main-color queries to
 * the tab pager, and reads stored colors from the custom kit being edited.
 */
package com.solvenix.dogefut22.kitcreator;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.List;
import java.util.Map;

public class CustomKitTabPresenter implements CustomKitTabFragment.ActivityInterface, StackablePresenter {
    private MainActivity mainActivity;
    private CustomKitFragment.TabPagerInterface tabPagerInterface;
    private KitPartType kitPartType;
    private CustomKit customKit;

    public CustomKitTabPresenter(MainActivity mainactivity, CustomKitFragment.TabPagerInterface tabPagerInterface, int pos, CustomKit customKit) {
        this.mainActivity = mainactivity;
        this.tabPagerInterface = tabPagerInterface;
        // The position indexes KitPartType in declaration order, so 0 is PATTERN and 3 is COLLAR;
        // a position outside 0 to 5 throws.
        this.kitPartType = KitPartType.values()[pos];
        this.customKit = customKit;
    }

    @Override
    public Fragment createFragment() {
        CustomKitTabFragment fragment = new CustomKitTabFragment();
        // Set before the fragment is attached, since initFragment reads it straight away.
        fragment.activityInterface = this;
        return fragment;
    }


    @Override
    public List<KitPart> getKitParts(KitPartType kitPartType) {
        return CustomKitDao.getFilteredKitParts(kitPartType);

    }

    @Override
    public void changeKitPart(KitPart kitPart, List<Integer> colors) {
        tabPagerInterface.onKitPartChange(kitPart, colors);
    }

    @Override
    public KitPartType getKitTabType() {
        return kitPartType;
    }

    @Override
    public void onKitPartColorsChange(KitPartType kitPartType, List<Integer> colors) {
        tabPagerInterface.onKitPartColorsChange(kitPartType, colors);
    }

    private List<Integer> getColors(KitPartType kitPartType) {
        // Returns the kit's own colors list when the type has an entry, so the fragment's edits
        // change the kit directly. A null return makes the fragment fall back to grey defaults.
        Map<KitPartType, KitPartOnMyKit> kitPartsOnMyKit = customKit.kitPartsOnMyKit;
        if (kitPartsOnMyKit.containsKey(kitPartType)) {
            return kitPartsOnMyKit.get(kitPartType).colors;
        }
        return null;
    }

    @Override
    public List<Integer> getColors() {
        return getColors(kitPartType);
    }

    @Override
    public int getMainColor() {
        return tabPagerInterface.getMainColor();
    }
}
