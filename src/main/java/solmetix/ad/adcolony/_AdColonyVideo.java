/*
 * Wraps one AdColony video zone and loads it through the interstitial request API, retrying from
 * the base timer until filled. show plays the stored ad only while the loaded flag is set. Rewards
 * are not reported here but by the SDK-wide listener set in AdColonyHelper.
 */
package solmetix.ad.adcolony;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import solmetix.ad._AdBase;

/**
 * AdColony Video
 */
public class _AdColonyVideo extends _AdBase {
    private String m_VideoId = "";
    private AdColonyInterstitial m_AdColonyAd = null;
    protected AdColonyInterstitialListener m_AdListener = new AdColonyInterstitialListener() {
        public void onRequestFilled(AdColonyInterstitial ad) {
            m_AdColonyAd = ad;
            _onAdLoadedSuccess(null);
        }

        public void onRequestNotFilled(AdColonyZone zone) {
            _onAdLoadedFailed();
        }

        @Override
        public void onClosed(AdColonyInterstitial ad) {
            // Clears the flag, asks for the next video at once and tells FQAdHelper the ad closed.
            _onAdClosed();
        }

        @Override
        public void onExpiring(AdColonyInterstitial ad) {
            // An expired ad cannot be shown; clearing the flag lets the timer request the next one.
            _onAdLoadedFailed();
        }
    };


    public _AdColonyVideo(String strVideoId) {
        super();
        m_VideoId = strVideoId;
        initTimerForLoadAd(10);
    }

    @Override
    protected void loadAd() {
        AdColony.requestInterstitial(m_VideoId, m_AdListener);
    }

    @Override
    public void show() {
        if (bAdLoaded) {
            m_AdColonyAd.show();
        }
    }
}
