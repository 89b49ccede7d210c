/*
 * Contract for saving the groups' qualified and third-placed results and for removing aborted
 * data.
 */
package com.solvenix.dogefut22.ucl;

import java.util.List;

public interface ScoresSerializer {

    void serializeScores(List<Integer> groupsQualified, List<Integer> thirdPlaces);

    void removeAborted();
}
