/*
 * Shows the FUT Champions squad screen on top of the shared squad-with-bench editor and controls
 * when a Champions match may start. initFragment sets, once, whether the squad is limited to swaps
 * (true when any Champions match is already stored), wires the Play button, and then runs the
 * parent setup. Play opens a dialog that checks the lock, the challenge requirements and the match
 * quota before it offers bot or online buttons. Tapping a card opens a position-filtered card
 * picker, which hands the chosen inventory id back through the activity interface, where all
 * Champions state lives.
 */
package com.solvenix.dogefut22.championssimulation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.adapter.CardTypeSquadAdapter;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.career.CareerDao;
import com.solvenix.dogefut22.career.SeasonsDao;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.mycards.FiveDragonsResultReceiver;
import com.solvenix.dogefut22.mycards.MyCardsPresenter;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFragment;
import com.solvenix.dogefut22.squadbuilder.SquadWithBenchFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class FutChampionsSquadFragment extends SquadWithBenchFragment {

    /**
     * True once SeasonsDao reports at least one FUT Champions match; trashClicked then refuses to
     * clear the squad, so only swaps remain possible.
     */
    private boolean swapOnlyMode;

    /**
     * The interface is put on the instance here and not passed as an argument, so the Champions
     * calls on getActivityInterface work only for fragments built through this factory.
     */
    public static FutChampionsSquadFragment newInstance(FutChampionsSquadFragmentInterface futChampionsSquadFragmentInterface) {
        FutChampionsSquadFragment fragment = new FutChampionsSquadFragment();
        fragment.setActivityInterface(futChampionsSquadFragmentInterface);
        return fragment;
    }

    @Override
    protected void initFragment() {

        // Set before super.initFragment(), so the flag already holds by the time the parent builds
        // the squad UI that can lead to trashClicked.
        swapOnlyMode = !new SeasonsDao(mainActivity).getFutChampionsMatches().isEmpty();

        TextView actionButton = mainView.findViewById(R.id.action_button);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(v -> {
            showKnockoutRequirementsDialog(getActivityInterface().getChallenge());
        });
        actionButton.setText(R.string.play);

        super.initFragment();
    }

    /**
     * Checks run in order. A locked tournament shows an info dialog and stops. Otherwise the
     * requirements are drawn into the dialog and the match quota is checked, and if either fails
     * the dialog shrinks to a single OK button that only dismisses it.
     */
    private void showKnockoutRequirementsDialog(SquadBuilderChallange challange) {

        if (getActivityInterface().isChampionsLocked()) {
            showInfoDialog(mainActivity.getString(R.string.win_to_play_fut_champions));
            return;
        }

        showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, MyDialogFragment dialogFragment) {

                View dialogView = inflater.inflate(R.layout.dialog_fut_champions_start, container, false);

                ImageView imageView = dialogView.findViewById(R.id.tournament_image);
                imageView.setImageResource(R.drawable.fut_champions_menu);

                GridView gridView = dialogView.findViewById(R.id.gridview);
                // Without an allowed-cards list the grid is hidden rather than shown empty.
                if (challange.allowedCards != null) {
                    gridView.setAdapter(new CardTypeSquadAdapter(challange.allowedCards, activity, gridView, challange.allowedCardsCrossed));
                } else {
                    gridView.setVisibility(View.GONE);
                }

                // fillRequirements draws the requirement rows into dialogView and also returns
                // whether the current squad meets them.
                boolean isAbleToPlay = SquadBuilderFragment.fillRequirements(squadBuilder, mainActivity, challange.requirements, dialogView);

                Button cancelButton = dialogView.findViewById(R.id.cancel_button);
                // The cancel button is reused as the bot-match button and OK as the online-match
                // button; gotoFutChampionsMatch(true) starts the bot match.
                cancelButton.setText(R.string.bot_match);
                Button okButton = dialogView.findViewById(R.id.ok_button);
                okButton.setText(R.string.match_online);

                // Wins plus losses counts finished matches; once this reaches
                // FutChampionsNewFragment.HOW_MANY_MATCHES a toast appears and play is blocked
                // even when every requirement passes.
                int playedMatches = getActivityInterface().getFutChampionsWins() + getActivityInterface().getFutChampionsLoses();
                if (playedMatches >= FutChampionsNewFragment.HOW_MANY_MATCHES) {
                    ToastDialog.makeText(activity, R.string.you_have_played, Toast.LENGTH_SHORT).show();
                    isAbleToPlay = false;
                }

                if (!isAbleToPlay) {
                    okButton.setText(R.string.ok);
                    cancelButton.setVisibility(View.GONE);
                    okButton.setOnClickListener(v -> {
                        dialogFragment.dismiss();
                    });
                } else {
                    okButton.setOnClickListener(new View.OnClickListener() {
                        // Ignores repeat taps, but only after gotoFutChampionsMatch reports
                        // success; a false return leaves the flag unset.
                        boolean clicked = false;

                        @Override
                        public void onClick(View v) {
                            if (clicked) return;
                            dialogFragment.dismiss();
                            clicked = getActivityInterface().gotoFutChampionsMatch(false);
                        }
                    });

                    cancelButton.setVisibility(View.VISIBLE);
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        boolean clicked = false;

                        @Override
                        public void onClick(View v) {
                            if (clicked) return;
                            dialogFragment.dismiss();
                            clicked = getActivityInterface().gotoFutChampionsMatch(true);
                        }
                    });

                    // After the first match the mode is fixed: a bot run keeps only the bot
                    // button, and any other run keeps only the online button.
                    if (getActivityInterface().getPlayedMatches() != 0) {
                        if (getActivityInterface().isBotMatch()) {
                            okButton.setVisibility(View.GONE);
                        } else {
                            cancelButton.setVisibility(View.GONE);
                        }
                    }
                }

                return dialogView;
            }
        });
    }

    @Override
    protected Map<Integer, Integer> getPlayersSwapMasks(List<Integer> existedCardIds) {
        // Swap masks are built from the career stats for division 0.
        return createSquadMask(existedCardIds, new CareerDao(mainActivity).getStatsForDivision(0));
    }

    @Override
    protected void showCardClickedPopup(final int idx) {

        // Stores the bench scroll position in the activity interface before the picker takes over
        // the screen.
        getActivityInterface().setBenchScrollX(subScrollView.getScrollX());

        MyCardsPresenter myCardsPresenter = new MyCardsPresenter(mainActivity, true);
        // Indexes 0 to 10 are starting slots and get a position filter; bench slots are left
        // unfiltered. A position with no alternates filters on its name alone; otherwise the list
        // holds the required name first, then its alternates.
        if (idx < 11) {
            String requiredPosition = squadBuilder.getFormation().positionsNames.get(idx);
            Collection<String> alternatePositions = SquadBuilder.getAlternatePositions(requiredPosition);
            List<String> strings = new ArrayList<>(alternatePositions);
            if (strings.isEmpty()) {
                myCardsPresenter.setPositionFilter(requiredPosition);
            } else {
                strings.add(0, requiredPosition);
                myCardsPresenter.setPositionsFilter(strings);
            }
        }
        // Cards already in the squad are left out of the picker, so one player cannot fill two
        // slots.
        myCardsPresenter.setExcludedPlayerIds(squadBuilder.getPlayersIds());

        myCardsPresenter.setForResult(new FiveDragonsResultReceiver<InventoryCard>() {
            @Override
            public void onResultReceive(InventoryCard result) {
                // A null result leaves the slot as it was.
                if (result != null) {
                    getActivityInterface().setMySquadCard(idx, result.inventoryId);
                }
            }
        });
        mainActivity.gotoPresenter(myCardsPresenter);
    }

    /**
     * Narrows the parent's interface type; the cast holds only when the interface came from
     * newInstance.
     */
    @Override
    public FutChampionsSquadFragmentInterface getActivityInterface() {
        return (FutChampionsSquadFragmentInterface) super.getActivityInterface();
    }

    @Override
    protected void trashClicked() {
        // In swap-only mode, clearing the squad is refused with a toast and the parent's trash
        // handling is skipped.
        if (swapOnlyMode) {
            ToastDialog.makeText(mainActivity, R.string.cant_change_squad, Toast.LENGTH_SHORT).show();
        } else {
            super.trashClicked();
        }
    }

    public interface FutChampionsSquadFragmentInterface extends SquadWithBenchFragment.ActivityInterface {

        /**
         * Returns true when the match started; the dialog buttons use this to ignore later taps.
         */
        boolean gotoFutChampionsMatch(boolean botMatch);

        int getPlayedMatches();

        int getFutChampionsWins();

        int getFutChampionsLoses();

        boolean isBotMatch();

        boolean isChampionsLocked();

        @Override
        void setMySquadCard(int idx, int result);
    }
}
