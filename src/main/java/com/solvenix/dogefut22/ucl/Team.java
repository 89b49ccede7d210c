/*
 * Nation entry holding a name, a localized name and nationId. The nationId selects flags and
 * breaks ties in TableComparator.
 */
package com.solvenix.dogefut22.ucl;

public class Team {

    public String name;
    public String locName;
    public int nationId;

    public Team(String name, String locName, int nationId) {
        this.name = name;
        this.locName = locName;
        this.nationId = nationId;
    }
}
