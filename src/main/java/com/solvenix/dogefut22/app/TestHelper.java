/*
 * Static shortcuts that fill the player's inventory directly through AppManager services: random
 * position-change cards, packs by code, a single card by id and a club badge by id. Each one calls
 * the card service or the pack DAO straight away, with no checks of its own.
 */
package com.solvenix.dogefut22.app;

import android.util.Pair;

import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.gamemodel.ChangePositionCardDao;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.PositionChangeCard;

import java.security.SecureRandom;

public class TestHelper {

    /**
     * Adds 100 cards, each drawn uniformly from the card list, so duplicates are likely; the
     * random index also becomes the card's id. count must be positive for nextInt.
     */
    public static void addPositionCards(AppManager appManager) {
        for (int i = 0; i < 100; i++) {
            int count = ChangePositionCardDao.getCardCount();
            int code = new SecureRandom().nextInt(count);
            Pair<String, String> poss = ChangePositionCardDao.getCardByNum(code);
            PositionChangeCard positionChangeCard = new PositionChangeCard();
            positionChangeCard.id = code;
            positionChangeCard.positionFrom = poss.first;
            positionChangeCard.positionTo = poss.second;
            appManager.getCardService().addToInventoryItemInner(positionChangeCard);
        }
    }

    public static void addPack(AppManager appManager, PackReward packReward) {
        appManager.getMyPacksDao().insertCase(packReward.getPackCode());
    }

    public static void addPack(AppManager appManager, Pack pack) {
        appManager.getMyPacksDao().insertCase(pack.code);
    }


    /**
     * Inserts one pack for each of seven fixed codes.
     */
    public static void addPacks(AppManager appManager) {
        appManager.getMyPacksDao().insertCase("otw");

        appManager.getMyPacksDao().insertCase("90+");
        appManager.getMyPacksDao().insertCase("89+");
        appManager.getMyPacksDao().insertCase("86+");
        appManager.getMyPacksDao().insertCase("81+");
        appManager.getMyPacksDao().insertCase("82+");
        appManager.getMyPacksDao().insertCase("80+");
    }

    public static void addCardById(AppManager appManager,int id) {
        appManager.getCardService().addToInventory(id);
    }

    /**
     * The club returned by findById is passed to the inventory unchecked.
     */
    public static void addBadgeById(AppManager appManager,int id) {
        Club club = appManager.getClubDao().findById(id);
        appManager.getCardService().addToInventoryItemInner(club);
    }



}
