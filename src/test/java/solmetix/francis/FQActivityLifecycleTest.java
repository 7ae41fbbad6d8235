package solmetix.francis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmetix.francis.FQActivityTest.FULLSCREEN;
import static solmetix.francis.FQActivityTest.uiFlags;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Its own class: billing starts once a process, as the app does. */
@RunWith(RobolectricTestRunner.class)
public class FQActivityLifecycleTest {
    @Test
    public void lifecycleReachesTheHelpers() {
        FQActivity activity = Host.start();

        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        activity.onWindowFocusChanged(false);
        assertEquals(0, uiFlags(activity));
        activity.onWindowFocusChanged(true);
        assertEquals(FULLSCREEN, uiFlags(activity));

        Host.controller.pause().resume();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Host.controller.pause().stop().destroy();
        // Billing lets go of the Play Store's service when the activity is destroyed.
        assertEquals(1, shadowOf(activity.getApplication()).getUnboundServiceConnections().size());
        // The ads let go of their views too: the destroyed banner no longer shows.
        FQPlatform.ShowBannerAtTop();
        Host.idle();
        assertEquals(View.INVISIBLE, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1).getVisibility());
    }
}
