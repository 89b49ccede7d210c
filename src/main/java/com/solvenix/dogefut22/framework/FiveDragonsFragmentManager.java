/*
 * Switches an activity between a main-menu container and a content container, each holding one
 * fragment. The first replaceFragment after the menu hides the menu and shows the content
 * container once the transaction commits. gotoMainMenu removes the content fragment and reverses
 * the visibility. currentFragment is null when no content fragment is tracked, and
 * NavigationManager reads it to decide what the back key does.
 */
package com.solvenix.dogefut22.framework;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FiveDragonsFragmentManager {

    /**
     * The last fragment passed to replaceFragment, or null after a clear; it is public so
     * NavigationManager can test it.
     */
    public Fragment currentFragment;
    private AppCompatActivity activity;
    private Runnable onReturnToMainMenu;
    private int fragmentContainerId;
    private int menuFragmentContainerId;
    private View fragmentContainer;
    private View menuFragmentContainer;

    /**
     * Both views are looked up once here, so the activity's layout must already be set; the IDs
     * are kept for fragment transactions.
     */
    public FiveDragonsFragmentManager(AppCompatActivity activity, int fragmentContainer, int menuFragmentContainer) {
        this.activity = activity;
        this.fragmentContainer = activity.findViewById(fragmentContainer);
        this.fragmentContainerId = fragmentContainer;
        this.menuFragmentContainerId = menuFragmentContainer;
        this.menuFragmentContainer = activity.findViewById(menuFragmentContainer);
    }

    public void setOnReturnToMainMenu(Runnable onReturnToMainMenu) {
        this.onReturnToMainMenu = onReturnToMainMenu;
    }

    /**
     * Removes every fragment the activity's manager holds, the menu fragment included, each in its
     * own transaction that may run after state is saved.
     */
    public void clearAllFragments() {
        List<Fragment> mFragments = activity.getSupportFragmentManager().getFragments();
        if(mFragments != null) {
            for(Fragment f : mFragments) {
                if(f != null) {
                    activity.getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                }
            }
        }

        currentFragment = null;
    }

    public void replaceMainMenuFragment(Fragment menuFragment) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.replace(menuFragmentContainerId, menuFragment);
        ft.commit();
    }

    public void clearCurrentFragment() {
        Fragment item0 = activity.getSupportFragmentManager().findFragmentById(fragmentContainerId);
        if (item0 != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(item0).commitAllowingStateLoss();
        }

        currentFragment = null;
    }


        /**
         * The content is removed and its container hidden before showMainMenu runs the return
         * callback and reveals the menu.
         */
        public void gotoMainMenu() {
        clearCurrentFragment();
        hideFragmentContainer();
        showMainMenu();
    }

    public void replaceFragmentBack(Fragment defaultFragment) {
        replaceFragment(defaultFragment, false);
    }

    public void replaceFragment(Fragment defaultFragment) {
        replaceFragment(defaultFragment, true);
    }
    public void replaceFragment(Fragment defaultFragment, boolean useAnim) {
        if (!activity.isFinishing()) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            // Fade animations apply only when a content fragment is already shown, so the first
            // fragment after the menu appears without one.
            if (currentFragment != null) {
                if (useAnim) {
                    ft.setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out);
                } else {
                    ft.setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out);
                }

            }

            ft.replace(fragmentContainerId, defaultFragment);
            ft.commitAllowingStateLoss();

            // This is checked before currentFragment is updated below, so only the switch from
            // menu to content hides the menu and reveals the content container, after the
            // transaction commits.
            if(currentFragment == null) {
                ft.runOnCommit(new Runnable() {
                    @Override
                    public void run() {
                        hideMainMenu();
                        showFragmentContainer();
                    }
                });
            }
            currentFragment = defaultFragment;
        }
    }

    private void showFragmentContainer() {
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    public void hideFragmentContainer() {
        fragmentContainer.setVisibility(View.GONE);
    }

    private void hideMainMenu() {
        menuFragmentContainer.setVisibility(View.GONE);
    }

    /**
     * The return callback, if one is set, runs before the menu container is made visible.
     */
    private void showMainMenu() {
        if(onReturnToMainMenu != null) {
            onReturnToMainMenu.run();
        }
        menuFragmentContainer.setVisibility(View.VISIBLE);
    }

}
