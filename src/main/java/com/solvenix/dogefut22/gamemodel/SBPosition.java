/*
 * One slot in a formation: its number, its name and the numbers of the positions it links to.
 */
package com.solvenix.dogefut22.gamemodel;

import java.util.List;

public class SBPosition {
    public int positionNum;
    public String positionName;
    public List<Integer> links;

    public SBPosition(int positionNum, String positionName, List<Integer> links) {
        this.positionNum = positionNum;
        this.positionName = positionName;
        this.links = links;
    }

    /**
     * Leaves positionNum at zero and positionName and links null until they are assigned.
     */
    public SBPosition() {
    }
}
