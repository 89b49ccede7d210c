/*
 * Builds the draft menu screen and forwards each button press to the DraftMenuFragmentInterface
 * given to newInstance, such as DraftMenuPresenter. initFragment checks once whether a draft is
 * pending and then wires four buttons: enter draft, leaderboard, and two reward-list entries.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.framework.ButtonHelper;

public class DraftMenuFragment extends FiveDragonsFragment {

    /**
     * Assigned only in newInstance, and initFragment calls it straight away, so the fragment must
     * be created through that factory.
     */
    private DraftMenuFragmentInterface activityInterface;

    public static DraftMenuFragment newInstance(DraftMenuFragmentInterface unlockableInterface) {
        DraftMenuFragment fragment = new DraftMenuFragment();
        fragment.activityInterface = unlockableInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.menu_draft, container, false);
    }

    @Override
    public void initFragment() {
        // Read once here and captured by the click listener, so a draft started or finished later
        // changes this button's behaviour only when initFragment runs again.
        boolean hasUnfinishedDraft = activityInterface.hasUnfinishedDraft();
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.enter_draft)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a draft pending, the dialog offers two actions: the first resumes it
                // through continueDraft, and the second starts a fresh one through startDraftGame.
                if (hasUnfinishedDraft) {
                    showDecisionDialog(getString(R.string.continue_last_draft),
                            activity.getString(R.string.last_draft),
                            activity.getString(R.string.enter_draft),
                            () -> activityInterface.continueDraft(),
                            () -> activityInterface.startDraftGame(), null);
                } else {
                    activityInterface.startDraftGame();
                }
            }
        });
        mainView.findViewById(R.id.leaderboard).setOnClickListener(view -> activityInterface.showBestDraftLeaderboard());
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.draft_menu_ranks2)).setOnClickListener(view -> activityInterface.gotoDraftRanks());
        ButtonHelper.addScaleOnPress(mainView.findViewById(R.id.draft_menu_ranks)).setOnClickListener(view -> activityInterface.gotoDraftRewardsOffline());
    }

    /**
     * Contract the host implements; DraftMenuPresenter answers each call from the shared draft
     * state service.
     */
    public interface DraftMenuFragmentInterface {

        boolean hasUnfinishedDraft();

        void continueDraft();

        void showBestDraftLeaderboard();

        void gotoReadOnlyDraft(SavedDraftDao.SavedDraft savedDraft);

        SavedDraftDao getSavedDraftDao();

        void gotoDraftRanks();

        void startDraftGame();

        void gotoDraftRewardsOffline();
    }
}
