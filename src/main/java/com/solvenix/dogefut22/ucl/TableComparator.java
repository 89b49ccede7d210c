/*
 * Orders table rows best first: by points, then goal difference, then goals scored, all
 * descending. The final tie-break puts the lower nationId first.
 */
package com.solvenix.dogefut22.ucl;

import java.util.Comparator;

public class TableComparator implements Comparator<TableTeam> {
    @Override
    public int compare(TableTeam x, TableTeam y) {
        int compare = compareInts(x.points, y.points);

        if (compare == 0) {
            compare = compareInts(x.goalsScored - x.goalsLost, y.goalsScored - y.goalsLost);
            if (compare == 0) {
                compare = compareInts(x.goalsScored, y.goalsScored);
                if (compare == 0) {
                    // The inner negation cancels the final one, so only this key ends up
                    // ascending.
                    compare = -compareInts(x.team.nationId, y.team.nationId);
                }
            }
        }

        return -compare;
    }

    /**
     * Returns -1, 0 or 1 by comparison rather than subtraction, so extreme values cannot overflow.
     */
    public static int compareInts(int a, int b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }
}
