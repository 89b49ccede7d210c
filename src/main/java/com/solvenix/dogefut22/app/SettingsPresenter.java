/*
 * Backs the settings screen: it creates a SettingsFragment bound to itself and carries out each of
 * its requests through MainActivity and its services. resetGame deletes the rows of the listed
 * game tables through their helpers or DAOs. It then resets the stored state, the state manager
 * and the in-memory card cache, and finally refreshes the coins shown in the menu. The social
 * links go through SocialMediaHelper, except Facebook, which the activity handles. The update
 * check builds a new UpdateCheckerService for each request.
 */
package com.solvenix.dogefut22.app;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.career.CareerDbHelper;
import com.solvenix.dogefut22.dbc.db.DBCLevelChallengeDao;
import com.solvenix.dogefut22.dbc.db.DBCLevelDao;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.inventory.InventoryDbHelper;
import com.solvenix.dogefut22.market.WishListDao;
import com.solvenix.dogefut22.mycases.MyPacksDbHelper;
import com.solvenix.dogefut22.seasonsobjectives.model.SeasonDbHelper;
import com.solvenix.dogefut22.seasonsobjectives.model.SeasonObjectivesDbHelper;
import com.solvenix.dogefut22.seasonsobjectives.model.SeasonObjectivesGroupDbHelper;
import com.solvenix.dogefut22.updatechecker.UpdateCheckerService;

public class SettingsPresenter implements StackablePresenter, SettingsFragment.SettingsFragmentInterface {

    private MainActivity mainActivity;

    public SettingsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return SettingsFragment.newInstance(this);
    }

    @Override
    public void resetGame() {
        // A new helper is created for each table. PlayerStatsDbHelper.resetTable, for example,
        // deletes all rows but keeps the table itself.
        new InventoryDbHelper(mainActivity).resetTable();
        new MyPacksDbHelper(mainActivity).resetTable();
        new SeasonDbHelper(mainActivity).resetTable();
        new SeasonObjectivesDbHelper(mainActivity).resetTable();
        new SeasonObjectivesGroupDbHelper(mainActivity).resetTable();
        new WishListDao(mainActivity).resetTable();
        new PlayerStatsDbHelper(mainActivity).resetTable();
        new CareerDbHelper(mainActivity).resetTable();
        new DBCLevelDao(mainActivity).resetTable();
        new DBCLevelChallengeDao(mainActivity).resetTable();
        // After the tables are emptied, the persisted state, the state manager and the card cache
        // are cleared. updateCoinsMenuItem then redraws the coins display so it reflects the
        // reset.
        mainActivity.getStateService().reset();
        mainActivity.getAppManager().getStateManager().resetState();
        mainActivity.getAppManager().getCardService().purgeCardsFromMem();
        mainActivity.updateCoinsMenuItem();
    }

    @Override
    public void gotoInstagram() {
        SocialMediaHelper.gotoInstagram(mainActivity);
    }

    @Override
    public void gotoYouTube() {
        SocialMediaHelper.gotoYouTube(mainActivity);
    }

    @Override
    public void gotoFb() {
        mainActivity.gotoFb();
    }

    @Override
    public void rateThisApp() {
        SocialMediaHelper.rateThisApp(mainActivity);
    }

    @Override
    public void updateTheApp(UpdateCheckerService.CheckForUpdateCallback checkForUpdateCallback) {
        boolean usingTestUpdate = mainActivity.isUsingTestUpdate();
        // The checker receives true and the activity's test-update flag. Its result reaches the
        // fragment through the callback passed in.
        UpdateCheckerService updateCheckerService = new UpdateCheckerService(mainActivity, true, usingTestUpdate);
        updateCheckerService.checkForUpdate(checkForUpdateCallback);
    }

    @Override
    public boolean isSoundOn() {
        return mainActivity.getStateService().isSoundOn();
    }

    @Override
    public void setSoundOn(boolean soundOn) {
        mainActivity.getStateService().setSoundOn(soundOn);
    }

    @Override
    public void gotoSpecialThanks() {
        // Each call creates a new presenter and opens it through the activity.
        mainActivity.gotoPresenter(new SpecialThanksPresenter(mainActivity));
    }
}
