// Stand-in for play-services-games' LeaderboardsClient: submitted scores are kept in memory
// (getSubmittedScores / reset for tests); the leaderboard intent names a screen that does not
// exist here.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderboardsClient {

    public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

    private static final Map<String, List<Long>> scores = new HashMap<>();

    LeaderboardsClient() {
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }

    public void submitScore(String leaderboardId, long score) {
        synchronized (scores) {
            // Appends every submission, duplicates included, where the real service keeps only
            // each player's best score.
            scores.computeIfAbsent(leaderboardId, k -> new ArrayList<>()).add(score);
        }
    }

    public static List<Long> getSubmittedScores(String leaderboardId) {
        synchronized (scores) {
            return new ArrayList<>(scores.getOrDefault(leaderboardId, new ArrayList<>()));
        }
    }

    public static void reset() {
        synchronized (scores) {
            scores.clear();
        }
    }
}
