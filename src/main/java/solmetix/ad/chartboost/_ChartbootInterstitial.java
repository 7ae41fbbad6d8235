package solmetix.ad.chartboost;

import com.chartboost.sdk.Chartboost;

import solmetix.ad._AdBase;

public class _ChartbootInterstitial extends _AdBase {
	public _ChartbootInterstitial() {
		// Retries every 10 seconds until an ad is cached.
		initTimerForLoadAd(10);
	}

	@Override
	protected void loadAd() {
		// Cache the interstitial
		Chartboost.cacheInterstitial("Level Complete");
	}

	// 显示插页
	@Override
	public void show() {
		if (bAdLoaded) {
			// The location must match the one cached in loadAd.
			Chartboost.showInterstitial("Level Complete");
		}
	}
}
