/*
 * Replays the opponent's squad slot by slot once the view is laid out, then hands over to the
 * presenter's summary. initFragment clears the stored squad through the interface, hides the
 * formation and action buttons, and waits for global layout before starting showSquad. showSquad
 * posts a runnable that walks the slots from index 10 down to 0 and re-posts itself each time.
 * onStop removes any pending posts so the loop stops with the fragment.
 */
package com.solvenix.dogefut22.packandplay;

import android.os.Handler;
import android.view.View;

import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFragment;

public class PackAndPlayShowScoreFragment extends SquadBuilderFragment {
    /**
     * The next slot to reveal, shared between showSquad and the runnable; it counts from 10 down
     * to -1.
     */
    private int idx;
    private Handler showHandler;

    public interface ShowScoreInterface extends SquadBuilderFragment.ActivityInterface {

        SquadBuilder getOpponentCards();

        void clearSquad();

        void showSummary();
    }


    public static PackAndPlayShowScoreFragment createInstance(ShowScoreInterface activityInterface) {
        PackAndPlayShowScoreFragment squadBuilderFragment = new PackAndPlayShowScoreFragment();
        squadBuilderFragment.setActivityInterface(activityInterface);
        return squadBuilderFragment;
    }

    @Override
    protected void initFragment() {
        ((ShowScoreInterface) getActivityInterface()).clearSquad();
        super.initFragment();
        formationViewButton.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);

        // showSquad runs only after the first global layout pass.
        initOnGlobalLayout(this::showSquad);
    }

    public void showSquad() {
        // Starts at 10, the last of the eleven slots 0 to 10.
        idx = 10;
        SquadBuilder squadBuilder = ((ShowScoreInterface) getActivityInterface()).getOpponentCards();

        // Reveals the opponent's cards one by one, from the last position down to the first
        showHandler = new Handler();
        showHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (idx >= 0) {
                    SBCard card = squadBuilder.getCardAt(idx);
                    if (card != null) {
                        addCardAtPositionWithAnimation(card, idx);
                    }

                    // A filled slot waits 700 ms before the next step, while an empty one re-posts
                    // with no delay. With all eleven slots filled, the summary comes about 1000 +
                    // 11 × 700 = 8700 ms after showSquad.
                    showHandler.postDelayed(this, card != null ? 700 : 0);
                    // The decrement runs before the posted callback, because the Handler runs it
                    // later on this same thread.
                    idx--;
                } else {
                    // The summary is opened only while the fragment is still active.
                    if (isInActiveState()) {
                        ((ShowScoreInterface) getActivityInterface()).showSummary();
                    }
                }
            }
        }, 1000);
    }

    @Override
    protected void onCardClicked(int idx) {

    }


    @Override
    public void onActionButtonClicked() {

    }


    @Override
    public void onStop() {
        super.onStop();
        if (showHandler != null) {
            // A null token removes every pending callback and message, which ends the reveal loop.
            showHandler.removeCallbacksAndMessages(null);
        }
    }

}
