/*
 * Provides the shared squad screen that shows a formation with a card in each slot, built from a
 * SquadBuilder. Its ActivityInterface supplies the data, navigation and persistence. initFragment
 * binds the views, builds the squad through SquadBuilderFactory and hands it to a FormationHelper
 * that draws the cards. Tapping cards is handled as a small selection state machine held in
 * prevIndex: select a card, then tap the trash button to remove it or tap another slot to swap
 * with it. Every change is saved back through the interface at once. Subclasses supply what the
 * pulsing action button does.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SquadShieldType;
import com.solvenix.dogefut22.formation.FormationHelper;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.sbc.SBCRequirement;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.utils.AnimatorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class SquadBuilderFragment extends FiveDragonsFragment {


    private FormationHelper formationHelper;
    private View removeButton;

    private String formation;
    protected Button formationViewButton;
    private TextView playTimerTextView;
    private ActivityInterface activityInterface;
    private SquadBuilderSlidingMenu squadBuilderSlidingMenu;

    protected Button actionButton;
    private ObjectAnimator actionButtonAnimator;

    protected SquadBuilder squadBuilder;

    /**
     * Index of the currently selected card, or -1 when none is selected; onCardClicked and
     * trashClicked both read and reset it.
     */
    private int prevIndex = -1;


    protected ActivityInterface getActivityInterface() {
        return activityInterface;
    }


    protected void setActivityInterface(ActivityInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup mainView = (ViewGroup) inflater.inflate(R.layout.squad_with_bench_layout, container, false);
        if (activityInterface == null){
        }
        return mainView;
    }

    @Override
    protected void initFragment() {

        // Without an interface nothing is bound, so every view field and squadBuilder stay null.
        if (activityInterface == null) {
            return;
        }

        formation = activityInterface.getFormation();

        playTimerTextView = (TextView) mainView.findViewById(R.id.play_timer);

        mainView.findViewById(R.id.sub_and_res).setVisibility(View.GONE);

        actionButton = (Button) mainView.findViewById(R.id.action_button);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the pulse first so the button does not keep animating after it has been
                // used.
                if (actionButtonAnimator != null){
                    actionButtonAnimator.cancel();
                }
                onActionButtonClicked();
            }
        });


        // A 310 ms pulse that reverses back and forth forever; it only runs once showActionButton
        // starts it.
        actionButtonAnimator =  AnimatorHelper.getPulseAnimator(actionButton, 310);
        actionButtonAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        actionButtonAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        removeButton = mainView.findViewById(R.id.remove_button);
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trashClicked();
            }
        });

        formationViewButton = mainView.findViewById(R.id.menu_button);
        formationViewButton.setText(formation);
        formationViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityInterface.gotoChangeFormation();
            }
        });

        List<Integer> squadCards = activityInterface.getMySquad();
        SBFormation sbFormation = activityInterface.getAppManager().getFormationDao().get(formation);

        // In card-id mode the squad is rebuilt from raw card ids with no icons, no career card and
        // manager id 0; otherwise the ids are treated as inventory ids.
        if (activityInterface.getUseCardId()){
            squadBuilder = SquadBuilderFactory.createSquadFromCards
                    (sbFormation, squadCards, new ArrayList<>(), activityInterface.getAppManager().getCardService(), false, false, null,0);
        } else {
            squadBuilder = SquadBuilderFactory.createSquadFromInventory
                    (sbFormation, squadCards, activityInterface.getAppManager().getCardService(), false, false);
        }


        // The shield type follows isSBC, and card taps are routed back to onCardClicked.
        formationHelper = new FormationHelper(activity, mainView, formation, activityInterface.isSBC() ? SquadShieldType.SBC
                : SquadShieldType.MY_SQUAD, false, squadBuilder, this::onCardClicked, null);

        if (!activityInterface.shouldShowAnimation()) {
            formationHelper.showWithoutAnimation();
        }

        if (activityInterface.isSlidingMenuVisible()) {

            squadBuilderSlidingMenu = getSquadBuilderSlidingMenu();
        } else {
            mainView.findViewById(R.id.additional_filters).setVisibility(View.GONE);
            mainView.findViewById(R.id.additional_filters_button).setVisibility(View.GONE);
        }

        // Deferred until layout so that card positions exist before links are drawn or the intro
        // animation plays. The animation flag is cleared after its first run, so later inits draw
        // links directly.
        initOnGlobalLayout(() -> {
            if (activityInterface.isSlidingMenuVisible()) {
                squadBuilderSlidingMenu.hideAdditionalFiltersInstantly();
            }
            activityInterface.onSquadStarted();
            if (activityInterface.shouldShowAnimation()) {
                formationHelper.startAnimation();
                activityInterface.setShouldShowAnimation(false);
            } else {
                formationHelper.drawLinks();
            }
        });
    }

    /**
     * Adapts the sliding menu's callbacks onto this fragment's interface; saveSquad passes the
     * live squadBuilder so the current lineup is what gets saved.
     */
    private SquadBuilderSlidingMenu getSquadBuilderSlidingMenu() {
        return new SquadBuilderSlidingMenu(this, mainView, new SquadBuilderSlidingMenu.ActivityInterface() {

            @Override
            public void takeScreenshot() {
                activityInterface.takeScreenshot();
            }

            @Override
            public void saveSquad(String name) {
                activityInterface.saveSavedSquad(name, squadBuilder);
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
            public void removeSavedSquad(int index) {
                activityInterface.removeSavedSquad(index);
            }
        });
    }


    /**
     * Clears the selection before touching the squad so a second tap cannot reuse the same index.
     * The card is removed, saved and its slot redrawn only if that slot still has a view.
     */
    private void trashClicked() {
        int idx = this.prevIndex;
        if (idx != -1) {
            this.prevIndex = -1;
            ViewGroup cardView = formationHelper.getCardViewAtIndex(idx);
            hideRemoveButton();
            if (cardView != null) {
                cardView.clearAnimation();
                squadBuilder.removeCard(idx);
                saveMySquad();
                formationHelper.updateCardViews(idx);
                onCardRemoved();
            }
        }
    }

    /**
     * Hook called after a removal; it currently does nothing.
     */
    private void onCardRemoved() {

    }

    /**
     * Three cases, decided by prevIndex. Tapping the selected card deselects it. With nothing
     * selected, an occupied slot becomes selected and an empty slot is passed to the interface
     * with its position name. With a different card selected, the two slots are swapped.
     */
    protected synchronized void onCardClicked(int idx) {

        ViewGroup cardView = formationHelper.getCardViewAtIndex(idx);
        int chosenIndex = this.prevIndex;
        if (chosenIndex == idx) {
            if (cardView != null) {
                cardView.clearAnimation();
            }
            hideRemoveButton();
            this.prevIndex = -1;
        } else if (chosenIndex == -1) {
            if (squadBuilder.hasCardAtIndex(idx)) {
                this.prevIndex = idx;
                cardView.startAnimation(AnimatorHelper.createBlinkAnimation());
                // Cards with inventory id -1 get no trash button, so they can be selected and
                // swapped but not removed.
                if (squadBuilder.getCardAt(idx).getInventoryId()!=-1){
                    showRemoveButton();
                }
            } else {
                String positionName = this.squadBuilder.getFormation().positionsNames.get(idx);
                activityInterface.onEmptyCardClicked(squadBuilder, idx, positionName);
            }
        } else {

            hideRemoveButton();

            Log.i("sb", "swap, idx:" + idx + " , chosenIndex:" + this.prevIndex);

            ViewGroup prevCardView = formationHelper.getCardViewAtIndex(chosenIndex);
            if (prevCardView != null) {
                prevCardView.clearAnimation();
            }

            // Swap, persist, then redraw both slots; saving happens before the redraw so the
            // stored squad matches what is shown.
            squadBuilder.swapCards(idx, chosenIndex);
            saveMySquad();

            formationHelper.updateCardViews(idx, chosenIndex);

            this.prevIndex = -1;
        }


    }


    /**
     * The formation button and trash button share a spot, so exactly one of them is visible at a
     * time.
     */
    private void hideRemoveButton() {
        formationViewButton.setVisibility(View.VISIBLE);
        removeButton.setVisibility(View.INVISIBLE);
    }

    private void showRemoveButton() {
        formationViewButton.setVisibility(View.GONE);
        removeButton.setVisibility(View.VISIBLE);
    }


    protected void saveMySquad() {
        activityInterface.saveSquad(squadBuilder);
    }


    private void showDialogInfo(String title, String requirementText) {
        showInfoDialog(requirementText);
    }

    /**
     * Fills seven fixed requirement rows. Rows past the list length are hidden, and requirements
     * beyond the seventh are ignored. Returns true only if every shown requirement is fulfilled,
     * so an empty list yields true. A null squadBuilder still renders the text but counts every
     * requirement as unfulfilled.
     */
    public static boolean fillRequirements(SquadBuilder squadBuilder, MainActivity activity, List<SBCRequirement> requirementList, View parentView) {
        int[] reqIds = {R.id.req1, R.id.req2, R.id.req3, R.id.req4, R.id.req5, R.id.req6, R.id.req7};

        boolean isFulfilled = true;

        for (int i = 0; i < 7; i++) {
            ViewGroup reqView = (ViewGroup) parentView.findViewById(reqIds[i]);

            if (requirementList.size() <= i) {
                reqView.setVisibility(View.GONE);
            } else {
                SBCRequirement sbcRequirement = requirementList.get(i);
                TextView reqtText = (TextView) reqView.findViewById(R.id.item_txt);
                String requirementText = sbcRequirement.getRequirementText(squadBuilder, activity);
                reqtText.setText(requirementText);
                if (squadBuilder != null && sbcRequirement.isFulfilled(squadBuilder, activity)) {
                    ImageView reqDone = (ImageView) reqView.findViewById(R.id.item_checkbox);
                    reqDone.setImageResource(R.drawable.done_oval);
                } else {
                    isFulfilled = false;
                }
            }
        }
        return isFulfilled;
    }


    /**
     * Flips the target slot for 250 ms and places the card only when the flip ends, so the new
     * face appears after the turn. The second listener then refreshes the whole squad view.
     */
    public void addCardAtPositionWithAnimation(final SBCard sbCard, final int position) {
        Animator animator1 = AnimatorHelper.getFlipCardAnimator(formationHelper.getPlaceViewAtIndex(position), 250, new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                squadBuilder.putCard(position, sbCard);
                formationHelper.updateCardViews(position);
            }
        });
        animator1.addListener(new OnAnimationEndListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                formationHelper.updateSquadViews();
            }
        });

        animator1.start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public Set<Integer> getPlayersIds() {
        return squadBuilder.getPlayersIds();
    }

    public boolean isSquadComplete() {
        return squadBuilder.isSquad11Complete();
    }

    public SquadBuilder getSquadBuilder() {
        return squadBuilder;
    }

    public void setTimerText(String text) {
        // The timer view exists only after initFragment has bound it; before that the text is
        // dropped.
        if (playTimerTextView != null) {
            playTimerTextView.setVisibility(View.VISIBLE);
            playTimerTextView.setText(text);
        }
    }

    protected void showActionButton() {
        actionButton.setVisibility(View.VISIBLE);
        actionButtonAnimator.start();
    }

    protected void hideActionButton() {
        // The animator is null if initFragment returned early without an interface.
        if (actionButtonAnimator != null) {
            actionButtonAnimator.cancel();
        }
        actionButton.setVisibility(View.GONE);
    }

    public abstract void onActionButtonClicked();

    @Override
    public void onStop() {
        super.onStop();
        // Hands the current squad to the interface when the screen stops; the default
        // implementation ignores it.
        if (activityInterface != null) {
            activityInterface.onStop(squadBuilder);
        }
    }

    public interface ActivityInterface {
        void onEmptyCardClicked(SquadBuilder squadBuilder, int idx, String positionName);

        boolean isFreeMode();

        SquadBuilderChallange getChallenge();

        boolean isSBC();

        String getFormation();

        List<Integer> getMySquad();

        boolean shouldShowAnimation();

        void setShouldShowAnimation(boolean b);

        boolean isSlidingMenuVisible();

        List<SavedSquad> getSavedSquads();

        boolean getUseCardId();

        void restoreSavedSquad(SavedSquad savedSquad);

        void removeSavedSquad(int idx);

        void saveSavedSquad(String squadName, SquadBuilder squadBuilder);

        void restartSquad();

        void gotoChangeFormation();

        void takeScreenshot();

        void saveSquad(SquadBuilder squadBuilder);

        AppManager getAppManager();

        void goBack();


        void submitAndShowBestSquadLeaderboard(SquadBuilder squadBuilder);


        /**
         * Called once the layout pass has run, just before the intro animation or link drawing.
         */
        default void onSquadStarted() {
        }

        ;

        default void onStop(SquadBuilder squadBuilder) {
        }
    }
}
