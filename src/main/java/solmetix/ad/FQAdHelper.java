/*
 * Rotates ads across the registered networks and reports reward and close events back to the game.
 * Init stores the activity and starts a banner timer, each Init...Ad call appends one network to
 * m_AdArray, and the On... lifecycle methods fan out to every registered network. A show request
 * picks a network with that format ready, starting after the last one used or at a random one, and
 * posts the show to the UI thread. Reward and close callbacks run on the GL thread, where three
 * flags decide when FQNotifyToGame hears of a reward.
 */
package solmetix.ad;

import android.content.Intent;

import com.google.android.gms.ads.MobileAds;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import solmetix.ad.adcolony.AdColonyHelper;
import solmetix.ad.admob.AdmobHelper;
import solmetix.ad.chartboost.ChartboostHelper;
import solmetix.ad.unity.UnityAdsHelp;
import solmetix.francis.FQActivity;
import solmetix.francis.FQNotifyToGame;

public class FQAdHelper
{
  public static FQActivity s_Activity;
  private static Random rand = new Random();
  
  private static int m_BannerIndex = -1;
  private static int m_InterstitialIndex = -1;
  private static int m_VideoIndex = -1;
  
  private static int m_AdCount = 0;
  /**
   * Holds at most eight networks, and only the first m_AdCount entries are set; a ninth Init...Ad
   * call would index past the end.
   */
  private static FQAdBase[] m_AdArray = new FQAdBase[8];
  
  private static FQAdBase m_LastBannerAd = null;
  private static ScheduledExecutorService scheduledExecutorService;
  private static int m_BannerShownPos = 0;

  
  /**
   * Set on the GL thread when a reward arrives, and cleared together with the two flags below
   * whenever an interstitial or video is posted.
   */
  private static boolean bHaveReward = false;

  
  private static boolean isSendColosed = false;

  
  private static boolean isVideoShow = false;

  
  /**
   * If the close has already been reported, the reward is forwarded at once; otherwise onClosed
   * forwards it for a video, just before the close.
   */
  public static void onRewarded() {
    s_Activity.runOnGLThread(() -> {
          bHaveReward = true;
          if (isSendColosed) {
            FQNotifyToGame.OnAdRewarded();
          }
        });
  }
  
  /**
   * For an interstitial, isVideoShow is false, so an earlier reward is not sent here; setting
   * isSendColosed lets any later onRewarded report straight away.
   */
  public static void onClosed() {
    s_Activity.runOnGLThread(() -> {
          if (isVideoShow && bHaveReward) {
            FQNotifyToGame.OnAdRewarded();
          }
          
          FQNotifyToGame.OnAdClosed();
          
          isSendColosed = true;
        });
  }

  
  public static void Init(FQActivity s_Activity) {
    FQAdHelper.s_Activity = s_Activity;
    
    // Re-evaluates the visible banner every 30 seconds
    scheduledExecutorService = new ScheduledThreadPoolExecutor(2);
    // The first run is one second after Init, and the task goes through updateToShowBannerAd,
    // which is synchronized with the banner methods whose state it reads.
    scheduledExecutorService.scheduleAtFixedRate(() -> updateToShowBannerAd(), 1L, 30L, TimeUnit.SECONDS);
  }
  
  public static void OnStart() {
    for (int i = 0; i < m_AdCount; i++)
      m_AdArray[i].onStart(); 
  }
  
  public static void OnPause() {
    for (int i = 0; i < m_AdCount; i++)
      m_AdArray[i].onPause(); 
  }
  
  public static void OnResume() {
    for (int i = 0; i < m_AdCount; i++)
      m_AdArray[i].onResume(); 
  }
  
  public static void OnDestroy() {
    // The timer stops before the networks are destroyed, so no replayed banner request reaches a
    // destroyed network; Init must have run first, or the executor is still null.
    scheduledExecutorService.shutdown();
    for (int i = 0; i < m_AdCount; i++)
      m_AdArray[i].onDestroy(); 
  }
  
  public static void OnStop() {
    for (int i = 0; i < m_AdCount; i++)
      m_AdArray[i].onStop(); 
  }
  
  public static void OnBackPressed() {
    for (int i = 0; i < m_AdCount; i++)
      m_AdArray[i].onBackPressed(); 
  }
  
  public static void OnActivityResult(int requestCode, int resultCode, Intent data) {
    for (int i = 0; i < m_AdCount; i++) {
      m_AdArray[i].onActivityResult(requestCode, resultCode, data);
    }
  }
  
  public static void InitAdmobAd(String app_id, String bannerAdUnitId, String interstitialAdUnitId, String videoAdUnitId) {
    // Initializes the Google Mobile Ads SDK with the app id before the AdMob wrapper is created
    // and registered.
    MobileAds.initialize(s_Activity, app_id);
    m_AdArray[m_AdCount] = new AdmobHelper(bannerAdUnitId, interstitialAdUnitId, videoAdUnitId);
    m_AdCount++;
  }
  
  public static void InitUnityAd(String gameID, String bannerPlacementID, String interstitialPlacementID) {
    m_AdArray[m_AdCount] = new UnityAdsHelp(gameID, bannerPlacementID, interstitialPlacementID);
    m_AdCount++;
  }
  
  public static void InitChartboostAd(String appId, String appSignature) {
    m_AdArray[m_AdCount] = new ChartboostHelper(appId, appSignature);
    m_AdCount++;
  }
  
  public static void InitAdColonyAd(String appId, String zoneId1, String zoneId2) {
    m_AdArray[m_AdCount] = new AdColonyHelper(appId, zoneId1, zoneId2);
    m_AdCount++;
  }
  
  public static void InitApplovin() {}
  
  /**
   * m_BannerAdPos is -1 for top, 1 for bottom and 0 for hidden. The timer replays the last request
   * from it. m_BannerShownPos is the edge the banner was last shown at, 0 once hidden.
   */
  public static synchronized void ShowBannerAtTop() {
    m_BannerAdPos = -1;
    
    // Sets the start of the circular search: a random network the first time, otherwise the one
    // after the last banner. With m_AdCount 3 and m_BannerIndex 2, index becomes 3 % 3 = 0 and
    // networks 0, 1 and 2 are tried. At least one network must be registered, since the modulo
    // divides by m_AdCount.
    int index = m_BannerIndex;
    if (index == -1) index = rand.nextInt(Integer.MAX_VALUE); else
      index++; 
    index %= m_AdCount;
    
    boolean find = false;
    for (int i = 0; i < m_AdCount; i++) {
      int tmpIndex = (index + i) % m_AdCount;
      if (m_AdArray[tmpIndex].HasBanner()) {
        find = true;
        index = tmpIndex;
        break;
      } 
    } 
    // With no banner ready, the shown banner and m_BannerIndex stay as they were; m_BannerAdPos is
    // already set, so the timer retries this edge.
    if (!find) {
      return;
    }
    
    // If the search lands on the network already showing at this edge, the banner is left alone
    // instead of being hidden and re-shown.
    if (m_BannerIndex != index || m_BannerShownPos != -1) {
      m_BannerIndex = index;
      m_BannerShownPos = -1;
      // The other banners are hidden first so only one shows; hiding this one would mark it
      // unloaded. The lambda reads m_BannerIndex when it runs on the UI thread.
      s_Activity.runOnUiThread(() -> {
            for (int i = 0; i < m_AdCount; i++)
              if (i != m_BannerIndex) m_AdArray[i].HideBanner(); 
            
            m_AdArray[m_BannerIndex].ShowBannerAtTop();
          });
    } 
  }
  
  private static int m_BannerAdPos = 0;

  public static synchronized void ShowBannerAtBottom() {
    m_BannerAdPos = 1;
    
    int index = m_BannerIndex;
    if (index == -1) index = rand.nextInt(Integer.MAX_VALUE); else
      index++; 
    index %= m_AdCount;
    
    boolean find = false;
    for (int i = 0; i < m_AdCount; i++) {
      int tmpIndex = (index + i) % m_AdCount;
      if (m_AdArray[tmpIndex].HasBanner()) {
        find = true;
        index = tmpIndex;
        break;
      } 
    } 
    if (!find) {
      return;
    }
    
    if (m_BannerIndex != index || m_BannerShownPos != 1) {
      m_BannerIndex = index;
      m_BannerShownPos = 1;
      s_Activity.runOnUiThread(() -> {
            for (int i = 0; i < m_AdCount; i++)
              if (i != m_BannerIndex) m_AdArray[i].HideBanner(); 
            
            m_AdArray[m_BannerIndex].ShowBannerAtBottom();
          });
    } 
  }
  
  public static synchronized void HideBanner() {
    // Clearing m_BannerAdPos stops the timer replay, and clearing m_BannerShownPos makes the next
    // Show call redisplay even the same network; m_BannerIndex is kept so rotation resumes after
    // it.
    m_BannerAdPos = 0;
    m_BannerShownPos = 0;
    
    int index = m_BannerIndex;
    if (index != -1) {
      // Captured in a field so that the posted hide targets this network even if a later Show
      // changes m_BannerIndex first.
      m_LastBannerAd = m_AdArray[index];
      
      s_Activity.runOnUiThread(() -> m_LastBannerAd.HideBanner());
    } 
  }
  
  private static synchronized void updateToShowBannerAd() {
    if (m_BannerAdPos == 0) {
      return;
    }
    // Each tick starts the search one network past the current banner, so the banner moves on
    // whenever another network has one ready.
    if (m_BannerAdPos < 0) {
      ShowBannerAtTop();
    } else {
      ShowBannerAtBottom();
    } 
  }
  
  public static boolean HasInterstitial() {
    for (int i = 0; i < m_AdCount; i++) {
      if (m_AdArray[i].HasInterstitial()) {
        return true;
      }
    } 
    return false;
  }
  
  public static void ShowInterstitial() {
    int index = m_InterstitialIndex;
    if (index == -1) index = rand.nextInt(Integer.MAX_VALUE); else
      index++; 
    index %= m_AdCount;
    
    // Reset before the search so that, if nothing is ready, the next call starts again from a
    // random network.
    m_InterstitialIndex = -1;
    
    boolean find = false;
    for (int i = 0; i < m_AdCount; i++) {
      int tmpIndex = (index + i) % m_AdCount;
      if (m_AdArray[tmpIndex].HasInterstitial()) {
        find = true;
        index = tmpIndex;
        break;
      } 
    } 
    if (!find) {
      return;
    }
    
    m_InterstitialIndex = index;
    // The lambda reads m_InterstitialIndex when it runs. The flags below are reset only after an
    // ad has been posted, and isVideoShow false keeps onClosed from forwarding a reward.
    s_Activity.runOnUiThread(() -> m_AdArray[m_InterstitialIndex].ShowInterstitial());
    
    bHaveReward = false;
    isSendColosed = false;
    isVideoShow = false;
  }

  
  public static boolean HasVideo() {
    for (int i = 0; i < m_AdCount; i++) {
      if (m_AdArray[i].HasVideo()) {
        return true;
      }
    } 
    return false;
  }
  
  public static void ShowVideo() {
    int index = m_VideoIndex;
    if (index == -1) index = rand.nextInt(Integer.MAX_VALUE); else
      index++; 
    index %= m_AdCount;
    
    // As in ShowInterstitial, a failed search leaves this at -1, so the next call restarts from a
    // random network.
    m_VideoIndex = -1;
    
    boolean find = false;
    for (int i = 0; i < m_AdCount; i++) {
      int tmpIndex = (index + i) % m_AdCount;
      if (m_AdArray[tmpIndex].HasVideo()) {
        find = true;
        index = tmpIndex;
        break;
      } 
    } 
    if (!find) {
      return;
    }
    
    m_VideoIndex = index;
    s_Activity.runOnUiThread(() -> m_AdArray[m_VideoIndex].ShowVideo());
    
    bHaveReward = false;
    isSendColosed = false;
    // Marks a video as showing, so that a reward flagged before the close is forwarded by
    // onClosed.
    isVideoShow = true;
  }
}
