/*
 * Runs the squad screen for one season-battle division on top of the shared squad-with-bench
 * fragment. It turns the action button into Play, which opens a dialog that checks the squad
 * against the challenge requirements and, if play is allowed, asks the activity interface to start
 * a match. Tapping a card opens a card picker filtered by that slot's position, and the chosen
 * inventory card is written back through the interface. Swap masks come from the career stats
 * stored for the current division. newInstance must set the activity interface before use, and
 * getActivityInterface casts it to the season-battle interface.
 */
package com.solvenix.dogefut22.seasonbattles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.adapter.CardTypeSquadAdapter;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.career.CareerDao;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.mycards.FiveDragonsResultReceiver;
import com.solvenix.dogefut22.mycards.MyCardsPresenter;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFragment;
import com.solvenix.dogefut22.squadbuilder.SquadWithBenchFragment;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SeasonBattleSquadFragment extends SquadWithBenchFragment {
    private boolean swapOnlyMode;

    /**
     * Callbacks the hosting presenter supplies: division number, whether at least one season match
     * is played, whether the season is over, writing a card into a squad slot, and starting the
     * online match.
     */
    public interface SeasonBattleSquadFragmentInterface extends SquadWithBenchFragment.ActivityInterface {
        int getDivision();

        boolean getSwapOnlyMode();

        boolean getFinished();

        void setMySquadCard(int index, int inventoryCardId);

        boolean gotoSeasonBattleMatch(MyDialogFragment myDialogFragment);
    }

    /**
     * The interface is stored on the instance itself, so it is present when initFragment later
     * reads from it.
     */
    public static SeasonBattleSquadFragment newInstance(SeasonBattleSquadFragmentInterface activityInterface) {
        SeasonBattleSquadFragment seasonBattleSquadFragment = new SeasonBattleSquadFragment();
        seasonBattleSquadFragment.setActivityInterface(activityInterface);
        return seasonBattleSquadFragment;
    }

    /**
     * Reads the swap-only flag and rewires the action button as Play before the base class runs
     * its own setup.
     */
    protected void initFragment() {
        swapOnlyMode = getActivityInterface().getSwapOnlyMode();
        TextView goToSBSquadView = (TextView) mainView.findViewById(R.id.action_button);
        goToSBSquadView.setVisibility(View.VISIBLE);
        goToSBSquadView.setOnClickListener(view -> {
            showSquadBattleRequirementsDialog(getActivityInterface().getChallenge());
        });
        goToSBSquadView.setText(R.string.play);
        super.initFragment();
    }

    /**
     * Builds the pre-match dialog: the division shield, the card-type grid, the requirement rows
     * and a play button whose behaviour depends on whether the match may start.
     */
    private void showSquadBattleRequirementsDialog(SquadBuilderChallange squadBuilderChallange) {
        showCustomDialog(new MyDialogFragment.DialogInterface() {
            public View getView(ViewGroup layoutView, MyDialogFragment dialog) {
                View view = inflater.inflate(R.layout.dialog_season_battles_start, layoutView, false);
                ((ImageView) view.findViewById(R.id.tournament_image)).setImageResource(squadBuilderChallange.shieldResId);
                GridView gridView = view.findViewById(R.id.gridview);
                // A null card list hides the grid. Otherwise the crossed flag tells the adapter
                // whether the list holds allowed or banned card types, as set up in the
                // presenter's getSBCChallenge.
                if (squadBuilderChallange.allowedCards != null) {
                    gridView.setAdapter(new CardTypeSquadAdapter(squadBuilderChallange.allowedCards,
                            activity, gridView, squadBuilderChallange.allowedCardsCrossed));

                } else {
                    gridView.setVisibility(View.GONE);
                }
                boolean canPlay = true;

                // fillRequirements fills the requirement rows in the dialog view and returns a
                // flag. Because canPlay starts true, that flag alone decides play until the
                // finished check below.
                boolean result = SquadBuilderFragment.fillRequirements(squadBuilder, mainActivity,
                        squadBuilderChallange.requirements, view);
                canPlay = canPlay && result;

                view.findViewById(R.id.cancel_button).setOnClickListener(view1 -> dialog.dismiss());
                final ViewGroup playButtonView = (ViewGroup) view.findViewById(R.id.ok_button);
                TextView playButtonTextView = (TextView) view.findViewById(R.id.ok_button_text);


                // A finished season blocks play even when all requirements pass, and a toast
                // explains why.
                if (getActivityInterface().getFinished()) {
                    canPlay = false;
                    ToastDialog.makeText(activity, R.string.you_have_played_season_battles, Toast.LENGTH_SHORT).show();
                }

                // When play is blocked, the play button becomes an OK button that only closes the
                // dialog.
                if (!canPlay) {
                    playButtonTextView.setText(R.string.ok);
                    playButtonView.setOnClickListener(view1 -> dialog.dismiss());
                } else {
                    playButtonView.setOnClickListener(new View.OnClickListener() {
                        // Guards against repeat taps. gotoSeasonBattleMatch returns true only when
                        // the user is signed in, so once a request is sent, later taps do nothing.
                        // After a failed sign-in the flag stays false and the user can tap again.
                        boolean clicked = false;

                        @Override
                        public void onClick(View view) {
                            if (clicked) {
                                return;
                            }
                            clicked = getActivityInterface().gotoSeasonBattleMatch(dialog);
                            ActivityUtils.showProgressOnButton(playButtonView);
                        }
                    });
                }

                return view;
            }
        });
    }

    /**
     * Masks are built from the career stats of the current division, so swap state reflects that
     * division's records.
     */
    @Override
    protected Map<Integer, Integer> getPlayersSwapMasks(List<Integer> playersIds) {
        return createSquadMask(playersIds,
                new CareerDao(mainActivity).getStatsForDivision(getActivityInterface().getDivision()));
    }

    /**
     * Saves the bench scroll position so the bench can be restored after the picker closes.
     */
    protected void showCardClickedPopup(final int index) {
        getActivityInterface().setBenchScrollX(subScrollView.getScrollX());
        MyCardsPresenter myCardsPresenter = new MyCardsPresenter(mainActivity, true);
        // Indexes 0 to 10 are the starting eleven and get a position filter. Bench indexes of 11
        // and up open the picker unfiltered.
        if (index < 11) {
            String positionName = squadBuilder.getFormation().positionsNames.get(index);
            List<String> positions = new ArrayList<>(SquadBuilder.getAlternatePositions(positionName));

            // With no alternate positions, the filter holds the single slot position. Otherwise
            // the slot's own position is put first in the list, ahead of its alternates.
            if (positions.isEmpty()) {
                myCardsPresenter.setPositionFilter(positionName);
            } else {
                positions.add(0, positionName);
                myCardsPresenter.setPositionsFilter(positions);
            }
        }

        // Players already in the squad are hidden from the picker, so the same player cannot be
        // picked twice.
        myCardsPresenter.setExcludedPlayerIds(squadBuilder.getPlayersIds());
        myCardsPresenter.setForResult(new FiveDragonsResultReceiver<InventoryCard>() {
            @Override
            public void onResultReceive(InventoryCard inventoryCard) {
                // A null result means nothing was picked, and the slot stays unchanged.
                if (inventoryCard != null) {
                    getActivityInterface().setMySquadCard(index, inventoryCard.inventoryId);
                }
            }
        });
        mainActivity.gotoPresenter(myCardsPresenter);
    }


    /**
     * Narrows the stored interface to the season-battle interface passed in newInstance.
     */
    @Override
    public SeasonBattleSquadFragmentInterface getActivityInterface() {
        return (SeasonBattleSquadFragmentInterface) super.getActivityInterface();
    }
}
