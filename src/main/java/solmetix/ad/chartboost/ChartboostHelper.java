/*
 * Wires the Chartboost SDK into the shared ad layer. The constructor starts the SDK on
 * FQAdHelper.s_Activity, registers one delegate and creates an interstitial object and a
 * rewarded-video object. The delegate turns each SDK callback into a call on interstitialAd or
 * videoAd, whose base class keeps their load and close state. The lifecycle overrides pass each
 * activity event on to Chartboost.
 */
package solmetix.ad.chartboost;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import solmetix.ad.FQAdBase;
import solmetix.ad.FQAdHelper;

public class ChartboostHelper extends FQAdBase {
	/**
	 * Every callback ignores its location argument. Interstitial callbacks always go to
	 * interstitialAd, and rewarded-video callbacks always go to videoAd.
	 */
	private ChartboostDelegate m_CharboostDelegate = new ChartboostDelegate() {
		// 1-----------------------------------------------
		@Override
		public void didCacheInterstitial(String location) {
			// Passes null as the id, since there is only one interstitial object and nothing needs
			// to be matched.
			interstitialAd._onAdLoadedSuccess(null);
		}

		@Override
		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError error) {
			interstitialAd._onAdLoadedFailed();
		}

		@Override
		public void didCloseInterstitial(String location) {
			interstitialAd._onAdClosed();
		}

		// 2-----------------------------------------------
		@Override
		public void didCacheRewardedVideo(String location) {
			videoAd._onAdLoadedSuccess(null);
		}

		@Override
		public void didFailToLoadRewardedVideo(String location,
				CBError.CBImpressionError error) {
			videoAd._onAdLoadedFailed();
		}

		@Override
		public void didCloseRewardedVideo(String location) {
			videoAd._onAdClosed();
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			// The reward amount is dropped. Closing is reported separately, through
			// didCloseRewardedVideo.
			videoAd._onAdRewarded();
		}

	};

	// --------------------------------------------------------

	public ChartboostHelper(String app_id, String signature) {
		// Configure Chartboost
		Chartboost.startWithAppId(FQAdHelper.s_Activity, app_id, signature);
		Chartboost.onCreate(FQAdHelper.s_Activity);
		Chartboost.setActivityAttrs(FQAdHelper.s_Activity);
		Chartboost.setDelegate(m_CharboostDelegate);

		// With auto-caching off, ads are cached only when the two ad objects call loadAd from the
		// timers set in their constructors.
		Chartboost.setAutoCacheAds(false);

		// ----------------------------------------------
		interstitialAd = new _ChartbootInterstitial();
		videoAd = new _ChartboostVideo();
	}

	// ===================================================================
	// 系统的回调
	@Override
	public void onStart() {
		Chartboost.onStart(FQAdHelper.s_Activity);
	}

	@Override
	public void onResume() {
		Chartboost.onResume(FQAdHelper.s_Activity);
	}

	@Override
	public void onPause() {
		Chartboost.onPause(FQAdHelper.s_Activity);
	}

	@Override
	public void onStop() {
		Chartboost.onStop(FQAdHelper.s_Activity);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Chartboost.onDestroy(FQAdHelper.s_Activity);
	}

	@Override
	public void onBackPressed() {
		Chartboost.onBackPressed();
	}
}
