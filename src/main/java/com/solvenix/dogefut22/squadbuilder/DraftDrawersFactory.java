/*
 * Creates the card drawer and formation drawer for a draft from a seed.
 */
package com.solvenix.dogefut22.squadbuilder;

import com.solvenix.dogefut22.gamemodel.SBFormation;

public interface DraftDrawersFactory {

    DraftDrawer createDrawDrawer(int seed, SBFormation formation);

    FormationDrawer createFormationDrawer(int seed);

}
