/*
 * Measures collection progress as distinct owned cards plus distinct owned clubs, against a
 * percentage of all cards and clubs in the game.
 */
package com.solvenix.dogefut22.achievements;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryItem;

import java.util.HashSet;
import java.util.Set;

public class AllCardsProgressProvider implements ProgressProvider {
    long percent;

    AllCardsProgressProvider(int percent) {
        this.percent = percent;
    }

    @Override
    public long getCount(MainActivity mainActivity) {
        CardService cardService = mainActivity.getAppManager().getCardService();
        // A set, so each club counts once however many inventory entries refer to it.
        Set<Integer> clubIds = new HashSet<>();

        for (InventoryItem inventoryItem : cardService.getInventoryClubList()) {
            clubIds.add(inventoryItem.club.id);
        }
        return cardService.getUniqueCardIds().size() + clubIds.size();
    }

    @Override
    public long getTotal(MainActivity mainActivity) {
        AppManager appManager = mainActivity.getAppManager();
        // Integer division rounds down: 500 cards plus 100 clubs at percent 50 gives 600*50/100 =
        // 300.
        return ((appManager.getCardDao().getCount() + appManager.getClubDao().getList().size()) * percent) / 100;
    }
}
