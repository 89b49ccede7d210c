/*
 * Shows the predictor squad editor on top of the bench-style squad builder, hiding the substitutes
 * and slide controls and adding a send button. PredictorInterface supplies the read-only and login
 * state, the card swap masks and the sending itself. In read-only mode, card clicks and slot
 * popups are ignored and the button is hidden. Sending needs a complete eleven and a logged-in
 * user. It then goes through a confirmation dialog whose OK button posts the card ids and player
 * ids and reports the returned status by toast.
 */
package com.solvenix.dogefut22.predictor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadWithBenchFragment;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PredictorSquadBuilderFragment extends SquadWithBenchFragment {

    private PredictorInterface predictorInterface;

    private TextView actionButton;

    /**
     * The same presenter is registered as the base class's activity interface and as the predictor
     * interface.
     */
    public static PredictorSquadBuilderFragment createInstance(PredictorSquadBuilderPresenter predictorInterface) {
        PredictorSquadBuilderFragment fragment = new PredictorSquadBuilderFragment();
        fragment.setActivityInterface(predictorInterface);
        fragment.predictorInterface = predictorInterface;
        return fragment;
    }

    @Override
    protected void initFragment() {
        // A fragment not built by createInstance has no interface, so setup stops before the base
        // class builds anything.
        if(predictorInterface == null) {
            return;
        }

        super.initFragment();

        // Substitute and slide controls from the base screen are hidden for predictor squads.
        this.showSubAndResView.setVisibility(View.GONE);
        this.slideButton.setVisibility(View.GONE);

        actionButton = (TextView) mainView.findViewById(R.id.action_button);

        if(predictorInterface.isReadOnly()) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(view -> onActionButtonClicked());

            actionButton.setText(mainActivity.getString(R.string.send).toUpperCase());
        }
    }

    /**
     * Checks run in order. An incomplete eleven shows need_11_players_to_send, then a missing
     * login shows not_logged, and only after both pass does the confirmation dialog open.
     */
    public void onActionButtonClicked() {
    if (squadBuilder.isSquad11Complete()) {
        if(predictorInterface.isLogged()) {
            showCustomDialog(new MyDialogFragment.DialogInterface() {
                @Override
                public View getView(ViewGroup viewGroup, MyDialogFragment myDialogFragment) {
                    ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dialog_predictor_send_squad, viewGroup, false);

                    View cancelButton = view.findViewById(R.id.cancel_button);
                    cancelButton.setOnClickListener(view1 -> {
                        myDialogFragment.dismiss();
                    });


                    ViewGroup okButton = (ViewGroup) view.findViewById(R.id.ok_button);
                    TextView okButtonText = (TextView) okButton.findViewById(R.id.ok_button_text);


                    okButtonText.setText(mainActivity.getString(R.string.send).toUpperCase());

                    okButton.setOnClickListener(new OnOneOffClickListener() {
                        @Override
                        public void onOneClick(View clickedView) {
                            // The OK button shows progress while the request runs.
                            ActivityUtils.showProgressOnButton(okButton);

                            // Player ids are read from slots 0 to 10, so all eleven slots must
                            // hold a card. The completeness check at the start of this method is
                            // what keeps getCardAt from returning an empty slot here.
                            List<Integer> cardIds = new ArrayList<>();
                            for(int i = 0; i < 11; i++) {
                                cardIds.add(squadBuilder.getCardAt(i).getPlayerId());
                            }

                            predictorInterface.sendSquad(squadBuilder.getCardIds(), cardIds, new PredictorCloudFunDao.OnPostExecuteSquadListener() {
                                @Override
                                public void onPostExecute(Integer status) {
                                    // A null status means the request failed. Status 1 reports a
                                    // closed prediction and status 2 a squad already added; both
                                    // leave the button visible. Any other value counts as sent and
                                    // hides the button. Every outcome dismisses the dialog.
                                    if(status == null) {
                                        ToastDialog.makeText(activity, R.string.request_error, Toast.LENGTH_SHORT).show();
                                        myDialogFragment.dismiss();
                                    } else {
                                        if(status == 1) {
                                            ToastDialog.makeText(activity, activity.getString(R.string.prediction_closed), Toast.LENGTH_SHORT).show();
                                        } else if(status == 2) {
                                            ToastDialog.makeText(activity, activity.getString(R.string.squad_already_added), Toast.LENGTH_SHORT).show();
                                       } else {
                                            actionButton.setVisibility(View.GONE);
                                            ToastDialog.makeText(activity, activity.getString(R.string.squad_was_sent), Toast.LENGTH_SHORT).show();
                                        }
                                        myDialogFragment.dismiss();
                                    }
                                }
                            });
                        }
                    });

                    return view;
                }
            });
        } else {
            ToastDialog.makeText(activity, R.string.not_logged, Toast.LENGTH_SHORT).show();
        }
        } else {
            ToastDialog.makeText(activity, activity.getString(R.string.need_11_players_to_send), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Read-only squads ignore slot taps. Otherwise the slot's position name is looked up in the
     * formation and passed on, so the presenter can filter the candidate cards.
     */
    @Override
    protected void showCardClickedPopup(int i) {
        if(!predictorInterface.isReadOnly()) {
            String positionName = squadBuilder.getFormation().positionsNames.get(i);
            predictorInterface.showCardClickedPopup(squadBuilder, i, positionName);
        }
    }

    @Override
    public synchronized void onCardClicked(int i) {
        if(!predictorInterface.isReadOnly()) {
            super.onCardClicked(i);
        }
    }

    /**
     * The given list is ignored; highlight masks come from the predictor interface.
     */
    @Override
    protected Map<Integer, Integer> getPlayersSwapMasks(List<Integer> original) {
        return predictorInterface.getPlayersSwapMasks();
    }

    public interface PredictorInterface {

        void showCardClickedPopup(SquadBuilder squadBuilder, int i, String positionName);

        void sendSquad(List<Integer> cardIds, List<Integer> playerIds, PredictorCloudFunDao.OnPostExecuteSquadListener listener);

        boolean isReadOnly();

        boolean isLogged();

        String getName();

        Map<Integer, Integer> getPlayersSwapMasks();
    }
}
