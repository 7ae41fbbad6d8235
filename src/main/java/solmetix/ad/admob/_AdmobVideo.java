/*
 * Wraps an AdMob rewarded video. The base timer requests one every 10 seconds until the listener
 * reports a load, and show plays it only while the loaded flag is set. Closing clears the flag and
 * loads the next one. A granted reward is passed to FQAdHelper through _onAdRewarded, and pause,
 * resume and destroy are forwarded to the ad along with the activity.
 */
package solmetix.ad.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import solmetix.ad.FQAdHelper;
import solmetix.ad._AdBase;

public class _AdmobVideo extends _AdBase {
    private String m_VideoID = "";
    private RewardedVideoAd m_RewardedVideoAd = null;
    /**
     * Only load, failure, close and reward are acted on; the other callbacks are left empty.
     */
    private RewardedVideoAdListener adListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                _onAdLoadedSuccess(null);
            }
            @Override
            public void onRewardedVideoAdOpened() {}
            @Override
            public void onRewardedVideoStarted() {
            }
            @Override
            public void onRewardedVideoAdClosed() {
                _onAdClosed();
            }
            @Override
            public void onRewarded(RewardItem rewardItem) {
                _onAdRewarded();
            }
            @Override
            public void onRewardedVideoAdLeftApplication() {

            }
            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                _onAdLoadedFailed();
            }
            @Override
            public void onRewardedVideoCompleted() {
            }

        };

    public _AdmobVideo(String strVideoId) {
        super();
        // Stored because the ad unit ID is passed with every loadAd request rather than set on the
        // ad once.
        m_VideoID = strVideoId;
        m_RewardedVideoAd = MobileAds.getRewardedVideoAdInstance(FQAdHelper.s_Activity);
        m_RewardedVideoAd.setRewardedVideoAdListener(adListener);
        initTimerForLoadAd(10);
    }

    @Override
    protected void loadAd() {
        AdRequest request = new AdRequest.Builder().build();
        m_RewardedVideoAd.loadAd(m_VideoID, request);
    }

    @Override
    public void show() {
        if (bAdLoaded) {
            m_RewardedVideoAd.show();
        }
    }

    @Override
    public void onPause() {
        if (m_RewardedVideoAd != null) {
            m_RewardedVideoAd.pause(FQAdHelper.s_Activity);
        }
    }

    @Override
    public void onResume() {
        if (m_RewardedVideoAd != null) {
            m_RewardedVideoAd.resume(FQAdHelper.s_Activity);
        }
    }

    @Override
    public void onDestroy() {
        // The timer is shut down before the ad is destroyed, so no further load ticks are
        // scheduled.
        super.onDestroy();
        if (m_RewardedVideoAd != null) {
            m_RewardedVideoAd.destroy(FQAdHelper.s_Activity);
        }
    }

}
