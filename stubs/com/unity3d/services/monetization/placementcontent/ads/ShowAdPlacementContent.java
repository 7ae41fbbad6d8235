package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/**
 * Stand-in for Unity Ads' video content: a show plays through at once; later, on the main looper,
 * it reports started, then finished, and the placement ready again.
 */
public class ShowAdPlacementContent extends PlacementContent {
    /** How the next show finishes; only tests set it to anything but COMPLETED. */
    public static UnityAds.FinishState nextFinishState = UnityAds.FinishState.COMPLETED;

    private final String placementId;
    private final IUnityMonetizationListener listener;

    public ShowAdPlacementContent(String placementId, IUnityMonetizationListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public String getType() {
        return "SHOW_AD";
    }

    public void show(Activity activity, IShowAdListener showListener) {
        UnityAds.FinishState state = nextFinishState;
        nextFinishState = UnityAds.FinishState.COMPLETED;
        new Handler(Looper.getMainLooper()).post(() -> {
            showListener.onAdStarted(placementId);
            showListener.onAdFinished(placementId, state);
            listener.onPlacementContentReady(placementId, this);
        });
    }
}
