package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Stand-in for the Play Store's purchase screen: it answers at once, unpaid (RESULT_CANCELED)
 * unless a test has called PlayStoreBillingService.answerPaid(true); a paid answer carries purchase
 * data with a new token and an empty signature, since no key signs here.
 */
public class PurchaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PlayStoreBillingService.paid) {
            setResult(RESULT_CANCELED);
        } else {
            String token = UUID.randomUUID().toString();
            PlayStoreBillingService.tokens.add(token);
            String data = "{\"productId\":" + JSONObject.quote(getIntent().getStringExtra("sku"))
                    + ",\"developerPayload\":" + JSONObject.quote(getIntent().getStringExtra("payload"))
                    + ",\"purchaseToken\":\"" + token + "\"}";
            setResult(RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
                    .putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", ""));
        }
        finish();
    }
}
