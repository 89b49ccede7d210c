/*
 * Shows four challenge categories, each with a shield image and a finished/total count, and turns
 * a tap on a category into navigation. All data comes through the SBCGridFragmentInterface given
 * to newInstance. initFragment walks the challenge list once to count totals and finished
 * challenges per subtype, fills the four texts and attaches click handlers, then asks for one
 * shield per subtype. A click hands the chosen subtype back to the interface, which owns the
 * navigation.
 */
package com.solvenix.dogefut22.sbc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.utils.CounterBag;

import java.util.List;

public class SBCGridFragment extends FiveDragonsFragment {
    /**
     * Read by the methods below without a null check, so the fragment only works when created
     * through newInstance.
     */
    private SBCGridFragmentInterface activityInterface;

    /**
     * The interface goes in a field rather than in arguments, so after the system recreates the
     * fragment it is null, but initFragment is skipped.
     */
    public static SBCGridFragment newInstance(SBCGridFragmentInterface activityInterface) {
        SBCGridFragment fragment = new SBCGridFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_sbc_types, container, false);
    }

    @Override
    public void initFragment() {
        attacheOnClicks();
        ((ImageView) mainView.findViewById(R.id.shield_players)).setImageResource(
                activityInterface.getLatestShield(SBCSubType.PLAYERS));
        ((ImageView) mainView.findViewById(R.id.shield_event)).setImageResource(
                activityInterface.getLatestShield(SBCSubType.EVENT));
        ((ImageView) mainView.findViewById(R.id.shield_potm)).setImageResource(
                activityInterface.getLatestShield(SBCSubType.POTM));
        ((ImageView) mainView.findViewById(R.id.shield_others)).setImageResource(
                activityInterface.getLatestShield(SBCSubType.OTHERS));
    }

    private void attacheOnClicks() {

        // Two tallies keyed by subtype: one counts every challenge, the other only those the
        // interface reports as finished.
        CounterBag<SBCSubType> allCount = new CounterBag<>();
        CounterBag<SBCSubType> finishedCount = new CounterBag<>();
        for (SquadBuilderChallange sbc : activityInterface.getSBCs()) {
            // A challenge without a subtype is skipped together with its children, so it appears
            // in no category count.
            if (sbc.sbcSubType != null) {
                allCount.add(sbc.sbcSubType);
                if (activityInterface.isSBCFinished(sbc.code)) {
                    finishedCount.add(sbc.sbcSubType);
                }
                if (sbc.childSBCs != null) {
                    // Children count under the parent's subtype, not their own, while finished
                    // state is checked by each child's code; e.g. an unfinished PLAYERS parent
                    // with three children, two finished, adds 4 to the total and 2 to finished.
                    for (SquadBuilderChallange child : sbc.childSBCs.values()) {
                        allCount.add(sbc.sbcSubType);
                        if (activityInterface.isSBCFinished(child.code)) {
                            finishedCount.add(sbc.sbcSubType);
                        }
                    }
                }

            }
        }
        // The four calls differ only in view IDs and subtype; each one wires one category's text
        // and button.
        showCompletedInfo(allCount, finishedCount,
                R.id.players_sbc_completed_text, SBCSubType.PLAYERS, R.id.players);

        showCompletedInfo(allCount, finishedCount,
                R.id.event_sbc_completed_text, SBCSubType.EVENT, R.id.event);

        showCompletedInfo(allCount, finishedCount,
                R.id.potm_completed_text, SBCSubType.POTM, R.id.potm);

        showCompletedInfo(allCount, finishedCount,
                R.id.others_completed_text, SBCSubType.OTHERS, R.id.others);


    }

    private void showCompletedInfo(CounterBag<SBCSubType> allCount,
                                   CounterBag<SBCSubType> finishedCount,
                                   int completedTextId,
                                   SBCSubType sbcSubType,
                                   int buttonId) {
        addCompetedInfo((TextView) mainView.findViewById(completedTextId),
                sbcSubType, allCount, finishedCount);
        mainView.findViewById(buttonId).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // sbcSubType is the enclosing method's parameter, captured per call, so
                        // each button navigates with its own category.
                        gotoSBCList(sbcSubType);
                    }
                }
        );
    }

    private void addCompetedInfo(TextView textView, SBCSubType sbcSubType,
                                 CounterBag<SBCSubType> allCount,
                                 CounterBag<SBCSubType> finishedCount) {
        // Fills the format string with the finished count first and the total second, e.g. 2 and 4
        // in the example above.
        textView.setText(activity.getString(R.string.sbc_completed_sum,
                finishedCount.getCount(sbcSubType), allCount.getCount(sbcSubType)));
    }

    private void gotoSBCList(SBCSubType sbcSubType) {
        activityInterface.gotoSBCList(sbcSubType);
    }

    public interface SBCGridFragmentInterface {
        List<SquadBuilderChallange> getSBCs();

        boolean isSBCFinished(String code);

        void gotoSBCList(SBCSubType sbcSubType);

        int getLatestShield(SBCSubType sbcSubType);
    }
}
