package com.google.android.gms.ads;

/** Stand-in for Admob's ad listener: the callbacks the project overrides. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
