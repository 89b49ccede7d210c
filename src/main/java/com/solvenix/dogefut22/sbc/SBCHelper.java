/*
 * Two static helpers for challenges: one picks a display name, the other grants a challenge's
 * reward and opens the screen that shows it. addSBCReward uses getChallengeName for the shield
 * screen title.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.PackOpenPresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.Arrays;

public class SBCHelper {
    /**
     * Falls back in order: string resource when nameResId is non-zero, then the name field, then
     * the reward card's short name, finally the raw code.
     */
    public static String getChallengeName(MainActivity mainActivity, SquadBuilderChallange sbc) {
        if (sbc.nameResId != 0) {
            return mainActivity.getString(sbc.nameResId);
        } else if (sbc.name != null) {
            return sbc.name;
        } else if (sbc.rewardItem instanceof CardRewardItem) {
            return getCardName(mainActivity, ((CardRewardItem) sbc.rewardItem).getCardId());
        } else {
            return sbc.code;
        }
    }

    private static String getCardName(MainActivity mainActivity, int cardId) {
        AppManager appManager = mainActivity.getAppManager();
        Card c = appManager.getCardDao().findById(cardId);
        if (c == null) {
            // A card reward whose ID the DAO cannot find raises an exception instead of yielding
            // no name.
            throw new RuntimeException("Card not found, cardId: " + cardId);
        }
        return c.getShortName(appManager.getCardService().hasTrueName(c.playerId));
    }

    public static void addSBCReward(SquadBuilderChallange challange, MainActivity activity, boolean alwaysShowShield) {
        AppManager appManager = activity.getAppManager();
        // The reward is inserted before any navigation; rewardItem must be non-null since it is
        // dereferenced here.
        challange.rewardItem.insertReward(activity);

        if (alwaysShowShield) {
            activity.gotoPresenter(new ShowShieldPresenter(activity, challange.shieldResId,
                    getChallengeName(activity, challange), Arrays.<RewardItem>asList(challange.rewardItem)));
        } else {

            // Without alwaysShowShield, a card reward opens the pack-open screen for that one card
            // with the bonus off; any other reward gets the generic reward screen.
            if (challange.rewardItem instanceof CardRewardItem) {
                CardRewardItem cardRewardItem = (CardRewardItem) challange.rewardItem;
                Card card = appManager.getCardDao().findById(cardRewardItem.getCardId());
                PackOpenPresenter packOpenPresenter = new PackOpenPresenter(activity, card);
                packOpenPresenter.setShouldShowBonus(false);
                activity.gotoPresenter(packOpenPresenter);
            } else {
                activity.gotoPresenter(new ShowSBCRewardPresenter(activity, Arrays.<RewardItem>asList(challange.rewardItem)));
            }
        }
    }
}
