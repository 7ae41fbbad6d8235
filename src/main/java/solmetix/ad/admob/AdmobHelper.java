/*
 * Creates an AdMob banner, interstitial and rewarded video ad for each ID that is neither null nor
 * empty; for any other ID the matching field is left as it is.
 */
package solmetix.ad.admob;

import solmetix.ad.FQAdBase;

/**
 * Admob广告管理类，对各项广告做聚合封装
 */
public final class AdmobHelper extends FQAdBase {
    public AdmobHelper(String strBannerId, String strInterstitialId,String strVideoId) {

        if (strBannerId != null && strBannerId.isEmpty() == false) {
            bannerAd = new _AdmobBanner(strBannerId);
        }

        if (strInterstitialId != null && strInterstitialId.isEmpty() == false) {
            interstitialAd = new _AdmobInterstitial(strInterstitialId);
        }

        if (strVideoId != null && strVideoId.isEmpty() == false) {
            videoAd = new _AdmobVideo(strVideoId);
        }
    }

}
