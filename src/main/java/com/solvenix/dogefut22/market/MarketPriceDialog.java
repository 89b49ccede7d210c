/*
 * Lets the player choose a sale price for a card or a club with a row of digit wheels, then puts
 * the item on the market. showPriceDialog hands getPriceDialogView to the dialog fragment. That
 * view takes its minimum from the quick-sell price and its maximum from the card's overall rating
 * or the club price, and hides the wheels for digits the maximum never reaches. On OK it adds the
 * wheels up into a price and sends a price within range through MarketService. The dialog is then
 * hidden and the caller's callback receives whether the item was put on sale.
 */
package com.solvenix.dogefut22.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.cards.CardInfo;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.shawnlin.numberpicker.NumberPicker;

public class MarketPriceDialog {
    private MainActivity mainActivity;

    /**
     * Wheel i (1-based) holds the digit for 10 to the power i-1, so the first id is the units
     * wheel and the eighth is the ten-millions wheel.
     */
    private int[] pickerIds = {
            R.id.numberPicker1,
            R.id.numberPicker2,
            R.id.numberPicker3,
            R.id.numberPicker4,
            R.id.numberPicker5,
            R.id.numberPicker6,
            R.id.numberPicker7,
            R.id.numberPicker8
    };

    public MarketPriceDialog(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void showPriceDialog(final MyCircleDialogFragment myCircleDialogFragment,
                                final CardInfo cardInfo,

                                final MarketService.CardOnMarketCallback onCardOnMarket) {

        myCircleDialogFragment.showCustomDialog(new MyCircleDialogFragment.CustomDialogInterface() {
            @Override
            public View getView(ViewGroup parent, MyCircleDialogFragment dialogFragment) {
                return getPriceDialogView(parent, myCircleDialogFragment, cardInfo, onCardOnMarket);
            }
        });
    }

    private View getPriceDialogView(
                                    final ViewGroup root,
                                    final MyCircleDialogFragment myCircleDialogFragment,
                                    final CardInfo cardInfo,
                                    final MarketService.CardOnMarketCallback onCardOnMarket) {

        final ViewGroup priceDialogView = (ViewGroup) LayoutInflater.from(mainActivity).inflate(R.layout.dialog_choose_price_new, root, false);

        final int quickSellPrice = getQuickSellPrice(cardInfo);

        int maxPrice;
        if (cardInfo.card == null) {
            // Clubs get a maximum of 200 times the quick-sell price; for example, 500 gives
            // 100000.
            maxPrice = quickSellPrice * 200;
        } else {
            maxPrice = MarketPriceDialog.getMaxPriceForCard(cardInfo.card);
        }


        // A wheel is hidden when the maximum is below its place value. For example, maxPrice
        // 999999 hides wheels 7 and 8 and leaves six digits. Hidden wheels are still configured
        // and still read in the sum below.
        if (maxPrice < 100000) {
            priceDialogView.findViewById(R.id.numberPicker6).setVisibility(View.GONE);
        }
        if (maxPrice < 1000000) {
            priceDialogView.findViewById(R.id.numberPicker7).setVisibility(View.GONE);
        }
        if (maxPrice < 10000000) {
            priceDialogView.findViewById(R.id.numberPicker8).setVisibility(View.GONE);
        }

        for (int i = 1; i <= pickerIds.length; i++) {
            NumberPicker numberPicker = (NumberPicker) priceDialogView.findViewById(getNumberPickerResourceId(i));
            numberPicker.setMaxValue(9);
            numberPicker.setMinValue(0);
            numberPicker.setWrapSelectorWheel(true);
        }

        ((TextView) priceDialogView.findViewById(R.id.price_text))
                .setText(mainActivity.getString(R.string.choose_price, ActivityUtils.formatPrice(quickSellPrice), ActivityUtils.formatPrice(maxPrice)));

        final View cancelButton = priceDialogView.findViewById(R.id.cancel_button);
        final ViewGroup okButton = (ViewGroup) priceDialogView.findViewById(R.id.ok_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCircleDialogFragment.hideCustomDialog();
            }
        });
        final int finalMaxPrice = maxPrice;
        okButton.setOnClickListener(new View.OnClickListener() {

            // Blocks a second submit while one is in flight. It is reset only on a validation
            // failure, so the player can correct the price and try again.
            boolean clicked = false;
            @Override
            public void onClick(View v) {
                if (clicked) {
                    return;
                }

                clicked = true;

                int pos = 1;
                int price = 0;
                // Example: wheels 1, 2 and 3 set to 5, 0 and 2 give 5 + 0*10 + 2*100 = 205.
                for (int i = 1; i <= pickerIds.length; i++) {
                    NumberPicker numberPicker = (NumberPicker) priceDialogView.findViewById(getNumberPickerResourceId(i));
                    price += numberPicker.getValue() * pos;
                    pos = pos * 10;
                }

                // Both bounds are inclusive: a price equal to the quick-sell price or to the
                // maximum is accepted.
                int minPrice = getQuickSellPrice(cardInfo);
                if (price < minPrice) {
                    myCircleDialogFragment.showToast(mainActivity.getString(R.string.price_must_be_greater_then_quick_price, ActivityUtils.formatCurrency(minPrice)));
                    clicked = false;

                } else if (price > finalMaxPrice) {
                    myCircleDialogFragment.showToast(mainActivity.getString(R.string.price_is_too_high));
                    clicked = false;

                } else {
                    ActivityUtils.showProgressOnButton(okButton);
                    MarketService marketService = new MarketService(mainActivity, myCircleDialogFragment);

                    MarketService.CardOnMarketCallback callback = new MarketService.CardOnMarketCallback() {
                        @Override
                        public void onCardOnMarket(boolean put) {
                            myCircleDialogFragment.hideCustomDialog();
                            onCardOnMarket.onCardOnMarket(put);
                        }
                    };
                    // A null card sends the item down the club path, matching how the maximum was
                    // chosen above.
                    if (cardInfo.card != null) {
                        marketService.putOnSale(cardInfo, price, callback);
                    } else {
                        marketService.putOnSaleClub(cardInfo, price, callback);
                    }
                }

            }
        });

        return priceDialogView;
    }

    public static int getMaxPriceForCard(Card card) {
        // An overall below 65 caps the price at 99999, 65-74 at 199999, 75-84 at 999999, 85-89 at
        // 5999999, and 90 or more at 99999999. For example, overall 80 gives 999999.
        int maxPrice = card.overall < 65 ? 99999 : (card.overall < 75 ? 199999 : (card.overall < 85 ? 999999 : (card.overall < 90 ? 5999999 : 99999999)));
        return maxPrice;
    }

    private int getQuickSellPrice(CardInfo cardInfo) {
        if (cardInfo.card != null) {
            return mainActivity.getAppManager().getPriceDao().getCardPrice(cardInfo.card);
        } else if (cardInfo.isClub()) {
            return  Club.getClubPrice(cardInfo.club);
        }

        // If the item is neither a card nor a club, this returns 0. That also makes the club
        // maximum 0, leaving 0 as the only accepted price.
        return 0;
    }

    private int getNumberPickerResourceId(int i) {
        // Takes a 1-based index, so valid input is 1 to 8; 0 or 9 throws
        // ArrayIndexOutOfBoundsException.
        return pickerIds[i - 1];
    }


}
