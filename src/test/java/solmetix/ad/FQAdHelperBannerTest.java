package solmetix.ad;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solmetix.francis.FQActivity;
import solmetix.francis.FQPlatform;
import solmetix.francis.Host;

@RunWith(RobolectricTestRunner.class)
public class FQAdHelperBannerTest {
    /** Where the Admob banner's overlay shows it: top, bottom or hidden. */
    private static String edge(FQActivity activity) {
        ViewGroup overlay = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        int[] rules = ((RelativeLayout.LayoutParams) overlay.getChildAt(0).getLayoutParams()).getRules();
        if (overlay.getVisibility() != View.VISIBLE) return "hidden";
        if (rules[RelativeLayout.ALIGN_PARENT_TOP] == 0) return rules[RelativeLayout.ALIGN_PARENT_BOTTOM] == 0 ? "none" : "bottom";
        return rules[RelativeLayout.ALIGN_PARENT_BOTTOM] == 0 ? "top" : "both";
    }

    @Test
    public void bannerShowsAtEitherEdgeHidesAndShowsAgain() throws Exception {
        FQActivity activity = Host.start();
        FQPlatform.ShowBannerAtTop();
        assertEquals("top", edge(activity));
        FQPlatform.ShowBannerAtBottom();
        assertEquals("bottom", edge(activity));
        FQPlatform.HideBanner();
        assertEquals("hidden", edge(activity));
        // Hiding drops the banner's ad. Its load timer asks for the next one 15 s on; that request
        // is made here, then the game asks again.
        FQAdHelperTest.network(0).bannerAd.loadAd();
        Host.idle();
        FQPlatform.ShowBannerAtBottom();
        assertEquals("bottom", edge(activity));
    }
}
