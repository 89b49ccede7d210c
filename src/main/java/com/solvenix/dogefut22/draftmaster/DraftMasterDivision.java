/*
 * Describes one rank tier: the points needed to reach it and its rank. The constructor leaves
 * currentRank false.
 */
package com.solvenix.dogefut22.draftmaster;

import com.solvenix.dogefut22.match.PrizeGenerator;

public class DraftMasterDivision {

    public int pointsNeeded;
    public PrizeGenerator.DraftMasterRank draftMasterRank;
    public boolean currentRank;

    public DraftMasterDivision(int pointsNeeded, PrizeGenerator.DraftMasterRank draftMasterRank) {
        this.pointsNeeded = pointsNeeded;
        this.draftMasterRank = draftMasterRank;
    }

}
