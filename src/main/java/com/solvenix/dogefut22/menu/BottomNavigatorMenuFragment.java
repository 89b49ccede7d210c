/*
 * Hosts a four-page bottom navigation menu. onCreate fills mTabs with four page types, the pager
 * adapter builds each page fragment from that list, and onViewCreated wires four buttons that jump
 * the ViewPager to their page. A page-change listener gives the new page's icon its filled
 * drawable with a 200 ms scale-up, and gives the previous page's icon back its plain drawable,
 * tracking that page in lastActivePage. The adapter keeps weak references to the first three page
 * fragments as the pager creates and destroys them. The public getters hand these out, returning
 * null when no such fragment is held.
 */
package com.solvenix.dogefut22.menu;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvenix.dogefut22.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomNavigatorMenuFragment extends Fragment {

    /**
     * Scale of the active icon. The first icon starts at this scale, and the page-change
     * animations run between 1 and this value.
     */
    private static final float SCALE_SELECTED = 1.2f;
    /**
     * Set in instantiateItem and cleared in destroyItem. Because the reference is weak, get() can
     * also return null once the fragment has been collected, so callers should use the getters.
     */
    private WeakReference<PacksAndCardsMenuFragment> packsAndCardsMenuFragment;
    private WeakReference<OfflineMenuFragment> offlineMenuFragment;
    private WeakReference<OnlineMenuFragment> onlineMenuFragment;
    /**
     * Insertion order defines the page index: 0 to 3 match the four buttons, the icon lists and
     * the position checks in the adapter.
     */
    private List<TabPagerItem> mTabs = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Starts at 0 because onViewCreated draws the first icon as selected.
     */
    private int lastActivePage = 0;

    public BottomNavigatorMenuFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabs.add(new TabPagerItem(PacksAndCardsMenuFragment.class));
        mTabs.add(new TabPagerItem(OfflineMenuFragment.class));
        mTabs.add(new TabPagerItem(OnlineMenuFragment.class));
        mTabs.add(new TabPagerItem(OthersMenuFragment.class));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_navigator_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Parallel lists indexed by page number: entry i is the plain or filled icon for page i.
        List<Integer> unselectedIcons = Arrays.asList(R.drawable.menu_icon_1, R.drawable.menu_icon_2, R.drawable.menu_icon_3, R.drawable.menu_icon_4);
        List<Integer> selectedIcons = Arrays.asList(R.drawable.menu_icon_1_filled, R.drawable.menu_icon_2_filled, R.drawable.menu_icon_3_filled, R.drawable.menu_icon_4_filled);

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The child fragment manager makes the page fragments children of this fragment rather
        // than of the activity.
        SampleFragmentPagerAdapter adapter = new SampleFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        ImageView menuIcon1 = view.findViewById(R.id.menu_icon1);
        ImageView menuIcon2 = view.findViewById(R.id.menu_icon2);
        ImageView menuIcon3 = view.findViewById(R.id.menu_icon3);
        ImageView menuIcon4 = view.findViewById(R.id.menu_icon4);
        // Page 0's selected look is applied directly here. The page-change listener is only
        // registered after the adapter is set, so it never sees the initial page.
        menuIcon1.setScaleX(SCALE_SELECTED);
        menuIcon1.setScaleY(SCALE_SELECTED);
        menuIcon1.setImageResource(selectedIcons.get(0));
        List<View> buttons = Arrays.asList(view.findViewById(R.id.button1), view.findViewById(R.id.button2), view.findViewById(R.id.button3), view.findViewById(R.id.button4));
        List<ImageView> imageViews = Arrays.asList(menuIcon1, menuIcon2, menuIcon3, menuIcon4);

        // Button i is bound to page i. Both lists hold four entries.
        for (int i = 0; i < imageViews.size(); i++) {
            addOnClick(buttons.get(i), i);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("smok", "Page changed:" + position);
                // position indexes imageViews and selectedIcons directly, so the pager must not
                // have more pages than there are icons.
                ImageView imageView = imageViews.get(position);
                ObjectAnimator scaleUp = ObjectAnimator.ofPropertyValuesHolder(
                        imageView,
                        PropertyValuesHolder.ofFloat("scaleX", 1f, SCALE_SELECTED),
                        PropertyValuesHolder.ofFloat("scaleY", 1f, SCALE_SELECTED));
                scaleUp.setDuration(200);
                scaleUp.start();
                imageView.setImageResource(selectedIcons.get(position));

                // Reverts the previously active icon. Example: going from page 0 to page 2 scales
                // icon 3 up with its filled drawable, and scales icon 1 down with menu_icon_1.
                if (lastActivePage != -1) {
                    ImageView lastImageView = imageViews.get(lastActivePage);
                    ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                            lastImageView,
                            PropertyValuesHolder.ofFloat("scaleX", SCALE_SELECTED, 1f),
                            PropertyValuesHolder.ofFloat("scaleY", SCALE_SELECTED, 1f));
                    scaleDown.setDuration(200);
                    scaleDown.start();
                    lastImageView.setImageResource(unselectedIcons.get(lastActivePage));
                }

                // Recorded so that the next selection knows which icon to revert.
                lastActivePage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The listener captures pos. The icon update comes from onPageSelected, which fires on the
     * page change, not from this click handler.
     */
    private void addOnClick(View button, int pos) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(pos);
            }
        });
    }

    /**
     * FragmentPagerAdapter calls getItem only when its fragment manager has no fragment for that
     * position yet, so a fresh page fragment is created from mTabs only in that case.
     */
    class SampleFragmentPagerAdapter extends FragmentPagerAdapter {

        SampleFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return mTabs.get(position).createFragment();
        }

        public int getCount() {
            return mTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles.
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only positions 0 to 2 are tracked. Position 3, the OthersMenuFragment page, has no
            // reference to clear.
            if (position == 0) {
                if (packsAndCardsMenuFragment != null) {
                    packsAndCardsMenuFragment = null;
                }
            }

            if (position == 1) {
                if (offlineMenuFragment != null) {
                    offlineMenuFragment = null;
                }
            }

            if (position == 2) {
                if (onlineMenuFragment != null) {
                    onlineMenuFragment = null;
                }
            }
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // super returns the fragment the manager already holds for this position, or a new one
            // from getItem. The instanceof checks guard each cast before the weak reference is
            // stored.
            Object obj = super.instantiateItem(container, position);

            if (position == 0) {
                if (obj instanceof PacksAndCardsMenuFragment) {
                    packsAndCardsMenuFragment = new WeakReference<>((PacksAndCardsMenuFragment) obj);
                }
            }

            if (position == 1) {
                if (obj instanceof OfflineMenuFragment) {
                    offlineMenuFragment = new WeakReference<>((OfflineMenuFragment) obj);
                }
            }

            if (position == 2) {
                if (obj instanceof OnlineMenuFragment) {
                    onlineMenuFragment = new WeakReference<>((OnlineMenuFragment) obj);
                }
            }

            return obj;
        }
    }

    /**
     * Returns null if the page was never instantiated, has been destroyed, or has been
     * garbage-collected.
     */
    public OfflineMenuFragment getOfflineMenuFragment() {
        return offlineMenuFragment != null ? offlineMenuFragment.get() : null;
    }

    public PacksAndCardsMenuFragment getPackAndCardsMenuFragment() {
        return packsAndCardsMenuFragment != null ? packsAndCardsMenuFragment.get() : null;
    }

    public OnlineMenuFragment getOnlineMenuFragment() {
        return onlineMenuFragment != null ? onlineMenuFragment.get() : null;
    }
}
