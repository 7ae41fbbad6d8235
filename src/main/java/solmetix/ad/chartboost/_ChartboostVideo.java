package solmetix.ad.chartboost;

import com.chartboost.sdk.Chartboost;

import solmetix.ad._AdBase;

public class _ChartboostVideo extends _AdBase {
	public _ChartboostVideo() {
		// Retries every 10 seconds until an ad is cached.
		initTimerForLoadAd(10);
	}

	@Override
	protected void loadAd() {
		// Cache the rewarded video
		Chartboost.cacheRewardedVideo("Default");
	}

	// 显示视频
	@Override
	public void show() {
		if (bAdLoaded) {
			// The location must match the one cached in loadAd.
			Chartboost.showRewardedVideo("Default");
		}
	}
}
