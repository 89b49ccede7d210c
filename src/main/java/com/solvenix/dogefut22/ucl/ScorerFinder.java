/*
 * Picks player cards for a nation: a goal scorer, a goalkeeper and the taker of a given penalty
 * kick.
 */
package com.solvenix.dogefut22.ucl;

import com.solvenix.dogefut22.gamemodel.Card;

public interface ScorerFinder {
    Card getScorer(int nationId);

    Card getGoalkeeper(int nationId);

    Card getPenaltyScorer(int nationId, int penaltyIndex);
}
