package solmetix.ad;

import android.content.Intent;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 广告基类，广告SDK需继承此类（_开头），并先实现开启Timer尝试重复加载
 */
public class _AdBase {
    protected boolean bAdLoaded = false;
    private ScheduledThreadPoolExecutor timer;


    public _AdBase() { bAdLoaded = false; }
    /**
     * Each call starts its own two-thread scheduler, shut down in onDestroy. The first tick comes 1
     * second in and later ticks every nIntervalSec seconds, and one attempt is also made right
     * away.
     * FQAdHelper.s_Activity must be set before this is called.
     */
    public void initTimerForLoadAd(int nIntervalSec)
    {
        timer = new ScheduledThreadPoolExecutor(2);
        timer.scheduleAtFixedRate(() -> loadAdInTimer(),1,nIntervalSec,TimeUnit.SECONDS);
        loadAdInTimer();
    }

    private void loadAdInTimer()
    {
        // Ticks do nothing while an ad is held. loadAd always runs on the UI thread, so subclasses
        // may touch views there.
        if (!bAdLoaded)
            FQAdHelper.s_Activity.runOnUiThread(() -> loadAd());
    }

    public boolean isLoaded() { return bAdLoaded; }

    protected void loadAd()  {}

    public void _onAdLoadedSuccess(String strData) { bAdLoaded = true; }
    public void _onAdLoadedFailed() { bAdLoaded = false; }
    public void _onAdClosed()
    {
        // Clear the flag before reloading, or loadAdInTimer would skip the request.
        bAdLoaded = false;
        loadAdInTimer(); //一旦关闭，重新加载广告
        FQAdHelper.onClosed();
    }
    public void _onAdRewarded(){ FQAdHelper.onRewarded(); }

    //Banner
    public void show() {}
    public void showAtTop() {}
    public void showAtBottom() {}
    public void hide() {}

    //video
    public void onActivityResult(int requestCode, int resultCode, Intent data){}

    //lifecycle
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {
        if (timer != null)
            timer.shutdown();
    }
    public void onBackPressed() {}
}
