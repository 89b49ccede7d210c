/*
 * Builds the bulk-sell screen. It has seven buttons, one per MultisellType, and each shows how
 * many cards of that kind would be sold, their coin total and the best card among them, all read
 * from one MultiSellService stats map. Tapping a button that has cards opens a confirmation
 * dialog. Confirming replaces the dialog text with a progress bar and runs SellCardTask, which
 * applies a SellMultiAction to each inventory card off the main thread. Dismissing the dialog
 * mid-run sets a shared cancel flag that the task checks before each card. When the task ends, the
 * dialog closes and the buttons are rebuilt from fresh stats.
 */
package com.solvenix.dogefut22.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.cards.MultiSellService;
import com.solvenix.dogefut22.cards.MultiSellService.MultiSellStats;
import com.solvenix.dogefut22.cards.MultiSellService.MultisellType;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.framework.ButtonHelper;
import com.solvenix.dogefut22.mycards.MultiAction;
import com.solvenix.dogefut22.mycards.SellMultiAction;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.plattysoft.leonids.ParticleSystem;

import java.util.List;
import java.util.Map;

public class MultiSellFragment extends FiveDragonsFragment {
    private MyDialogFragment dialog;
    ActivityInterface activityInterface;
    private MultiAction multiAction;

    ViewGroup cell1;
    ViewGroup cell2;
    ViewGroup cell3;
    ViewGroup cell4;
    ViewGroup cell1Button1;
    ViewGroup cell1Button2;
    ViewGroup cell2Button1;
    ViewGroup cell2Button2;
    ViewGroup cell3Button1;
    ViewGroup cell3Button2;
    ViewGroup cell4Button1;
    private TextView sellText;
    private ProgressBar progressView;
    private TextView progressCardCounterTextView;
    private SellCardTask sellCardTask;
    private MultiSellService multiSellService;
    /**
     * Set on the main thread by onStopSelling and read by the background loop before each card.
     * Once it is true the loop stops, and the finish callback still runs and resets it to false.
     */
    private boolean wasTaskCancelled;
    /**
     * Stops repeated taps from stacking confirmation dialogs. It is set when a dialog opens and
     * cleared by Cancel or by any dismiss.
     */
    private boolean dialogShown = false;

    public MultiSellFragment() {
    }

    @Override
    public ViewGroup createMainView(LayoutInflater layoutInflater, ViewGroup container) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_multisell_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        // The action SellCardTask applies to each card, and the target of its progress
        // notifications.
        this.multiAction = new SellMultiAction((MainActivity) this.activity);

        this.cell1 = mainView.findViewById(R.id.cell1);
        this.cell2 = mainView.findViewById(R.id.cell2);
        this.cell3 = mainView.findViewById(R.id.cell3);
        this.cell4 = mainView.findViewById(R.id.cell4);

        this.cell1Button1 = cell1.findViewById(R.id.button1);
        this.cell1Button2 = cell1.findViewById(R.id.button2);
        this.cell2Button1 = cell2.findViewById(R.id.button1);
        this.cell2Button2 = cell2.findViewById(R.id.button2);
        this.cell3Button1 = cell3.findViewById(R.id.button1);
        this.cell3Button2 = cell3.findViewById(R.id.button2);

        // Must be created before initStatsButtons, which reads its stats map.
        multiSellService = new MultiSellService(((MainActivity) activity).getAppManager().getCardService());

        initStatsButtons();
    }

    /**
     * Runs at setup and again after each finished sale, so counts, labels and listeners match the
     * cards that remain. Cells 1 to 3 each hold a pair of sub-buttons, while cell 4 is used whole
     * as a single button.
     */
    private void initStatsButtons() {
        Map<MultisellType, MultiSellStats> stats = multiSellService.getStats();

        initMultisellButton(cell1Button1, stats, MultisellType.BRONZE, R.string.bronze_cards, R.drawable.mini_rare_bronze);
        initMultisellButton(cell1Button2, stats, MultisellType.BRONZE_DUPS, R.string.bronze_duplicates, R.drawable.mini_rare_bronze);
        initMultisellButton(cell2Button1, stats, MultisellType.SILVER, R.string.silver_cards, R.drawable.mini_rare_silver);
        initMultisellButton(cell2Button2, stats, MultisellType.SILVER_DUPS, R.string.silver_duplicates, R.drawable.mini_rare_silver);
        initMultisellButton(cell3Button1, stats, MultisellType.GOLD, R.string.gold_cards, R.drawable.mini_rare_gold);
        initMultisellButton(cell3Button2, stats, MultisellType.GOLD_DUPS, R.string.gold_duplicates, R.drawable.mini_rare_gold);
        initMultisellButton(cell4, stats, MultisellType.SPECIAL_DUPS, R.string.special_duplicates, R.drawable.mini_otw);
    }

    /**
     * A button with no cards gets a listener that only shows a toast. Otherwise the dialog opens.
     * The count is captured once here, so the dialog text changes only after initStatsButtons
     * re-runs this method.
     */
    private void addSellClickListener(ViewGroup buttonView, MultisellType multisellType, MultiSellStats multiSellStats) {
        final int count = multiSellStats.howManyCards;

        if (count > 0) {
            View.OnClickListener viewOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!dialogShown) {
                        dialogShown = true;
                        dialog = MyDialogFragment.showDialog(MultiSellFragment.this, new MyDialogFragment.DialogInterface() {
                            @Override
                            public View getView(ViewGroup container, MyDialogFragment dialogFragment) {
                                ViewGroup dialogView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.dialog_multisell, container, false);
                                sellText = dialogView.findViewById(R.id.sell_text);
                                // Stored in a field so that startMultiSelling can hide the text
                                // once selling begins.
                                sellText.setText(activity.getString(R.string.multisell_text, count, ActivityUtils.formatPrice(multiSellStats.howManySc)));

                                Button sellButton = dialogView.findViewById(R.id.ok_button);
                                Button cancelButton = dialogView.findViewById(R.id.cancel_button);

                                final View finalCancelButton = ButtonHelper.addScaleOnPress(cancelButton);
                                // Before selling starts, Cancel only closes the dialog.
                                // startMultiSelling replaces this listener with one that dismisses
                                // the dialog, and the dismiss then turns into a stop request.
                                finalCancelButton.setOnClickListener(view -> {
                                    dialogFragment.closeDialog();
                                    dialogShown = false;
                                });

                                final View finalSellButton = ButtonHelper.addScaleOnPress(sellButton);
                                finalSellButton.setOnClickListener(view -> {
                                    // The listener and the touch handler are removed and the
                                    // button is dimmed, so a second tap cannot start another task
                                    // from the same dialog.
                                    sellButton.setOnClickListener(null);
                                    sellButton.setAlpha(0.5f);
                                    sellButton.setOnTouchListener(null);

                                    // Runs from onPostExecute on the main thread. It clears the
                                    // flag and the task reference so a later onStopSelling has no
                                    // effect, then closes the dialog and refreshes every button.
                                    startMultiSelling(() -> {
                                        Log.i("smok", "wasTaskCancelled = false");
                                        wasTaskCancelled = false;
                                        sellCardTask = null;
                                        dialogFragment.closeDialog();

                                        initStatsButtons();
                                    }, multiSellStats, dialogView, multisellType);

                                    // Two bursts of coin particles from two emitter views in the
                                    // main layout: one sprays between 40 and 90 degrees, the other
                                    // between 90 and 140.
                                    showParticle(R.id.emiter, R.drawable.such_coins, 40, 90);
                                    showParticle(R.id.emiter2, R.drawable.such_coins, 90, 140);

                                });

                                return dialogView;
                            }
                        });
                        // Before selling, a dismiss only clears the guard flag. startMultiSelling
                        // swaps in a listener that also stops the task.
                        dialog.setOnDismissListener(new Runnable() {
                            @Override
                            public void run() {
                                dialogShown = false;
                            }
                        });
                    }
                }
            };

            ButtonHelper.addScaleOnPress(buttonView).setOnClickListener(viewOnClickListener);
        } else {
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) activity).showToast(getString(R.string.no_cards_multisell));
                }
            });
        }
    }

    /**
     * Switches the open dialog into progress mode and starts the background sale. It relies on
     * dialog and sellText having been set by the confirmation dialog for this same click.
     */
    public void startMultiSelling(final FinishCallback finish, MultiSellStats multiSellStats, ViewGroup dialogView, MultisellType multisellType) {
        int itemsCount = multiSellStats.howManyCards;
        ViewGroup viewGroup = dialogView.findViewById(R.id.selling_progress_container);
        viewGroup.setVisibility(View.VISIBLE);
        sellText.setVisibility(View.INVISIBLE);

        dialogView.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new Runnable() {
            @Override
            public void run() {
                onStopSelling();
                dialogShown = false;
            }
        });

        progressView = dialogView.findViewById(R.id.progress_bar);
        progressCardCounterTextView = dialogView.findViewById(R.id.progress_card_counter);

        // The card list comes from the service for this type, while the total passed to execute is
        // the count from the earlier stats, and progress is measured against that count. For
        // example, 3 cards done out of 10 shows 30 percent and "3/10".
        this.sellCardTask = new SellCardTask(finish, multiSellService.getInventoryCards(multisellType));
        sellCardTask.execute(itemsCount);
    }

    /**
     * Each burst allows up to 100 particles, each living 4000 ms, and oneShot emits 40 of them at
     * once from the given view.
     */
    private ParticleSystem showParticle(int emiter, int particle, int from, int to) {
        ParticleSystem particleSystem = new ParticleSystem(activity, 100, particle, 4000);
        particleSystem.setScaleRange(0.4f, 0.9f);
        particleSystem.setSpeedRange(0.1f, 0.25f);
        particleSystem.setAcceleration(0.00001f, 0);
        particleSystem.setRotationSpeedRange(90, 180);
        particleSystem.setSpeedModuleAndAngleRange(0.1f, 0.25f, from, to);

        particleSystem.setFadeOut(300, new AccelerateInterpolator());
        particleSystem.oneShot(mainView.findViewById(emiter), 40);
        return particleSystem;
    }

    /**
     * Fills one button from the stats map with a name, a rarity icon, the card count, an
     * abbreviated coin total and a preview of the best card, then attaches its click listener.
     */
    private void initMultisellButton(ViewGroup buttonView, Map<MultisellType, MultiSellStats> allStats,
                                     MultisellType multisellType, int name, int image) {
        MultiSellStats multiSellStats = allStats.get(multisellType);
        addSellClickListener(buttonView, multisellType, multiSellStats);

        ViewGroup sbCardView = (ViewGroup) buttonView.findViewById(R.id.card);
        TextView text = buttonView.findViewById(R.id.name);
        TextView numberText = buttonView.findViewById(R.id.cards_text);
        TextView coinsText = buttonView.findViewById(R.id.coins_text);
        ImageView rareTypeImage = buttonView.findViewById(R.id.mini_card);

        text.setText(activity.getString(name));
        rareTypeImage.setImageResource(image);

        int itemsCount = multiSellStats.howManyCards;
        long scPrice = multiSellStats.howManySc;
        String scText = String.valueOf(scPrice);
        // Totals are truncated by integer division, not rounded. For example, 1999999 shows as
        // "1m" and 15700 as "15k", and values below 1000 appear in full.
        if (scPrice >= 1000000) {
            scText = scPrice / 1000000 + "m";
        } else if (scPrice >= 1000) {
            scText = scPrice / 1000 + "k";
        }

        numberText.setText(String.valueOf(itemsCount));
        coinsText.setText(scText);

        // Cleared first because this method runs again after each sale, and the card views would
        // otherwise pile up.
        sbCardView.removeAllViews();

        // Shows a blank card of the type's default kind when nothing is left to sell or no best
        // card is known.
        if (itemsCount <= 0 || multiSellStats.bestCard == null) {
            CardUtils.createEmptySBCardView(activity, multisellType.defaultCardType, sbCardView);
        } else {
            CardUtils.createAndAddSBCardView(activity, ((MainActivity) activity)
                    .getAppManager().getCardService(), multiSellStats.bestCard.card, sbCardView, false, false);
        }
    }

    /**
     * Only raises the flag. The loop notices it before the next card, so the card being processed
     * still completes. Nothing happens when no task is running.
     */
    public void onStopSelling() {
        if (sellCardTask != null) {
            Log.i("smok", "wasTaskCancelled = true");
            wasTaskCancelled = true;
        }
    }

    /**
     * Its input is the expected total count. Each progress update carries the percentage, the
     * number of cards done and the total.
     */
    private class SellCardTask extends AsyncTask<Integer, Integer, Void> {
        private int prevProgres = 0;
        private FinishCallback finishCallback;
        private List<InventoryCard> items;

        public SellCardTask(FinishCallback finishCallback, List<InventoryCard> items) {
            this.finishCallback = finishCallback;
            this.items = items;
        }

        @Override
        protected Void doInBackground(Integer... items) {
            int itemsSize = items[0];
            int i = 0;

            for (InventoryCard inventoryCard : this.items) {
                if (wasTaskCancelled) {
                    break;
                }

                multiAction.doActionForItem(inventoryCard);
                i++;

                // With 7 cards, after the third one: 3/7 is about 0.428, which gives 42 percent
                // and a counter of "3/7".
                float progress = ((float) i) / itemsSize;
                int intProgress = (int) (progress * 100);
                publishProgress(intProgress, i, itemsSize);
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progresses) {
            int progress = progresses[0].intValue();
            int current = progresses[1].intValue();
            int total = progresses[2].intValue();

            // The multi-action is notified only when the whole-percent value changes, so with many
            // cards it is not called for each card.
            if (progress != prevProgres) {
                multiAction.onProgressUpdate();
                prevProgres = progress;
            }
            if (progressView != null) {
                progressView.setProgress(progress);
                progressCardCounterTextView.setText(current + "/" + total);
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            // This final notification is unconditional, so the end state is reported even when the
            // percentage did not change at the last card or the loop broke early.
            multiAction.onProgressUpdate();
            finishCallback.onFinish();
        }
    }

    interface ActivityInterface {
    }

    public interface FinishCallback {
        void onFinish();
    }
}
