/*
 * Supplies the draft's candidate cards, captains and managers from one shared OneDraftDrawer,
 * looking up each stored id through CardDao or ManagersDao. Every list has exactly five entries,
 * taken from fixed positions of the drawer's arrays, so both players can be offered the same
 * picks.
 */
package com.solvenix.dogefut22.draftmaster;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.squadbuilder.DraftDrawer;
import com.solvenix.dogefut22.squadbuilder.ManagersDao;

import java.util.ArrayList;
import java.util.List;

public class DraftMasterDrawer implements DraftDrawer {

    private OneDraftDrawer oneDraftDrawer;
    private CardDao cardDao;

    public DraftMasterDrawer(OneDraftDrawer oneDraftDrawer, CardDao cardDao) {
        this.oneDraftDrawer = oneDraftDrawer;
        this.cardDao = cardDao;
    }

    @Override
    public void draw() {

    }

    @Override
    public int getCaptainIndex(int cardIndex) {
        return 0;
    }

    @Override
    public List<Card> getCapitans() {
        List<Card> cards = new ArrayList<>();
        // Reads the first five captain ids. The captains array must hold at least five entries.
        for (int i=0; i<5; i++) {
            cards.add(cardDao.findById(oneDraftDrawer.captains[i]));
        }
        return cards;
    }

    @Override
    public List<Card> getDrawAtIndex(int i) {
        List<Card> cards = new ArrayList<>();
        // Row i of the cards table gives the five choices for draft position i, and each id is
        // resolved to a Card.
        for (int j=0; j<5; j++) {
            cards.add(cardDao.findById(oneDraftDrawer.cards[i][j]));
        }
        return cards;
    }


    public ManagersDao.SBManager getManager(int i) {

        // Resolves the manager id stored at position i.
        return ManagersDao.findById(oneDraftDrawer.managers[i]);
    }
}
