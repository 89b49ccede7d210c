/*
 * Scores of one bracket grouped by round, plus the final and third-place results.
 */
package com.solvenix.dogefut22.tournaments;

import java.util.List;

public class ScoresHolder {
   public List<Score> scores;
   public List<Score> scores2;
   public List<Score> scores3;
   public Score finalScore;
   public Score thirdPlaceScore;
}
