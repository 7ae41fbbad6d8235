package solmetix.ad.chartboost;

import com.chartboost.sdk.Chartboost;

import solmetix.ad._AdBase;

public class _ChartboostVideo extends _AdBase {
	public _ChartboostVideo() {
		// The load timer is set up with 10.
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
