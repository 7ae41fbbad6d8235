package solmetix.ad.chartboost;

import com.chartboost.sdk.Chartboost;

import solmetix.ad._AdBase;

public class _ChartbootInterstitial extends _AdBase {
	public _ChartbootInterstitial() {
		// The load timer is set up with 10.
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
