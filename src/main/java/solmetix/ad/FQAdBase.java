/*
 * Wraps up to three ad slots of one network (banner, interstitial and rewarded video), each an
 * _AdBase held in a protected field that stays null until a subclass fills it. For a null slot the
 * Has methods report false and the Show, Hide and lifecycle methods do nothing, so a network can
 * supply only the formats it has. Lifecycle and activity-result calls are passed to the slots in a
 * fixed order: banner, then interstitial, then video.
 */
package solmetix.ad;

import android.content.Intent;

public class FQAdBase
{
  protected _AdBase bannerAd = null;
  protected _AdBase interstitialAd = null;
  protected _AdBase videoAd = null;
  
  /**
   * Readiness comes from the slot's isLoaded; FQAdHelper relies on this to skip networks with no
   * banner when it picks one to show.
   */
  public boolean HasBanner() {
    if (this.bannerAd != null) {
      return this.bannerAd.isLoaded();
    }
    return false;
  }
  
  public void ShowBannerAtTop() {
    if (this.bannerAd != null) {
      this.bannerAd.showAtTop();
    }
  }
  
  public void ShowBannerAtBottom() {
    if (this.bannerAd != null) {
      this.bannerAd.showAtBottom();
    }
  }
  
  public void HideBanner() {
    if (this.bannerAd != null) {
      this.bannerAd.hide();
    }
  }
  
  public boolean HasInterstitial() {
    if (this.interstitialAd != null) {
      return this.interstitialAd.isLoaded();
    }
    return false;
  }
  
  public void ShowInterstitial() {
    if (this.interstitialAd != null) {
      this.interstitialAd.show();
    }
  }
  
  public boolean HasVideo() {
    if (this.videoAd != null) {
      return this.videoAd.isLoaded();
    }
    return false;
  }
  
  public void ShowVideo() {
    if (this.videoAd != null) {
      this.videoAd.show();
    }
  }
  
  /**
   * This and the lifecycle methods below share one pattern, so FQAdHelper can drive all of a
   * network's slots with a single call per activity event.
   */
  public void onStart() {
    if (this.bannerAd != null) {
      this.bannerAd.onStart();
    }
    if (this.interstitialAd != null) {
      this.interstitialAd.onStart();
    }
    if (this.videoAd != null) {
      this.videoAd.onStart();
    }
  }
  
  public void onPause() {
    if (this.bannerAd != null) {
      this.bannerAd.onPause();
    }
    if (this.interstitialAd != null) {
      this.interstitialAd.onPause();
    }
    if (this.videoAd != null) {
      this.videoAd.onPause();
    }
  }
  
  public void onResume() {
    if (this.bannerAd != null) {
      this.bannerAd.onResume();
    }
    if (this.interstitialAd != null) {
      this.interstitialAd.onResume();
    }
    if (this.videoAd != null) {
      this.videoAd.onResume();
    }
  }
  
  public void onDestroy() {
    if (this.bannerAd != null) {
      this.bannerAd.onDestroy();
    }
    if (this.interstitialAd != null) {
      this.interstitialAd.onDestroy();
    }
    if (this.videoAd != null) {
      this.videoAd.onDestroy();
    }
  }
  
  public void onStop() {
    if (this.bannerAd != null) {
      this.bannerAd.onStop();
    }
    if (this.interstitialAd != null) {
      this.interstitialAd.onStop();
    }
    if (this.videoAd != null) {
      this.videoAd.onStop();
    }
  }
  
  public void onBackPressed() {
    if (this.bannerAd != null) {
      this.bannerAd.onBackPressed();
    }
    if (this.interstitialAd != null) {
      this.interstitialAd.onBackPressed();
    }
    if (this.videoAd != null) {
      this.videoAd.onBackPressed();
    }
  }
  
  /**
   * Each slot gets the same request code, result code and Intent; nothing here filters or consumes
   * them.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (this.bannerAd != null) {
      this.bannerAd.onActivityResult(requestCode, resultCode, data);
    }
    if (this.interstitialAd != null) {
      this.interstitialAd.onActivityResult(requestCode, resultCode, data);
    }
    if (this.videoAd != null) {
      this.videoAd.onActivityResult(requestCode, resultCode, data);
    }
  }
}
