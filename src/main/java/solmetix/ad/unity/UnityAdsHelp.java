/*
 * Starts Unity monetization with one listener, then creates an interstitial object and a video
 * object only for placement ids that are non-empty. When the SDK reports ready content, the
 * listener hands the placement id to both objects, and each one marks itself loaded only if the id
 * is its own.
 */
package solmetix.ad.unity;

import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import solmetix.ad.FQAdBase;
import solmetix.ad.FQAdHelper;

public class UnityAdsHelp extends FQAdBase {
	// ---------------------------------------------------------
	private IUnityMonetizationListener m_UnityAdLinstener = new IUnityMonetizationListener() {

		@Override
		public void onPlacementContentReady(String placementId,
				final PlacementContent placementContent) {
			// NO_FILL content returns at once, so neither object is marked loaded.
			if (placementContent.getType().equalsIgnoreCase("NO_FILL")) {
				return;
			}
			
			// The null checks cover an empty placement id, for which the constructor creates no
			// object.
			if (interstitialAd != null)
				interstitialAd._onAdLoadedSuccess(placementId);
			if (videoAd != null)
				videoAd._onAdLoadedSuccess(placementId);
		}

		// -----------------------------------------------
		@Override
		public void onPlacementContentStateChange(String placementId,
				PlacementContent placementContent,
				UnityMonetization.PlacementContentState previousState,
				UnityMonetization.PlacementContentState newState) {
		}

		@Override
		public void onUnityServicesError(UnityServices.UnityServicesError error,
				String message) {
		}
	};

	// ---------------------------------------------------------

	public UnityAdsHelp(String gameId, String inter_pid, String video_pid) {
		UnityMonetization.initialize(FQAdHelper.s_Activity, gameId,
				m_UnityAdLinstener, true);

		// Both ids must be non-null, because isEmpty is called on them directly.
		if (!inter_pid.isEmpty())
			interstitialAd = new _UnityAdsInterstitial(inter_pid);

		if (!video_pid.isEmpty())
			videoAd = new _UnityAdsVideo(video_pid);
	}
}
