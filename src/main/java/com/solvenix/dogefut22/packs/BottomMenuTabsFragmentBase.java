/*
 * Builds a bottom-tab screen from a presenter. onCreate copies the presenter's page items.
 * initFragment then fills the button slots from the presenter's titles and icons and attaches a
 * pager over those items. It opens the pager on the presenter's saved tab index. From then on a
 * page-change listener moves the highlight between buttons and reports each new index back to the
 * presenter. The presenter must be set on the instance before onCreate, because every step reads
 * it.
 */
package com.solvenix.dogefut22.packs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A pager with up to five bottom buttons that stay in step with it, one page per button, built
 * from the presenter's page items. Subclasses choose the layout, which must hold viewpager,
 * tab_layout with button1..button5, menu_icon1..menu_icon5 and text1..text5.
 */
public abstract class BottomMenuTabsFragmentBase extends FiveDragonsFragment {

    /**
     * Implemented by the presenter that hosts the tabs. getTabIndex and setTabIndex let the
     * selected tab outlive this fragment: it is read once at start and written on every page
     * change.
     */
    public interface PacksMenuTabsFragmentInterface {
        void setTabIndex(int tabIndex);

        int getSelectedIconAt(int index);

        int getUnselectedIconAt(int index);

        int getPagesCount();

        String getTitleAt(int index);

        List<BottomMenuPageItem> getTabPagerItems();

        int getTabIndex();
    }

    protected PacksMenuTabsFragmentInterface activityInterface;
    /**
     * Starts as an empty list, so the adapter reports zero pages when onCreate found no interface
     * to take items from.
     */
    private List<BottomMenuPageItem> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private List<ViewGroup> buttons;
    private List<ImageView> imageViews;
    /**
     * The page whose button is currently highlighted, kept so onPageSelected knows which button to
     * switch back to its unselected icon.
     */
    private int lastActivePage;

    protected abstract int getLayoutResId();

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the fragment machinery adds the view to the
        // container itself.
        return (ViewGroup) inflater.inflate(getLayoutResId(), container, false);
    }

    /**
     * The page items are built once per fragment, before the pager adapter reads them. A fragment
     * re-created by the system has no interface and keeps no pages.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityInterface != null) {
            tabs = activityInterface.getTabPagerItems();
        }
    }

    @Override
    protected void initFragment() {
        // All views are found by fixed ids. Index i of each list below belongs to slot i+1, so
        // buttons, icons and titles with the same index describe one tab.
        viewPager = (ViewPager) mainView.findViewById(R.id.viewpager);
        ViewGroup bottomMenuContainer = (ViewGroup) mainView.findViewById(R.id.tab_layout);

        buttons = Arrays.asList((ViewGroup) bottomMenuContainer.findViewById(R.id.button1),
                (ViewGroup) bottomMenuContainer.findViewById(R.id.button2),
                (ViewGroup) bottomMenuContainer.findViewById(R.id.button3),
                (ViewGroup) bottomMenuContainer.findViewById(R.id.button4),
                (ViewGroup) bottomMenuContainer.findViewById(R.id.button5));
        imageViews = Arrays.asList((ImageView) mainView.findViewById(R.id.menu_icon1), (ImageView) mainView.findViewById(R.id.menu_icon2),
                (ImageView) mainView.findViewById(R.id.menu_icon3), (ImageView) mainView.findViewById(R.id.menu_icon4),
                (ImageView) mainView.findViewById(R.id.menu_icon5));
        List<TextView> textViews = Arrays.asList((TextView) mainView.findViewById(R.id.text1), (TextView) mainView.findViewById(R.id.text2),
                (TextView) mainView.findViewById(R.id.text3), (TextView) mainView.findViewById(R.id.text4),
                (TextView) mainView.findViewById(R.id.text5));

        // Slots past the page count are hidden.
        int pagesCount = Math.min(activityInterface.getPagesCount(), buttons.size());
        // Every slot is visited. Only the first pagesCount get a click handler, title and icon;
        // the rest are hidden. For example, 3 pages show button1 to button3, and 7 pages still
        // show only five.
        for (int i = 0; i < buttons.size(); i++) {
            if (i < pagesCount) {
                // A final copy of the loop index, so each listener keeps its own slot number.
                final int position = i;
                // A click only moves the pager. The highlight changes later, in onPageSelected, so
                // tapping and swiping update the buttons the same way.
                buttons.get(i).setOnClickListener(v -> viewPager.setCurrentItem(position));
                textViews.get(i).setText(activityInterface.getTitleAt(i));
                // Every visible slot starts with its unselected icon; the starting tab is switched
                // to its selected icon after the pager is set up.
                imageViews.get(i).setImageResource(activityInterface.getUnselectedIconAt(i));
            } else {
                buttons.get(i).setVisibility(View.GONE);
            }
        }

        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        viewPager.setAdapter(new TabsFragmentPagerAdapter(getChildFragmentManager()));

        int startTabIndex = activityInterface.getTabIndex();
        // An index that no longer fits falls back to the first tab. For example, a saved index of
        // 3 with only 3 pages gives 0.
        if (startTabIndex >= pagesCount) {
            startTabIndex = 0;
        }
        lastActivePage = startTabIndex;
        // The listener is not attached yet, so this jump fires no onPageSelected for the starting
        // page. That is why the button is highlighted by hand on the next line and setTabIndex is
        // not called.
        viewPager.setCurrentItem(startTabIndex, false);
        selectButton(startTabIndex);

        // The order matters: the old button is reset using lastActivePage before that field is
        // overwritten, then the new one is highlighted and the presenter is told.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                deselectButton(lastActivePage);
                selectButton(position);
                lastActivePage = position;
                activityInterface.setTabIndex(position);
            }
        });
    }

    /**
     * Marks the slot selected and swaps in its selected icon; the position must be a visible slot
     * below five.
     */
    private void selectButton(int position) {
        buttons.get(position).setSelected(true);
        imageViews.get(position).setImageResource(activityInterface.getSelectedIconAt(position));
    }

    /**
     * Reverses selectButton for a slot, restoring the unselected icon set in initFragment.
     */
    private void deselectButton(int position) {
        buttons.get(position).setSelected(false);
        imageViews.get(position).setImageResource(activityInterface.getUnselectedIconAt(position));
    }

    class TabsFragmentPagerAdapter extends FragmentPagerAdapter {

        TabsFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it holds no fragment for that position
            // yet, so each page item builds its fragment once while the adapter keeps it.
            return tabs.get(position).createFragment();
        }

        @Override
        public int getCount() {
            // Capped at the number of button slots, so the pager never has more than five pages.
            return Math.min(tabs.size(), buttons.size());
        }
    }
}
