/*
 * Drives the draft board screen in one of three modes chosen at construction: a new draft, one in
 * progress, or a read-only view of a saved draft. createFragment dispatches on that mode, prepares
 * the shared DraftInfo and hands itself to DraftFragment as callback. The fragment then reads
 * DraftInfo and calls back to draw players, save picks, submit scores and move on to the summary.
 * Progress goes to the draft state service: the seed and first formation when a new draft is
 * created, then formation, squad and manager id as the fragment reports them, and state 2 on
 * close. For in-progress and read-only modes, setData and setDraftSeed must be called before
 * createFragment.
 */
package com.solvenix.dogefut22.squadbuilder;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SquadShieldType;
import com.solvenix.dogefut22.app.StateServiceDraft;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.List;

public class DraftPresenter implements StackablePresenter, DraftFragment.DraftFragmentInterface {

    private MainActivity mainActivity;
    /**
     * Shared with the fragment through getDraftInfo; getFragmentNewDraft replaces it with a fresh
     * instance, so values set earlier through setData or setWithBenchPenalty do not survive a new
     * draft.
     */
    private DraftFragment.DraftInfo draftInfo = new DraftFragment.DraftInfo();
    private StateServiceDraft stateServiceDraft;
    private AppManager appManager;
    private DraftDrawersFactory draftDrawersFactory;
    private DraftType draftType;
    private final SquadShieldType squadShieldType;
    /**
     * Seed passed to the drawer factory; it stays 0 unless set by setDraftSeed or generated in
     * getFragmentNewDraft.
     */
    private int draftSeed;

    public DraftPresenter(MainActivity mainActivity, DraftType draftType) {
        // Defaults the shield type to DRAFT.
        this(mainActivity, draftType, SquadShieldType.DRAFT);
    }

    public DraftPresenter(MainActivity mainActivity, DraftType draftType, SquadShieldType squadShieldType) {
        this.mainActivity = mainActivity;
        this.stateServiceDraft = mainActivity.getAppManager().getStateManager().getStateServiceDraft();
        this.appManager = mainActivity.getAppManager();
        // Drawers are built from the full card list and the formation DAO, both taken once here.
        this.draftDrawersFactory = new DraftDrawersFactoryImpl(appManager.getCardDao().getList(),
                appManager.getFormationDao());
        this.draftType = draftType;
        this.squadShieldType = squadShieldType;
    }

    @Override
    public AppManager getAppManager() {
        return appManager;
    }

    @Override
    public void submitScore(int myScore) {
        mainActivity.submitScore(mainActivity.getString(R.string.leaderboard_best_draft), myScore);
    }

    @Override
    public void closeDraft() {
        // State 2 makes DraftMenuPresenter.continueDraft open the prize progress screen instead of
        // returning to the board.
        stateServiceDraft.setDraftState(2);
    }

    @Override
    public void saveCurrentDraft(SquadBuilder squad) {
        stateServiceDraft.setDraftSquad(squad.getDraftCards());
    }

    @Override
    public void setCurrentDraftFormation(String formationName) {
        stateServiceDraft.setDraftSquadFormation(formationName);
    }

    @Override
    public void saveCurrentDraftManagerId(int managerId) {
        stateServiceDraft.setDraftManagerId(managerId);
    }

    @Override
    public DraftFragment.DraftInfo getDraftInfo() {
        return draftInfo;
    }

    @Override
    public DraftDrawer getDraftDrawer(String formationName) {
        // Looks up the formation by name, builds a drawer from the current seed and runs draw
        // before returning it, so callers get a drawer that has already drawn.
        DraftDrawer draftDrawer = draftDrawersFactory.createDrawDrawer(draftSeed, appManager.getFormationDao().get(formationName));
        draftDrawer.draw();
        return draftDrawer;
    }

    public void setData(String draftFormation, List<Integer> draftSquad, int managerId) {
        draftInfo.draftFormation = draftFormation;
        draftInfo.draftSquad = draftSquad;
        draftInfo.managerId = managerId;
    }

    public void setWithBenchPenalty(boolean withBenchPenalty) {
        draftInfo.withBenchPenalty = withBenchPenalty;
    }

    public void setDraftSeed(int draftSeed) {
        this.draftSeed = draftSeed;
    }

    public Fragment getFragmentReadOnlyDraft() {
        draftInfo.newDraft = false;
        draftInfo.readOnlyDraft = true;
        return DraftFragment.newInstance(this);
    }

    @Override
    public void onDraftStarted() {

    }

    public Fragment getFragmentDraftInProgress() {
        draftInfo.newDraft = false;
        draftInfo.readOnlyDraft = false;

        // Depends on setData and setDraftSeed having run: the formation comes from
        // draftInfo.draftFormation and the drawer from the seed saved when the draft began.
        draftInfo.draftDrawer = draftDrawersFactory.createDrawDrawer(draftSeed, appManager.getFormationDao().get(draftInfo.draftFormation));
        draftInfo.draftDrawer.draw();
        return DraftFragment.newInstance(this);
    }

    public Fragment getFragmentNewDraft() {
        // A fresh seed from the activity's random generator feeds both the formation draw here and
        // later player drawers built in getDraftDrawer.
        draftSeed = mainActivity.rand.nextInt();
        draftInfo = new DraftFragment.DraftInfo();
        draftInfo.readOnlyDraft = false;
        draftInfo.newDraft = true;
        draftInfo.drawedFormations = draftDrawersFactory.createFormationDrawer(draftSeed).drawFormations();
        StateServiceDraft stateServiceDraft = mainActivity.getAppManager().getStateManager().getStateServiceDraft();
        // With a seed and a formation stored, DraftMenuPresenter.gotoDraft picks IN_PROGRESS_DRAFT
        // on the next resume. get(0) assumes at least one formation was drawn.
        stateServiceDraft.setDraftSeed(draftSeed);
        stateServiceDraft.setDraftSquadFormation(draftInfo.drawedFormations.get(0).name);
        return DraftFragment.newInstance(this);
    }

    @Override
    public void gotoDraftSummary(SquadBuilder squadBuilder) {
        DraftSummaryPresenter presenter = new DraftSummaryPresenter(mainActivity, squadBuilder);
        mainActivity.gotoPresenter(presenter);
    }

    @Override
    public void onStop(SquadBuilder squad) {
    }

    @Override
    public Fragment createFragment() {
        switch (draftType) {
            case READ_ONLY_DRAFT:
                return getFragmentReadOnlyDraft();
            case IN_PROGRESS_DRAFT:
                return getFragmentDraftInProgress();
            case NEW_DRAFT:
                return getFragmentNewDraft();
        }
        throw new RuntimeException("Unknown draftType: [" + draftType + "]");
    }

    @Override
    public SquadShieldType getSquadShieldType() {
        return squadShieldType;
    }

    @Override
    public boolean shouldHideBackChevron() {
        return true;
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }

    public enum DraftType {NEW_DRAFT, READ_ONLY_DRAFT, IN_PROGRESS_DRAFT}
}
