package com.unity3d.ads;

/** Stand-in for Unity Ads: how a shown ad finished. */
public final class UnityAds {
    public enum FinishState { SKIPPED, COMPLETED }
}
