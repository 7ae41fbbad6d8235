package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Admob's interstitial: every load is filled and a shown ad closes at once; each
 * callback comes later on the main looper.
 */
public final class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
    }
}
