/*
 * Declares the callbacks a pack-opening screen uses to reach the rest of the game. They cover
 * building a PackInfo or a pick draw from a Pack, showing the result, and pricing, selling or
 * removing cards. They also cover coin and inventory-limit checks, choosing a player-pick card,
 * and submitting leaderboards. The declarations fix no order of calls.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.gamemodel.Card;

import java.util.List;

public interface PackOpenInterface {
    PackInfo generatePack(Pack pack);

    void gotoShowPack(PackInfo packInfo);

    Pack getCase();

    int getCardPrice(Card card);

    void sellCard(int i, Card card);

    void gotoCards();

    InventoryCard generatePack16();

    CardInfo chooseCardFromPlayerPick(Card card, CardInfo cardInfo);

    void removePlayerPickPack();

    void removePackItem(CardInfo cardInfo);

    boolean hasEnoughCoins();

    int calcPackScore(List<CardInfo> cardInfoList);

    boolean isCardLimitExceeded();

    List<Card> generatePickDraw(Pack pack);

    boolean hasTrueName(int trueNameId);

    boolean hasEnoughCoins(int coins);

    boolean getShouldShowBonus();

    boolean isLightingRound();

    boolean dontShowNextPack();

    boolean onlyShowCard();

    int addPlayerPickCardToInventory(Card card);

    CardService getCardService();

    Card getCardToShow();

    void goBack();

    boolean showSkipButton();

    void submitLeaderboards(PackInfo packInfo);
}
