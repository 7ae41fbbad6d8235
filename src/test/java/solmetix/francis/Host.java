package solmetix.francis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.PlayStoreBillingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part, as Android plays it: the Play Store's billing service is reachable, FQActivity
 * is launched, and screens opened for a result answer back. Used by the start and the tests.
 */
public final class Host {
    private static ShadowActivity.IntentSenderRequest handedBack;

    public static ActivityController<FQActivity> controller;

    public static FQActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", PlayStoreBillingService.class.getName()),
                new PlayStoreBillingService());
        controller = Robolectric.buildActivity(FQActivity.class).create().start().resume().visible();
        idle();
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands every screen that the activity opened for a result back to it, then runs the looper. */
    public static void handBackScreens(FQActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started;
        while ((started = shadow.getNextStartedActivityForResult()) != null) {
            answer(shadow, started.intent, started.requestCode);
        }
        ShadowActivity.IntentSenderRequest request = shadow.getLastIntentSenderRequest();
        if (request != null && request != handedBack) {
            handedBack = request;
            request.send();
            answer(shadow, shadowOf(activity.getApplication()).getNextStartedActivity(), request.requestCode);
        }
        idle();
    }

    /** A screen of this process runs and gives its result; any other screen is left cancelled. */
    private static void answer(ShadowActivity caller, Intent intent, int requestCode) {
        int resultCode = Activity.RESULT_CANCELED;
        Intent data = null;
        try {
            if (intent.getComponent() != null) {
                Class<? extends Activity> screenClass =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
                resultCode = shadowOf(screen).getResultCode();
                data = shadowOf(screen).getResultIntent();
            }
        } catch (ClassNotFoundException e) {
            // Not a screen of this process: the user backs out of it.
        }
        caller.callOnActivityResult(requestCode, resultCode, data);
    }
}
