package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a filled AdColony ad: a show plays through at once; later, on the main looper, it
 * reports the reward (every zone here is a rewarded zone), then closes.
 */
public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdColony.rewardListener.onReward(new AdColonyReward());
            listener.onClosed(this);
        });
    }
}
