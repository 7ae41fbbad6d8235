package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Unity Ads' monetization API. Its project has the two placements of a new Unity
 * project, video and rewardedVideo; initialize reports both ready, later on the main looper.
 */
public final class UnityMonetization {
    public enum PlacementContentState {}

    private static final Map<String, PlacementContent> contents = new HashMap<>();

    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener, boolean testMode) {
        for (String placementId : new String[] {"video", "rewardedVideo"}) {
            PlacementContent content = new ShowAdPlacementContent(placementId, listener);
            contents.put(placementId, content);
            new Handler(Looper.getMainLooper()).post(() -> listener.onPlacementContentReady(placementId, content));
        }
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return contents.get(placementId);
    }
}
