/*
 * Contract the pack-result fragment uses to reach its host: pack data and flags, coin and
 * card-limit checks, pack scoring, inventory removal, coin credit, and navigation to the cards
 * screen, back, or another pack with or without an ad.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.gamemodel.Card;

import java.util.List;

public interface ShowPackInterface {
    boolean getDontShowNextPack();

    void goBack();

    void gotoCards();

    boolean hasEnoughCoins();

    CardService getCardService();

    void removePackItem(CardInfo cardInfo);

    void addCoins(int coins);

    int calcPackScore(List<CardInfo> cards);

    boolean isCardLimitExceeded();

    boolean hasTrueName(int playerId);

    int getCardPrice(Card card);

    void gotoNextPack();

    boolean hasEnoughCoins(int casePrice);

    PackInfo getPackInfo();

    void gotoNextPackAds();

    boolean getDontShowAdsNextPack();
}
