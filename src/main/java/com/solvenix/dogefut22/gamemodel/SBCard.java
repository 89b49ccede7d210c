/*
 * Read-only view of a card's ids, club and league codes, rating, position, name, type and legend
 * flags, implemented by SBCardImpl.
 */
package com.solvenix.dogefut22.gamemodel;

public interface SBCard {

    String getClubCode();

    String getLeagueCode();

    boolean isLegend();

    boolean isLegendChemisty();

    int getClubId();

    int getNationId();

    int getOverall();

    String getPosition();

    int getLeagueId();

    int getPlayerId();

    String getPlayerName();

    int getInventoryId();

    CardType getCardType();

    int getCardId();

    boolean isInActionPhotoOnServer();

}
