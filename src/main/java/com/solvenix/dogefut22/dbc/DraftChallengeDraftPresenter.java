/*
 * Runs one draft challenge inside the shared DraftFragment, building the draft from the
 * challenge's fixed player array. When drafting starts it shows the target overall. On finishing
 * the draft or pressing back, it compares the squad's score with that target. Reaching the target
 * records the logo as completed for this level, grants the reward, checks the draft-challenge
 * objective and replaces this screen with a reward screen; falling short asks whether to leave.
 * The finished flag stops the completion path from running twice and lets back navigation pass
 * once it is set.
 */
package com.solvenix.dogefut22.dbc;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.achievements.AchievementType;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SquadShieldType;
import com.solvenix.dogefut22.dbc.db.DBCLevelChallengeDao;
import com.solvenix.dogefut22.draftmaster.DraftMasterDrawer;
import com.solvenix.dogefut22.draftmaster.OneDraftDrawer;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.SimpleRewardPresenter;
import com.solvenix.dogefut22.squadbuilder.DraftFragment;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.ArrayList;
import java.util.Arrays;

public class DraftChallengeDraftPresenter implements StackablePresenter, DraftFragment.DraftFragmentInterface {
    private MainActivity mainActivity;
    private AppManager appManager;
    private DraftFragment.DraftInfo draftInfo = new DraftFragment.DraftInfo();

    private DraftFragment fragment;

    private DraftChallenge draftChallenge;

    private boolean finished = false;
    private int level;

    public DraftChallengeDraftPresenter(MainActivity mainActivity, int level, DraftChallenge draftChallenge) {
        this.draftChallenge = draftChallenge;
        this.mainActivity = mainActivity;
        this.appManager = mainActivity.getAppManager();
        this.level = level;
    }

    @Override
    public AppManager getAppManager() {
        return appManager;
    }

    @Override
    public void submitScore(int overall) {
        // Scores go to the best-draft leaderboard, whose id comes from a string resource.
        mainActivity.submitScore(mainActivity.getString(R.string.leaderboard_best_draft), overall);
    }

    @Override
    public DraftFragment.DraftInfo getDraftInfo() {
        return draftInfo;
    }

    // Array layout: 5 managers, 5 captains, then 23 rows of 5 cards each
    public static OneDraftDrawer getOneDraftFromArray(int[] draft) {
        // The layout above needs at least 10 + 23 * 5 = 125 entries. For example, row 2, column 3
        // reads draft[10 + 2 * 5 + 3] = draft[23]. A shorter array throws
        // ArrayIndexOutOfBoundsException.
        OneDraftDrawer oneDraftDrawer = new OneDraftDrawer();
        oneDraftDrawer.managers = new int[5];
        for (int i = 0; i < oneDraftDrawer.managers.length; i++) {
            oneDraftDrawer.managers[i] = draft[i];
        }
        oneDraftDrawer.captains = new int[5];
        for (int i = 0; i < oneDraftDrawer.captains.length; i++) {
            oneDraftDrawer.captains[i] = draft[5 + i];
        }

        oneDraftDrawer.cards = new int[23][5];
        for (int i = 0; i < oneDraftDrawer.cards.length; i++) {
            for (int k = 0; k < 5; k++) {
                oneDraftDrawer.cards[i][k] = draft[10 + i * 5 + k];
            }
        }

        return oneDraftDrawer;
    }

    @Override
    public DraftMasterDrawer getDraftDrawer(String formation) {
        // Each call builds a new drawer from the challenge's fixed player array, so every attempt
        // at this challenge is drawn from the same cards.
        DraftMasterDrawer draftDrawer = new DraftMasterDrawer(getOneDraftFromArray(draftChallenge.players), appManager.getCardDao());
        draftDrawer.draw();
        return draftDrawer;
    }

    @Override
    public void onDraftStarted() {
        // Uses the fragment stored by createFragment, so this must run after createFragment. The
        // message shows the target overall.
        fragment.setChallengeText(mainActivity.getString(R.string.draft_challenge_needed, draftChallenge.overall));
    }

    @Override
    public void setCurrentDraftFormation(String draftFormation) {

    }

    @Override
    public void saveCurrentDraftManagerId(int managerId) {

    }

    @Override
    public void saveCurrentDraft(SquadBuilder squadBuilder) {

    }

    @Override
    public void gotoDraftSummary(SquadBuilder squadBuilder) {
        onDraftFinish(squadBuilder);
    }

    @Override
    public void onStop(SquadBuilder squadBuilder) {

    }

    @Override
    public void closeDraft() {

    }

    @Override
    public Fragment createFragment() {
        // Each fragment creation resets the draft info to an empty, editable squad in the
        // challenge's formation.
        draftInfo = new DraftFragment.DraftInfo();
        draftInfo.readOnlyDraft = false;
        draftInfo.newDraft = false;
        draftInfo.draftSquad = new ArrayList<>();
        Log.i("smok", "Formation: " + draftChallenge.formation);

        draftInfo.draftDrawer = getDraftDrawer(draftChallenge.formation);
        draftInfo.draftFormation = draftChallenge.formation;

        draftInfo.draftDrawer.draw();

        fragment = DraftFragment.newInstance(this);
        return fragment;
    }


    @Override
    public SquadShieldType getSquadShieldType() {
        return SquadShieldType.DRAFT;
    }

    @Override
    public boolean onBackPressed() {
        // While unfinished, back is consumed and runs the same score check as finishing the draft.
        // Once finished, back is left to the default handling.
        if (!finished) {
            showConfirmationDialog();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean canShowCaptains() {
        return false;
    }


    private void showConfirmationDialog() {
        if (finished) {
            return;
        }
        // The score comes from the fragment's current squad, so a back press with a squad already
        // at the target also completes the challenge.
        int overall = this.fragment.getSquadBuilder().getScore();
        if (overall >= draftChallenge.overall) {
            // Set before any side effect, so a second call returns at the guard above and cannot
            // record the logo or grant the reward twice.
            finished = true;

            DBCLevelChallengeDao dbcLevelChallengeDao = new DBCLevelChallengeDao(mainActivity);
            // Stores the challenge number against this level. DBCLevelsPresenter counts these
            // entries per level to work out progress and unlocks.
            dbcLevelChallengeDao.insertLogoCompleted(draftChallenge.number, level);

            draftChallenge.rewardItem.insertReward(mainActivity);

            EventService eventService = new EventService(mainActivity);
            eventService.checkObjective(AchievementType.DRAFT_CHALLENGE);

            mainActivity.replacePresenter(new SimpleRewardPresenter(mainActivity, Arrays.asList(draftChallenge.rewardItem),
                    mainActivity.getString(R.string.draftmaster_congratulations), mainActivity.getString(R.string.draft_challenge_completed),
                    mainActivity.getString(R.string.reward_bottom_text_one_reward)));
        } else {
            // Below the target the user must confirm leaving. Yes marks the challenge finished so
            // the following goBack is not caught again by onBackPressed. Cancel does nothing and
            // the draft goes on.
            fragment.showDecisionDialog(mainActivity.getString(R.string.draft_challenge_exit, draftChallenge.overall),
                    mainActivity.getString(R.string.yes), mainActivity.getString(R.string.cancel),
                    new Runnable() {
                        @Override
                        public void run() {
                            finished = true;
                            mainActivity.goBack();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, null);
        }
    }

    private void onDraftFinish(SquadBuilder squadBuilder) {
        // Finishing the draft goes through the same score check as a back press.
        if (!finished) {
            showConfirmationDialog();
        }
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }
}
