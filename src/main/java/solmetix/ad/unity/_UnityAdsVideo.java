/*
 * Shows one Unity rewarded-video placement the same way the interstitial does, and also grants the
 * reward. When playback ends as COMPLETED, the reward is reported before the close. Any other
 * finish state only closes.
 */
package solmetix.ad.unity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import solmetix.ad.FQAdHelper;
import solmetix.ad._AdBase;

public class _UnityAdsVideo extends _AdBase {
	private String m_VideoId = "";
	private IShowAdListener adListener = new IShowAdListener() {
		@Override
		public void onAdFinished(String placementId, UnityAds.FinishState result) {
			if (result == UnityAds.FinishState.COMPLETED) // 获得奖励
			{
				_UnityAdsVideo.this._onAdRewarded();
			}

			// Runs for every finish state, and after the reward when there was one.
			_UnityAdsVideo.this._onAdClosed();
		}

		@Override
		public void onAdStarted(String placementId) {
			_UnityAdsVideo.this._onAdLoadedFailed();
		}
	};

	// --------------------------------------------------
	protected _UnityAdsVideo(String pid) {
		// UnityAdsHelp creates this object only with a non-empty id.
		m_VideoId = pid;
	}

	// --------------------------------------------------
	@Override
	public void show() {
		if (bAdLoaded) {
			PlacementContent placementContent = UnityMonetization
					.getPlacementContent(m_VideoId);
			// Content of any type other than SHOW_AD is not shown, and nothing is reported to the
			// game.
			if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
				ShowAdPlacementContent ad = (ShowAdPlacementContent) placementContent;
				ad.show(FQAdHelper.s_Activity, adListener);
			}
		}
	}

	// =================================================
	// 外部事件
	@Override
	public void _onAdLoadedSuccess(String pid) {
		// The same ready id also reaches the interstitial. Only the object whose id matches sets
		// bAdLoaded.
		if (pid.equals(m_VideoId)) {
			bAdLoaded = true;
		}
	}

	@Override
	public void _onAdClosed() {
		// Skips the base close handling and notifies FQAdHelper directly, after any reward has
		// already been sent.
		FQAdHelper.onClosed();
	}

}
