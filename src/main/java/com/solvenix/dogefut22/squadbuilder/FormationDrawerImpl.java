/*
 * Offers a random choice of five formations. It draws keys from the formation helper's map with a
 * FixedSecureRandom built from the given seed, drops repeats, and loads each chosen key through
 * the FormationDao.
 */
package com.solvenix.dogefut22.squadbuilder;

import com.solvenix.dogefut22.formation.FormationHelper;
import com.solvenix.dogefut22.gamemodel.FormationDao;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.utils.FixedSecureRandom;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FormationDrawerImpl implements FormationDrawer {

    private FixedSecureRandom random;
    private FormationDao formationDao;

    public FormationDrawerImpl(FormationDao formationDao, int seed) {
        this.formationDao = formationDao;
        this.random = new FixedSecureRandom(seed);
    }

    @Override
    public List<SBFormation> drawFormations() {
        Set<String> formationSet = new HashSet<>();
        List<SBFormation> formations = new ArrayList<>();
        List<String> allFormations = getFormations();
        // Loops until five distinct keys are found, so the formation map must hold at least five
        // keys, or the loop never ends.
        while(formations.size()!=5){
            String key = allFormations.get(random.nextInt(allFormations.size()));
            // Set.add returns false for a key already drawn, so duplicate draws are thrown away
            // and drawn again.
            if(formationSet.add(key)) {
                formations.add(formationDao.get(key));
            }
        }

        return formations;
    }

    public static List<String> getFormations(){
        // Copies the map's keys into a new list, in the key set's iteration order, so the random
        // index can pick from it.
        return new ArrayList<>(FormationHelper.getFormationMap().keySet());
    }
}
