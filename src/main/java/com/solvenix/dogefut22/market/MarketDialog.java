/*
 * Builds and drives a two-button decision dialog for market actions inside a
 * MyCircleDialogFragment. Each static entry point creates a MarketDialog and calls create() first
 * in the fragment's getView callback, because create() inflates the layout and fills the view
 * fields that every later step uses. The check-price path shows a progress state and asks
 * MarketService for a price, then either turns into the buy prompt or shows a message. The buy
 * path goes straight to the prompt. Buying checks the player's coins, calls MarketService.buyItem
 * and reports only a successful purchase to the caller's callback.
 */
package com.solvenix.dogefut22.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class MarketDialog {
    private MainActivity mainActivity;
    private MyCircleDialogFragment dialogFragment;
    private TextView decisionTextView;
    private ViewGroup okButton;
    private View cancelButton;
    private TextView okButtonText;
    private MarketService marketService;
    private ImageView progressBar;

    public MarketDialog(MainActivity mainActivity, MyCircleDialogFragment dialogFragment) {
        this.mainActivity = mainActivity;
        this.marketService = new MarketService(mainActivity, dialogFragment);
        this.dialogFragment = dialogFragment;
    }

    public static void showMarketCheckPriceDialog(int maxBid, MyCircleDialogFragment myCircleDialogFragment,
                                                  MainActivity mainActivity, int id, boolean checkPrice,
                                                  MarketService.OnBuyCardCallback onBuyCardCallback) {
        MarketDialog marketDialog = new MarketDialog(mainActivity, myCircleDialogFragment);
        myCircleDialogFragment.showCustomDialog(new MyCircleDialogFragment.CustomDialogInterface() {
            @Override
            public View getView(ViewGroup parent, MyCircleDialogFragment dialogFragment) {

                View view = marketDialog.create(parent);

                // A limit kept by MarketCheckLimitSharedPreferences decides whether a price check
                // may start; once it is exceeded, no request is made and only the limit message is
                // shown.
                MarketCheckLimitSharedPreferences marketCheckLimitSharedPreferences = new MarketCheckLimitSharedPreferences(mainActivity);
                if (marketCheckLimitSharedPreferences.isBeyondLimit()) {
                  marketDialog.showLimitExceeded();
                } else {
                    marketDialog.initCheckPrice();
                    // The checkPrice flag is passed on as checkAuctions, which decides whether a
                    // found price leads to the buy prompt.
                    marketDialog.startCheckPrice(maxBid, id, checkPrice, onBuyCardCallback);
                }

                return view;
            }
        });
    }

    /**
     * The OK button is left as create() inflated it and simply closes the whole dialog; the cancel
     * button keeps its hide handler.
     */
    private void showLimitExceeded() {
        decisionTextView.setText(R.string.check_price_limit_exceeded);
        okButton.setOnClickListener(view -> dialogFragment.dismiss());
    }

    public static void showBuyDialog(MyCircleDialogFragment myCircleDialogFragment,
                                     MainActivity mainActivity, final int id, final int price,
                                     MarketService.OnBuyCardCallback onBuyCardCallback) {
        MarketDialog marketDialog = new MarketDialog(mainActivity, myCircleDialogFragment);
        myCircleDialogFragment.showCustomDialog(new MyCircleDialogFragment.CustomDialogInterface() {
            @Override
            public View getView(ViewGroup parent, MyCircleDialogFragment dialogFragment) {

                View view = marketDialog.create(parent);
                marketDialog.initBuy(id, price, onBuyCardCallback);

                return view;
            }
        });
    }

    public View create(ViewGroup parent) {
        View dialog = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_decision_coins, parent, false);

        decisionTextView = dialog.findViewById(R.id.decision_text);
        okButton = dialog.findViewById(R.id.ok_button);
        cancelButton = dialog.findViewById(R.id.cancel_button);
        okButtonText = dialog.findViewById(R.id.ok_button_text);
        progressBar = dialog.findViewById(R.id.progress_bar);

        // Cancel only calls hideCustomDialog, unlike the OK paths, which call dismiss().
        dialog.findViewById(R.id.cancel_button)
                .setOnClickListener(view -> {
                    dialogFragment.hideCustomDialog();
                });

        return dialog;

    }

    /**
     * Puts the OK button into its progress state until the startCheckPrice callback or initBuy
     * re-enables it.
     */
    public void initCheckPrice() {
        ActivityUtils.showProgressOnButton(okButton);
        decisionTextView.setText(R.string.market_check_price);
    }

    public void startCheckPrice(int maxBid, int id, boolean checkAuctions,
                                MarketService.OnBuyCardCallback onBuyCardCallback) {
        marketService.checkPrice(maxBid, id, (price, message) -> {

            // Only a non-null, non-zero price with checkAuctions true moves on to buying. For
            // example, price 0 or checkAuctions false lands in the message branch, where Cancel is
            // hidden and OK closes the dialog.
            if (price != null && price != 0 && checkAuctions) {
                initBuy(id, price, onBuyCardCallback);
            } else {
                ActivityUtils.enableButtonHideProgress(okButton);
                cancelButton.setVisibility(View.GONE);
                okButton.setOnClickListener(view -> dialogFragment.dismiss());
                if (message != null) {
                    decisionTextView.setText(message);
                } else {
                    // With no usable price and no message there is nothing to show, so the dialog
                    // closes at once.
                    dialogFragment.dismiss();

                }
            }

        });
    }

    public void initBuy(final int id, final int price, MarketService.OnBuyCardCallback onBuyCardCallback) {
        decisionTextView.setText(mainActivity.getString(R.string.market_buy_card) + "\n (" +
                ActivityUtils.formatCoins(price) + ")");
        ActivityUtils.enableButtonHideProgress(okButton);
        // Coins are checked at tap time, not when the prompt was built. A price equal to the
        // balance is allowed: with 500 coins, a price of 500 buys and a price of 501 shows the
        // not-enough-coins toast.
        okButton.setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View v) {
                if (price > mainActivity.getCoins()) {
                    dialogFragment.hideCustomDialog();
                    dialogFragment.showToast(mainActivity.getString(R.string.not_enough_coins));
                } else {
                    ActivityUtils.showProgressOnButton(okButton);
                    okButtonText.setText(R.string.buy);
                    marketService.buyItem(id, price, new MarketService.OnBuyCardCallback() {
                        @Override
                        public void onBuy(boolean purchased) {
                            // The dialog is hidden whatever the result, but the caller's callback
                            // fires only when purchased is true, so a failed buy is never reported
                            // to it.
                            dialogFragment.hideCustomDialog();
                            if (purchased) {
                                onBuyCardCallback.onBuy(purchased);
                            }
                        }
                    });
                }
            }
        });
        okButton.setVisibility(View.VISIBLE);
    }
}
