/*
 * Squad screen for the concept squad, built on the shared squad-with-bench fragment. Tapping a
 * slot opens a card picker (AllCardsPresenter) filtered by that slot's position and excluding
 * players already in the squad. The picked card's id is written back to the slot through the
 * activity interface, which ConceptSquadPresenter implements. Leaving the screen stops the
 * keep-screen-on mode.
 */
package com.solvenix.dogefut22.conceptsquad;

import android.util.Log;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.FormationDao;
import com.solvenix.dogefut22.mycards.FiveDragonsResultReceiver;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadWithBenchFragment;

import java.util.ArrayList;
import java.util.List;

public class ConceptSquadFragment extends SquadWithBenchFragment {

    /**
     * The interface passed here is what getActivityInterface later casts, so it has to be a
     * ConceptSquadFragmentInterface.
     */
    public static ConceptSquadFragment newInstance(ConceptSquadFragmentInterface activityInterface) {
        ConceptSquadFragment fragment = new ConceptSquadFragment();
        fragment.setActivityInterface(activityInterface);
        return fragment;
    }

    @Override
    protected void initFragment() {
        super.initFragment();
    }

    @Override
    protected void showCardClickedPopup(int position) {
        // The bench scroll offset is stored with the activity interface before this screen is left
        // for the picker.
        getActivityInterface().setBenchScrollX(this.subScrollView.getScrollX());
        AllCardsPresenter allCardsPresenter = new AllCardsPresenter(mainActivity, mainActivity.getCardFiltersForConceptSquad());
        // Slots 0 to 10 are the starting eleven, taken from the formation's position names; bench
        // slots get no position filter at all.
        if (position < 11) {
            String positionString = this.squadBuilder.getFormation().positionsNames.get(position);
            List<String> filterPositions = SquadBuilder.getAlternatePositions(positionString);

            // With no alternate positions, the picker filters by the single position; otherwise it
            // filters by a list that has the slot's own position first.
            if(filterPositions.isEmpty()) {
                allCardsPresenter.setPositionFilter(positionString);
            } else {
                // The list is copied before the insert, so the list returned by
                // getAlternatePositions is left unchanged.
                filterPositions = new ArrayList<>(filterPositions);
                filterPositions.add(0, positionString);
                allCardsPresenter.setPositionsFilter(filterPositions);
            }
        }
        // Cards whose players are already in the squad are hidden, so the same player cannot be
        // picked twice.
        allCardsPresenter.setExcludedPlayerIds(this.squadBuilder.getPlayersIds());
        allCardsPresenter.setForResult(new FiveDragonsResultReceiver<Card>() {
            @Override
            public void onResultReceive(Card card) {

                Log.i("smok", "Result "+ card);

                // A null result means nothing was picked, and the slot keeps its card.
                if (card != null) {
                    getActivityInterface().setMySquadCard(position, card.id);
                }
            }
        });
        mainActivity.gotoPresenter(allCardsPresenter);
    }

    @Override
    public void onPause() {
        // The screen stops being kept on before the base fragment pauses.
        mainActivity.stopKeepingScreenOn();
        super.onPause();
    }

    public interface ConceptSquadFragmentInterface extends SquadWithBenchFragment.ActivityInterface {
        FormationDao getFormationDao();
    }

    /**
     * The cast holds because newInstance stores a ConceptSquadFragmentInterface.
     */
    @Override
    public ConceptSquadFragmentInterface getActivityInterface() {
        return (ConceptSquadFragmentInterface) super.getActivityInterface();
    }
}
