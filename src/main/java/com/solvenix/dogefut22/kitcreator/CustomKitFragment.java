/*
 * Shows a kit editor: a preview of layered kit images above a pager of tabs for choosing parts,
 * with a five-button bottom menu kept in step with the pager. The host interface supplies the kit,
 * the tab pages, the icons and the titles, and it persists the kit. Tab pages report choices back
 * through a TabPagerInterface built in onCreate, which forwards to onKitPartChange and
 * onKitPartColorsChange. Each of those updates the shared customKit map, redraws the preview and
 * saves. The fragment must be built with newInstance so that activityInterface is set before
 * onCreate and initFragment run.
 */
package com.solvenix.dogefut22.kitcreator;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.mycards.MyClubPresenter;
import com.solvenix.dogefut22.packs.BottomMenuPageItem;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomKitFragment extends FiveDragonsFragment  {

    /**
     * Set only through newInstance; when it is null, onCreate builds no tabs.
     */
    private CollectionBadgesFragmentInterface activityInterface;
    /**
     * Page items backing the pager adapter; the list stays empty until onCreate fills it from the
     * host.
     */
    private List<BottomMenuPageItem> mTabs = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Menu icon and label views for the five buttons, indexed the same as tab positions.
     */
    private List<ImageView> imageViews;
    private List<TextView> textViews;
    private ViewGroup bottomMenuContainer;
    /**
     * Index of the highlighted bottom button; initButtons reads it as the previous page before
     * onPageSelected overwrites it.
     */
    private int lastActivePage = 0;
    private ViewGroup kitView;
    private TabsFragmentPagerAdapter adapter;
    private ViewGroup resetButton;
    private View mainColorView;

    public static CustomKitFragment newInstance(CollectionBadgesFragmentInterface activityInterface) {
        CustomKitFragment fragment = new CustomKitFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_custom_kit, container, false);
    }

    public static interface TabPagerInterface {
        void onKitPartChange(KitPart kitPart, List<Integer> colors);
        void onKitPartColorsChange(KitPartType kitPartType, List<Integer> colors);
        int getMainColor();
    }

    public static interface CollectionBadgesFragmentInterface {

        int getSelectedIconAt(int index);

        int getUnselectedIconAt(int index);

        int getPagesCount();

        String getTitleAt(int index);

        List<BottomMenuPageItem> getTabPagerItems(TabPagerInterface pagerInterface);

        CustomKit getCustomKit();

        CustomKit getDefaultKit();

        void saveCustomKit();

        int getStartTabIndex();

        void setTabIndex(int index);
    }

    /**
     * In the shown presenter this is the same object the host serializes in saveCustomKit, so
     * edits made to its map are what gets saved.
     */
    private CustomKit customKit;

    /**
     * Replaces the whole map entry for the part's type, stored as name plus colours, repaints only
     * that part's views in the preview, then asks the host to persist.
     */
    public void onKitPartChange(KitPart kitPart, List<Integer> colors) {
        customKit.kitPartsOnMyKit.put(kitPart.kitPartType, new KitPartOnMyKit(kitPart.name, colors));
        initKitPart(kitPart, colors, mainView.findViewById(R.id.kit));
        Log.i("smok", "changed: " + kitPart.images);

        activityInterface.saveCustomKit();
    }

    /**
     * Looks up the club from the badge kept in the activity's state service, then draws the whole
     * kit with that club's badge.
     */
    public static void initMyKit(CustomKit customKit, ViewGroup view, MainActivity activity) {
        int clubId = MyClubPresenter.findClub(activity, activity.getStateService().getBadge()).id;
        initKit(customKit, view, activity, clubId);
    }

    /**
     * Walks every KitPartType: parts present in the kit map are painted with their images and
     * colours, and absent ones have their views cleared. A kit holding only BACKGROUND and COLLAR
     * therefore leaves every other layer blank.
     */
    public static void initKit(CustomKit customKit, ViewGroup view, Activity activity, int clubId) {
        KitPartType[] values = KitPartType.values();
        for (KitPartType partType : values) {
            if (customKit.kitPartsOnMyKit.keySet().contains(partType)) {
                initKitPart(customKit.kitPartsOnMyKit.get(partType).getKitPart(), customKit.kitPartsOnMyKit.get(partType).colors, view);
            } else {
                hideKitPart(partType, view);
            }
        }

        ActivityUtils activityUtils = new ActivityUtils(activity);
        ((ImageView) view.findViewById(R.id.badge)).setImageDrawable(activityUtils.getPngBadge(clubId));
    }

    /**
     * Image i of the part goes into the view at index i of the type's view id list. A colour
     * filter is set only when a colour exists at the same index, so with two images and one colour
     * the second view keeps whatever filter it already had.
     */
    public static void initKitPart(KitPart kitPart, List<Integer> colors, ViewGroup kit) {
        for (int i = 0; i < kitPart.images.size(); i++) {
            ImageView imageView = kit.findViewById(kitPart.kitPartType.getViewsIds().get(i));
            imageView.setImageResource(kitPart.images.get(i));
            if (i < colors.size()) {
                imageView.setColorFilter(colors.get(i));
            }
        }
    }

    /**
     * Setting resource 0 clears the image in each view listed for the type.
     */
    public static void hideKitPart(KitPartType kitPart, ViewGroup kit) {
        for (int i = 0; i < kitPart.getViewsIds().size(); i++) {
            ImageView imageView = kit.findViewById(kitPart.getViewsIds().get(i));
            imageView.setImageResource(0);
        }
    }

    /**
     * Changes only the colours and leaves the images as they are. A type with no entry in the kit
     * is ignored, and nothing is saved for it. The new list replaces the stored one by reference.
     */
    public void onKitPartColorsChange(KitPartType kitPart, List<Integer> colors) {
        KitPartOnMyKit kitPartOnMyKit = customKit.kitPartsOnMyKit.get(kitPart);
        if (kitPartOnMyKit!=null) {
            KitPart kitPart2 = kitPartOnMyKit.getKitPart();
            customKit.kitPartsOnMyKit.get(kitPart).colors = colors;
            ViewGroup kit = mainView.findViewById(R.id.kit);
            for (int i = 0; i < kitPart2.images.size(); i++) {
                ImageView imageView = kit.findViewById(kitPart2.kitPartType.getViewsIds().get(i));
                if (i < colors.size()) {
                    imageView.setColorFilter(colors.get(i));
                }
            }
            Log.i("smok", "changed: " + kitPart2.images);
            activityInterface.saveCustomKit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a host, mTabs stays empty and the pager gets zero pages.
        if (activityInterface != null) {
            mTabs = activityInterface.getTabPagerItems(new TabPagerInterface() {
                @Override
                public void onKitPartChange(KitPart kitPart, List<Integer> colors) {
                    CustomKitFragment.this.onKitPartChange(kitPart, colors);
                }

                @Override
                public void onKitPartColorsChange(KitPartType kitPart, List<Integer> colors) {
                    CustomKitFragment.this.onKitPartColorsChange(kitPart, colors);
                }

                @Override
                public int getMainColor() {
                    // The main colour is the first colour of the BACKGROUND entry, read from the
                    // customKit field at call time, so after a reset it reflects the default kit.
                    return customKit.kitPartsOnMyKit.get(KitPartType.BACKGROUND).colors.get(0);
                }
            });
        }
    }

    @Override
    protected void initFragment() {
        // The kit is fetched here, and the getMainColor callback set up in onCreate reads this
        // same field.
        this.customKit = activityInterface.getCustomKit();
        kitView = mainView.findViewById(R.id.kit);

        viewPager = (ViewPager) mainView.findViewById(R.id.viewpager);

        mainColorView = mainView.findViewById(R.id.colors_menu_icon);
        resetButton = mainView.findViewById(R.id.reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On reset, the tabs and the swatch go back to white first, and then the kit is
                // swapped for the host's default.
                refreshCustomKitTabs(Color.WHITE);
                mainColorView.setBackgroundColor(Color.WHITE);
                // keep the current record id so the default kit replaces this kit
                int id = customKit.id;
                customKit = activityInterface.getDefaultKit();
                customKit.id = id;
                // Redraws the preview from the default kit, then saves it under the kept id.
                initMyKit(customKit, kitView, (MainActivity) activity);
                activityInterface.saveCustomKit();
            }
        });

        initMyKit(customKit, kitView, (MainActivity) activity);

        // The swatch starts at the first colour of the BACKGROUND part, which the empty kit from
        // CustomKitHelper always has.
        mainColorView.setBackgroundColor(customKit.kitPartsOnMyKit.get(KitPartType.BACKGROUND).colors.get(0));
        mainColorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomDialog(new MyDialogFragment.DialogInterface() {

                    @Override
                    public View getView(ViewGroup container, MyDialogFragment dialogFragment) {
                        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.dialog_choose_color, container, false);
                        GridView gridView = (GridView) view.findViewById(R.id.gridview);

                        gridView.setNumColumns(7);

                        final ColorsAdapter colorsAdapter = new ColorsAdapter(activity, inflater, gridView);
                        gridView.setAdapter(colorsAdapter);

                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The swatch and the background layer are tinted at once and the
                                // dialog is closed. The colour is then stored and saved as a
                                // one-element BACKGROUND list, and pushed to the attached tabs.
                                int color = (int) colorsAdapter.getItem(position);
                                mainColorView.setBackgroundColor(color);
                                ((ImageView) mainView.findViewById(KitPartType.BACKGROUND.getViewsIds().get(0))).setColorFilter(color);
                                dialogFragment.closeDialog();
                                onKitPartColorsChange(KitPartType.BACKGROUND, Arrays.asList(color));
                                refreshCustomKitTabs(color);
                            }
                        });

                        return view;
                    }
                });
            }
        });

        bottomMenuContainer = (ViewGroup) mainView.findViewById(R.id.tab_layout);

        // Buttons at an index of pagesCount or more are hidden; with 3 pages, for example, button4
        // and button5 become GONE.
        final List<Integer> buttonViews = Arrays.asList(R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5);


        int pagesCount = activityInterface.getPagesCount();
        for (int i = 0 ; i < buttonViews.size() ; i++) {
            if (pagesCount <= i) {
                bottomMenuContainer.findViewById(buttonViews.get(i)).setVisibility(View.GONE);
            }
        }

        TextView textView1 = mainView.findViewById(R.id.text1);
        TextView textView2 = mainView.findViewById(R.id.text2);
        TextView textView3 = mainView.findViewById(R.id.text3);
        TextView textView4 = mainView.findViewById(R.id.text4);
        TextView textView5 = mainView.findViewById(R.id.text5);

        imageViews = Arrays.asList((ImageView) mainView.findViewById(R.id.menu_icon1), (ImageView) mainView.findViewById(R.id.menu_icon2),
                (ImageView) mainView.findViewById(R.id.menu_icon3), (ImageView) mainView.findViewById(R.id.menu_icon4),
                (ImageView) mainView.findViewById(R.id.menu_icon5));

        textViews = Arrays.asList(textView1, textView2, textView3, textView4, textView5);


        // The child fragment manager makes the tab fragments belong to this fragment.
        adapter = new TabsFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        int startTabIndex = activityInterface.getStartTabIndex();
        // Setting lastActivePage to the start tab before initButtons means no previous button is
        // deselected at startup.
        lastActivePage = startTabIndex;
        viewPager.setCurrentItem(startTabIndex, false);

        // Only the first pagesCount buttons get a click handler, a title and an unselected icon;
        // initButtons then switches the start tab to its selected icon.
        for (int i = 0 ; i < pagesCount ; i++) {
            addOnClick((ViewGroup) bottomMenuContainer.findViewById(buttonViews.get(i)), i);
            textViews.get(i).setText(activityInterface.getTitleAt(i));
            imageViews.get(i).setImageResource(activityInterface.getUnselectedIconAt(i));
        }

        initButtons(startTabIndex, buttonViews);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }


            @Override
            public void onPageSelected(int position) {
                Log.i("smok", "Page changed:"+position);
                initButtons(position, buttonViews);
                // initButtons has already moved the selection using the old lastActivePage, so
                // this only resets the old button's icon to its unselected image before the new
                // position is recorded and reported to the host.
                if (lastActivePage != -1 && lastActivePage != position) {
                    imageViews.get(lastActivePage).setImageResource(activityInterface.getUnselectedIconAt(lastActivePage));
                }
                lastActivePage = position;

                activityInterface.setTabIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void refreshCustomKitTabs(int color) {
        // Only fragments the adapter has created and that are currently added are updated, and
        // each one is cast to CustomKitTabFragment.
        for (Fragment fragment : adapter.getFragments()) {
            if (fragment.isAdded()) {
                ((CustomKitTabFragment) fragment).setMainColor(color);
            }
        }
    }

    /**
     * Marks the button at position as selected and gives it the selected icon. It deselects the
     * button at lastActivePage when that differs, but leaves that button's icon for onPageSelected
     * to reset.
     */
    private void initButtons(int position, List<Integer> buttonViews) {
        Log.i("smok", "pos"+position);
        ViewGroup button = (ViewGroup) bottomMenuContainer.findViewById(buttonViews.get(position));
        button.setSelected(true);
        imageViews.get(position).setImageResource(activityInterface.getSelectedIconAt(position));

        if (lastActivePage != position) {
            ViewGroup previousButton = (ViewGroup) bottomMenuContainer.findViewById(buttonViews.get(lastActivePage));
            previousButton.setSelected(false);
        }
    }

    private void addOnClick(ViewGroup button, final int position) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the pager; onPageSelected then handles the highlighting.
                viewPager.setCurrentItem(position);
            }
        });
    }

    class TabsFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * Remembers each fragment returned by getItem by position; it fills only as the pager
         * creates pages, so getFragments may hold fewer than getCount entries.
         */
        private Map<Integer, Fragment> fragmentMap = new HashMap<>();

        TabsFragmentPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            Log.i("smok", "createFragment as pos: " + position);
            // Each call creates a fresh fragment from the page item and replaces any earlier map
            // entry for that position.
            BottomMenuPageItem pageItem = mTabs.get(position);
            Fragment fragment2 = pageItem.createFragment();
            fragmentMap.put(position, fragment2);
            return fragment2;
        }

        public Collection<Fragment> getFragments() {
            return fragmentMap.values();
        }

        public Fragment getFragmentAtPos(int pos) {
            return fragmentMap.get(pos);
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }
    }
}
