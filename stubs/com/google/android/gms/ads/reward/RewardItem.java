package com.google.android.gms.ads.reward;

/** Stand-in for Admob's reward of a watched video. */
public interface RewardItem {
}
