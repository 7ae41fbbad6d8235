package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a filled AdColony ad: a show plays through at once; later, on the main looper, it
 * reports the reward (every zone here is a rewarded zone), then closes. An ad left unshown for
 * EXPIRY_MS expires: the listener hears onExpiring and a later show does nothing.
 */
public class AdColonyInterstitial {
    public static final long EXPIRY_MS = 60 * 60 * 1000L;

    private final AdColonyInterstitialListener listener;
    private boolean shown;
    private boolean expired;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!shown) {
                expired = true;
                listener.onExpiring(this);
            }
        }, EXPIRY_MS);
    }

    public void show() {
        if (expired) return;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdColony.rewardListener.onReward(new AdColonyReward());
            listener.onClosed(this);
        });
    }
}
