/*
 * Holds the values passed to its constructor and returns them unchanged. The two legend flags are
 * the exception: each call reads them from the card type. After construction, only the action
 * photo flag can change, through its setter.
 */
package com.solvenix.dogefut22.gamemodel;

public class SBCardImpl implements SBCard {

    private int cardId;
    private String clubCode;
    private String leagueCode;
    private CardType cardType;
    private int inventoryId;
    private int nationId;
    private int leagueId;
    private int overall;
    private String position;
    private int clubId;
    private String playerName;
    private int playerId;
    private boolean isInActionPhotoOnServer;

    /**
     * The parameters come in a different order from the fields: the ids first, then overall,
     * position, club id, name, type, the club and league codes, and the photo flag. Several int
     * parameters sit side by side, so swapping two of them still compiles and silently stores
     * wrong values.
     */
    public SBCardImpl(int cardId, int inventoryId, int playerId, int nationId, int leagueId, int overall, String position, int clubId,
                      String playerName, CardType cardType , String clubCode, String leagueCode, boolean isInActionPhotoOnServer) {
        this.cardId = cardId;
        this.clubCode = clubCode;
        this.leagueCode = leagueCode;
        this.cardType = cardType;
        this.inventoryId = inventoryId;
        this.nationId = nationId;
        this.leagueId = leagueId;
        this.overall = overall;
        this.position = position;
        this.clubId = clubId;
        this.playerName = playerName;
        this.playerId = playerId;
        this.isInActionPhotoOnServer = isInActionPhotoOnServer;
    }

    @Override
    public String getClubCode() {
        return clubCode;
    }

    @Override
    public String getLeagueCode() {
        return leagueCode;
    }

    @Override
    public boolean isLegend() {
        // The flag comes from the card type rather than a field, so a null cardType makes this
        // method and isLegendChemisty throw NullPointerException.
        return cardType.isLegend();
    }

    @Override
    public boolean isLegendChemisty() {
        return cardType.isLegendChemistry();
    }

    @Override
    public int getClubId() {
        return clubId;
    }

    @Override
    public int getNationId() {
        return nationId;
    }

    @Override
    public int getOverall() {
        return overall;
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public int getLeagueId() {
        return leagueId;
    }

    @Override
    public int getPlayerId() {
        return playerId;
    }

    @Override
    public String getPlayerName() {
        return playerName;
    }

    @Override
    public int getInventoryId() {
        return inventoryId;
    }

    @Override
    public CardType getCardType() {
        return cardType;
    }

    @Override
    public int getCardId() {
        return cardId;
    }

    @Override
    public boolean isInActionPhotoOnServer() {
        return isInActionPhotoOnServer;
    }

    /**
     * The only mutator in the class, so isInActionPhotoOnServer returns whatever value was set
     * here last.
     */
    public void setInActionPhotoOnServer(boolean isInActionPhotoOnServer) {
        this.isInActionPhotoOnServer = isInActionPhotoOnServer;
    }
}
