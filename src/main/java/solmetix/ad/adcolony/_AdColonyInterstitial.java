/*
 * Wraps one AdColony interstitial zone. The base timer calls loadAd until a request is filled, and
 * the listener then stores the filled ad and sets the loaded flag. show plays the ad only while
 * that flag is set, and closing the ad clears the flag and starts loading again.
 */
package solmetix.ad.adcolony;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import solmetix.ad._AdBase;

/**
 * AdColony插屏
 */
public class _AdColonyInterstitial extends _AdBase {
    private String m_InterstitialId = "";
    private AdColonyInterstitial m_AdColonyAd = null;
    protected AdColonyInterstitialListener m_AdListener = new AdColonyInterstitialListener() {
        public void onRequestFilled(AdColonyInterstitial ad) {
            // Stored before the flag is set, so show has an ad to play once the flag is true.
            m_AdColonyAd = ad;
            _onAdLoadedSuccess(null);
        }

        public void onRequestNotFilled(AdColonyZone zone) {
            _onAdLoadedFailed();
        }

        @Override
        public void onClosed(AdColonyInterstitial ad) {
            _onAdClosed();
        }

        @Override
        public void onExpiring(AdColonyInterstitial ad) {
            // An expired ad cannot be shown; clearing the flag lets the timer request the next one.
            _onAdLoadedFailed();
        }
    };


    public _AdColonyInterstitial(String strInterstitialId) {
        super();
        // Set before the timer starts, because loadAd reads it on the first attempt.
        m_InterstitialId = strInterstitialId;
        initTimerForLoadAd(10);
    }

    @Override
    protected void loadAd() {
        AdColony.requestInterstitial(m_InterstitialId, m_AdListener);
    }

    @Override
    public void show() {
        if (bAdLoaded) {
            m_AdColonyAd.show();
        }
    }
}
