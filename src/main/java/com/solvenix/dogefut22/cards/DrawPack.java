/*
 * Groups the cards, clubs and position-change cards from one draw; toString joins all three lists
 * and prints null for any list that is unset.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.PositionChangeCard;

import java.util.List;

public class DrawPack{
    public List<Card> cards;
    public List<Club> clubs;
    public List<PositionChangeCard> positionChangeCards;


    @Override
    public String toString() {
        return "Cards: " + this.cards + " Clubs: " + this.clubs + " Pos changes: " + this.positionChangeCards;
    }
}
