/*
 * Base presenter for the squad builder screen, used both for the club squad and for challenges. It
 * reads and writes the squad and its formation through StateService, always keyed by the prefix
 * from getSBCPrefix. The constructor resolves the formation before anything else and stores a
 * default when none is found. Filling an empty slot opens a card picker, and its result updates
 * both the slot and storage. Saving, restarting and restoring saved squads all write under the
 * same prefix. Changes to the squad with an empty prefix that is stored by inventory ids also
 * notify EventService.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.mycards.FiveDragonsResultReceiver;
import com.solvenix.dogefut22.mycards.MyCardsPresenter;
import com.solvenix.dogefut22.packs.ChooseFormationPresenter;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SquadBuilderPresenter implements SquadBuilderFragment.ActivityInterface, StackablePresenter {

    protected MainActivity mainActivity;
    protected SquadBuilderChallange sbcChallenge;
    protected StateService stateService;
    /**
     * When true, squads are stored as card ids from getCardIds instead of inventory ids, and the
     * club-squad change event is not fired.
     */
    private boolean useCardId = false;
    protected AppManager appManager;
    protected String formation;
    /**
     * Starts true and goes back to true whenever a new formation is picked; the fragment can clear
     * it through setShouldShowAnimation.
     */
    private boolean shouldShowAnimation = true;

    public SquadBuilderPresenter(MainActivity mainActivity, SquadBuilderChallange sbcChallenge) {
        this.mainActivity = mainActivity;
        this.sbcChallenge = sbcChallenge;
        this.stateService = mainActivity.getStateService();
        this.appManager = mainActivity.getAppManager();
        // A challenge with a locked formation takes precedence; otherwise the formation stored
        // under this prefix is used, which may be null on first use.
        formation = getCurrentSquadFormation();
        if (formation == null) {
            // The fallback is written back to storage so later reads under the same prefix find it
            // instead of null.
            formation = "3-4-1-2";
            stateService.setSquadFormation(getSBCPrefix(), formation);
        }
    }

    public void setUseCardId(boolean useCardId) {
        this.useCardId = useCardId;
    }

    /**
     * Returns the challenge code, or an empty string when there is no challenge or it has no code;
     * every StateService and saved-squad call in this class passes this value.
     */
    public String getSBCPrefix() {
        String sbcPrefix = "";
        if (this.sbcChallenge != null && this.sbcChallenge.code != null) {
            sbcPrefix = this.sbcChallenge.code;
        }
        return sbcPrefix;
    }

    @Override
    public String getFormation() {
        return this.formation;
    }

    @Override
    public boolean isSlidingMenuVisible() {
        // The quick menu is offered only outside a challenge.
        return sbcChallenge == null;
    }

    @Override
    public boolean isFreeMode() {
        return false;
    }


    @Override
    public boolean isSBC() {
        return false;
    }

    @Override
    public void gotoChangeFormation() {
        // A challenge that forbids formation changes gets a toast, and the picker is not opened.
        if (this.sbcChallenge != null && !this.sbcChallenge.canChangeFormation()) {
            ToastDialog.makeText(mainActivity,
                    R.string.cant_change_formation,
                    Toast.LENGTH_SHORT).show();
        } else {
            ChooseFormationPresenter packOpeningPresenter = new ChooseFormationPresenter(mainActivity);
            // Stores the picked name, re-enables the animation and updates the field, so
            // getFormation returns the new name when the builder is shown again.
            packOpeningPresenter.setOnResultCallback(formationName -> {
                this.stateService.setSquadFormation(
                        getSBCPrefix(),
                        formationName);
                this.shouldShowAnimation = true;
                formation = formationName;
            });
            mainActivity.gotoPresenter(packOpeningPresenter);
        }
    }

    @Override
    public List<Integer> getMySquad() {
        List<Integer> mySquad = appManager.getStateService().getMySquad(getSBCPrefix());
        return mySquad;
    }

    @Override
    public boolean getUseCardId() {
        return this.useCardId;
    }

    @Override
    public void onEmptyCardClicked(SquadBuilder squadBuilder, int idx, String position) {
        MyCardsPresenter myCardsPresenter = new MyCardsPresenter(mainActivity, true);
        // Copied into a new list so the slot's own position can be inserted at the front without
        // touching the list SquadBuilder returns.
        List<String> positions = new ArrayList<>(SquadBuilder.getAlternatePositions(position));
        // With no alternates a single-position filter is used; otherwise the filter is the slot
        // position followed by its alternates, e.g. the position P with alternates A and B gives
        // the list P, A, B.
        if (positions.isEmpty()) {
            myCardsPresenter.setPositionFilter(position);
        } else {
            positions.add(0, position);
            myCardsPresenter.setPositionsFilter(positions);
        }
        // Players already on the pitch are excluded so the same player cannot fill two slots.
        myCardsPresenter.setExcludedPlayerIds(squadBuilder.getPlayersIds());
        myCardsPresenter.setForResult(new FiveDragonsResultReceiver<InventoryCard>() {
            @Override
            public void onResultReceive(InventoryCard inventoryCard) {
                // A null result means the picker closed without a choice, and the squad and
                // storage stay unchanged.
                if (inventoryCard != null) {
                    // The on-screen slot is filled so no reload is needed, then the squad is
                    // stored by card ids or inventory ids as useCardId decides.
                    SBCard sbcCard = CardUtils.cardToSBCard(mainActivity.getAppManager().getCardService(), inventoryCard.card, inventoryCard.inventoryId, false, inventoryCard.changedPosition);
                    squadBuilder.putCard(idx, sbcCard);
                    if (useCardId) {
                        stateService.setMySquad(getSBCPrefix(), squadBuilder.getCardIds());
                    } else {
                        stateService.setMySquadCard(getSBCPrefix(), idx, inventoryCard.inventoryId);
                    }
                    fireChangeEventIfMyClub(squadBuilder);
                }
            }
        });
        mainActivity.gotoPresenter(myCardsPresenter);
    }

    @Override
    public void restartSquad() {
        // Eleven zeros, one per slot, which matches the zero values that finishSBC skips as empty
        // slots.
        stateService.setMySquad(getSBCPrefix(), Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        // Clearing the back stack and reopening this presenter rebuilds the screen from the
        // emptied squad in storage.
        mainActivity.clearBackStackGotoPresenter(this);
    }

    @Override
    public void saveSquad(SquadBuilder squadBuilder) {
        // Writes the whole squad in the id kind chosen by useCardId, overwriting the list under
        // this prefix.
        if (useCardId) {
            stateService.setMySquad(getSBCPrefix(), squadBuilder.getCardIds());
        } else {
            stateService.setMySquad(getSBCPrefix(), squadBuilder.getInventoryIds());
        }
        fireChangeEventIfMyClub(squadBuilder);
    }

    private void fireChangeEventIfMyClub(SquadBuilder squadBuilder) {
        // Fires only for the squad with an empty prefix that is stored by inventory ids; challenge
        // squads and card-id squads never fire it.
        if (!useCardId && "".equals(getSBCPrefix())) {
            EventService eventService = new EventService(mainActivity);
            eventService.onChangeMyClubSquad(squadBuilder);
        }
    }

    @Override
    public void restoreSavedSquad(SavedSquad savedSquad) {
        // The field and storage are both updated before replacePresenter, so the recreated screen
        // reads the restored formation and cards.
        this.formation = savedSquad.formation;
        stateService.setSquadFormation(getSBCPrefix(), savedSquad.formation);
        stateService.setMySquad(getSBCPrefix(), savedSquad.cards);
        mainActivity.replacePresenter(this);
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }

    @Override
    public AppManager getAppManager() {
        return appManager;
    }

    @Override
    public SquadBuilderChallange getChallenge() {
        return sbcChallenge;
    }

    @Override
    public void goBack() {
        mainActivity.goBack();
    }

    @Override
    public void submitAndShowBestSquadLeaderboard(SquadBuilder squadBuilder) {
        // The squad score is submitted to the best-squad leaderboard first, and then that
        // leaderboard is shown.
        mainActivity.submitScore(mainActivity.getString(R.string.leaderboard_best_squad), squadBuilder.getScore());
        mainActivity.showBestSquadLeaderboard();
    }

    @Override
    public void takeScreenshot() {
        mainActivity.takeScreenShot();
    }

    private String getCurrentSquadFormation() {
        // Uses the same precedence as the constructor, so a locked challenge formation ignores any
        // stored value.
        if (sbcChallenge != null && !sbcChallenge.canChangeFormation()) {
            return this.sbcChallenge.formation;
        } else {
            return stateService.getSquadFormation(getSBCPrefix());
        }
    }

    @Override
    public boolean shouldShowAnimation() {
        return shouldShowAnimation;
    }

    @Override
    public void setShouldShowAnimation(boolean b) {
        shouldShowAnimation = b;
    }

    @Override
    public List<SavedSquad> getSavedSquads() {
        // A new DAO is built for each call, and only squads saved under the current prefix are
        // returned.
        return new SavedSquadMultiDao(this.mainActivity, appManager.getCardDao()).getSavedSquads(getSBCPrefix());
    }

    @Override
    public void removeSavedSquad(int id) {
        new SavedSquadMultiDao(this.mainActivity, appManager.getCardDao()).removeSavedSquad(id);
    }

    @Override
    public void saveSavedSquad(String name, SquadBuilder squadBuilder) {
        // In card-id mode saved squads use getConceptCardIds, whereas saveSquad uses getCardIds;
        // inventory mode uses inventory ids in both.
        List<Integer> cards = getUseCardId() ? squadBuilder.getConceptCardIds() : squadBuilder.getInventoryIds();
        new SavedSquadMultiDao(this.mainActivity, appManager.getCardDao()).saveSquad(getSBCPrefix(), name, squadBuilder.getScore(), cards, squadBuilder.getFormation().name);
    }

}
