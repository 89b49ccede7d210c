/*
 * Contract for producing a set of squad-builder formations to choose from.
 */
package com.solvenix.dogefut22.squadbuilder;

import com.solvenix.dogefut22.gamemodel.SBFormation;

import java.util.List;

public interface FormationDrawer {

    List<SBFormation> drawFormations();
}
