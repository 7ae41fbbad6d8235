package com.adcolony.sdk;

/** Stand-in for AdColony's ad listener: the callbacks the project overrides. */
public interface AdColonyInterstitialListener {
    void onRequestFilled(AdColonyInterstitial ad);

    void onRequestNotFilled(AdColonyZone zone);

    void onClosed(AdColonyInterstitial ad);

    void onExpiring(AdColonyInterstitial ad);
}
