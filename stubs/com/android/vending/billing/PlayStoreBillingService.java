package com.android.vending.billing;

import android.app.ActivityThread;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Play Store's in-app billing service (API version 3, in-app items): the buy
 * intent opens PurchaseActivity, which answers unpaid unless a test has called answerPaid(true);
 * only a purchase token issued there is consumed, once.
 */
public class PlayStoreBillingService extends IInAppBillingService.Stub {
    static volatile boolean paid;
    static final Set<String> tokens = ConcurrentHashMap.newKeySet();

    /** Test-only: makes the purchase screen answer paid (still signed with no key). */
    public static void answerPaid(boolean value) {
        paid = value;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion == 3 && "inapp".equals(type) ? 0 : 3;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        Context context = ActivityThread.currentApplication();
        Intent screen = new Intent(context, PurchaseActivity.class)
                .putExtra("sku", sku).putExtra("payload", developerPayload);
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return answer;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return tokens.remove(purchaseToken) ? 0 : 8; // 8: item not owned
    }
}
