/*
 * Launches FQActivity through Host and checks the state it leaves behind: the GL view as the first
 * content child with the banner overlay after it, immersive fullscreen flags, keep-screen-on, IDs
 * read from string resources, loaded interstitials and videos, and one bound billing connection.
 */
package solmetix.francis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fqdy.balloonboy.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FQActivityTest {
    /**
     * Mask of the three immersive flags. uiFlags ANDs with it, so other visibility bits do not
     * affect the comparisons.
     */
    static final int FULLSCREEN = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    static int uiFlags(FQActivity activity) {
        return activity.getWindow().getDecorView().getSystemUiVisibility() & FULLSCREEN;
    }

    @Test
    public void startShowsTheGameAndStartsEveryService() {
        FQActivity activity = Host.start();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(FQActivity._glSurfaceView, content.getChildAt(0));
        assertEquals(FULLSCREEN, uiFlags(activity));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(activity.getString(R.string.Chartboost_App_Key), FQActivity.m_Chartboost_AppID);
        assertEquals(activity.getString(R.string.Google_Rank_ID), FQActivity.m_GoogleRankId);
        // The banner overlay sits over the game; interstitials and videos have loaded.
        assertEquals(2, content.getChildCount());
        assertTrue(FQPlatform.HasInterstitial() && FQPlatform.HasVideo());
        // Billing has bound the Play Store's service.
        assertEquals(1, shadowOf(activity.getApplication()).getBoundServiceConnections().size());
    }
}
