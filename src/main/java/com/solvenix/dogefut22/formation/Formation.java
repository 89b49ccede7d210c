/*
 * Holds a formation's code name, an optional draft display name and one coordinate per pitch
 * position.
 */
package com.solvenix.dogefut22.formation;

public class Formation {
    String name;
    String draftName;
    Coordinates[] coordinates;

    public Formation(String name, Coordinates[] coordinates) {
        this.coordinates = coordinates;
        this.name = name;
    }

    public Formation(Coordinates[] coordinates, String name, String draftName) {
        this.coordinates = coordinates;
        this.name = name;
        this.draftName = draftName;
    }

    public String getCode() {
        return name;
    }

    /**
     * Falls back to the code name when no draft name was given, for example when the two-argument
     * constructor was used.
     */
    public String getDraftName() {
        if(draftName == null) {
            return name;
        }
        return draftName;
    }
}
