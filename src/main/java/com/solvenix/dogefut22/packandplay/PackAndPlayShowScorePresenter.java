/*
 * Presenter behind the score replay. It shows a given opponent squad in a squad-builder screen
 * whose challenge code is the fixed opponent prefix, so that squad's stored state is keyed apart
 * from the player's pack-and-play squad. The fragment drives it: clearSquad is called at init,
 * getOpponentCards supplies the squad to reveal, and showSummary is called after the last slot.
 * Most of the inherited squad-builder actions are empty here, so the screen is view-only.
 */
package com.solvenix.dogefut22.packandplay;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.squadbuilder.SavedSquad;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderPresenter;

import java.util.Arrays;

public class PackAndPlayShowScorePresenter extends SquadBuilderPresenter implements PackAndPlayShowScoreFragment.ShowScoreInterface {
    private MainActivity mainActivity;
    private SquadBuilder squadBuilder;

    public PackAndPlayShowScorePresenter(MainActivity mainActivity, SquadBuilder squadBuilder) {
        // getChallange is static because it is called inside super(...), before any instance
        // member can be used.
        super(mainActivity, getChallange());
        setUseCardId(true);
        // The inherited formation field takes the opponent squad's formation name, so the replay
        // uses that layout.
        this.formation = squadBuilder.getFormation().name;

        this.mainActivity = mainActivity;
        this.squadBuilder = squadBuilder;
    }

    /**
     * Builds a fresh challenge on each call, with only its code set.
     */
    private static SquadBuilderChallange getChallange() {
        SquadBuilderChallange sbChallenge = new SquadBuilderChallange();
        sbChallenge.code = getPrefix();
        return sbChallenge;
    }

    private static String getPrefix() {
        return "PACK_AND_PLAY_OPPONENT";
    }

    @Override
    public AppManager getAppManager() {
        return mainActivity.getAppManager();
    }

    @Override
    public boolean isFreeMode() {
        return false;
    }

    @Override
    public SquadBuilderChallange getChallenge() {
        return getChallange();
    }

    @Override
    public Fragment createFragment() {
        return PackAndPlayShowScoreFragment.createInstance(this);
    }

    @Override
    public void onEmptyCardClicked(SquadBuilder squadBuilder, int idx, String pos) {

    }

    @Override
    public boolean isSlidingMenuVisible() {
        return false;
    }

    @Override
    public boolean isSBC() {
        return false;
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }


    @Override
    public boolean shouldHideTopBar() {
        return true;
    }

    @Override
    public void goBack() {

    }

    @Override
    public void takeScreenshot() {

    }

    @Override
    public void restoreSavedSquad(SavedSquad savedSquad) {

    }

    @Override
    public void submitAndShowBestSquadLeaderboard(SquadBuilder squadBuilder) {

    }

    @Override
    public void restartSquad() {

    }

    @Override
    public SquadBuilder getOpponentCards() {
        return squadBuilder;
    }

    @Override
    public void clearSquad() {
        StateService stateService = appManager.getStateService();
        // Eleven zeros, one per slot, are stored under the opponent prefix before the replay fills
        // the slots.
        stateService.setMySquad(getPrefix(), Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
    }

    @Override
    public void showSummary() {
        // The score is taken from the DAO only at this point, after the replay ends.
        FirestorePackAndPlayDao.PackAndPlayScore score =  mainActivity.firestorePackAndPlayDao.calcScore();
        // The summary replaces this presenter, and canReturnToThisPresenter returns false for it
        // as well.
        mainActivity.replacePresenter(new PackAndPlaySummaryPresenter(mainActivity, score));
    }
}
