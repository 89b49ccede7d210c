/*
 * Base host for the squad-with-bench screen, implementing the fragment's ActivityInterface on
 * StateService storage scoped by a challenge prefix. The constructor settles the formation once:
 * the challenge's fixed formation, the stored one, or a default. Formation changes, restarts and
 * restores write to StateService and then rebuild through MainActivity. Squads are stored as id
 * lists in one of two modes chosen by getUseCardId. Bench visibility, bench scroll and the
 * intro-animation flag exist only as fields of this object.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.util.Log;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.packs.ChooseFormationPresenter;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;

import java.util.ArrayList;
import java.util.List;

public abstract class SquadWithBenchPresenter implements SquadWithBenchFragment.ActivityInterface, StackablePresenter {
    protected MainActivity mainActivity;
    protected StateService stateService;

    protected AppManager appManager;
    protected String formation;
    protected SquadBuilderChallange sbcChallenge;
    /**
     * Held on the presenter so that a fragment rebuilt for this presenter can restore the bench in
     * setupMenus.
     */
    private int benchScrollX;
    private boolean showBench=false;
    private boolean shouldShowAnimation = true;


    public SquadWithBenchPresenter(MainActivity mainActivity, SquadBuilderChallange sbcChallenge) {
        this.mainActivity = mainActivity;
        this.sbcChallenge = sbcChallenge;
        this.stateService=mainActivity.getStateService();
        this.appManager=mainActivity.getAppManager();
        this.formation = getCurrentSquadFormation();
        Log.i("smok","On start formation: "+formation);
        // No formation is stored yet, so a default is used and saved so that later reads find it.
        if (formation == null) {
            formation = "3-4-1-2";
            stateService.setSquadFormation(getSBCPrefix(), formation);
        }
    }

    /**
     * Prefix that scopes formation and squad storage: the challenge code, or an empty string when
     * there is no challenge or it has no code.
     */
    public String getSBCPrefix() {
        return sbcChallenge != null && sbcChallenge.code != null ? sbcChallenge.code : "";
    }

    @Override
    public String getFormation() {
        return formation;
    }

    /**
     * Refuses with a toast when the challenge locks the formation. Otherwise it opens the
     * formation chooser, whose result is stored and kept in this presenter.
     */
    @Override
    public void gotoChangeFormation() {
        if (sbcChallenge != null && !sbcChallenge.canChangeFormation()) {
            ToastDialog.makeText(mainActivity, R.string.cant_change_formation, Toast.LENGTH_SHORT).show();
        } else {
            ChooseFormationPresenter chooseFormationPresenter = new ChooseFormationPresenter(mainActivity);
            chooseFormationPresenter.setOnResultCallback(formation -> {
                stateService.setSquadFormation(getSBCPrefix(), formation);
                // Makes the next fragment build play the intro animation for the new formation.
                shouldShowAnimation = true;
                this.formation=formation;
            });
            mainActivity.gotoPresenter(chooseFormationPresenter);
        }
    }

    @Override
    public List<Integer> getMySquad() {
        Log.i("smok","Load my squad: "+stateService.getMySquadWithBench(getSBCPrefix()));
        // Storage is read on every call, so the list is whatever the current mode last saved under
        // this prefix.
        return stateService.getMySquadWithBench(getSBCPrefix());
    }

    @Override
    public void saveSquad(SquadBuilder squadBuilder) {
        Log.i("smok", "Zapisuję skład: " + getSBCPrefix()+" "+getUseCardId()+" - "+squadBuilder.getCardIds());
        // What gets stored depends on the mode: concept card ids in card-id mode, inventory ids of
        // all 23 slots otherwise. getSquadBuilder must read the list back in the same mode.
        if (getUseCardId()) {
            stateService.setMySquadWithBench(getSBCPrefix(), squadBuilder.getConceptCardIds());
        } else {
            stateService.setMySquadWithBench(getSBCPrefix(),  squadBuilder.getSeasonsInventoryIds());
        }
    }

    /**
     * Default keeps the sliding menu off, so the fragment hides the filter views.
     */
    @Override
    public boolean isSlidingMenuVisible() {
        return false;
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
    public void takeScreenshot() {
        mainActivity.takeScreenShot();
    }

    /**
     * A challenge that forbids formation changes supplies its own formation. Otherwise the stored
     * formation for the prefix is used, which may be null.
     */
    private String getCurrentSquadFormation() {
        if (sbcChallenge != null) {
            if (!sbcChallenge.canChangeFormation()) {
                return sbcChallenge.formation;
            }
        }
        return stateService.getSquadFormation(getSBCPrefix());
    }

    @Override
    public boolean getShowBench() {
        return showBench;
    }

    @Override
    public void setShowBench(boolean b) {
        showBench=b;
    }

    @Override
    public void setBenchScrollX(int x) {
        benchScrollX=x;
    }

    @Override
    public int getBenchScrollX() {
        return benchScrollX;
    }

    /**
     * Writes 23 empty (0) slots under the prefix, then replaces the presenter so the screen
     * rebuilds from that list.
     */
    @Override
    public void restartSquad() {
        Log.i("smok", "Restart squad");
        List<Integer> squad = new ArrayList<>();
        for (int i = 0; i < SquadWithBenchFragment.FULL_SQUAD_CNT; i++) {
            squad.add(0);
        }

        stateService.setMySquadWithBench(getSBCPrefix(), squad);
        mainActivity.replacePresenter(this);
    }

    /**
     * The formation is updated both in memory and in storage before the rebuild, so
     * getSquadBuilder uses the restored formation with the restored cards.
     */
    @Override
    public void restoreSavedSquad(SavedSquad savedSquad) {
        Log.i("smok", "restore saved squad with bench: "+savedSquad.formation);
        this.formation = savedSquad.formation;
        stateService.setSquadFormation(getSBCPrefix(), savedSquad.formation);
        stateService.setMySquadWithBench(getSBCPrefix(), savedSquad.cards);
        mainActivity.replacePresenter(this);
    }

    @Override
    public List<SavedSquad> getSavedSquads() {
        SavedSquadMultiDao savedSquadMultiDao = new SavedSquadMultiDao(mainActivity, appManager.getCardDao());
        return savedSquadMultiDao.getSavedSquads(getSBCPrefix());
    }

    @Override
    public void removeSavedSquad(int id) {
        SavedSquadMultiDao savedSquadMultiDao = new SavedSquadMultiDao(mainActivity, appManager.getCardDao());
        savedSquadMultiDao.removeSavedSquad(id);
    }

    /**
     * Stores the squad under the challenge prefix with its score and formation name. The cards are
     * concept ids in card-id mode, otherwise getInventoryIds.
     */
    @Override
    public void saveSavedSquad(String customPrefix, SquadBuilder squadBuilder) {
        Log.i("smok","Formation: "+squadBuilder.getFormation().name);
        SavedSquadMultiDao savedSquadMultiDao = new SavedSquadMultiDao(mainActivity, appManager.getCardDao());
        savedSquadMultiDao.saveSquad(getSBCPrefix(), customPrefix, squadBuilder.getScore(), getUseCardId() ?
                squadBuilder.getConceptCardIds() : squadBuilder.getInventoryIds(), squadBuilder.getFormation().name);
    }

    /**
     * Rebuilds the squad from the stored id list and the current formation looked up by name. The
     * stored list must match the mode saveSquad used.
     */
    @Override
    public SquadBuilder getSquadBuilder() {
        SBFormation formation = appManager.getFormationDao().get(this.formation);
        List<Integer> mySquad = getMySquad();
        if(getUseCardId()){
            return SquadBuilderFactory.createSquadFromCards(formation, mySquad, null,
                    appManager.getCardService(), true, false, null, 0);
        }
        else{
            return SquadBuilderFactory.createSquadFromInventory(formation, mySquad, appManager.getCardService(), true, false);
        }
    }

    @Override
    public boolean shouldShowAnimation() {
        return shouldShowAnimation;
    }

    @Override
    public void setShouldShowAnimation(boolean b) {
        shouldShowAnimation=b;
    }
}
