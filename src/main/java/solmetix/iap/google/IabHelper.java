/*
 * Binds to the Play Store's in-app billing service, runs purchase and consume operations against
 * it, and reports each outcome as an IabResult to a listener the caller supplies. startSetup must
 * come first, because launchPurchaseFlow and consumeAsync call through mService, which is set only
 * once the connection arrives. A purchase happens in two steps: launchPurchaseFlow opens the
 * store's screen and records the request code and listener, and handleActivityResult later matches
 * that code, verifies the signed purchase data and builds a Purchase. mAsyncInProgress lets only
 * one purchase or consume run at a time, and disposeWhenFinished waits for the running one to end
 * before unbinding.
 */
package solmetix.iap.google;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * IabHelper通过应用内结算API第3版与Play商店的结算服务通信.
 */
public class IabHelper {
    /**
     * Codes 0 and 3 come from the service. The negative codes are produced by this class for
     * failures it detects itself.
     */
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    static final int IABHELPER_BAD_RESPONSE = -1002;
    static final int IABHELPER_VERIFICATION_FAILED = -1003;
    static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    static final int IABHELPER_USER_CANCELLED = -1005;
    static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;

    static final int API_VERSION = 3;
    static final String ITEM_TYPE_INAPP = "inapp";
    /**
     * Keys of the Bundle and Intent extras in which the service returns the response code, the buy
     * intent, the purchase JSON and its signature.
     */
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";

    Context mContext;
    String mSignatureBase64;
    /**
     * Null until onServiceConnected runs, and null again after a disconnect or dispose.
     */
    IInAppBillingService mService;
    ServiceConnection mServiceConn;

    boolean mDebugLog = false;
    String mDebugTag = "IabHelper";

    // 同一时间只允许一个异步操作
    boolean mAsyncInProgress = false;
    /**
     * Used only in the exception message when a second operation is refused.
     */
    String mAsyncOperation = "";
    /**
     * Set when disposeWhenFinished is called while an operation runs; flagEndAsync then calls
     * dispose.
     */
    boolean mDisposeAfterAsync = false;

    /**
     * Set by launchPurchaseFlow only after the buy intent is launched. A null mPurchaseListener
     * means no purchase is waiting for a result.
     */
    int mRequestCode;
    OnIabPurchaseFinishedListener mPurchaseListener;

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /** base64PublicKey: 应用的base64编码X.509公钥, 用于验证购买数据的签名. */
    public IabHelper(Context ctx, String base64PublicKey) {
        // The application context is kept, so the binding and the package name do not depend on
        // any one Activity.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable, String tag) {
        mDebugLog = enable;
        mDebugTag = tag;
    }

    /** 绑定结算服务并检查是否支持应用内结算, 结果回调给listener. */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                // mServiceConn is kept, so dispose can still unbind after a disconnect.
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = IInAppBillingService.Stub.asInterface(service);
                int response;
                try {
                    // Only 0 means billing v3 is supported. Any other code, or a RemoteException
                    // mapped to -1001, reaches the listener as a failure.
                    response = mService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP);
                } catch (RemoteException e) {
                    response = IABHELPER_REMOTE_EXCEPTION;
                }
                logDebug("Billing v3 support response: " + response);
                listener.onIabSetupFinished(new IabResult(response,
                        response == BILLING_RESPONSE_RESULT_OK ? "Setup successful." : "Error checking for billing v3 support."));
            }
        };

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // When bindService returns false, no connection callback follows, so the listener gets
        // BILLING_UNAVAILABLE (3) here. Otherwise it hears from onServiceConnected.
        if (!mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE)) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /** 打开商品的购买界面; 结果经handleActivityResult回调给listener. */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        // Throws before the service is touched if another operation is running, and leaves that
        // operation's state as it was.
        flagStartAsync("launchPurchaseFlow");
        IabResult result;
        try {
            Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
            int response = buyIntentBundle.getInt(RESPONSE_CODE);
            // Any code other than 0 from getBuyIntent skips the launch and is passed to the
            // listener unchanged as a failed result.
            if (response == BILLING_RESPONSE_RESULT_OK) {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
                logDebug("Launching buy intent for " + sku + ". Request code: " + requestCode);
                // Stored before the intent is sent, so handleActivityResult can match the returned
                // result. The async flag stays set until then.
                mRequestCode = requestCode;
                mPurchaseListener = listener;
                act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
            result = new IabResult(response, "Unable to buy item");
        } catch (IntentSender.SendIntentException e) {
            result = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
        } catch (RemoteException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
        }
        // On failure the listener and the async flag are cleared before the callback, so the
        // listener can start another operation without an IabAsyncInProgressException.
        mPurchaseListener = null;
        flagEndAsync();
        listener.onIabPurchaseFinished(result, null);
    }

    /** 处理购买界面的返回; requestCode不是购买流程的请求码时返回false. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false, leaving the result to the caller, when no purchase is pending or the
        // request code belongs to some other screen.
        if (mPurchaseListener == null || requestCode != mRequestCode)
            return false;

        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        // Pending state is cleared before the listener is called, so it may call consumeAsync at
        // once. flagEndAsync also disposes here if disposeWhenFinished was called during the
        // purchase.
        flagEndAsync();

        IabResult result;
        Purchase purchase = null;
        // A missing RESPONSE_CODE extra counts as 0, so a RESULT_OK answer without it goes on to
        // verification. Null data gives -1002, which only matters when resultCode is RESULT_OK.
        int response = data == null ? IABHELPER_BAD_RESPONSE : data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        // Checks run in order: cancel, unexpected result code, service error, signature, then
        // JSON. For example, RESULT_OK with code 0 and a bad signature gives -1003 with a null
        // purchase.
        if (resultCode == Activity.RESULT_CANCELED) {
            result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        } else if (resultCode != Activity.RESULT_OK) {
            result = new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response.");
        } else if (response != BILLING_RESPONSE_RESULT_OK) {
            result = new IabResult(response, "Problem purchasing item.");
        } else {
            String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
            // verifyPurchase returns false on any exception, so missing purchase data also ends
            // here as -1003, and a Purchase is parsed only from data whose signature checks out.
            if (!verifyPurchase(purchaseData, data.getStringExtra(RESPONSE_INAPP_SIGNATURE))) {
                result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
            } else {
                try {
                    purchase = new Purchase(purchaseData);
                    result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
                }
            }
        }
        logDebug("Purchase result: " + result);
        listener.onIabPurchaseFinished(result, purchase);
        return true;
    }

    /** 在后台线程消耗购买, 结果在主线程回调给listener. */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
            throws IabAsyncInProgressException {
        flagStartAsync("consume");
        // Held in locals, so the worker thread never reads the fields that dispose may clear on
        // another thread.
        final IInAppBillingService service = mService;
        final String packageName = mContext.getPackageName();
        // The handler is bound to the main looper, so flagEndAsync and the listener run on the
        // main thread rather than on the worker.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int response;
            try {
                response = service.consumePurchase(API_VERSION, packageName, purchase.getToken());
            } catch (RemoteException e) {
                response = IABHELPER_REMOTE_EXCEPTION;
            }
            // The message ends with the SKU, for example "Error consuming sku gems_100" for a
            // nonzero response.
            final IabResult result = new IabResult(response, (response == BILLING_RESPONSE_RESULT_OK
                    ? "Successful consume of sku " : "Error consuming sku ") + purchase.getSku());
            handler.post(() -> {
                flagEndAsync();
                listener.onConsumeFinished(purchase, result);
            });
        }).start();
    }

    /** 解除绑定结算服务; 有异步操作进行时, 等它结束后再解除. */
    public void disposeWhenFinished() {
        if (mAsyncInProgress)
            mDisposeAfterAsync = true;
        else
            dispose();
    }

    void dispose() {
        // Unbinds only if startSetup created a connection. A second call finds mServiceConn null
        // and only clears fields.
        if (mServiceConn != null)
            mContext.unbindService(mServiceConn);
        mServiceConn = null;
        mService = null;
        // With the listener cleared, a result that arrives later makes handleActivityResult return
        // false.
        mPurchaseListener = null;
    }

    // 用KEY_64验证购买数据的SHA1withRSA签名; 任何解码或验证失败都视为未通过
    boolean verifyPurchase(String purchaseData, String signature) {
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT))));
            // The signature covers the UTF-8 bytes of purchaseData exactly as received, so the
            // string must reach this check unchanged.
            sig.update(purchaseData.getBytes("UTF-8"));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            logDebug("Signature verification failed: " + e);
            return false;
        }
    }

    void flagStartAsync(String operation) throws IabAsyncInProgressException {
        if (mAsyncInProgress)
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + mAsyncOperation + ") is in progress.");
        mAsyncOperation = operation;
        mAsyncInProgress = true;
    }

    void flagEndAsync() {
        // Cleared before the possible dispose, so the next operation is not refused.
        mAsyncInProgress = false;
        if (mDisposeAfterAsync)
            dispose();
    }

    void logDebug(String msg) {
        // Silent unless enableDebugLogging(true, tag) was called.
        if (mDebugLog)
            Log.d(mDebugTag, msg);
    }
}
