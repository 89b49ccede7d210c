/*
 * Wraps a map of formations keyed by name and hands out single entries or the whole map.
 */
package com.solvenix.dogefut22.gamemodel;

import java.util.Map;

public class FormationDao {
    private Map<String, SBFormation> formationMap;

    public FormationDao(Map<String, SBFormation> formationMap) {
        this.formationMap = formationMap;
    }

    /**
     * Returns null for a name with no entry.
     */
    public SBFormation get(String formation) {
        return formationMap.get(formation);
    }

    public Map<String, SBFormation> getFormationMap() {
        return formationMap;
    }
}
