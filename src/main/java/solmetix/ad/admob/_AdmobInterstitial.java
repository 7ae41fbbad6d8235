/*
 * Wraps one AdMob interstitial. The base timer keeps calling loadAd until the listener reports a
 * load, and show plays the ad only while the loaded flag is set. Closing the ad clears the flag
 * and starts the next load.
 */
package solmetix.ad.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import solmetix.ad.FQAdHelper;
import solmetix.ad._AdBase;

public class _AdmobInterstitial extends _AdBase {
    private InterstitialAd m_InterstitialAd = null;
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            _onAdLoadedSuccess(null);
        }

        @Override
        public void onAdFailedToLoad(int i) {
            _onAdLoadedFailed();
        }

        @Override
        public void onAdClosed() {
            _onAdClosed();
        }

    };

    public _AdmobInterstitial(String strInterstitialId) {
        super();
        m_InterstitialAd = new InterstitialAd(FQAdHelper.s_Activity);
        m_InterstitialAd.setAdUnitId(strInterstitialId);
        // The listener is attached before the timer starts, so the result of the first request is
        // caught.
        m_InterstitialAd.setAdListener(adListener);
        initTimerForLoadAd(10);
    }

    @Override
    protected void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        m_InterstitialAd.loadAd(adRequest);
    }

    @Override
    public void show() {
        if (bAdLoaded) {
            m_InterstitialAd.show();
        }
    }
}
