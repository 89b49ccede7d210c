/*
 * Runs one timed Draft Master draft: it builds the draft settings and fragment, shows an intro
 * overlay with both players' profiles, then counts the draft clock and ends the game. The order is
 * createFragment first, then onDraftStarted, which shows the overlay and starts a 5-second
 * pre-start countdown; when that ends, runCounter starts the 120-second clock. The game ends
 * through onDraftFinish (time out or summary) or through exitMatch (stop or confirmed back press).
 * Both check and set the shared finished flag, so the squad is sent and the game is left at most
 * once. The fragment field is cleared on exit, and timer callbacks check it before touching views.
 */
package com.solvenix.dogefut22.draftmaster;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SquadShieldType;
import com.solvenix.dogefut22.formation.FormationHelper;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.DraftFragment;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.StringUtils;

import java.util.ArrayList;

public class DraftMasterDraftPresenter implements StackablePresenter, DraftFragment.DraftFragmentInterface {

    /**
     * Length in seconds of the intro overlay countdown that runs before the draft clock starts.
     */
    private static final int COUNTER_BEFORE_START = 5;
    /**
     * Draft length in seconds. The clock runs GAME_DURATION * 1000 ms, and the elapsed time sent
     * with the squad is measured against this value.
     */
    public static final int GAME_DURATION = 120;
    private DraftMasterGameInfo draftMasterGameInfo;

    /**
     * Replaced in createFragment, so getDraftInfo returns this game's settings only after the
     * fragment has been created.
     */
    private DraftFragment.DraftInfo draftInfo = new DraftFragment.DraftInfo();
    private DraftFragment fragment;
    private MainActivity mainActivity;
    private AppManager appManager;
    private CountDownTimer countDownTimer;
    /**
     * Set by whichever of onDraftFinish or exitMatch runs first. It keeps the squad from being
     * sent twice and turns off the back-press confirmation once the game is over.
     */
    private boolean finished = false;
    /**
     * Seconds elapsed on the draft clock. It stays 0 until the first tick and becomes
     * GAME_DURATION when time runs out.
     */
    private int time = 0;

    public DraftMasterDraftPresenter(MainActivity mainActivity, DraftMasterGameInfo draftMasterGameInfo) {
        this.draftMasterGameInfo = draftMasterGameInfo;
        this.mainActivity = mainActivity;
        this.appManager = mainActivity.getAppManager();
    }

    public void runCounter() {
        // Ticks every 200 ms, so the shown seconds change close to the real second boundary
        // instead of lagging up to a full second.
        countDownTimer = new CountDownTimer(GAME_DURATION * 1000, 200) {

            public void onTick(long millisUntilFinished) {
                // Rounds to the nearest second: 89400 ms left gives 89.4, which rounds to 89
                // seconds left, so time becomes 120 - 89 = 31.
                int secondsLeft = Math.round((float) millisUntilFinished / 1000.0f);
                time = GAME_DURATION - secondsLeft;
                // The fragment is null after exitMatch, so late ticks do nothing.
                if (fragment != null) {

                    fragment.setTimerText(StringUtils.secondsToCounterTxt(secondsLeft));

                }
            }

            public void onFinish() {
                time = GAME_DURATION;
                if (fragment != null) {
                    // Ends the draft when the clock runs out. If the user already went to the
                    // summary, the finished flag makes this call do nothing.
                    onDraftFinish(fragment.getSquadBuilder());
                    fragment.setTimerText("");
                }
            }
        };

        countDownTimer.start();
    }

    @Override
    public AppManager getAppManager() {
        return appManager;
    }

    @Override
    public void submitScore(int result) {

        // Posts the result to the leaderboard whose id is stored in the leaderboard_best_draft
        // string resource.
        mainActivity.submitScore(mainActivity.getString(R.string.leaderboard_best_draft), result);

    }

    @Override
    public void setCurrentDraftFormation(String formation) {

    }

    @Override
    public void saveCurrentDraft(SquadBuilder squadBuilder) {

    }

    @Override
    public void saveCurrentDraftManagerId(int managerId) {

    }

    public void closeDraft() {

    }

    @Override
    public DraftFragment.DraftInfo getDraftInfo() {
        return draftInfo;
    }

    @Override
    public DraftMasterDrawer getDraftDrawer(String formation) {
        // The formation argument is not used. The draws come from the game info's oneDraftDrawer.
        DraftMasterDrawer draftDrawer = new DraftMasterDrawer(draftMasterGameInfo.oneDraftDrawer, appManager.getCardDao());
        draftDrawer.draw();
        return draftDrawer;
    }

    @Override
    public void onDraftStarted() {
        // Needs createFragment to have run first, because it reads the fragment's main view and
        // draftInfo.draftFormation.
        View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_draft_master_new, fragment.getMainView(), false);
        ViewGroup myInfoView = (ViewGroup) dialogView.findViewById(R.id.my_info);
        TextView formationName = (TextView) dialogView.findViewById(R.id.formation_name);
        formationName.setText(draftInfo.draftFormation);

        showPlayerInfo(myInfoView, draftMasterGameInfo.myName, draftMasterGameInfo.myRating,
                draftMasterGameInfo.myBadgeId, draftMasterGameInfo.myForm);

        ViewGroup opponentInfoView = (ViewGroup) dialogView.findViewById(R.id.opponent_info);

        showPlayerInfo(opponentInfoView, draftMasterGameInfo.opponentName, draftMasterGameInfo.opponentRating,
                draftMasterGameInfo.opponentBadgeId, draftMasterGameInfo.opponentForm);
        ImageView formationImage = (ImageView) dialogView.findViewById(R.id.formation);
        // The map value is unboxed to int, so the draft formation has to be a key of the formation
        // map.
        int formationImgId = FormationHelper.getFormationMap().get(draftInfo.draftFormation);
        formationImage.setImageResource(formationImgId);

        // The overlay sits on top of the draft view until the pre-start countdown removes it.
        fragment.getMainView().addView(dialogView);

        runCounterBeforeStart(dialogView);
    }

    /**
     * Fills one profile panel (name, rating, form row and badge). It is called once for each
     * player on the overlay.
     */
    private void showPlayerInfo(ViewGroup profileView, String name, int rating, int badgeId, int form) {
        TextView myNameTextView = (TextView) profileView.findViewById(R.id.name);
        myNameTextView.setText(name);
        TextView myRatingTextView = (TextView) profileView.findViewById(R.id.rating_info);
        myRatingTextView.setText(String.valueOf(rating));
        ImageView myBadgeImageView = (ImageView) profileView.findViewById(R.id.avatar);

        // Uses the same W/D/L form row rendering as the menu screen.
        DraftMasterMenuFragment.showForm(form, (ViewGroup) profileView.findViewById(R.id.form_layout));
        Drawable badgeDrawable = new ActivityUtils(mainActivity).getPngBadge(badgeId);
        myBadgeImageView.setImageDrawable(badgeDrawable);
    }


    public void runCounterBeforeStart(View dialogView) {
        new CountDownTimer(COUNTER_BEFORE_START * 1000, 200) {

            public void onTick(long millisUntilFinished) {
                int secondsLeft = Math.round((float) millisUntilFinished / 1000.0f);
            }

            public void onFinish() {

                // The draft clock starts only after the intro, so the elapsed time excludes the 5
                // overlay seconds.
                runCounter();

                if (fragment != null) {
                    fragment.getMainView().removeView(dialogView);
                }

            }
        }.start();

    }

    @Override
    public void gotoDraftSummary(SquadBuilder draft) {
        // Going to the summary ends the game through the same path as a timeout.
        onDraftFinish(draft);
    }

    /**
     * Reached from a timeout or the summary button. The flag makes sure only the first call sends
     * the squad and opens the score screen.
     */
    private void onDraftFinish(SquadBuilder draft) {
        if (!finished) {

            finished = true;

            SquadBuilder squadBuilder = new SquadBuilder(draft.getFormation(), true);
            squadBuilder.setForDraft(true);
            squadBuilder.setWithBenchPenalty(true);
            squadBuilder.setManager(draft.getManager());
            for (int i = 0; i < 23; i++) {
                SBCard card = draft.getCardAt(i);
                if (card != null) {
                    squadBuilder.putCard(i, card);
                }
            }

            // Sends the drafted squad together with the seconds used, which the timeout path has
            // set to GAME_DURATION.
            mainActivity.firebaseDraftMasterDao.sendSquad(draft, time);

            // Replaces this presenter with the score screen for the same game, squad and elapsed
            // time.
            mainActivity.gotoPresenter(new DraftMasterScorePresenter(mainActivity, draftMasterGameInfo, draft, time));
        }
    }

    @Override
    public Fragment createFragment() {
        // A fresh, editable DraftInfo with bench penalty and an empty squad, using the formation
        // chosen in the game info.
        draftInfo = new DraftFragment.DraftInfo();
        draftInfo.readOnlyDraft = false;
        draftInfo.newDraft = false;
        draftInfo.withBenchPenalty = true;
        draftInfo.draftSquad = new ArrayList<>();
        // getDraftDrawer already calls draw once, and the line below draws again on the same
        // drawer.
        draftInfo.draftDrawer = getDraftDrawer(draftMasterGameInfo.formation);
        draftInfo.draftFormation = draftMasterGameInfo.formation;
        draftInfo.draftDrawer.draw();
        // The fragment keeps a reference to this presenter as its DraftFragmentInterface.
        fragment = DraftFragment.newInstance(this);
        return fragment;
    }

    @Override
    public void onStop(SquadBuilder squadBuilder) {
        // Stopping the screen counts as leaving the match.
        exitMatch(squadBuilder);
    }

    @Override
    public SquadShieldType getSquadShieldType() {
        return SquadShieldType.DRAFT;
    }

    public void exitMatch(SquadBuilder draft) {
        // Only the draft clock is cancelled here. The field is null if the pre-start countdown has
        // not finished yet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // If the draft already finished normally, the squad was already sent and the game left is
        // not reported. Only the view reference is cleared.
        if (!finished) {

            finished = true;

            // A null draft skips sending a squad but still leaves the game.
            if (draft != null) {

                mainActivity.firebaseDraftMasterDao.sendSquad(draft, time);


            }
            mainActivity.firebaseDraftMasterDao.leaveGame();
        }

        // Cleared so that pending timer callbacks and later calls stop using the old fragment's
        // views.
        fragment = null;
    }

    private void showConfirmationDialog() {
        fragment.showDecisionDialog(mainActivity.getString(R.string.draftmaster_exit_match), mainActivity.getString(R.string.yes), mainActivity.getString(R.string.cancel),
                () -> {
                    // On confirmation, a new empty squad with the current formation is sent, not
                    // the cards picked so far.
                    SquadBuilder draft = new SquadBuilder(fragment.getSquadBuilder().getFormation(), true);
                    draft.setForDraft(true);
                    draft.setWithBenchPenalty(true);
                    exitMatch(draft);
                    // Navigates back after the game has been marked finished, so this back press
                    // no longer needs confirmation.
                    mainActivity.goBack();
                }, () -> {
                }, null);
    }

    @Override
    public boolean onBackPressed() {
        // While the game runs, the back press is consumed and the user is asked to confirm. Once
        // finished, returning false lets the default back handling run.
        if (!finished) {
            showConfirmationDialog();
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }

    @Override
    public boolean shouldHideBackChevron() {
        return true;
    }

    @Override
    public boolean canShowCaptains() {
        return false;
    }

    @Override
    public boolean canReturnToThisPresenter() {
        // A finished game cannot be reopened, so this presenter is not kept as a return target.
        return false;
    }
}
