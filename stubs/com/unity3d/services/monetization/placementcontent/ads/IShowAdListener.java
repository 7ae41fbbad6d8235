package com.unity3d.services.monetization.placementcontent.ads;

import com.unity3d.ads.UnityAds;

/** Stand-in for Unity Ads' show listener: the callbacks the project overrides. */
public interface IShowAdListener {
    void onAdFinished(String placementId, UnityAds.FinishState result);

    void onAdStarted(String placementId);
}
