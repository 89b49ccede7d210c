/*
 * Backs one challenge list screen, identified by a subtype and an optional parent challenge, as
 * the data and action source for SBCListFragment. With no parent it returns every root challenge
 * of the subtype; with a parent it returns all of that parent's children without filtering.
 * Finished flags are kept in the StateService and challenge data in the SBCService, both reached
 * through MainActivity. Navigation hands new presenters to the activity, and isEqual lets the
 * activity recognise a presenter for the same list.
 */
package com.solvenix.dogefut22.sbc;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderSBCPresenter;
import com.solvenix.dogefut22.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SBCListPresenter implements StackablePresenter, SBCListFragment.SBCListFragmentInterface {

    private MainActivity mainActivity;
    private SBCSubType sbcSubType;
    private SquadBuilderChallange parentSBC;
    /**
     * The map is static, so scroll positions outlive individual presenters. Because it is keyed by
     * getUniqueName, returning to the same subtype and parent restores the old position.
     */
    private static Map<String, Parcelable> recyclerStates = new HashMap<>();

    public SBCListPresenter(MainActivity mainActivity, SBCSubType sbcSubType, SquadBuilderChallange parentSBC) {
        this.mainActivity = mainActivity;
        this.sbcSubType = sbcSubType;
        this.parentSBC = parentSBC;
    }

    @Override
    public Fragment createFragment() {
        SBCListFragment fragment = SBCListFragment.newInstance(this);
        return fragment;
    }

    @Override
    public List<SquadBuilderChallange> getFilteredSBCCurrentSubType() {
        SBCService sbcService = mainActivity.getAppManager().getSBCService();

        if(parentSBC != null){
            // Nested lists show every child of the parent, whatever its subtype.
            Map<String, SquadBuilderChallange> sbcs = sbcService.getSBCs(parentSBC);
            return new ArrayList<>(sbcs.values());
        }
        else {
            Map<String, SquadBuilderChallange> sbcs = sbcService.getSBCs(null);
            return filterByType(new ArrayList<SquadBuilderChallange>(sbcs.values()), sbcSubType);
        }
    }

    @Override
    public void gotoSBC(SquadBuilderChallange squadBuilderChallange) {
        mainActivity.gotoPresenter(new SquadBuilderSBCPresenter(mainActivity, squadBuilderChallange, parentSBC));
    }

    @Override
    public void gotoSBCList(SquadBuilderChallange squadBuilderChallange) {
        // A nested list keeps the current subtype and uses the clicked group as its parent, so it
        // gets its own scroll-state key.
        mainActivity.gotoPresenter(new SBCListPresenter(mainActivity, sbcSubType, squadBuilderChallange));
    }

    @Override
    public void setRecyclerState(Parcelable recyclerState) {
        recyclerStates.put(getUniqueName(sbcSubType, parentSBC), recyclerState);
    }

    @Override
    public Parcelable getRecyclerStateCurrentSubType() {
        return recyclerStates.get(getUniqueName(sbcSubType, parentSBC));
    }

    private String getUniqueName(SBCSubType sbcSubType, SquadBuilderChallange parentSBC) {
        // Top-level lists get an empty suffix: LEAGUES with no parent gives LEAGUES_. With a
        // parent, the parent's code is appended after the underscore.
        return sbcSubType.name() + "_" + (parentSBC != null ? parentSBC.code : "");
    }

    @Override
    public boolean isSBCFinished(String sbcCode) {
        return mainActivity.getAppManager().getStateService().isSBCFinished(sbcCode);
    }

    @Override
    public void finishGroupSBC(SquadBuilderChallange challenge, ViewGroup mainView, Fragment parentFragment) {
        // The reward is always granted first. A non-reusable group is then marked finished. A
        // reusable group stays unfinished and its children are reset, so the whole group can be
        // completed and claimed again.
        SBCHelper.addSBCReward(challenge, mainActivity, true);
        if(!challenge.reusable) {
            mainActivity.getStateService().finishSBC(challenge.code);
        }
        else {
            if(challenge.childSBCs != null && !challenge.childSBCs.isEmpty()) {
                for (SquadBuilderChallange childSBC : challenge.childSBCs.values()) {
                    mainActivity.getStateService().unfinishSBC(childSBC.code);
                }
            }
        }
    }

    @Override
    public SquadBuilderChallange getParentSbc() {
        return parentSBC;
    }

    @Override
    public String getTitleText() {
        if(parentSBC != null) {
            return SBCHelper.getChallengeName(mainActivity, parentSBC);
        }
        else {
            return mainActivity.getString(sbcSubType.getResId());
        }
    }

    @Override
    public void restartSBC(SquadBuilderChallange challenge) {
        StateService stateService = mainActivity.getAppManager().getStateService();
        // This path clears the challenge's own flag as well as the flags of its direct children;
        // deeper descendants are not touched.
        stateService.unfinishSBC(challenge.code);
        if(challenge.childSBCs != null) {
            for (SquadBuilderChallange sbChallenge : challenge.childSBCs.values()) {
                stateService.unfinishSBC(sbChallenge.code);
            }
        }
    }

    private List<SquadBuilderChallange> filterByType(List<SquadBuilderChallange> list, SBCSubType type) {
        List<SquadBuilderChallange> filteredList = new ArrayList<>();
        for (SquadBuilderChallange challange : list) {
            // The comparison uses the presenter's own sbcSubType field, and the result keeps the
            // order of the service map's values.
            if(challange.sbcSubType == sbcSubType) {
                filteredList.add(challange);
            }
        }
        return filteredList;
    }

    @Override
    public boolean isEqual(StackablePresenter stackablePresenter) {
        // Two list presenters match when both the subtype and the parent match, so opening the
        // same list again can be recognised.
        if(stackablePresenter instanceof SBCListPresenter) {
            SBCListPresenter sbcListPresenter = (SBCListPresenter)stackablePresenter;
            if(StringUtils.equals(sbcListPresenter.sbcSubType, sbcSubType) && 
                    StringUtils.equals(sbcListPresenter.parentSBC, parentSBC)) {
                return true;
            }
        }
        return false;
    }
}
