package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Chartboost SDK: every cache request is filled; a shown ad plays through at
 * once, a rewarded video reports its reward, then the ad closes. Each callback comes later on the
 * main looper.
 */
public final class Chartboost {
    private static ChartboostDelegate delegate;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void setActivityAttrs(Activity activity) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void setAutoCacheAds(boolean autoCacheAds) {
    }

    public static void cacheInterstitial(String location) {
        later(() -> delegate.didCacheInterstitial(location));
    }

    public static void showInterstitial(String location) {
        later(() -> delegate.didCloseInterstitial(location));
    }

    public static void cacheRewardedVideo(String location) {
        later(() -> delegate.didCacheRewardedVideo(location));
    }

    public static void showRewardedVideo(String location) {
        later(() -> {
            delegate.didCompleteRewardedVideo(location, 1);
            delegate.didCloseRewardedVideo(location);
        });
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onBackPressed() {
    }

    private static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
