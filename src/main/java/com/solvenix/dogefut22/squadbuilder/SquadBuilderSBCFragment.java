/*
 * Challenge version of the squad builder fragment, with a Finish action button. The button opens a
 * dialog that shows the challenge name, its reward and the requirement status produced by
 * fillRequirements. The exchange button is shown only when fillRequirements reports true.
 * Confirming it leads through a warning dialog to finishSBC on the host interface. The host must
 * implement the extended ActivityInterface, because getActivityInterface casts to it.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;

public class SquadBuilderSBCFragment extends SquadBuilderFragment {

    private boolean dialogShown = false;

    @Override
    protected ActivityInterface getActivityInterface() {
        // The cast throws ClassCastException if the fragment was given only the base interface;
        // newInstance takes the extended type, so this does not happen when the fragment is built
        // through it.
        return (ActivityInterface) super.getActivityInterface();
    }

    public interface ActivityInterface extends SquadBuilderFragment.ActivityInterface {
        /**
         * Receives the current squad, this fragment and its main view, and is called only after
         * the user confirms the warning dialog.
         */
        void finishSBC(SquadBuilder squadBuilder, Fragment fragment, ViewGroup mainView);
    }

    public static Fragment newInstance(SquadBuilderSBCFragment.ActivityInterface activityInterface) {
        SquadBuilderSBCFragment pagerFragment = new SquadBuilderSBCFragment();
        pagerFragment.setActivityInterface(activityInterface);
        return pagerFragment;
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // Runs after the base setup, so the shared action button is made visible and relabelled
        // Finish for challenges.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(R.string.finish);
    }

    @Override
    public void onActionButtonClicked() {
        showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup viewGroup, MyDialogFragment dialogFragment) {
                ActivityInterface activityInterface = getActivityInterface();
                // The challenge is read each time the dialog view is built, so it reflects the
                // presenter's current challenge.
                SquadBuilderChallange sbcChallange =  activityInterface.getChallenge();
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_sbc_requirements_new, viewGroup, false);
                TextView dialogTitle = (TextView)dialogView.findViewById(R.id.sbc_name_text);
                // A literal name takes priority; otherwise the string resource id is used.
                if (sbcChallange.name != null) {
                    dialogTitle.setText(sbcChallange.name);
                } else {
                    dialogTitle.setText(sbcChallange.nameResId);
                }
                ViewGroup rewardCardContainer = (ViewGroup)dialogView.findViewById(R.id.reward_sbc_card);
                sbcChallange.rewardItem.fillReward((MainActivity)activity, rewardCardContainer, false);
                // Fills the requirement rows in dialogView, and the boolean it returns decides
                // whether the exchange button is offered.
                boolean squadFull = fillRequirements(squadBuilder, (MainActivity) activity, sbcChallange.requirements, dialogView);
                dialogView.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogFragment.dismiss();
                    }
                });
                Button okButton = (Button)dialogView.findViewById(R.id.ok_button);
                okButton.setText(R.string.sbc_exchange);
                // When the squad is full, tapping exchange closes this dialog before opening the
                // confirmation, so only one dialog is on screen.
                if (squadFull) {
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogFragment.dismiss();
                            showWarningDialog(
                                    activity.getString(R.string.would_you_like_finish_sbc) + " " + activity.getString(R.string.sbc_massage),
                                    activity.getString(R.string.yes),
                                    activity.getString(R.string.cancel),
                                    () -> {
                                        // Runs only on the yes answer; the cancel answer has a
                                        // null callback and just closes the warning.
                                        activityInterface.finishSBC(squadBuilder, SquadBuilderSBCFragment.this, mainView);
                                    }, null
                            );
                        }
                    });
                } else {
                    // When requirements are not met the exchange button is removed from the
                    // layout, leaving only cancel.
                    okButton.setVisibility(View.GONE);
                }
                return dialogView;
            }
        });
    }
}
