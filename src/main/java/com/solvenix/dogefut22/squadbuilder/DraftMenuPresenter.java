/*
 * Backs the draft menu by creating DraftMenuFragment with itself as callback and turning menu
 * actions into navigation, pushing other presenters onto MainActivity. Where to go depends on the
 * draft state service taken from the app manager in the constructor. Its numeric state tells
 * whether a draft is pending and at which stage, and its stored seed and formation tell whether a
 * board can be resumed. startDraftGame and continueDraft both end in gotoDraft, which picks the
 * kind of DraftPresenter to open.
 */
package com.solvenix.dogefut22.squadbuilder;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateServiceDraft;
import com.solvenix.dogefut22.champions.DraftRewardListPresenter;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.UUID;

public class DraftMenuPresenter implements StackablePresenter, DraftMenuFragment.DraftMenuFragmentInterface {

    private MainActivity mainActivity;
    private StateServiceDraft stateServiceDraft;

    public DraftMenuPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.stateServiceDraft = mainActivity.getAppManager().getStateManager().getStateServiceDraft();
    }

    @Override
    public Fragment createFragment() {
        return DraftMenuFragment.newInstance(this);
    }

    @Override
    public void startDraftGame() {
        // Clears the previous draft first; the state is then set to 1, the value continueDraft
        // treats as a draft still on the board.
        stateServiceDraft.clearDraft();
        stateServiceDraft.setDraftState(1);
        {
            // Each new draft gets a fresh random UUID string, stored through setTicket.
            String draftId = UUID.randomUUID().toString();
            stateServiceDraft.setTicket(draftId);
        }
        gotoDraft();
    }

    @Override
    public boolean hasUnfinishedDraft() {
        // Any stored state other than 0 counts as pending, including 2, which
        // DraftPresenter.closeDraft stores.
        return stateServiceDraft.getDraftState() != 0;
    }

    @Override
    public void continueDraft() {
        // State 1 resumes the board; any other state, for example 2 after closeDraft, opens the
        // prize progress screen instead.
        if (stateServiceDraft.getDraftState() == 1) {
            gotoDraft();
        } else {
            mainActivity.gotoPresenter(new DraftPrizeProgressPresenter(mainActivity));
        }
    }

    @Override
    public void showBestDraftLeaderboard() {
        mainActivity.showBestDraftLeaderboard();
    }

    @Override
    public void gotoReadOnlyDraft(SavedDraftDao.SavedDraft savedDraft) {
        DraftPresenter draftPresenter = new DraftPresenter(mainActivity, DraftPresenter.DraftType.READ_ONLY_DRAFT);
        draftPresenter.setData(savedDraft.formation, savedDraft.cards, savedDraft.managerId);
        mainActivity.gotoPresenter(draftPresenter);
    }

    @Override
    public SavedDraftDao getSavedDraftDao() {
        // A new DAO is built on every call, backed by the activity and the card DAO.
        return new SavedDraftDao(mainActivity, mainActivity.getAppManager().getCardDao());
    }

    @Override
    public void gotoDraftRanks() {
        DraftRewardListPresenter presenter = new DraftRewardListPresenter(mainActivity, true);
        mainActivity.gotoPresenter(presenter);
    }

    @Override
    public void gotoDraftRewardsOffline() {
        DraftRewardListPresenter presenter = new DraftRewardListPresenter(mainActivity, false);
        mainActivity.gotoPresenter(presenter);
    }

    private void gotoDraft() {
        DraftPresenter fragment;
        // A seed of -1 or a missing formation means no board was set up yet, so a new draft is
        // drawn; otherwise the stored formation, squad, manager id and seed are handed over so
        // DraftPresenter can rebuild the draft in progress.
        if (stateServiceDraft.getDraftSeed() == -1 || stateServiceDraft.getDraftSquadFormation() == null) {
            fragment = new DraftPresenter(mainActivity, DraftPresenter.DraftType.NEW_DRAFT);
        } else {
            fragment = new DraftPresenter(mainActivity, DraftPresenter.DraftType.IN_PROGRESS_DRAFT);
            fragment.setData(stateServiceDraft.getDraftSquadFormation(), stateServiceDraft.getDraftSquad(),
                    stateServiceDraft.getDraftManagerId());
            fragment.setDraftSeed(stateServiceDraft.getDraftSeed());
        }
        mainActivity.gotoPresenter(fragment);
    }
}
