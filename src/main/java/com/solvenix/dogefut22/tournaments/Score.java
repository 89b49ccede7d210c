/*
 * Result of one match as goals plus optional penalty goals, with the rule for which side advances.
 */
package com.solvenix.dogefut22.tournaments;

import com.solvenix.dogefut22.ucl.Match;

public class Score {

    public int goals1;
    public int goals2;
    public int penalty1;
    public int penalty2;

    public Score(int goals1, int goals2) {
        this.goals1 = goals1;
        this.goals2 = goals2;
    }

    public Score(int goals1, int goals2, int penalty1, int penalty2) {
        this.goals1 = goals1;
        this.goals2 = goals2;
        this.penalty1 = penalty1;
        this.penalty2 = penalty2;
    }

    /**
     * Penalties stay 0 unless the match reports a shootout.
     */
    public Score(Match match) {
        this.goals1 = match.getGoals1();
        this.goals2 = match.getGoals2();
        if (match.isWithPenalty()) {
            this.penalty1 = match.getPenaltyGoals1();
            this.penalty2 = match.getPenaltyGoals2();
        }
    }

    /**
     * Returns 0 when side 1 has more goals, or more penalties after level goals; otherwise returns
     * 1, so 2:2 with 5:5 penalties gives 1.
     */
    public int getWinnerIndex() {
        return (goals1 == goals2 ? penalty1 <= penalty2 : goals1 <= goals2) ? 1 : 0;
    }

    @Override
    public String toString() {
        return "" + goals1 + ":" + goals2;
    }
}
