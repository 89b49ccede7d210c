/*
 * Drives the future-code screen: it creates the list fragment, serves the codes from
 * FutureCodesDataPump, and builds the AdapterInterface the adapter calls for task lookups, code
 * generation and navigation. Season objectives are always read from season LAST_SEASON, through
 * the seasons service fetched in the constructor; SBCs and finished state come from the app
 * manager's services. Generated codes live in the future-code DAO: generateCode writes a row, and
 * codeGenerated and getGeneratedCode scan all stored rows by future code.
 */
package com.solvenix.dogefut22.app;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.sbc.SBCListPresenter;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.seasonsobjectives.SeasonObjectiveGroupProgress;
import com.solvenix.dogefut22.seasonsobjectives.SeasonObjectivesPresenter;
import com.solvenix.dogefut22.seasonsobjectives.SeasonsService;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderSBCPresenter;

import java.util.List;
import java.util.Set;

public class FutureCodesListPresenter implements StackablePresenter, FutureCodesListFragment.FutureCodesListFragmentInterface {

    private static Parcelable recyclerState;
    private MainActivity mainActivity;

    private SeasonsService seasonsService;

    /**
     * Season number used for every objective-group lookup here and in the adapter; a future code's
     * task code must name a group in this season, or the lookups throw.
     */
    public static final int LAST_SEASON = 7;

    public FutureCodesListPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.seasonsService = this.mainActivity.getAppManager().getSeasonsService();
    }

    @Override
    public Fragment createFragment() {
        return FutureCodesListFragment.newInstance(this);
    }

    @Override
    public List<FutureCode> getFutureCodesList() {
        return FutureCodesDataPump.getData(mainActivity);
    }

    @Override
    public FutureCodesListAdapter.AdapterInterface getAdapterInterface() {
        // A new anonymous implementation is built on each call. It holds no state of its own, so
        // every answer is read fresh from the services and the DAO.
        return new FutureCodesListAdapter.AdapterInterface() {
            @Override
            public void onItemClickListener(FutureCode futureCode) {
            }

            @Override
            public void gotoTask(FutureCode futureCode) {
                SeasonObjectiveGroupProgress seasonObjProgress = null;

                // An SBC with child challenges opens a list of those children for its subtype; a
                // single SBC opens the squad builder directly.
                if (futureCode.isForSBC()) {
                    SquadBuilderChallange sbc = mainActivity.getAppManager()
                            .getSBCService().getSBC(futureCode.getTaskCode());

                    if (sbc.childSBCs != null) {
                        final SBCListPresenter sbcListPresenter = new SBCListPresenter(mainActivity,
                                sbc.sbcSubType, sbc);
                        mainActivity.gotoPresenter(sbcListPresenter);
                    } else {
                        mainActivity.gotoPresenter(new SquadBuilderSBCPresenter(mainActivity,
                                sbc, null));
                    }
                } else {
                    // The loop has no break, so every group whose code matches opens its own
                    // presenter. seasonObjProgress only records that one matched, and no match
                    // throws.
                    List<SeasonObjectiveGroupProgress> groupProgresses = seasonsService.getSeasonGroupProgress(LAST_SEASON);

                    for (SeasonObjectiveGroupProgress objectiveGroupProgress : groupProgresses) {
                        if (objectiveGroupProgress.getGroupCode().equals(futureCode.getTaskCode())) {
                            mainActivity.gotoPresenter(new SeasonObjectivesPresenter(mainActivity, LAST_SEASON, objectiveGroupProgress, false));
                            seasonObjProgress = objectiveGroupProgress;
                        }
                    }

                    if (seasonObjProgress == null) {
                        throw new RuntimeException("nie znaleziono future coda: " + futureCode.getTaskCode());
                    }
                }
            }

            @Override
            public String getTaskName(FutureCode futureCode) {
                if (futureCode.isForSBC()) {
                    return mainActivity.getString(mainActivity.getAppManager()
                            .getSBCService().getSBC(futureCode.getTaskCode()).descriptionResId);
                } else {
                    SeasonObjectiveGroupProgress seasonObjProgress = null;
                    List<SeasonObjectiveGroupProgress> groupProgresses = seasonsService.getSeasonGroupProgress(LAST_SEASON);

                    // The loop condition stops at the first match.
                    for (int i = 0; seasonObjProgress == null && i < groupProgresses.size(); i++) {
                        if (groupProgresses.get(i).getGroupCode().equals(futureCode.getTaskCode())) {
                            seasonObjProgress = groupProgresses.get(i);
                        }
                    }

                    if (seasonObjProgress == null) {
                        throw new RuntimeException("nie znaleziono future coda: " + futureCode.getTaskCode());
                    }

                    return seasonObjProgress.getName();
                }
            }

            @Override
            public boolean taskFinished(FutureCode futureCode) {
                if (futureCode.isForSBC()) {
                    return mainActivity.getAppManager().getStateService()
                            .isSBCFinished(futureCode.getTaskCode());
                } else {
                    SeasonObjectiveGroupProgress seasonObjProgress = null;
                    List<SeasonObjectiveGroupProgress> groupProgresses = seasonsService.getSeasonGroupProgress(LAST_SEASON);

                    for (int i = 0; seasonObjProgress == null && i < groupProgresses.size(); i++) {
                        if (groupProgresses.get(i).getGroupCode().equals(futureCode.getTaskCode())) {
                            seasonObjProgress = groupProgresses.get(i);
                        }
                    }

                    if (seasonObjProgress == null) {
                        throw new RuntimeException("nie znaleziono future coda: " + futureCode.getTaskCode());
                    }

                    // Finished once every objective in the group is done: 5 of 5 gives true, 4 of
                    // 5 gives false.
                    return seasonObjProgress.getTotal() == seasonObjProgress.getFinishedCount();
                }
            }

            @Override
            public String generateCode(FutureCode futureCode) {
                // The player's display name serves both as the login check (the same test as
                // loggedIntoGoogleGames) and as input to the generated code.
                String displayName = mainActivity.getAppManager().getStateService().getDisplayPlayerName();

                if (displayName != null) {
                    // Stores the code as produced and returns an upper-cased copy; the adapter
                    // shows the stored value, read through getGeneratedCode.
                    String futureCodeResult = CodesUtils.generateFutureCode(futureCode.getCode(), displayName);
                    mainActivity.getAppManager().getFutureCodeDao().insertFutureCode(futureCode.getCode(), futureCodeResult);
                    return futureCodeResult.toUpperCase();
                } else {
                    // With no display name, nothing is stored and null is returned.
                    mainActivity.showToast("You have to be logged into your Google Games account!");
                    return null;
                }
            }

            @Override
            public boolean codeGenerated(FutureCode futureCode) {
                // Linear scan of every stored row, matching on the future code; a code counts as
                // generated as soon as any row with it exists.
                Set<FutureGeneratedCode> codes = mainActivity.getAppManager().getFutureCodeDao().getFutureCodes();

                for (FutureGeneratedCode c : codes) {
                    if (c.code.equals(futureCode.getCode())) {
                        return true;
                    }
                }

                return false;
            }

            @Override
            public String getGeneratedCode(FutureCode futureCode) {
                // Returns the generated value from the first stored row for this future code, or
                // null when there is none.
                Set<FutureGeneratedCode> codes = mainActivity.getAppManager().getFutureCodeDao().getFutureCodes();

                for (FutureGeneratedCode c : codes) {
                    if (c.code.equals(futureCode.getCode())) {
                        return c.generatedCode;
                    }
                }

                return null;
            }

            @Override
            public boolean loggedIntoGoogleGames() {
                // Logged in means the state service has a display player name.
                return mainActivity.getAppManager().getStateService().getDisplayPlayerName() != null;
            }

            @Override
            public void makeToast(String message) {
                mainActivity.showToast(message);
            }

            @Override
            public boolean isSBCFinished(String sbcCode) {
                return mainActivity.getAppManager().getStateService().isSBCFinished(sbcCode);
            }
        };
    }
}
