/*
 * Hosts the Cocos2d-x game and connects it to the ad, purchase and leaderboard helpers.
 * onCreateView builds the GL surface with a fixed EGL config. onCreate makes the window
 * full-screen and keeps it on, runs FQPlatform.Init, reads every id from string resources and then
 * starts each service whose id is non-empty. Lifecycle, back-press and activity-result events are
 * forwarded to FQAdHelper and FQIapHelper. Static methods give the game Play services, network and
 * camera-path checks, and they rely on the static _activity and _glSurfaceView that are set during
 * creation.
 */
package solmetix.francis;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import com.fqdy.balloonboy.free.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import solmetix.ad.FQAdHelper;
import solmetix.iap.FQIapHelper;
import solmetix.platform.FQPlatformHelper;
import solmetix.rank.FQRankHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class FQActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate to the running activity. The static helpers below read it, so they need
     * onCreate to have run.
     */
    static public FQActivity _activity;
    /**
     * Set in onCreateView and used by runOnGLThread to queue work on the GL thread.
     */
    static public Cocos2dxGLSurfaceView _glSurfaceView;

    public static String TAG = "BabaBird";

    // Admob
    //////////////////////////////////////////////////////////////////
    protected static String m_Admob_AppID = "";
    protected static String m_Admob_BannerID = "";
    protected static String m_Admob_InterstitialID = "";
    protected static String m_Admob_VideoID = "";

    // Unity
    //////////////////////////////////////////////////////////////////
    protected static String m_Unity_AppID = "";
    protected static String m_Unity_InterstitialID = "";
    protected static String m_Unity_VideoID = "";

    // Chartboost
    //////////////////////////////////////////////////////////////////
    protected static String m_Chartboost_AppID = "";
    protected static String m_Chartboost_Signature = "";

    // Adcolony
    /////////////////////////////////////////////////////////////////
    protected static String m_Adcolony_AppID = "";
    protected static String m_Adcolony_InterstitialID = "";
    protected static String m_Adcolony_VideoID = "";

    // googleIap
    //////////////////////////////////////////////////////////////////
    protected static String m_GoogleIabKey = "";
    protected static String m_GoogleRankId = "";

    //////////////////////////////////////////////////////
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // Each call makes a new surface and stores it in the static field, replacing any earlier
        // one.
        _glSurfaceView = new Cocos2dxGLSurfaceView(this);

        // 颜色缓冲区: RGB565, 无alpha, 16位深度缓冲区, 8位模板缓冲区
        _glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return _glSurfaceView;
    }

    /////////////////////////////////////////////////////////////
    @Override
    public void runOnGLThread(Runnable runnable) {
        // Queues the runnable on _glSurfaceView's GL thread, so this needs onCreateView to have
        // run first.
        _glSurfaceView.queueEvent(runnable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);

        _activity = this;

        setFullscreen();

        // Keeps the screen awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Hands this activity to the platform, ad, rank and purchase helpers before any service
        // below is started.
        FQPlatform.Init(this);

        //////////////////////////////////
        initAllIds();

        ////////////////////////////
        if (!m_Admob_BannerID.isEmpty() || !m_Admob_InterstitialID.isEmpty() || !m_Admob_VideoID.isEmpty()) {
            // Runs when any Admob unit id is set, even if the Admob app id is empty.
            FQAdHelper.InitAdmobAd(m_Admob_AppID, m_Admob_BannerID, m_Admob_InterstitialID, m_Admob_VideoID);
        }

        if (!m_Unity_AppID.isEmpty()) {
            // Only the Unity app id is checked here. An empty interstitial or video id just means
            // UnityAdsHelp creates no object for it.
            FQAdHelper.InitUnityAd(m_Unity_AppID, m_Unity_InterstitialID, m_Unity_VideoID);
        }

        if (!m_Chartboost_AppID.isEmpty()) {
            // Only the app id is checked, and the signature is passed along even if it is empty.
            FQAdHelper.InitChartboostAd(m_Chartboost_AppID, m_Chartboost_Signature);
        }

        if (!m_Adcolony_AppID.isEmpty()) {
            // AdColony is also gated on its app id alone. Its interstitial and video ids are
            // passed on exactly as they were read.
            FQAdHelper.InitAdColonyAd(m_Adcolony_AppID, m_Adcolony_InterstitialID, m_Adcolony_VideoID);
        }

        if (!m_GoogleIabKey.isEmpty()) {
            FQIapHelper.InitGoogleIab(m_GoogleIabKey, false);
        }

        if (!m_GoogleRankId.isEmpty()) {
            // The leaderboard id comes from the Google_Rank_ID resource.
            FQRankHelper.InitGoogleRank(m_GoogleRankId);
        }
    }

    /**
     * Reads every id from string resources. An empty Admob, Unity, Chartboost, AdColony, KEY_64 or
     * Google_Rank_ID resource makes onCreate skip that network.
     */
    protected void initAllIds() {
        m_GoogleIabKey = this.getResources().getString(R.string.KEY_64);

        m_Admob_AppID = getResources().getString(R.string.Admob_App_Key);
        m_Admob_BannerID = getResources().getString(R.string.Admob_Banner_ID);
        m_Admob_InterstitialID = getResources().getString(R.string.Admob_Interstitial_ID);
        m_Admob_VideoID = getResources().getString(R.string.Admob_Video_ID);

        m_Unity_AppID = getResources().getString(R.string.Unity_App_Key);
        m_Unity_InterstitialID = getResources().getString(R.string.Unity_Interstitial_ID);
        m_Unity_VideoID = getResources().getString(R.string.Unity_Video_ID);

        m_Chartboost_AppID = getResources().getString(R.string.Chartboost_App_Key);
        m_Chartboost_Signature = getResources().getString(R.string.Chartboost_Signature);

        m_Adcolony_AppID = getResources().getString(R.string.Adcolony_App_Key);
        m_Adcolony_InterstitialID = getResources().getString(R.string.Adcolony_Interstitial_ID);
        m_Adcolony_VideoID = getResources().getString(R.string.Adcolony_Video_ID);

        m_GoogleRankId = getResources().getString(R.string.Google_Rank_ID);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Immersive flags are applied again each time the window regains focus, for example after
        // another activity or dialog was in front, because the bars can reappear while focus is
        // elsewhere.
        if (hasFocus) {
            setFullscreen();
        }
    }

    private void setFullscreen() {
        int currentApiVersion = Build.VERSION.SDK_INT;

        // These flags need API 19, KITKAT. On older devices nothing changes and the system bars
        // stay visible.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    ////////////////////////////////////////////////////
    @Override
    protected void onResume() {
        // Each lifecycle method calls super first, then FQAdHelper, then FQIapHelper.
        super.onResume();

        FQAdHelper.OnResume();
        FQIapHelper.OnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        FQAdHelper.OnPause();
        FQIapHelper.OnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        FQAdHelper.OnDestroy();
        FQIapHelper.OnDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        FQAdHelper.OnStart();
        FQIapHelper.OnStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        FQAdHelper.OnStop();
        FQIapHelper.OnStop();
    }

    @Override
    public void onBackPressed() {
        // Unlike the other forwards, the helpers run before super.onBackPressed, which may finish
        // the activity, so they see the press first.
        FQAdHelper.OnBackPressed();
        FQIapHelper.OnBackPressed();

        super.onBackPressed();
    }

    // requestCode:请求代号
    // resultCode:操作标志
    // data:操作返回的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to both helpers, whatever its request code.
        FQAdHelper.OnActivityResult(requestCode, resultCode, data);
        FQIapHelper.OnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    //////////////////////////////////////////////////////
    static public boolean checkPlayServices() {
        int resultcode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(_activity);
        // Returns true only for ConnectionResult.SUCCESS. Any other status, such as missing or
        // outdated services, gives false.
        return resultcode == ConnectionResult.SUCCESS;
    }

    static public boolean checkBillEnvironment() {
        // Billing counts as available exactly when Play services do.
        return checkPlayServices();
    }

    static public boolean isNetworkAvailable() {
        return FQPlatformHelper.IsOpenNetWork();
    }

    static public String flushCameraEnviroment() {
        // Always returns an empty string.
        return "";
    }

    static public String getCaptureImgPath() {
        // The path string is built with a trailing slash, so the file name below is appended
        // directly to it.
        String pathStr = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getPath() + "/Camera/";

        File path = new File(pathStr);
        if (!path.exists()) //判断文件目录是否存在，不存在则创建一个
            path.mkdirs();

        // MMddHHmmss uses a 24-hour clock and has no year. For example, 15:25:10 on 7 March gives
        // 0307152510.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("MMddHHmmss");
        String date = sDateFormat.format(new Date());

        // Example: <DCIM>/Camera/Princess Spa Salon0307152510.jpg.
        String imgPath = pathStr + "Princess Spa Salon" + date + ".jpg";
        return imgPath;
    }

    public static void ExitAD() {
    }

}
