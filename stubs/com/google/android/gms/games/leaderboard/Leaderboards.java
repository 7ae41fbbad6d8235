package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play games' leaderboards: one all-time public board per id, kept in memory with
 * every score submitted to it; the player's score is the best of them; the leaderboard screen is
 * an Intent naming the id.
 */
public class Leaderboards {
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

    private static final Map<String, List<Long>> sScores = new HashMap<>();

    /** The scores submitted to a leaderboard, in order. */
    public static List<Long> submitted(String leaderboardId) {
        return sScores.getOrDefault(leaderboardId, Collections.emptyList());
    }

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        sScores.computeIfAbsent(leaderboardId, id -> new ArrayList<>()).add(score);
    }

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
                .putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(
            GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection) {
        List<Long> scores = submitted(leaderboardId);
        LeaderboardScore best =
                scores.isEmpty() ? null : new LeaderboardScore(Collections.max(scores));
        return new PendingResult<>(new LoadPlayerScoreResult(best));
    }

    /** The player's score, or null when the player has none on that leaderboard. */
    public static class LoadPlayerScoreResult {
        private final LeaderboardScore mScore;

        LoadPlayerScoreResult(LeaderboardScore score) {
            mScore = score;
        }

        public LeaderboardScore getScore() {
            return mScore;
        }
    }
}
