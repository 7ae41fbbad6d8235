/*
 * Shows an AdMob banner inside a transparent full-screen RelativeLayout laid over the activity's
 * content. The constructor builds the views hidden and starts the base timer, which requests a
 * banner every 15 seconds until one loads. hide conceals the overlay and clears the loaded flag so
 * a new banner is fetched. After onDestroy drops the view, every other method does nothing.
 */
package solmetix.ad.admob;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import solmetix.ad.FQAdHelper;
import solmetix.ad._AdBase;

public class _AdmobBanner extends _AdBase {
    private AdView m_BannerAdView = null;
    private RelativeLayout m_BannerLayout = null;
    /**
     * Kept so the position rules can be switched later; the view holds this same object, so
     * requestLayout picks up the change.
     */
    RelativeLayout.LayoutParams m_AdViewParams = null;

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            _onAdLoadedSuccess(null);
        }

        @Override
        public void onAdFailedToLoad(int i) {
            _onAdLoadedFailed();
        }
    };


    public _AdmobBanner(String strBannerId) {

        m_BannerAdView = new AdView(FQAdHelper.s_Activity);
        m_BannerAdView.setAdUnitId(strBannerId);
        m_BannerAdView.setAdSize(AdSize.BANNER);
        m_BannerAdView.setBackgroundColor(Color.argb(0, 0, 0, 0));

        m_BannerLayout = new RelativeLayout(FQAdHelper.s_Activity);
        FQAdHelper.s_Activity.addContentView(m_BannerLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        m_BannerLayout.addView(m_BannerAdView);

        // Sized to the standard banner in pixels for this screen's density, centered, and aligned
        // to the bottom until a show call changes it.
        m_AdViewParams = new RelativeLayout.LayoutParams(AdSize.BANNER.getWidthInPixels(FQAdHelper.s_Activity), AdSize.BANNER.getHeightInPixels(FQAdHelper.s_Activity));
        m_AdViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        m_AdViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        m_BannerAdView.setLayoutParams(m_AdViewParams);
        m_BannerAdView.setAdListener(adListener);

        m_BannerLayout.setVisibility(View.INVISIBLE);

        initTimerForLoadAd(15);
    }

    @Override
    protected void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // A load that comes after onDestroy finds no view, and this check makes it harmless.
        if (m_BannerAdView != null) {
            m_BannerAdView.loadAd(adRequest);
        }
    }

    @Override
    public void showAtTop() {
        if (m_BannerAdView != null) {
            //设置位置参数
            m_AdViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            // Only this edge rule is left set, since the opposite one was just cleared with a
            // subject of 0.
            m_AdViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // requestLayout applies the changed rules; the overlay is then shown even if no banner
            // has loaded yet.
            m_BannerAdView.requestLayout();
            m_BannerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAtBottom() {
        if (m_BannerAdView != null) {
            //设置位置参数
            m_AdViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            m_AdViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            m_BannerAdView.requestLayout();
            m_BannerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide() {
        if (m_BannerAdView != null) {
            m_BannerLayout.setVisibility(View.INVISIBLE);
            // Clearing the flag makes the timer fetch a fresh banner within 15 seconds while it
            // stays hidden.
            _onAdLoadedFailed();
        }
    }

    @Override
    public void onPause() {
        if (m_BannerAdView != null) {
            m_BannerAdView.pause();
        }
    }

    @Override
    public void onResume() {
        if (m_BannerAdView != null) {
            m_BannerAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Shuts the timer down before the view is destroyed and nulled; the null checks in the
        // other methods then skip all work.
        super.onDestroy();
        if (m_BannerAdView != null) {
            m_BannerAdView.destroy();
            m_BannerAdView = null;
        }
    }

}
