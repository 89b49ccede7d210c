/*
 * Shows the user's squad on a pitch with a slide-up bench, lets the user select, swap or remove
 * cards, and saves every change through the host's ActivityInterface. createMainView inflates the
 * layout, and initFragment wires the views and builds a FormationHelper from the host's
 * SquadBuilder. A global-layout callback then animates or draws the pitch and places the bench
 * once view sizes are known. Card taps come from FormationHelper into onCardClicked, which keeps
 * the selection in prevIndex. trashClicked and the swap branch edit the SquadBuilder and call
 * saveSquad before refreshing card views, while bench state is mirrored to the host through
 * setShowBench.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.animation.Animator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SquadShieldType;
import com.solvenix.dogefut22.career.CareerSquadPlayer;
import com.solvenix.dogefut22.formation.FormationHelper;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.utils.AnimatorHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SquadWithBenchFragment extends FiveDragonsFragment {

    /**
     * Status codes for a slot. createSquadMask gives each slot exactly one of RED, YELLOW,
     * TWO_YELLOW or INJURY, or 0, and never combines them. Those four use binary 100 to 111, while
     * CARD_MATCHED (8) sits on bit 3, which none of them use.
     */
    public static final int RED_CARD_MASK = 4;
    public static final int YELLOW_CARD_MASK = 5;
    public static final int TWO_YELLOW_CARD_MASK = 7;
    public static final int INJURY_MASK = 6;
    public static final int CARD_MATCHED = 1 << 3;


    /**
     * Host callbacks. While this is null, createMainView and initFragment return early and leave
     * the layout unwired.
     */
    private ActivityInterface activityInterface;

    protected String formation;
    private FormationHelper formationHelper;
    protected Button formationViewButton;
    protected ViewGroup removeButton;
    protected SquadBuilder squadBuilder;
    private SquadBuilderSlidingMenu squadBuilderSlidingMenu;
    protected MainActivity mainActivity;
    /**
     * Slot index of the current selection, or -1 when nothing is selected. onCardClicked and
     * trashClicked both read and reset it.
     */
    protected int prevIndex = -1;
    protected View slideScrollView;
    protected View slideButton;
    protected View showSubAndResView;
    /**
     * benchSliding blocks a new slide while one is running. benchHidden flips only when the slide
     * animation ends.
     */
    protected boolean benchSliding = false;
    protected boolean benchHidden = true;
    protected ImageView slideCollapseExpandImage;
    protected HorizontalScrollView subScrollView;


    protected ActivityInterface getActivityInterface() {
        return activityInterface;
    }

    protected void setActivityInterface(ActivityInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.squad_with_bench_layout, container, false);
        if (activityInterface == null) return layout;
        mainActivity = (MainActivity) getActivity();
        return layout;
    }

    @Override
    protected void initFragment() {
        if (activityInterface == null) return;
        formation = activityInterface.getFormation();
        removeButton = mainView.findViewById(R.id.remove_button);
        subScrollView = mainView.findViewById(R.id.sub_scroll);
        removeButton.setOnClickListener((v) -> trashClicked());

        slideButton = mainView.findViewById(R.id.show_sub_and_res_button);
        slideScrollView = mainView.findViewById(R.id.sub_and_res_scrollview);
        showSubAndResView = mainView.findViewById(R.id.show_sub_and_res);
        slideCollapseExpandImage = mainView.findViewById(R.id.collapse_expand_image);
        slideButton.setOnClickListener((view) -> slideBench(500));


        formationViewButton = mainView.findViewById(R.id.menu_button);
        formationViewButton.setText(formation);
        formationViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityInterface.gotoChangeFormation();
            }
        });


        // The masks must exist before FormationHelper is built, because its constructor takes
        // them. The base getPlayersSwapMasks ignores the list.
        List<Integer> inventoryIdList = activityInterface.getMySquad();
        squadBuilder = activityInterface.getSquadBuilder();

        Map<Integer, Integer> playersInformationMask = getPlayersSwapMasks(inventoryIdList);

        formationHelper = new FormationHelper(activity, mainView, formation,
                SquadShieldType.MY_SQUAD, false, squadBuilder, this::onCardClicked, playersInformationMask);

        // When no intro animation is due, the cards appear at once and the layout callback only
        // draws the links.
        if (!activityInterface.shouldShowAnimation()) {
            formationHelper.showWithoutAnimation();
        }

        if (activityInterface.isSlidingMenuVisible()) {
            squadBuilderSlidingMenu = getSquadBuilderSlidingMenu();
        } else {
            mainView.findViewById(R.id.additional_filters).setVisibility(View.GONE);
            mainView.findViewById(R.id.additional_filters_button).setVisibility(View.GONE);
        }

        // Deferred to the first layout pass because setupMenus and slideBench read view heights,
        // which are still 0 before layout.
        initOnGlobalLayout(() -> {
            if (activityInterface.isSlidingMenuVisible()) {
                squadBuilderSlidingMenu.hideAdditionalFiltersInstantly();
            }
            if (activityInterface.shouldShowAnimation()) {
                formationHelper.startAnimation();
                // Cleared so that later rebuilds skip the intro until the host sets the flag
                // again.
                activityInterface.setShouldShowAnimation(false);
            } else {
                formationHelper.drawLinks();
            }

            setupMenus();
        });
    }

    /**
     * Maps the sliding menu's callbacks onto the host interface. Saving a named squad passes this
     * fragment's squadBuilder.
     */
    private SquadBuilderSlidingMenu getSquadBuilderSlidingMenu() {
        return new SquadBuilderSlidingMenu(this, mainView, new SquadBuilderSlidingMenu.ActivityInterface() {

            @Override
            public void takeScreenshot() {
                activityInterface.takeScreenshot();
            }

            @Override
            public void saveSquad(String customPrefix) {
                activityInterface.saveSavedSquad(customPrefix, squadBuilder);
            }

            @Override
            public void restartSquad() {
                activityInterface.restartSquad();
            }

            @Override
            public List<SavedSquad> getSavedSquads() {
                return activityInterface.getSavedSquads();

            }

            @Override
            public void restoreSavedSquad(SavedSquad savedSquad) {
                activityInterface.restoreSavedSquad(savedSquad);
            }

            @Override
            public void removeSavedSquad(int id) {
                activityInterface.removeSavedSquad(id);
            }
        });
    }

    protected void setupMenus() {
        // Pushes the bench down by its own height so it starts off-screen. If the host recorded it
        // as shown, the bench reopens with no animation and its earlier horizontal scroll is
        // restored.
        slideScrollView.setTranslationY(slideScrollView.getTranslationY() + slideScrollView.getHeight());
        benchHidden = true;
        if (activityInterface.getShowBench()) {
            slideBench(0);
            subScrollView.scrollTo(activityInterface.getBenchScrollX(), 0);
        }
    }

    /**
     * Length of a full squad list. createSquadMask reads this many entries, and the presenter's
     * restartSquad writes this many zeros.
     */
    public static final int FULL_SQUAD_CNT = 23;

    /**
     * Turns career player records into one status code per card id in the squad list. The records
     * are first sorted into sets by injury, red card and yellow count, then each of the 23 ids is
     * looked up in those sets.
     */
    public static Map<Integer, Integer> createSquadMask(List<Integer> squadWithReserve, List<CareerSquadPlayer> squad) {
        Set<Integer> injuredPlayers = new HashSet<>();
        Set<Integer> redPlayers = new HashSet<>();
        Set<Integer> twoYellowPlayers = new HashSet<>();
        Set<Integer> yellowPlayers = new HashSet<>();

        for (CareerSquadPlayer player : squad) {
            if (player.injury > 0) {
                injuredPlayers.add(player.inventoryId);
            }
            if (player.red > 0) {
                redPlayers.add(player.inventoryId);
            }
            if (player.yellows == 1) {
                yellowPlayers.add(player.inventoryId);
            }
            if (player.yellows > 1) {
                twoYellowPlayers.add(player.inventoryId);
            }
        }


        Map<Integer, Integer> positionToMask = new HashMap<>();
        // A list shorter than 23 throws IndexOutOfBoundsException. The map is keyed by card id,
        // not slot, so all empty slots (id 0) share key 0 with mask 0, and a repeated id becomes a
        // single entry.
        for (int i = 0; i < FULL_SQUAD_CNT; i++) {
            int cardId = squadWithReserve.get(i);
            int mask = 0;
            if (cardId != 0) {
                // The checks run in priority order: injury, red, two or more yellows, then one
                // yellow. For example, a player with injury 2 and red 1 gets INJURY_MASK (6), not
                // RED_CARD_MASK (4).
                if (injuredPlayers.contains(cardId))
                    mask = INJURY_MASK;
                else if (redPlayers.contains(cardId))
                    mask = RED_CARD_MASK;
                else if (twoYellowPlayers.contains(cardId))
                    mask = TWO_YELLOW_CARD_MASK;
                else if (yellowPlayers.contains(cardId))
                    mask = YELLOW_CARD_MASK;
            }
            positionToMask.put(cardId, mask);
        }
        return positionToMask;
    }

    /**
     * Hook for subclasses. The default returns an empty map for any input.
     */
    protected Map<Integer, Integer> getPlayersSwapMasks(List<Integer> inventoryIdList) {
        return new HashMap<>();
    }

    protected abstract void showCardClickedPopup(int index);

    /**
     * Removes the selected card, saves the squad and redraws that slot. With no selection it does
     * nothing.
     */
    protected void trashClicked() {
        if (prevIndex != -1) {
            int indextoRemove = prevIndex;
            // prevIndex and the remove button are reset before the view lookup, so the selection
            // clears even when no view exists at that index.
            prevIndex = -1;
            ViewGroup prevView = formationHelper.getCardViewAtIndex(indextoRemove);
            hideRemoveButton();
            if (prevView != null) {
                prevView.clearAnimation();
                squadBuilder.removeCard(indextoRemove);
                activityInterface.saveSquad(squadBuilder);
                formationHelper.updateCardViews(indextoRemove);
            }
        }
    }

    private void hideRemoveButton() {
        formationViewButton.setVisibility(View.VISIBLE);
        removeButton.setVisibility(View.INVISIBLE);
    }

    private void showRemoveButton() {
        removeButton.setVisibility(View.VISIBLE);
        formationViewButton.setVisibility(View.GONE);
    }

    /**
     * Works as a small state machine on prevIndex. A second tap on the same slot deselects it. A
     * first tap on a filled slot selects it and starts a blink. A tap on an empty slot with
     * nothing selected opens the subclass popup. A tap on another slot while one is selected swaps
     * the two.
     */
    public synchronized void onCardClicked(int index) {
        ViewGroup prevView = formationHelper.getCardViewAtIndex(index);

        if (prevIndex == index) {
            if (prevView != null)
                prevView.clearAnimation();
            hideRemoveButton();
            prevIndex = -1;
        } else if (prevIndex == -1) {
            if (squadBuilder.hasCardAtIndex(index)) {
                prevIndex = index;
                prevView.startAnimation(AnimatorHelper.createBlinkAnimation());
                // The remove button appears only for cards whose inventory id is not -1. Such
                // cards can still be selected and swapped.
                if (squadBuilder.getCardAt(index).getInventoryId() != -1) {
                    showRemoveButton();
                }
            } else {
                showCardClickedPopup(index);
            }
        } else {
            hideRemoveButton();
            ViewGroup prevSelectedView = formationHelper.getCardViewAtIndex(prevIndex);
            if (prevSelectedView != null) {
                prevSelectedView.clearAnimation();
            }

            // The swap is saved through the host before both slots are redrawn, then the selection
            // is cleared. Example: select slot 3, tap slot 12, and cards 3 and 12 trade places.
            squadBuilder.swapCards(index, prevIndex);
            activityInterface.saveSquad(squadBuilder);
            formationHelper.updateCardViews(index, prevIndex);
            prevIndex = -1;
        }
    }

    /**
     * Slides the bench and its toggle view together by the bench height, opening it if it is
     * hidden and closing it if it is shown. A duration of 0 makes the move instant, which
     * setupMenus uses when restoring.
     */
    private void slideBench(int animationTime) {
        if (!isAdded()) return;
        if (benchSliding) return;
        benchSliding = true;
        // Records the target state before the animation starts: a bench that is hidden now will be
        // shown afterwards.
        activityInterface.setShowBench(benchHidden);
        // A negative delta moves the views up. For example, a bench 300 px tall and hidden gives
        // -300, which slides it into view, and +300 slides it back.
        int toHide = slideScrollView.getHeight() * (benchHidden ? -1 : 1);
        Log.i("smok", "slide: " + toHide);
        slideScrollView.animate().translationYBy(toHide).setDuration(animationTime).start();
        showSubAndResView.animate().translationYBy(toHide).setDuration(animationTime).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                slideScrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the animation on showSubAndResView has a listener, so the flags change when
                // that animation ends.
                benchSliding = false;

                benchHidden = !benchHidden;
                if (slideCollapseExpandImage != null)
                    slideCollapseExpandImage.setImageResource(benchHidden ? R.drawable.ic_expand : R.drawable.ic_collapse);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    /**
     * Contract between the fragment and its host, covering squad storage, formation, saved squads,
     * bench state and the intro-animation flag.
     */
    public interface ActivityInterface {
        void takeScreenshot();

        void saveSquad(SquadBuilder squadBuilder);

        String getFormation();

        List<Integer> getMySquad();

        void gotoChangeFormation();

        void setMySquadCard(int index, int inventoryId);

        boolean shouldShowAnimation();

        void setShouldShowAnimation(boolean b);

        boolean isSlidingMenuVisible();

        void saveSavedSquad(String customPrefix, SquadBuilder squadBuilder);

        SquadBuilder getSquadBuilder();

        boolean getShowBench();

        void setShowBench(boolean b);

        void setBenchScrollX(int x);

        int getBenchScrollX();

        void restartSquad();

        List<SavedSquad> getSavedSquads();

        void restoreSavedSquad(SavedSquad savedSquad);

        void removeSavedSquad(int id);

        boolean getUseCardId();

        AppManager getAppManager();

        SquadBuilderChallange getChallenge();
    }
}
