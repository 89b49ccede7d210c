/*
 * Indexes nations by name, on top of the base lookup built from the same list.
 */
package com.solvenix.dogefut22.gamemodel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NationDao extends AbstractDao<Nation> {

    /**
     * Nations that share a name leave only the last one in list order, and findByName returns null
     * for a name it does not hold.
     */
    private Map<String, Nation> nationMapByName = new HashMap<String, Nation>();

    public NationDao(List<Nation> beans) {
        super(beans);
        for (Nation bean : beans) {
            this.nationMapByName.put(bean.name, bean);
        }
    }

    public Nation findByName(String name) {
        return nationMapByName.get(name);
    }
}
