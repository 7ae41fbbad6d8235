package com.google.android.gms.games.leaderboard;

/** Stand-in for Play games' LeaderboardScore: a player's score on a leaderboard. */
public class LeaderboardScore {
    private final long mRawScore;

    public LeaderboardScore(long rawScore) {
        mRawScore = rawScore;
    }
}
