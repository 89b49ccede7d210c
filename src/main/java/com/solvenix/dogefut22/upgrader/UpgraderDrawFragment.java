/*
 * Runs the card upgrade screen. showDraw fills in the chosen card, up to five upgrade proposals
 * and their multiplier buttons, or shows an empty plus slot when no card is chosen. Picking a
 * multiplier button swaps which proposal card is visible and updates the percent and price texts.
 * The upgrade button draws the outcome at once, then reveals it after a four-tick countdown driven
 * by a Handler, reports success or failure through ActivityInterface and offers a try-again
 * button. The shared clicked flag locks the card picker, multiplier buttons and upgrade button
 * once an upgrade starts, and onStop and onStart pause and resume the countdown.
 */
package com.solvenix.dogefut22.upgrader;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.PriceDao;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.AnimatorHelper;

import java.util.Map;

public class UpgraderDrawFragment extends FiveDragonsFragment {

    private TextView percentTextView;
    private View upperTextContainer;
    private Button tryAgainButton;
    private UpgradeProposalCreator upgradeProposalCreator;
    /**
     * Proposals keyed by slot index 0 to 4, where a missing key means that slot's button is
     * hidden. The same index picks the card view in cardViews and the button in initButtonsColors.
     */
    private Map<Integer, UpgradeProposalCreator.UpgradeProposal> upgradeProposals;
    /**
     * Index of the selected proposal, first set by initButton to the lowest index present; it
     * stays null until then.
     */
    private Integer currentIndex;
    private UpgradeProposalCreator.UpgradeProposal currentProposal;
    /**
     * Kept so that a new card swap can end the previous fade animation before starting its own.
     */
    private AnimatorSet lastAnimatorSet;
    private TextView newSkinPriceTextView;
    private Button button15;
    private Button button2;
    private Button button4;
    private Button button5;
    private Button button7;

    /**
     * Sets the callback directly on the new fragment; it supplies the card and receives the
     * upgrade outcome.
     */
    public static Fragment newInstance(ActivityInterface activityInterface) {
        UpgraderDrawFragment upgraderDrawFragment = new UpgraderDrawFragment();
        upgraderDrawFragment.activityInterface = activityInterface;
        return upgraderDrawFragment;
    }

    private MainActivity mainActivity;
    private AppManager appManager;
    private ActivityInterface activityInterface;
    /**
     * Card slots in proposal-index order; slot 0 starts visible and the others start at alpha 0.
     */
    private int[] cardViews = new int[]{R.id.new_skin1, R.id.new_skin2, R.id.new_skin3, R.id.new_skin4, R.id.new_skin5};
    /**
     * Set when the upgrade starts and never cleared here, so from then on the card picker,
     * multiplier buttons and upgrade button ignore clicks.
     */
    private boolean clicked = false;
    private Handler handlerTick;
    private Runnable tickRunnable;
    /**
     * Countdown ticks remaining; each one-second tick decrements it, and the result is revealed
     * when it reaches 0.
     */
    private int secondsLeft = 4;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        mainActivity = (MainActivity) getActivity();
        appManager = mainActivity.getAppManager();
        return (ViewGroup) inflater.inflate(R.layout.upgrader_draw_layout, container, false);
    }

    @Override
    protected void initFragment() {
        percentTextView = mainView.findViewById(R.id.percent_text);

        upperTextContainer = mainView.findViewById(R.id.upper_text_container);
        tryAgainButton = mainView.findViewById(R.id.try_again_button);
        upgradeProposalCreator = new UpgradeProposalCreator(mainActivity.rand, appManager.getCardDao());

        initOnGlobalLayout(() -> showDraw());

    }

    public void showDraw() {
        final ViewGroup oldSkin = mainView.findViewById(R.id.old_skin);
        InventoryCard upgraderItem = activityInterface.getUpgraderItem();
        View buttonsContainer = mainView.findViewById(R.id.buttons_double_container);

        TextView oldCardPriceTextView = mainView.findViewById(R.id.old_skin_price);
        TextView newCardPriceTextView = mainView.findViewById(R.id.new_card_price);

        View bottomArea = mainView.findViewById(R.id.bottomArea);

        View oldSkinView = mainView.findViewById(R.id.old_skin);

        // Tapping the current card opens the picker, unless an upgrade is already running.
        oldSkinView.setOnClickListener(view -> {
            if (clicked) {
                return;
            }
            activityInterface.chooseCardToUpgrade();
        });

        // With no card chosen, the controls are hidden and every slot shows only an outline, with
        // a plus on the card slot.
        if (upgraderItem == null) {
            buttonsContainer.setVisibility(View.INVISIBLE);
            percentTextView.setVisibility(View.INVISIBLE);
            oldCardPriceTextView.setVisibility(View.INVISIBLE);
            newCardPriceTextView.setVisibility(View.INVISIBLE);
            bottomArea.setVisibility(View.INVISIBLE);
            oldSkinView.setBackgroundResource(R.drawable.plus_selector);
            for (int cardViewId : cardViews) {
                mainView.findViewById(cardViewId).setBackgroundResource(R.drawable.card_outline);
            }
        } else {
            buttonsContainer.setVisibility(View.VISIBLE);
            percentTextView.setVisibility(View.VISIBLE);
            oldCardPriceTextView.setVisibility(View.VISIBLE);
            newCardPriceTextView.setVisibility(View.VISIBLE);
            bottomArea.setVisibility(View.VISIBLE);
            // Resource 0 clears the plus background so that the card view shows instead.
            oldSkinView.setBackgroundResource(0);
            upgradeProposals = upgradeProposalCreator.getProposals(upgraderItem.card);

            for (int i = 0; i < cardViews.length; i++) {
                ViewGroup cardViewGroup = mainView.findViewById(cardViews[i]);
                // Only slot 0 stays visible at first; changeProposalCard fades the others in when
                // their button is chosen.
                if (i != 0) {
                    cardViewGroup.setAlpha(0);
                }
                UpgradeProposalCreator.UpgradeProposal upgradeProposal = upgradeProposals.get(i);
                // Slots without a proposal are left unfilled.
                if (upgradeProposal != null) {
                    initCard(cardViewGroup, upgradeProposal.proposalItem);
                }
            }

            // The current card view is rebuilt each time showDraw runs.
            initCard(oldSkin, upgraderItem);

            button15 = mainView.findViewById(R.id.upgrader_x15);
            button2 = mainView.findViewById(R.id.upgrader_x2);
            button4 = mainView.findViewById(R.id.upgrader_x4);
            button5 = mainView.findViewById(R.id.upgrader_x5);
            button7 = mainView.findViewById(R.id.upgrader_x7);

            // Called in index order, so the first index that has a proposal becomes the default
            // selection; with keys {1, 3}, index 1 is selected.
            initButton(button15, 0);
            initButton(button2, 1);
            initButton(button4, 2);
            initButton(button5, 3);
            initButton(button7, 4);

            button15.setOnClickListener(createOnClickListenerForMuliplierButton(button15, 0));
            button2.setOnClickListener(createOnClickListenerForMuliplierButton(button2, 1));
            button4.setOnClickListener(createOnClickListenerForMuliplierButton(button4, 2));
            button5.setOnClickListener(createOnClickListenerForMuliplierButton(button5, 3));
            button7.setOnClickListener(createOnClickListenerForMuliplierButton(button7, 4));

            PriceDao priceDao = appManager.getPriceDao();

            newSkinPriceTextView = mainView.findViewById(R.id.new_card_price);
            // currentProposal was set by the initButton calls above.
            newSkinPriceTextView.setText(priceDao.getCardPrice(currentProposal.proposalItem) + " Coins");

            oldCardPriceTextView = mainView.findViewById(R.id.old_skin_price);
            oldCardPriceTextView.setText(priceDao.getCardPrice(upgraderItem.card) + " Coins");

            // Marks the default button as selected and sets the percent text for it.
            initButtonsColors();

            View upgradeButton = mainView.findViewById(R.id.upgrade_skin_button);
            upgradeButton.setOnClickListener(getOnClickUpgrade(upgraderItem));
        }
    }

    private View.OnClickListener getOnClickUpgrade(InventoryCard upgraderItem) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This guard makes the upgrade run once per fragment; a second tap during or after
                // the countdown does nothing.
                if (clicked) {
                    return;
                }
                clicked = true;
                final ViewGroup mainFrame = mainView.findViewById(R.id.main_frame);
                View endFrame = mainView.findViewById(R.id.end_frame);
                endFrame.setVisibility(View.VISIBLE);
                // The main content fades out over 1000 ms while the end frame, made visible above,
                // takes its place.
                AnimatorHelper.getFadeOutAnimator(mainFrame, 1000).start();

                // The outcome is decided here, before the countdown starts; the countdown only
                // delays showing it.
                final boolean success = upgradeProposalCreator.upgrade(currentProposal.multiplier);

                // The progress indicator and counter text run until the reveal hides them.
                final ImageView progressBar = mainView.findViewById(R.id.progress);
                ActivityUtils.startProgressIndicator(progressBar);

                final TextView textView = mainView.findViewById(R.id.counter_text);

                // The runnable reposts itself every 1000 ms. With secondsLeft at 4, the ticks at
                // 1, 2 and 3 seconds show 3, 2 and 1, and the tick at 4 seconds reveals the
                // result.
                handlerTick = new Handler();
                tickRunnable = new Runnable() {

                    @Override
                    public void run() {
                        secondsLeft--;
                        // Only one tick can see exactly 0, so the inventory change below happens
                        // once even though ticking continues.
                        if (secondsLeft == 0) {
                            showUpperContainer(success);
                            progressBar.setVisibility(View.GONE);
                            textView.setVisibility(View.GONE);


                            if (success) {
                                // On success the presenter changes the card and returns its
                                // inventory id, so that try again can reopen with that card. On
                                // failure the card is removed and try again gets null.
                                Integer inventoryId = activityInterface.upgradeCardOnSuccess(currentProposal);
                                showTryAgainButton(inventoryId);
                            } else {
                                showTryAgainButton(null);
                                activityInterface.removeCardOnFail();
                            }

                            View popAnimateContainer;
                            if (success) {
                                // Success pops up the new card, built from the proposal's card;
                                // failure pops up the cross view.
                                popAnimateContainer = mainView.findViewById(R.id.card);
                                initCard((ViewGroup) popAnimateContainer, currentProposal.proposalItem);
                            } else {
                                popAnimateContainer = mainView.findViewById(R.id.cross);
                            }

                            AnimatorSet animatorSet = new AnimatorSet();
                            // Pop effect: the view scales from 45% to full size while fading in,
                            // all over 500 ms.
                            ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(popAnimateContainer, "scaleX", 0.45f, 1f);
                            ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(popAnimateContainer, "scaleY", 0.45f, 1f);

                            ObjectAnimator alpha = ObjectAnimator.ofFloat(popAnimateContainer, "alpha", 0, 1);
                            animatorSet.playTogether(scaleDownX, scaleDownY, alpha);
                            animatorSet.setDuration(500);
                            animatorSet.start();
                        } else if (secondsLeft >= 0) {
                            textView.setText(String.valueOf(secondsLeft));
                        }
                        // Rescheduling happens on every tick, including after the reveal, and only
                        // onStop removes it.
                        handlerTick.postDelayed(this, 1000);
                    }

                };
                handlerTick.postDelayed(tickRunnable, 1000);
            }
        };
    }

    /**
     * Wires try again to the id of the card to reopen, which is null after a failure, and fades
     * the button in from alpha 0 over 1000 ms.
     */
    private void showTryAgainButton(final Integer inventoryId) {
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proposals are computed from the drawn proposal's card. If there are none, a
                // toast says the card can't be upgraded and the screen stays. Otherwise the
                // presenter is replaced by a fresh one for inventoryId, and a null id opens the
                // empty screen with the plus slot.
                Map<Integer, UpgradeProposalCreator.UpgradeProposal> newProposals = upgradeProposalCreator.getProposals(currentProposal.proposalItem);
                if (!newProposals.isEmpty()) {
                    mainActivity.replacePresenter(new UpgraderDrawPresenter(mainActivity, inventoryId));
                } else {
                    ToastDialog.makeText(mainActivity, R.string.cant_upgrade_this_card, Toast.LENGTH_SHORT).show();
                }
            }
        });

        tryAgainButton.setAlpha(0);
        tryAgainButton.setVisibility(View.VISIBLE);
        AnimatorHelper.getFadeInAnimator(tryAgainButton, 1000).start();
    }

    /**
     * Fills the result banner: texts, icons and background colour are picked by success, then the
     * container fades in from alpha 0 over 1000 ms.
     */
    private void showUpperContainer(boolean success) {
        TextView topText = mainView.findViewById(R.id.top_text);
        TextView bottomText = mainView.findViewById(R.id.bottom_text);
        TextView bottomText2 = mainView.findViewById(R.id.bottom_text2);

        bottomText.setText(success ? R.string.upgrade_succeeds1 : R.string.upgrade_fails1);
        bottomText2.setText(success ? R.string.upgrade_succeeds2 : R.string.upgrade_fails2);
        topText.setText(success ? R.string.card_has_been_upgraded : R.string.you_failed_your_upgrade);

        ImageView completedUpper1 = mainView.findViewById(R.id.completed_upper1);
        ImageView completedUpper2 = mainView.findViewById(R.id.completed_upper2);
        ImageView completedLower1 = mainView.findViewById(R.id.completed_lower1);
        ImageView completedLower2 = mainView.findViewById(R.id.completed_lower2);

        // The first icon of each pair shows on success and the second on failure; the other one is
        // hidden with GONE.
        if (success) {
            completedUpper1.setVisibility(View.VISIBLE);
            completedUpper2.setVisibility(View.GONE);
            completedLower1.setVisibility(View.VISIBLE);
            completedLower2.setVisibility(View.GONE);
        } else {
            completedUpper1.setVisibility(View.GONE);
            completedUpper2.setVisibility(View.VISIBLE);
            completedLower1.setVisibility(View.GONE);
            completedLower2.setVisibility(View.VISIBLE);
        }

        upperTextContainer.setBackgroundColor(ContextCompat.getColor(activity, success ? R.color.ColorPrimary : R.color.std_dark_gray));
        upperTextContainer.setAlpha(0);
        upperTextContainer.setVisibility(View.VISIBLE);
        AnimatorHelper.getFadeInAnimator(upperTextContainer, 1000).start();
    }

    private View.OnClickListener createOnClickListenerForMuliplierButton(Button button, final int index) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked) {
                    return;
                }
                // initButton hides buttons that have no proposal, so any button that can be tapped
                // has one at index.
                currentProposal = upgradeProposals.get(index);
                // currentIndex is non-null here, because initButton set it when it showed the
                // first button.
                int oldIndex = currentIndex;
                currentIndex = index;
                initButtonsColors();
                // The buttons update before the card swap; tapping the already selected button
                // skips the animation inside changeProposalCard.
                changeProposalCard(oldIndex, currentIndex);

                newSkinPriceTextView.setText(appManager.getPriceDao().getCardPrice(currentProposal.proposalItem) + " Coins");
            }
        };
    }

    /**
     * Keeps exactly one of the five buttons selected, the one that matches currentIndex, and shows
     * its percent.
     */
    private void initButtonsColors() {
        UpgradeProposalCreator.UpgradeProposal proposal = upgradeProposals.get(currentIndex);
        percentTextView.setText(activity.getString(R.string.upgrader_percent_text, convertMultiplierToNumericStr(proposal.multiplier)));
        button15.setSelected(currentIndex == 0);
        button2.setSelected(currentIndex == 1);
        button4.setSelected(currentIndex == 2);
        button5.setSelected(currentIndex == 3);
        button7.setSelected(currentIndex == 4);
    }

    /**
     * A hidden button marks an index with no proposal; the first shown button seeds the selection
     * because currentProposal is still null at that point.
     */
    private void initButton(Button button, int index) {
        if (!upgradeProposals.containsKey(index)) {
            button.setVisibility(View.GONE);
        } else {
            UpgradeProposalCreator.UpgradeProposal proposal = upgradeProposals.get(index);
            button.setText(convertMultiplierToNumericStr(proposal.multiplier));

            if (currentProposal == null) {
                currentIndex = index;
                currentProposal = proposal;
            }
        }
    }

    /**
     * Integer division gives the percent text. A multiplier of 200 gives 10000 / 200 = 50, shown
     * as "50%", and 300 gives 33 because the remainder is dropped. The multiplier must be
     * non-zero.
     */
    private String convertMultiplierToNumericStr(int multiplier) {
        return (10000 / multiplier) + "%";
    }

    private void changeProposalCard(int oldIndex, int currentIndex) {
        if (oldIndex == currentIndex) {
            return;
        }

        // Ending the running swap jumps it to its final alpha values, so a quick second tap
        // doesn't leave two cards half visible.
        if (lastAnimatorSet != null) {
            lastAnimatorSet.end();
        }

        ViewGroup oldIndexView = mainView.findViewById(cardViews[oldIndex]);
        ViewGroup currentIndexView = mainView.findViewById(cardViews[currentIndex]);

        Animator fadeOut = AnimatorHelper.getFadeOutAnimator(oldIndexView, 750);
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        Animator fadeIn = AnimatorHelper.getFadeInAnimator(currentIndexView, 750);
        fadeIn.setInterpolator(new DecelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        // The old card fades out fully in 750 ms before the new one fades in over 750 ms, 1.5 s in
        // total.
        animatorSet.playSequentially(fadeOut, fadeIn);

        lastAnimatorSet = animatorSet;
        animatorSet.start();
    }

    /**
     * Both overloads clear the group first, so repeated calls replace the card view instead of
     * adding another.
     */
    private void initCard(ViewGroup cardViewGroup, InventoryCard inventoryCard) {
        cardViewGroup.removeAllViews();
        CardUtils.createAndAddSBInventoryCardView(
                activity, appManager.getCardService(), inventoryCard, cardViewGroup);
    }

    /**
     * Plain Card version, used for the proposal slots and the success pop-up.
     */
    private void initCard(ViewGroup group, Card card) {
        group.removeAllViews();
        CardUtils.createAndAddSBCardView(activity, appManager.getCardService(), card, group, false, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing first keeps only one tick chain running, and the countdown resumes one second
        // after the screen starts again.
        if (handlerTick != null && tickRunnable != null) {
            handlerTick.removeCallbacksAndMessages(null);
            handlerTick.postDelayed(tickRunnable, 1000);
        }
    }

    @Override
    public void onStop() {
        // Stops the countdown so it doesn't touch views or inventory after the screen stops; it
        // resumes in onStart, so the drawn result is still applied.
        if (handlerTick != null) {
            handlerTick.removeCallbacksAndMessages(null);
        }
        super.onStop();
    }

    /**
     * Callbacks into the owner: it supplies the card to upgrade, opens the picker and applies the
     * drawn outcome to the inventory.
     */
    public interface ActivityInterface {
        InventoryCard getUpgraderItem();

        void chooseCardToUpgrade();

        /**
         * Returns the inventory id that now holds the upgraded card, which is passed on to try
         * again.
         */
        int upgradeCardOnSuccess(UpgradeProposalCreator.UpgradeProposal proposal);

        void removeCardOnFail();
    }
}
