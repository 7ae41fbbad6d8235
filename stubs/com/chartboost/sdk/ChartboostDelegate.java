/*
 * An interface here, while Chartboost's own delegate is an abstract class, so here every callback
 * must be implemented.
 */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/** Stand-in for Chartboost's delegate: the callbacks the project overrides. */
public interface ChartboostDelegate {
    void didCacheInterstitial(String location);

    void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);

    void didCloseInterstitial(String location);

    void didCacheRewardedVideo(String location);

    void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error);

    void didCloseRewardedVideo(String location);

    void didCompleteRewardedVideo(String location, int reward);
}
