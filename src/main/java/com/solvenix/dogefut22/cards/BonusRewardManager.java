/*
 * Grants a bonus card after a countdown of opened packs. The countdown lives in the state service:
 * decreaseTimeToBonus lowers it by one, and checkForBonus opens the reward dialog once it reaches
 * zero or below. The dialog draws one card from the bronze pack and shows it. Either button claims
 * the card once and, if the countdown had run out, restarts it at 50–99. The two button labels are
 * swapped at random, and only the one showing "go to my cards" also navigates there.
 */
package com.solvenix.dogefut22.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.mycards.MyCardsPresenter;

import java.util.Random;

public class BonusRewardManager {
    private static final float BONUS_INTERVAL_MIN = 50.33f;
    private static final float BONUS_INTERVAL_LEN = 50.44f;

    public static final float START_BONUS_PACKS = 151.43f;

    private MainActivity mainActivity;
    private StateService stateService;
    private CardService cardService;
    private FiveDragonsFragment fragment;
    /**
     * Makes sure a single dialog adds its card to the inventory only once, whichever button is
     * pressed; it is reset each time the dialog view is built.
     */
    private boolean cardClaimed;

    public BonusRewardManager(FiveDragonsFragment fragment, MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.fragment = fragment;
        this.cardService = mainActivity.getAppManager().getCardService();
        this.stateService = mainActivity.getAppManager().getStateService();
    }

    public void showRestartDialog() {
        fragment.showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, MyDialogFragment dialogFragment) {
                Pack bronzePack = mainActivity.getAppManager().getPackDao().findByKey(PackReward.BRONZE.getPackCode());
                CardDao cardDao = mainActivity.getAppManager().getCardDao();
                ClubDao clubDao = mainActivity.getAppManager().getClubDao();

                DrawPackService drawPackService = new DrawPackService(cardDao, clubDao, bronzePack, mainActivity.rand);

                // Only the first card of the drawn bronze pack becomes the reward.
                Card card = drawPackService.drawPack().cards.get(0);

                View view = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_additional_reward_card, container, false);
                dialogFragment.setDisableCancelable();

                Button okButton = (Button) view.findViewById(R.id.ok_button);
                Button cancelButton = (Button) view.findViewById(R.id.cancel_button);

                ViewGroup cardView = view.findViewById(R.id.card);
                CardUtils.initSBCardViews(mainActivity, cardService, card, cardView);

                Random random = mainActivity.rand;
                // The countdown is read when the dialog is built, and this value decides later
                // whether the counter is restarted.
                int packsToBonus = stateService.getPacksToBonus();
                // A random value decides which button carries the "go to my cards" label.
                boolean buttonDraw = random.nextBoolean();

                if (buttonDraw) {
                    okButton.setText(R.string.goto_mycards);
                    cancelButton.setText(R.string.ok);
                } else {
                    okButton.setText(R.string.ok);
                    cancelButton.setText(R.string.goto_mycards);
                }

                cardClaimed = false;
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buttonActionOk(card, packsToBonus, stateService, random);

                        // Navigates only when this button was given the "go to my cards" label;
                        // the cancel handler mirrors this with the opposite condition.
                        if (buttonDraw)
                            mainActivity.gotoPresenter(new MyCardsPresenter(mainActivity, false));

                        dialogFragment.dismiss();
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buttonActionOk(card, packsToBonus, stateService, random);

                        if (!buttonDraw)
                            mainActivity.gotoPresenter(new MyCardsPresenter(mainActivity, false));

                        dialogFragment.dismiss();
                    }
                });

                return view;
            }
        });
    }

    private void buttonActionOk(Card card, int packsToBonus, StateService stateService, Random random) {
        if (!cardClaimed) {
            cardClaimed = true;
            cardService.addToInventory(card);

            if(packsToBonus <= 0) {
                // nextInt(50) yields 0–49, so the new countdown is 50–99 packs.
                stateService.setPacksToBonus(random.nextInt(50) + 50);
            }
        }
    }

    public void checkForBonus() {
        // A zero or negative countdown opens the dialog, so a countdown that went below zero still
        // gives a bonus.
        if(stateService.getPacksToBonus() <= 0)
            showRestartDialog();
    }

    public void decreaseTimeToBonus() {
        int packsToBonus = stateService.getPacksToBonus();
        stateService.setPacksToBonus(packsToBonus - 1);
    }
}
