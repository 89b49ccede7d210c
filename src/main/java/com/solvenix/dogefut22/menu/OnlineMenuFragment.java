/*
 * Builds the online modes menu screen. createMainView inflates the layout and keeps the hosting
 * activity. initFragment then wires each menu button to open a presenter through that activity,
 * sets the season division image and fills three season player card views. The activity field is
 * set in createMainView and read by every later method, so those methods depend on createMainView
 * having run first.
 */
package com.solvenix.dogefut22.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SocialMediaHelper;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.championssimulation.FutChampionsNewPresenter;
import com.solvenix.dogefut22.dbc.DBCLevelsPresenter;
import com.solvenix.dogefut22.draftmaster.DraftMasterMenuPresenter;
import com.solvenix.dogefut22.framework.ButtonHelper;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.seasonbattles.SeasonBattlesPresenter;
import com.solvenix.dogefut22.seasonsobjectives.SeasonsMenuPresenter;
import com.solvenix.dogefut22.squadbuilder.MiniGamesMenuPresenter;
import com.solvenix.dogefut22.tournaments.ActiveTournamentsPresenter;
import com.solvenix.dogefut22.updatechecker.UpdateCheckerService;

public class OnlineMenuFragment extends FiveDragonsFragment {
    /**
     * Assigned in createMainView; until then it is null.
     */
    private MainActivity mainActivity;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = (MainActivity) getActivity();
        // Passing false leaves attaching the view to the caller; the container only supplies
        // layout parameters.
        return (ViewGroup) inflater.inflate(R.layout.online_menu_layout, container, false);
    }

    @Override
    protected void initFragment() {
        // addScaleOnPress returns the view, so the click listener can be chained onto it. Every
        // click builds a fresh presenter rather than reusing one.
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_draft_challenges)).setOnClickListener(v -> mainActivity.gotoPresenter(new DBCLevelsPresenter(mainActivity)));
        // The division image is set once here; refreshSeasonDivisionImage is public so it can be
        // run again when the division changes.
        refreshSeasonDivisionImage();
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_fut_champions)).setOnClickListener(v -> mainActivity.gotoPresenter(new FutChampionsNewPresenter(mainActivity)));
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_advent)).setOnClickListener(v -> mainActivity.gotoPresenter(new SeasonBattlesPresenter(mainActivity)));
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_seasons_objectives2)).setOnClickListener(v -> mainActivity.gotoPresenter(new SeasonsMenuPresenter(mainActivity)));
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_minigames)).setOnClickListener(v -> mainActivity.gotoPresenter(new MiniGamesMenuPresenter(mainActivity)));
        // Draft Master goes through gotoDraftMaster, which checks Google sign-in, instead of
        // opening its presenter directly.
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_draftmaster)).setOnClickListener(v -> gotoDraftMaster());
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.menu_tournaments)).setOnClickListener(v -> mainActivity.gotoPresenter(new ActiveTournamentsPresenter(mainActivity)));

        CardService cardService = mainActivity.getAppManager().getCardService();
        CardDao cardDao = mainActivity.getAppManager().getCardDao();

        // Three fixed card ids are looked up and their results passed straight to the matching
        // season_player slot views.
        CardUtils.initSBCardViews(mainActivity, cardService, cardDao.findById(599050), mainView.findViewById(R.id.season_player1));
        CardUtils.initSBCardViews(mainActivity, cardService, cardDao.findById(599049), mainView.findViewById(R.id.season_player2));
        CardUtils.initSBCardViews(mainActivity, cardService, cardDao.findById(599051), mainView.findViewById(R.id.season_player3));
    }

    /**
     * A result of UP_TO_DATE is the only one that shows a dialog. Its confirm action opens this
     * app's own package through SocialMediaHelper, and every other result type does nothing here.
     */
    private void checkUpdates() {
        boolean isUsingTestUpdate = this.mainActivity.isUsingTestUpdate();

        UpdateCheckerService updateCheckerService = new UpdateCheckerService(mainActivity, true, isUsingTestUpdate);
        updateCheckerService.checkForUpdate(new UpdateCheckerService.CheckForUpdateCallback() {
            @Override
            public void onFinish(UpdateCheckerService.UpgradeResult result) {

                if (result.upgradeResultType == UpdateCheckerService.UpgradeResultType.UP_TO_DATE) {
                    showDecisionDialog(mainActivity.getString(R.string.check_update_goole_play_question), mainActivity.getString(R.string.check_update_goole_play), mainActivity.getString(R.string.cancel), () -> SocialMediaHelper.gotoApp(mainActivity.getPackageName(), mainActivity), null, null);
                }
            }
        });
    }

    private void gotoDraftMaster() {
        // When the user is not signed in, only the connect dialog is shown and the presenter is
        // not opened.
        if (!this.mainActivity.isSignInToGoogleGame()) {
            this.mainActivity.showGooglePlayConnectDialog(R.string.sign_in_daily_reward);
        } else {
            mainActivity.gotoPresenter(new DraftMasterMenuPresenter(mainActivity));
        }
    }

    /**
     * Reads mainView and mainActivity, so it must not run before the view has been created.
     */
    public void refreshSeasonDivisionImage() {
        ((ImageView)mainView.findViewById(R.id.season_division)).setImageResource(SeasonBattlesPresenter.getCurrentDivisionImageResource(mainActivity.getAppManager()));
    }
}
