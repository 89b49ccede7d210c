/*
 * Runs one action over a set of inventory cards in the background while a dialog shows progress.
 * showMultiSellDialog builds the dialog with the card count and summed price. Its OK button starts
 * a SellCardTask, which calls MultiAction.doActionForItem for each card and publishes a 0–1000
 * progress value with a done/total counter. Cancel, or onStop from the owning screen, sets a
 * shared flag that makes the task skip the remaining cards. FinishCallback reports whether the run
 * ended normally or was cancelled.
 */
package com.solvenix.dogefut22.mycards;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.Collection;

public class InventoryMultiAction {
    private SellCardTask sellCardTask;
    private boolean canClick = true;
    /**
     * Read by the background loop and written on the main thread; once it is true, every remaining
     * card is skipped.
     */
    private boolean cancelTask = false;
    private Collection<InventoryCard> items;
    private Activity activity;
    private ProgressBar progressView;
    private TextView progressCardCounterTextView;
    private View progressFrame;
    private MultiAction multiAction;

    public InventoryMultiAction(MultiAction multiAction, Activity activity, Collection<InventoryCard> items) {
        this.activity = activity;
        this.items = items;
        this.multiAction = multiAction;
    }

    /**
     * Sums card prices in a long; an empty collection gives 0.
     */
    public long getPriceForItems() {
        long coinsSum = 0;
        for (InventoryCard inventoryItem : items) {
            coinsSum += inventoryItem.getPrice();
        }
        return coinsSum;
    }

    /**
     * False before any task has been started, and true while the started task is pending or
     * running.
     */
    public boolean isActive() {
        return sellCardTask != null && sellCardTask.getStatus() != AsyncTask.Status.FINISHED;
    }

    public void showMultiSellDialog(FiveDragonsFragment fragment, FinishCallback finishCallback) {
        fragment.showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, MyDialogFragment dialogFragment) {
                // The count is taken once, when the view is built, and is also passed to the task
                // as its total.
                final int count = items.size();

                LayoutInflater inflater = activity.getLayoutInflater();
                final ViewGroup v = (ViewGroup) inflater.inflate(R.layout.dialog_multisell, container, false);

                final TextView nameTextView = v.findViewById(R.id.sell_text);
                nameTextView.setText(activity.getString(R.string.multisell_text, count, ActivityUtils.formatPrice(getPriceForItems())));

                final View openButton = v.findViewById(R.id.ok_button);
                openButton.setOnClickListener(new OnOneOffClickListener() {

                    @Override
                    public void onOneClick(View view) {
                        nameTextView.setVisibility(View.GONE);
                        startAsyncTask(count, new FinishCallback() {
                            @Override
                            public void onFinish(boolean canceled) {
                                finishCallback.onFinish(canceled);
                                dialogFragment.dismiss();
                            }
                        });
                        // Disabling the button after starting stops further clicks from launching
                        // a second task over the same items.
                        openButton.setEnabled(false);
                    }
                });
                View cancelButton = v.findViewById(R.id.cancel_button);
                cancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The caller is told about the cancel right away because a cancelled
                        // AsyncTask runs onCancelled rather than onPostExecute, so the task's own
                        // callback does not fire.
                        onStop();
                        finishCallback.onFinish(true);
                        dialogFragment.dismiss();
                    }
                });

                // These views are stored only when the dialog view is built; startAsyncTask relies
                // on progressFrame already being set, which holds because the OK button lives in
                // this same view.
                progressView = v.findViewById(R.id.progress_bar);
                // The bar works in tenths of a percent, matching the 0 to 1000 value computed in
                // doInBackground.
                progressView.setMax(1000);
                progressCardCounterTextView = v.findViewById(R.id.progress_card_counter);
                progressFrame = v.findViewById(R.id.selling_progress_container);
                return v;
            }
        });


    }

    private void startAsyncTask(int count, FinishCallback callback) {
        progressFrame.setVisibility(View.VISIBLE);
        sellCardTask = new SellCardTask(callback);
        sellCardTask.execute(count);
    }


    public void onStop() {
        if (sellCardTask != null) {
            cancelTask = true;
            // cancel(false) does not interrupt a doActionForItem call already under way; the flag
            // stops the later ones.
            sellCardTask.cancel(false);
        }
    }

    private class SellCardTask extends AsyncTask<Integer, Integer, Void> {
        private FinishCallback finishCallback;
        private int prevProgres = 0;

        public SellCardTask(FinishCallback finishCallback) {
            this.finishCallback = finishCallback;
        }

        @Override
        protected Void doInBackground(Integer... params) {
            int max = params[0];
            int progres = 0;
            for (InventoryCard inventoryCard : items) {
                if(!cancelTask){
                    multiAction.doActionForItem(inventoryCard);
                    progres++;
                    // Progress is scaled to 0–1000. With 3 cards, the first gives (1/3)*1000,
                    // truncated to 333, and the third gives 1000.
                    int percents = (int) ((progres / (float) max) * 1000);
                    publishProgress(percents, progres, max);
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int percents = values[0];
            int progres = values[1];
            int max = values[2];

            // The MultiAction hook fires only when the scaled value changes. With 2000 cards, the
            // first item yields 0, which equals the start value, so no call is made until the
            // second item yields 1.
            if (percents != prevProgres) {
                multiAction.onProgressUpdate();
                prevProgres = percents;
            }
            // The counter text view is set in getView together with the bar, so checking the bar
            // covers both.
            if(progressView != null){
                progressView.setProgress(percents);
                progressCardCounterTextView.setText(progres + "/" + max);
            }
        }

        @Override
        protected void onPostExecute(Void v) {
            // A final update is sent even if the last published value already triggered one, and
            // then the finish is reported as not cancelled.
            multiAction.onProgressUpdate();
            finishCallback.onFinish(false);
        }

    }

    public interface FinishCallback {
        void onFinish(boolean canceled);
    }
}
