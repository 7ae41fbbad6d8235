package com.google.android.gms.games.leaderboard;

/** Stand-in for Play games' leaderboard variants: the time span and collection of a score. */
public interface LeaderboardVariant {
    int TIME_SPAN_ALL_TIME = 2;
    int COLLECTION_PUBLIC = 0;
}
