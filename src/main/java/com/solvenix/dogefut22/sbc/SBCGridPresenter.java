/*
 * Gives SBCGridFragment its data and navigation by forwarding to services reached through
 * MainActivity's AppManager: challenges and shields from the SBC service, finished state from the
 * state service.
 */
package com.solvenix.dogefut22.sbc;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SBCGridPresenter implements StackablePresenter, SBCGridFragment.SBCGridFragmentInterface {
    private MainActivity mainActivity;

    public SBCGridPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void gotoSBCList(SBCSubType sbcSubType) {
        mainActivity.gotoPresenter(new SBCListPresenter(mainActivity, sbcSubType, null));
    }

    @Override
    public boolean isSBCFinished(String code) {
        return mainActivity.getAppManager().getStateService().isSBCFinished(code);
    }

    @Override
    public Fragment createFragment() {
        return SBCGridFragment.newInstance(this);
    }

    @Override
    public List<SquadBuilderChallange> getSBCs() {
        Map<String, SquadBuilderChallange> localSBCs = mainActivity.getAppManager().getSBCService().getSBCs(null);
        // Builds a new ArrayList from the map's values, so the fragment receives a List apart from
        // the map's view.
        return new ArrayList<SquadBuilderChallange>(localSBCs.values());
    }

    @Override
    public int getLatestShield(SBCSubType sbcSubType) {
        Map<String, SquadBuilderChallange> localSBCs = mainActivity.getAppManager().getSBCService().getSBCs(null);

        // Returns the first match in the map's iteration order, so which shield counts as latest
        // depends on that order.
        for (SquadBuilderChallange sbc : localSBCs.values()) {
            if (sbc.sbcSubType == sbcSubType) {
                return sbc.shieldResId;
            }
        }
        // 0 when no challenge has the subtype.
        return 0;
    }
}
