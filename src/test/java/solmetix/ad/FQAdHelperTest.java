package solmetix.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmetix.francis.ShadowFQNotifyToGame.heard;

import android.os.Looper;

import com.adcolony.sdk.AdColonyInterstitial;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solmetix.francis.FQPlatform;
import solmetix.francis.Host;

@RunWith(RobolectricTestRunner.class)
public class FQAdHelperTest {
    private static final List<String> NETWORKS = List.of("AdmobHelper", "UnityAdsHelp", "ChartboostHelper", "AdColonyHelper");
    static final List<String> CLOSED = List.of("OnAdClosed");
    static final List<String> REWARDED = List.of("OnAdRewarded", "OnAdClosed");

    /** The network in FQAdHelper's slot index. */
    static FQAdBase network(int index) throws Exception {
        Field ads = FQAdHelper.class.getDeclaredField("m_AdArray");
        ads.setAccessible(true);
        return ((FQAdBase[]) ads.get(null))[index];
    }

    /** Shows an ad as the game does and names the network that FQAdHelper took it from. */
    static String show(BooleanSupplier has, Runnable show, String index) throws Exception {
        assertTrue(has.getAsBoolean());
        heard.clear();
        show.run();
        Host.idle();
        Field shown = FQAdHelper.class.getDeclaredField(index);
        shown.setAccessible(true);
        return network(shown.getInt(null)).getClass().getSimpleName();
    }

    /** Five shows come from the networks in turn, from wherever the first one landed. */
    static void inTurn(BooleanSupplier has, Runnable show, String index, List<String> heardEach) throws Exception {
        int first = NETWORKS.indexOf(show(has, show, index));
        assertEquals(heardEach, heard);
        for (int i = 1; i < 5; i++) {
            assertEquals(NETWORKS.get((first + i) % 4), show(has, show, index));
            assertEquals(heardEach, heard);
        }
    }

    @Test
    public void interstitialsComeInTurnAndCloseWithoutReward() throws Exception {
        Host.start();
        inTurn(FQPlatform::HasInterstitial, FQPlatform::ShowInterstitial, "m_InterstitialIndex", CLOSED);
        // A reward reported before an interstitial closes is not passed on.
        heard.clear();
        FQPlatform.ShowInterstitial();
        FQAdHelper.onRewarded();
        Host.idle();
        assertEquals(CLOSED, heard);
        // An AdColony ad left unshown until it expires is no longer offered.
        FQAdBase adColony = network(3);
        assertTrue(adColony.HasInterstitial());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdColonyInterstitial.EXPIRY_MS));
        assertFalse(adColony.HasInterstitial());
    }
}
