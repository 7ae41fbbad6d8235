/*
 * Sets up the AdColony SDK for the activity in FQAdHelper.s_Activity and builds an interstitial
 * and a video ad for each non-empty zone ID. Rewards arrive through one SDK-wide listener that
 * passes them on to the video ad, if one was built.
 */
package solmetix.ad.adcolony;

import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;

import solmetix.ad.FQAdBase;
import solmetix.ad.FQAdHelper;
import solmetix.francis.FQActivity;

/**
 * AdColony广告管理类，对各项广告做聚合封装
 */
public class AdColonyHelper extends FQAdBase {
    public AdColonyHelper(String strAppID, String strInterstitialID,String strVideoID) {
        AdColonyAppOptions appOptions = new AdColonyAppOptions()
                .setGDPRConsentString("1")
                .setGDPRRequired(true)
                .setKeepScreenOn(true);
        // Configuration comes before the ads are built, since each ad constructor starts a load
        // attempt at once.
        AdColony.configure(FQAdHelper.s_Activity, appOptions, strAppID, strInterstitialID, strVideoID);
        AdColony.setRewardListener(reward -> {
            if (videoAd != null)
                videoAd._onAdRewarded();});
        if (strInterstitialID.isEmpty() == false) {
            Log.i(FQActivity.TAG,"AdColonyHelper:interstitialID: " + strInterstitialID);
            interstitialAd = new _AdColonyInterstitial(strInterstitialID);
        }

        if (strVideoID.isEmpty() == false) {
            Log.i(FQActivity.TAG,"AdColonyHelper:videoID: " + strVideoID);
            videoAd = new _AdColonyVideo(strVideoID);
        }

    }

}
