package solmetix.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static solmetix.francis.ShadowFQNotifyToGame.heard;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solmetix.francis.FQPlatform;
import solmetix.francis.Host;

@RunWith(RobolectricTestRunner.class)
public class FQAdHelperTest {
    private static final List<String> NETWORKS = List.of("AdmobHelper", "UnityAdsHelp", "ChartboostHelper", "AdColonyHelper");
    private static final List<String> CLOSED = List.of("OnAdClosed");
    private static final List<String> REWARDED = List.of("OnAdRewarded", "OnAdClosed");

    @Before
    public void start() {
        // One start per process, as on a device: each start adds its networks to FQAdHelper.
        if (FQAdHelper.s_Activity == null) Host.start();
    }

    /** Shows an ad as the game does and names the network that FQAdHelper took it from. */
    private static String show(BooleanSupplier has, Runnable show, String index) throws Exception {
        assertTrue(has.getAsBoolean());
        heard.clear();
        show.run();
        Host.idle();
        Field ads = FQAdHelper.class.getDeclaredField("m_AdArray");
        Field shown = FQAdHelper.class.getDeclaredField(index);
        ads.setAccessible(true);
        shown.setAccessible(true);
        return ((Object[]) ads.get(null))[shown.getInt(null)].getClass().getSimpleName();
    }

    /** Five shows come from the networks in turn, from wherever the first one landed. */
    private static void inTurn(BooleanSupplier has, Runnable show, String index, List<String> heardEach) throws Exception {
        int first = NETWORKS.indexOf(show(has, show, index));
        assertEquals(heardEach, heard);
        for (int i = 1; i < 5; i++) {
            assertEquals(NETWORKS.get((first + i) % 4), show(has, show, index));
            assertEquals(heardEach, heard);
        }
    }

    @Test
    public void interstitialsComeInTurnAndCloseWithoutReward() throws Exception {
        inTurn(FQPlatform::HasInterstitial, FQPlatform::ShowInterstitial, "m_InterstitialIndex", CLOSED);
        // A reward reported before an interstitial closes is not passed on.
        heard.clear();
        FQPlatform.ShowInterstitial();
        FQAdHelper.onRewarded();
        Host.idle();
        assertEquals(CLOSED, heard);
    }

    @Test
    public void videosComeInTurnAndRewardOnlyWhenWatched() throws Exception {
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
    }
}
