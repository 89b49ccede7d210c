/*
 * Tracks a two-team penalty shootout: the goals, the kicks taken and a per-kick history for each
 * team, indexed 0 and 1. goal and miss each record one kick and return true once the result is
 * settled, a win for goal and a loss for miss.
 */
package com.solvenix.dogefut22.ucl.simulation;

import java.util.ArrayList;
import java.util.List;

public class PenaltyGame {
    private int[] goals = new int[]{0, 0};
    private int[] round = new int[]{0, 0};
    private List<Boolean> history1 = new ArrayList<>();
    //true - goal
    //false - miss
    private List<Boolean> history2 = new ArrayList<>();
    private List[] history = new List[]{history1, history2};

    public boolean goal(int teamIndex) {
        history[teamIndex].add(true);
        goals[teamIndex]++;
        round[teamIndex]++;

        // Example: team 0 scores its fourth goal in four kicks while team 1 has 1 goal in 3. Team
        // 1 can add at most 2, and 4 > 1 + 2, so the result is settled.
        return goals[teamIndex] > goals[opponent(teamIndex)] + getMaxRemainingGoals(opponent(teamIndex));
    }


    /**
     * During the first five kicks, this is the regular kicks left. After that, it is one
     * sudden-death kick if the opponent has kicked more, otherwise 0.
     */
    private int getMaxRemainingGoals(int teamIndex) {
        if (round[teamIndex] < 5) {
            return 5 - round[teamIndex];
        } else {
            return round[opponent(teamIndex)] > round[teamIndex] ? 1 : 0;
        }
    }

    public boolean miss(int teamIndex) {
        history[teamIndex].add(false);
        round[teamIndex]++;

        return getMaxRemainingGoals(teamIndex) + goals[teamIndex] < goals[opponent(teamIndex)];
    }

    public String getScore() {
        return goals[0] + ":" + goals[1];
    }

    public int getRound(int i) {
        return round[i];
    }

    public boolean getHistoryShot(int teamIndex, int shot) {
        // shot is 1-based.
        return (boolean) history[teamIndex].get(shot - 1);
    }

    public int getGoals(int i) {
        return goals[i];
    }

    private int opponent(int idx) {
        return idx == 0 ? 1 : 0;
    }

}
