/*
 * Drives screen changes through a stack of StackablePresenter objects on top of a
 * FiveDragonsFragmentManager. gotoPresenter pushes a presenter, shows the fragment it creates and
 * fades the top bar and back chevron according to its flags. On back, the top presenter can
 * consume the key, or the code pops back to the nearest earlier presenter that allows return and
 * falls back to the main menu if none does. At the main menu, a second back press within
 * TIME_INTERVAL is reported as unhandled so the caller can exit.
 */
package com.solvenix.dogefut22.framework;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.utils.AnimatorHelper;

import java.util.Stack;

public class NavigationManager {

    /**
     * Window in milliseconds for the exit-by-double-back check.
     */
    private static final int TIME_INTERVAL = 2000;
    private static final long TIME_INTERVAL_NEXT_CLICK = 200;
    private FiveDragonsFragmentManager fiveDragonsFragmentManager;
    private Stack<StackablePresenter> backStack = new Stack<>();

    private long mBackPressed;
    private AppCompatActivity activity;
    private long lastClickedTime;

    public NavigationManager(AppCompatActivity activity, int defaultFragmentContainer, int defaultFragmentMenu) {
        fiveDragonsFragmentManager = new FiveDragonsFragmentManager(activity, defaultFragmentContainer, defaultFragmentMenu);
        this.activity = activity;
    }

    public void setOnReturnToMainMenu(Runnable onReturnToMainMenu) {
        fiveDragonsFragmentManager.setOnReturnToMainMenu(onReturnToMainMenu);
    }

    public void init(Fragment menuFragment) {
        fiveDragonsFragmentManager.clearAllFragments();
        fiveDragonsFragmentManager.replaceMainMenuFragment(menuFragment);
    }

    /**
     * Returns true when the press is handled. Example: a press at 10000 ms shows the toast and
     * records 10000. A press at 11500 ms sees 10000 + 2000 > 11500 and returns false. A press at
     * 12500 ms instead shows the toast again and restarts the window.
     */
    public boolean onBackPressed() {
        if(fiveDragonsFragmentManager.currentFragment != null) {
            onBackPressedFragment();
        } else {
            if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                return false;
            } else {
                ToastDialog.makeText(activity, R.string.tap_back_to_exit, Toast.LENGTH_SHORT).show();
            }

            mBackPressed = System.currentTimeMillis();
        }

        return true;
    }

    public void clearBackStack() {
        backStack.clear();
    }

    public void gotoPresenter(StackablePresenter createPresenter) {
        gotoPresenter(createPresenter, true);
    }

    public void gotoPresenter(StackablePresenter createPresenter, boolean useAnim) {
        // A presenter that isEqual to the one on top is not pushed again, so a double tap does not
        // stack duplicates; the repeat is only logged.
        if(backStack.empty() || !backStack.peek().isEqual(createPresenter)) {
            backStack.add(createPresenter);
            replaceFragment(createPresenter.createFragment(), useAnim);

            if(createPresenter.shouldHideTopBar()) {
                hideTopBar();
            } else {
                showTopBar();
            }

            if(createPresenter.shouldHideBackChevron()) {
                hideChevronTopBar();
            } else {
                showChevronTopBar();
            }

        } else {
            Log.i("smok", "Presenter called twice: " + createPresenter.getClass());
        }
    }

    public void gotoSimpleFragment(Class<? extends Fragment> class1, boolean useAnim) {
        this.gotoPresenter(new SimplePresenter(class1), useAnim);
    }

    public void gotoSimpleFragment(Class<? extends Fragment> class1) {
        gotoSimpleFragment(class1, true);
    }

    public void gotoMainMenu() {
        fiveDragonsFragmentManager.gotoMainMenu();
        clearBackStack();
    }

    private void replaceFragment(Fragment createFragment, boolean useAnim) {
        fiveDragonsFragmentManager.replaceFragment(createFragment, useAnim);
    }

    private void onBackPressedFragment() {
        if(backStack.isEmpty()) {
            // A content fragment can be shown with nothing on the stack; in that case back goes
            // straight to the menu.
            fiveDragonsFragmentManager.gotoMainMenu();
        } else {
            // If the top presenter's onBackPressed returns true, it has handled the key and
            // nothing is popped.
            if (!backStack.peek().onBackPressed()) {
                backStack.pop();

                // Presenters that refuse return are dropped. The first one that allows it is
                // handed to gotoPresenter without animation to show it again. Example: with stack
                // A, B, C where B refuses, back from C pops C and B and shows A.
                while (!backStack.isEmpty()) {
                    StackablePresenter pop = backStack.pop();
                    if (pop.canReturnToThisPresenter()) {
                        gotoPresenter(pop, false);
                        return;
                    }
                }

                // No returnable presenter is left, so the bars are reset for the menu before the
                // content is left.
                showTopBar();
                hideChevronTopBar();
                fiveDragonsFragmentManager.gotoMainMenu();
            }
        }
    }

    public void returnFromPresenter() {
        onBackPressedFragment();
    }

    /**
     * The current top is removed first, so back from the new presenter skips the replaced one.
     */
    public void replacePresenter(StackablePresenter newPresenter) {
        if (!backStack.empty()) {
            backStack.pop();
        }

        gotoPresenter(newPresenter);
    }

    public Fragment getCurrentFragment() {
        return fiveDragonsFragmentManager.currentFragment;
    }

    public void popPresenter() {
        if (!backStack.empty()) {
            backStack.pop();
        }
    }

    public StackablePresenter getCurrentPresenter() {
        if(backStack.empty()) {
            return null;
        } else {
            return backStack.peek();
        }

    }

    private void hideTopBar() {
        ViewGroup topBar = activity.findViewById(R.id.activity_main_top_bar);
        // A fade-out starts only from full opacity, and the matching show methods fade in only
        // when the view is not fully opaque, so repeated calls do not restart the animation; a
        // missing bar is ignored.
        if (topBar != null && topBar.getAlpha() == 1) {
            AnimatorHelper.createFadeOutAnimator(topBar, 200).start();
        }
    }

    private void showTopBar() {
        ViewGroup topBar = activity.findViewById(R.id.activity_main_top_bar);
        if (topBar != null && topBar.getAlpha() != 1) {
            AnimatorHelper.createFadeInAnimator(topBar, 200).start();
        }
    }

    private void hideChevronTopBar() {
        ViewGroup chevronTopBar = activity.findViewById(R.id.activity_chevron_top_bar);
        if (chevronTopBar!= null && chevronTopBar.getAlpha() == 1) {
            AnimatorHelper.createFadeOutAnimator(chevronTopBar, 200).start();
        }
    }

    private void showChevronTopBar() {
        ViewGroup chevronTopBar = activity.findViewById(R.id.activity_chevron_top_bar);
        if (chevronTopBar != null && chevronTopBar.getAlpha() != 1) {
            AnimatorHelper.createFadeInAnimator(chevronTopBar, 200).start();
        }
    }
}
