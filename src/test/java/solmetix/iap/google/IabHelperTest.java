/*
 * Runs IabHelper against the in-process PlayStoreBillingService and PurchaseActivity under
 * Robolectric. It covers setup, a cancelled flow, a paid flow whose signature fails, then a
 * consume. The paid result comes from building PurchaseActivity with the intent the flow launched,
 * and the consume uses that purchase's token, so these steps must stay in order.
 */
package solmetix.iap.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.PlayStoreBillingService;
import com.android.vending.billing.PurchaseActivity;
import com.fqdy.balloonboy.free.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboIntentSender;

import solmetix.francis.FQActivity;
import solmetix.francis.Host;

@RunWith(RobolectricTestRunner.class)
public class IabHelperTest {
    @Test
    public void purchaseResultsAndConsume() throws Exception {
        FQActivity activity = Host.start();
        IabHelper helper = new IabHelper(activity, activity.getString(R.string.KEY_64));
        IabResult[] got = new IabResult[1];
        helper.startSetup(r -> got[0] = r);
        Host.idle();
        assertTrue(got[0].isSuccess());

        // Only the flow's own request code is handled; a cancel is -1005.
        helper.launchPurchaseFlow(activity, "gems_100", 7, (r, p) -> got[0] = r, "");
        assertFalse(helper.handleActivityResult(8, Activity.RESULT_CANCELED, null));
        assertTrue(helper.handleActivityResult(7, Activity.RESULT_CANCELED, null));
        assertEquals(-1005, got[0].getResponse());

        // A paid answer whose signature does not verify against KEY_64 fails.
        PlayStoreBillingService.answerPaid(true);
        helper.launchPurchaseFlow(activity, "gems_100", 7, (r, p) -> got[0] = r, "");
        // Unwraps the intent sender the flow launched to get the Intent that getBuyIntent built,
        // which carries the sku and payload.
        Intent screen = shadowOf(((RoboIntentSender) shadowOf(activity).getLastIntentSenderRequest()
                .intentSender).getPendingIntent()).getSavedIntent();
        // Building PurchaseActivity runs its onCreate, which, with answerPaid set, finishes with
        // RESULT_OK and the purchase JSON.
        Intent data = shadowOf(Robolectric.buildActivity(PurchaseActivity.class, screen).setup().get())
                .getResultIntent();
        assertTrue(helper.handleActivityResult(7, Activity.RESULT_OK, data));
        assertEquals(-1003, got[0].getResponse());

        // Consuming the purchase the service issued reports back on the main thread.
        List<Boolean> onMain = new ArrayList<>();
        // That JSON holds the token PurchaseActivity recorded, and consumePurchase accepts such a
        // token only once.
        helper.consumeAsync(new Purchase(data.getStringExtra("INAPP_PURCHASE_DATA")), (p, r) -> {
            got[0] = r;
            onMain.add(Looper.myLooper() == Looper.getMainLooper());
        });
        // Polls up to 500 times, 10 ms apart (about five seconds), running the main looper until
        // the callback fires.
        for (int i = 0; onMain.isEmpty() && i < 500; i++) {
            Thread.sleep(10);
            Host.idle();
        }
        assertEquals(List.of(true), onMain);
        assertTrue(got[0].isSuccess());
    }
}
