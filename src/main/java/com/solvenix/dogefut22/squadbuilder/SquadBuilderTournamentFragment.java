/*
 * Turns the squad builder screen into a tournament entry screen. initFragment shows a Play action
 * button, and pressing it opens a dialog with the tournament image, its name, the allowed card
 * types and a requirement check for the current squad. When the requirements are met, the dialog's
 * play button asks the tournament DAO to start the tournament with the squad and badge id. On
 * success the activity switches to the tournament presenter; on failure a toast is shown. After a
 * start has been requested, closing the dialog cancels the pending start task and resets the
 * dialog-shown flag.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.adapter.CardTypeSquadAdapter;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.tournaments.FirebaseTournamentDao;
import com.solvenix.dogefut22.tournaments.TournamentPresenter;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class SquadBuilderTournamentFragment extends SquadBuilderFragment {
    /**
     * Adds nothing to the parent contract; it exists so the presenter can pass itself with this
     * narrower type and getActivityInterface can cast back to it.
     */
    public interface ActivityInterface extends SquadBuilderFragment.ActivityInterface {
    }

    @Override
    protected SquadBuilderTournamentFragment.ActivityInterface getActivityInterface(){
        return (SquadBuilderTournamentFragment.ActivityInterface)super.getActivityInterface();
    }

    public static SquadBuilderTournamentFragment newInstance(SquadBuilderTournamentFragment.ActivityInterface activityInterface) {
        // Stores the interface on the new fragment right away, so later calls to
        // getActivityInterface find it.
        SquadBuilderTournamentFragment fragment = new SquadBuilderTournamentFragment();
        fragment.setActivityInterface(activityInterface);
        return fragment;
    }

    @Override
    protected void initFragment() {
        // The parent setup runs first; the action button is then relabelled Play and made visible,
        // overriding whatever the parent left there.
        super.initFragment();
        actionButton.setText(R.string.play);
        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActionButtonClicked() {
        Log.i("smok", "onActionButtonClicked !");
        SquadBuilderChallange challange = getActivityInterface().getChallenge();
        // Passes the current challenge, the squad being built and the badge id from the state
        // service to the dialog builder; the cast assumes the host activity is a MainActivity.
        showTournamentRequirementDialog((MainActivity)activity, challange, squadBuilder, getActivityInterface().getAppManager().getStateService().getBadge());
    }

    private void showTournamentRequirementDialog(MainActivity mainActivity, final SquadBuilderChallange challange, final SquadBuilder squadBuilder, final int badgeId) {
        // Everything inside getView builds the dialog's content when the dialog asks for it, not
        // at the moment this method is called.
        showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup viewGroup, final MyDialogFragment dialogFragment) {
                final SquadBuilderChallange squadBuilderChallange = SquadBuilderTournamentFragment.this.getActivityInterface().getChallenge();
                LayoutInflater inflater = LayoutInflater.from(activity);
                final View dialogLayout = inflater.inflate(R.layout.dialog_tournament_start, viewGroup, false);
                // Loads the tournament card image from the "tournaments" asset folder, using the
                // file name given by the challenge's tournamentCardImg.
                final Drawable imgDrawable = (new ActivityUtils(mainActivity)).getPngImageFromAsset("tournaments", squadBuilderChallange.tournamentCardImg);
                ((ImageView)dialogLayout.findViewById(R.id.tournament_image)).setImageDrawable(imgDrawable);

                GridView gridView = (GridView) dialogLayout.findViewById(R.id.gridview);
                ((TextView)dialogLayout.findViewById(R.id.tournament_name)).setText(squadBuilderChallange.tournamentName);
                // If the challenge lists no allowed cards, the grid is hidden. Otherwise an
                // adapter fills it, and the allowedCardsCrossed value is passed along with the
                // list.
                if (squadBuilderChallange.allowedCards != null){
                    CardTypeSquadAdapter adapter = new CardTypeSquadAdapter(squadBuilderChallange.allowedCards, mainActivity, gridView,  squadBuilderChallange.allowedCardsCrossed);
                    gridView.setAdapter(adapter);
                } else{
                    gridView.setVisibility(View.GONE);
                }

                // fillRequirements writes the requirement rows for this squad into the dialog
                // layout and returns whether the squad meets them; that result alone decides how
                // the ok button behaves.
                final boolean requirementOk = SquadBuilderFragment.fillRequirements(squadBuilder, mainActivity, squadBuilderChallange.requirements, dialogLayout);

                dialogLayout.findViewById(R.id.cancel_button).setOnClickListener(v -> dialogFragment.dismiss());

                final ViewGroup buttonView = (ViewGroup)dialogLayout.findViewById(R.id.ok_button);
                TextView okButtonText = (TextView)buttonView.findViewById(R.id.ok_button_text);
                // With unmet requirements the button reads OK and only closes the dialog, so no
                // start request can be sent.
                if (!requirementOk){
                    okButtonText.setText(R.string.ok);
                    buttonView.setOnClickListener(v -> dialogFragment.dismiss());
                } else{
                    okButtonText.setText(R.string.play);
                    buttonView.setOnClickListener(new OnOneOffClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            // A progress indicator replaces the button content while the server
                            // call runs.
                            ActivityUtils.showProgressOnButton(buttonView);
                            // The start request carries tournamentNum, the squad and the badge id.
                            // The returned task is kept so that the dismiss listener below can
                            // cancel it.
                            final FirebaseTournamentDao.StartTournamentTask startTournamentTask = mainActivity.firebaseTournamentDao.startTournament(
                                    squadBuilderChallange.tournamentNum, new FirebaseTournamentDao.StartTournamentCallBack() {
                                        @Override
                                        public void onStartTournament(String arenaCard) {
                                            dialogFragment.dismiss();
                                            // On success the dialog is closed and the activity's
                                            // presenter is replaced by a TournamentPresenter,
                                            // which leaves the squad builder.
                                            mainActivity.replacePresenter(new TournamentPresenter(mainActivity));
                                        }

                                        @Override
                                        public void onFailedToStartTournament(FailedReason failedReason) {
                                            // NOT_FINISHED means an earlier tournament is still
                                            // open. Every other failure reason shows the server
                                            // timeout message instead.
                                            if (failedReason == FailedReason.NOT_FINISHED){
                                                ToastDialog.makeText(mainActivity, R.string.previous_tournament_not_finished, Toast.LENGTH_SHORT).show();
                                            } else{
                                                ToastDialog.makeText(mainActivity, R.string.server_timeout, Toast.LENGTH_SHORT).show();
                                            }

                                            dialogFragment.dismiss();
                                        }
                                    }, squadBuilder, badgeId
                            );

                            // This listener is registered only once a start request exists. From
                            // then on, closing the dialog calls cancelWork on the task and sets
                            // the dialog-shown flag back to false.
                            dialogFragment.setOnDismissListener(new Runnable() {
                                @Override
                                public void run() {
                                    Log.i("smok", "OnDismissListener here");
                                    startTournamentTask.cancelWork();
                                    setDialogShown(false);
                                }
                            });
                        }
                    });
                }

                // The inflated layout, with its listeners attached, becomes the dialog's content.
                return dialogLayout;
            }
        });
    }
}
