package solmetix.iap.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.PlayStoreBillingService;
import com.android.vending.billing.PurchaseActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import solmetix.francis.FQActivity;
import solmetix.francis.FQPlatform;
import solmetix.francis.Host;
import solmetix.francis.ShadowFQNotifyToGame;

@RunWith(RobolectricTestRunner.class)
public class GoogleIabHelperTest {
    @Test
    public void purchaseOpensTheStoreAndGrantsNothingUnpaidOrUnsigned() {
        // The game buys before the billing service's connection has arrived.
        new Handler(Looper.getMainLooper()).post(() -> FQPlatform.PurchaseItem("gems_100"));
        FQActivity activity = Host.start();
        // The purchase posted before start ran during Host.start's idle and was refused with this
        // toast.
        assertEquals("IAB helper is not set up", ShadowToast.getTextOfLatestToast());

        ShadowFQNotifyToGame.heard.clear();
        FQPlatform.PurchaseItem("gems_100");
        // The purchase flow launched the store screen through startIntentSenderForResult. The test
        // reads the saved intent to check that it targets PurchaseActivity with the SKU.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(10001, request.requestCode);
        Intent screen = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent())
                .getSavedIntent();
        assertEquals(PurchaseActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("gems_100", screen.getStringExtra("sku"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Runs PurchaseActivity and returns its default answer through handleActivityResult, which
        // the game hears as a cancel.
        Host.handBackScreens(activity);
        assertEquals(List.of("OnPayCancel"), ShadowFQNotifyToGame.heard);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Paid, but signed with no key that KEY_64 verifies: refused, nothing granted.
        PlayStoreBillingService.answerPaid(true);
        FQPlatform.PurchaseItem("gems_100");
        Host.handBackScreens(activity);
        // A signature failure reaches the game as OnPayCancel, the same as a cancel, and the
        // dialog is dismissed.
        assertEquals(List.of("OnPayCancel"), ShadowFQNotifyToGame.heard);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
