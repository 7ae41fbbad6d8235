package solmetix.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmetix.ad.FQAdHelperTest.CLOSED;
import static solmetix.ad.FQAdHelperTest.REWARDED;
import static solmetix.ad.FQAdHelperTest.inTurn;
import static solmetix.ad.FQAdHelperTest.network;
import static solmetix.ad.FQAdHelperTest.show;
import static solmetix.francis.ShadowFQNotifyToGame.heard;

import android.os.Looper;

import com.adcolony.sdk.AdColonyInterstitial;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solmetix.francis.FQPlatform;
import solmetix.francis.Host;

/** Its own class: the app starts once a process. */
@RunWith(RobolectricTestRunner.class)
public class FQAdHelperVideoTest {
    @Test
    public void videosComeInTurnAndRewardOnlyWhenWatched() throws Exception {
        Host.start();
        inTurn(FQPlatform::HasVideo, FQPlatform::ShowVideo, "m_VideoIndex", REWARDED);
        // A skipped Unity video closes without reward; a reward reported after the close still
        // reaches the game.
        ShowAdPlacementContent.nextFinishState = UnityAds.FinishState.SKIPPED;
        while (!show(FQPlatform::HasVideo, FQPlatform::ShowVideo, "m_VideoIndex").equals("UnityAdsHelp")) {
            assertEquals(REWARDED, heard);
        }
        assertEquals(CLOSED, heard);
        FQAdHelper.onRewarded();
        Host.idle();
        assertEquals(List.of("OnAdClosed", "OnAdRewarded"), heard);
        // An AdColony video left unshown until it expires is no longer offered.
        FQAdBase adColony = network(3);
        assertTrue(adColony.HasVideo());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdColonyInterstitial.EXPIRY_MS));
        assertFalse(adColony.HasVideo());
    }
}
