/*
 * Counts the distinct cards of one card type the player owns, against how many cards of that type
 * exist in the catalogue.
 */
package com.solvenix.dogefut22.achievements;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.CardType;

public class CardTypeProgressProvider implements ProgressProvider {
    private CardType cardType;

    CardTypeProgressProvider(CardType cardType) {
        this.cardType = cardType;
    }

    @Override
    public long getCount(MainActivity mainActivity) {
        CardService cardService = mainActivity.getAppManager().getCardService();
        CardDao cardDao = mainActivity.getAppManager().getCardDao();
        int count = 0;
        // Unique ids, so duplicates of one card add only once; each id is looked up in CardDao to
        // read its type.
        for (Integer cardId : cardService.getUniqueCardIds()) {
            if (cardDao.findById(cardId).cardType == cardType) {
                count++;
            }
        }
        return count;
    }

    @Override
    public long getTotal(MainActivity mainActivity) {
        int count = 0;
        // The total scans the full card list on every call.
        for(Card card: mainActivity.getAppManager().getCardDao().getList()) {
            if(card.cardType == cardType) {
                count++;
            }
        }
        return count;
    }
}
