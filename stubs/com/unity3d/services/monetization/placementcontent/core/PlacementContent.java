package com.unity3d.services.monetization.placementcontent.core;

/** Stand-in for Unity Ads' content of a ready placement. */
public abstract class PlacementContent {
    public abstract String getType();
}
