/*
 * Shows one Unity interstitial placement. It becomes loaded when UnityAdsHelp forwards a matching
 * ready placement id, shows through the SDK only while loaded, and reports every finish to
 * FQAdHelper.onClosed.
 */
package solmetix.ad.unity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import solmetix.ad.FQAdHelper;
import solmetix.ad._AdBase;

public class _UnityAdsInterstitial extends _AdBase {
	private String m_InterstitialId = "";
	private IShowAdListener adListener = new IShowAdListener() {
		@Override
		public void onAdFinished(String placementId, UnityAds.FinishState result) {
			// Runs whatever the finish state, so a skipped interstitial and a completed one both
			// close the same way.
			_UnityAdsInterstitial.this._onAdClosed();
		}

		@Override
		public void onAdStarted(String placementId) {
			_UnityAdsInterstitial.this._onAdLoadedFailed();
		}
	};

	// --------------------------------------------------
	protected _UnityAdsInterstitial(String pid) {
		m_InterstitialId = pid;
	}

	@Override
	public void show() {
		if (bAdLoaded) {
			PlacementContent placementContent = UnityMonetization
					.getPlacementContent(m_InterstitialId);
			// Only SHOW_AD content can be cast and shown. Any other type makes this call do
			// nothing.
			if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
				ShowAdPlacementContent ad = (ShowAdPlacementContent) placementContent;
				ad.show(FQAdHelper.s_Activity, adListener);
			}
		}
	}

	// =================================================
	@Override
	public void _onAdLoadedSuccess(String pid) {
		// UnityAdsHelp passes every ready placement to both ad objects, so this id match decides
		// which of them is loaded.
		if (pid.equals(m_InterstitialId)) {
			bAdLoaded = true;
		}
	}

	@Override
	public void _onAdClosed() {
		// Overrides the base close handling and goes straight to FQAdHelper.onClosed.
		FQAdHelper.onClosed();
	}
}
