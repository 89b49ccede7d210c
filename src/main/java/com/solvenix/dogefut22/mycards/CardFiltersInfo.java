/*
 * Holds the filter criteria and sort choice for a card grid and tests cards against them.
 * isFulfilled passes a card only when every criterion that is set matches; an unset criterion is
 * null or false. A single position and a list of positions are mutually exclusive, because each
 * setter clears the other. Sort state toggles direction when the same sort type is chosen twice.
 */
package com.solvenix.dogefut22.mycards;

import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.League;
import com.solvenix.dogefut22.gamemodel.Nation;

import java.util.List;

public class CardFiltersInfo {

    private boolean duplicates;
    private boolean favorites;
    private CardType cardType;
    private String position;
    private Club club;
    private Nation nation;
    private League league;
    private Integer overall;
    private Card card;
    private GridSortType gridSortType;
    private boolean onlyNotOwned;

    /**
     * Clearing positions keeps the single-position and position-list filters from applying
     * together.
     */
    public void setPosition(String position) {
        this.position = position;
        this.positions = null;
    }

    public void setOverall(Integer overall) {
        this.overall = overall;
    }

    public void setDuplicates(boolean duplicates) {
        this.duplicates = duplicates;
    }

    public boolean getDuplicates() {
        return duplicates;
    }

    /**
     * True exactly when the duplicates filter is off.
     */
    public boolean getAllCards() {
        return !duplicates;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public boolean isFulfilled(Card card) {
        return isFulfilled(card, null);
    }

    /**
     * The position check also passes when changedPosition equals the filter. So a card whose
     * position was changed to the filtered one still matches. The positions list, by contrast,
     * checks only the card's own position.
     */
    private boolean isFulfilled(Card card, String changedPosition) {
        return (this.card == null || this.card.id == card.id)
                && (league == null || card.leagueId == league.id)
                && (position == null || position.equals(card.position)
                    || position.equals(changedPosition))
                && (nation == null || card.nationId == nation.getId())
                && (club == null || card.clubId == club.id)
                && (cardType == null || card.cardType == cardType)
                && (overall == null || card.overall == overall)
                && (positions == null || positions.contains(card.position));
    }

    /**
     * With favorites on, a card that is not a favorite fails before the card criteria are checked.
     */
    public boolean isFulfilled(InventoryCard inventoryCard) {
        return   (!favorites || inventoryCard.favorite) &&
                isFulfilled(inventoryCard.card, inventoryCard.changedPosition);
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public boolean getFavorites() {
        return favorites;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public CardType getCardType() {
        return cardType;
    }

    public void setLeague(League l) {
        this.league = l;
    }

    public void setClub(Club c) {
        this.club = c;
    }

    public League getLeague() {
        return this.league;
    }

    public Club getClub() {
        return this.club;
    }

    public Integer getOverall() {
        return overall;
    }

    public String getPosition() {
        return position;
    }

    public Nation getNation() {
        return nation;
    }

    public void setNation(Nation nation) {
        this.nation = nation;
    }

    /**
     * Sort direction for the current type; it resets to descending whenever the type changes.
     */
    boolean ascending = false;
    /**
     * Example: choosing OVR sets OVR descending, choosing OVR again flips to ascending, and
     * choosing another type resets to descending.
     */
    public void setSortType(GridSortType gridSortType) {
        if (gridSortType == this.gridSortType) {
            ascending= !ascending;
        }
        else {
            ascending = false;
            this.gridSortType = gridSortType;
        }
    }

    /**
     * Before any sort type is chosen, the grid sorts by OVR descending. A new GridSort is built on
     * each call.
     */
    public GridSort getGridSort() {
        return this.gridSortType == null ? new GridSort(GridSortType.OVR, false) :
                new GridSort(gridSortType, ascending);
    }

    /**
     * The card, onlyNotOwned, zoom and sort settings do not count as filters here.
     */
    public boolean isFiltered() {
        return duplicates || favorites || overall != null || cardType != null || position != null
                || nation != null || league != null || club != null || positions != null;
    }

    public boolean isOnlyNotOwned() {
        return onlyNotOwned;
    }

    public void setOnlyNotOwned(boolean onlyNotOwned) {
        this.onlyNotOwned = onlyNotOwned;
    }

    private List<String> positions;

    /**
     * Setting the list clears the single position, mirroring setPosition.
     */
    public void setPositions(List<String> positions) {
        this.positions = positions;
        this.position = null;
    }

    public List<String> getPositions() {
        return positions;
    }

    /**
     * Kept alongside the filters but never read by isFulfilled or isFiltered.
     */
    private boolean zoom = false;

    public void setZoom(boolean zoom) {
        this.zoom = zoom;
    }

    public boolean isZoom() {
        return zoom;
    }
}
