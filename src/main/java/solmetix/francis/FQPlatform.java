/*
 * Gives the game one static entry point to platform, ad, leaderboard, email and purchase features.
 * Each method forwards directly to FQPlatformHelper, FQAdHelper, FQRankHelper or FQIapHelper and
 * returns that helper's result unchanged. Init is called from FQActivity.onCreate before that
 * activity reads its ids or starts any service.
 */
package solmetix.francis;

import solmetix.ad.FQAdHelper;
import solmetix.iap.FQIapHelper;
import solmetix.platform.FQPlatformHelper;
import solmetix.rank.FQRankHelper;

public class FQPlatform {
    /**
     * Protected, and called by FQActivity in this package. FQPlatformHelper gets the activity
     * first, then the ad, rank and purchase helpers in that order.
     */
    protected static void Init(FQActivity activity) {
        FQPlatformHelper.Init(activity);

        FQAdHelper.Init(activity);
        FQRankHelper.Init(activity);
        FQIapHelper.Init(activity);
    }

    // --------------------------------------------------
    static public int GetVersionCode() {
        return FQPlatformHelper.GetVersionCode();
    }

    static public String GetVersionName() {
        return FQPlatformHelper.GetVersionName();
    }

    static public String GetAppID() {
        return FQPlatformHelper.GetAppID();
    }

    static public String GetPackageName() {
        return FQPlatformHelper.GetPackageName();
    }

    static public String GetSystemLanguage() {
        return FQPlatformHelper.GetSystemLanguage();
    }

    static public String GetSDCardPath() {
        return FQPlatformHelper.GetSDCardPath();
    }

    static public boolean IsOpenNetWork() {
        return FQPlatformHelper.IsOpenNetWork();
    }

    static public void PlayVibrator() {
        FQPlatformHelper.PlayVibrator();
    }

    static public void SetKeepScreenOn(boolean bOn) {
        FQPlatformHelper.SetKeepScreenOn(bOn);
    }

    static public void ShowMarket() {
        // Passes a null key. ShowAppInMarket passes a caller-given key instead.
        FQPlatformHelper.ShowMarket(null);
    }

    static public void Rate()
    {
        // Makes the same call as ShowMarket, so rating opens the market the same way.
        FQPlatformHelper.ShowMarket(null);
    }

    static public void ShowAppInMarket(String app_key) {
        FQPlatformHelper.ShowMarket(app_key);
    }

    static public void ShowMoreGame(String appName)
    {
        FQPlatformHelper.ShowMoreGame(appName);
    }
    // --------------------------------------------------
    static public void ShowBannerAtTop() {
        FQAdHelper.ShowBannerAtTop();
    }

    static public void ShowBannerAtBottom() {
        FQAdHelper.ShowBannerAtBottom();
    }

    static public void HideBanner() {
        FQAdHelper.HideBanner();
    }

    /**
     * Reports the ad helper's answer directly, so the game can check before calling
     * ShowInterstitial.
     */
    static public boolean HasInterstitial() {
        return FQAdHelper.HasInterstitial();
    }

    static public void ShowInterstitial() {
        FQAdHelper.ShowInterstitial();
    }

    /**
     * Same check for the rewarded video, to be made before ShowVideo.
     */
    static public boolean HasVideo() {
        return FQAdHelper.HasVideo();
    }

    static public void ShowVideo() {
        FQAdHelper.ShowVideo();
    }

    // --------------------------------------------------
    static public void ShowRank() {
        FQRankHelper.ShowRank();
    }

    /**
     * The score goes to FQRankHelper unchanged, with no range check here.
     */
    static public void SubmitScore(int score) {
        FQRankHelper.SubmitScore(score);
    }

    //------------------------------------------
    static public void sendEmail(String email)
    {
        FQPlatformHelper.SendEmail(email);
    }

    static public void PurchaseItem(String storeId) {
        // The store id is passed unchanged. The outcome comes back to the game later through
        // FQNotifyToGame's pay callbacks.
        FQIapHelper.PurchaseItem(storeId);
    }
}
