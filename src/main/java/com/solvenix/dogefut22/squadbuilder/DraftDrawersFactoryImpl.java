/*
 * Factory that passes the shared card list and FormationDao to new seeded drawers.
 */
package com.solvenix.dogefut22.squadbuilder;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.FormationDao;
import com.solvenix.dogefut22.gamemodel.SBFormation;

import java.util.List;

public class DraftDrawersFactoryImpl implements DraftDrawersFactory {

    private List<Card> cards;
    private FormationDao formationDao;

    public DraftDrawersFactoryImpl(List<Card> cards, FormationDao formationDao) {
        this.cards = cards;
        this.formationDao = formationDao;
    }

    @Override
    public DraftDrawer createDrawDrawer(int seed, SBFormation formation) {
        // Each call builds a new DraftDrawerImpl, which indexes the whole card list again; its
        // draw() still has to be called before any offers exist.
        return new DraftDrawerImpl(seed, cards, formation, formationDao);
    }

    @Override
    public FormationDrawer createFormationDrawer(int seed) {
        return new FormationDrawerImpl(formationDao, seed);
    }

}
