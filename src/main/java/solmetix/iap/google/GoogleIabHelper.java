/*
 * Wraps an IabHelper to buy items through Google Play billing and reports each outcome through
 * FQIapHelper.s_PayCallback. Init checks Play Services, creates the helper and starts asynchronous
 * setup, which sets m_IsReady on success; PurchaseItem refuses to run until then. A purchase shows
 * a blocking wait dialog and launches the purchase flow with RC_REQUEST, and OnActivityResult
 * hands activity results to the helper. m_PurchaseFinishedListener consumes a successful purchase,
 * and m_ConsumeFinishedListener then reports success or failure and hides the dialog. OnDestroy
 * disposes and nulls the helper, which makes late callbacks return early.
 */
package solmetix.iap.google;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import solmetix.iap.FQIapHelper;

public class GoogleIabHelper
{
    static final String TAG = "IabPay";
    
    static final int RC_REQUEST = 10001;
    
    private static IabHelper m_IabHelper;
    
    /**
     * Set only by the setup callback after a successful startSetup and never cleared, not even by
     * OnDestroy, which is why PurchaseItem still checks m_IabHelper for null.
     */
    private static boolean m_IsReady = false;
    
    private static ProgressDialog m_WaitDialog = null;
    
    /**
     * On failure the dialog is hidden and the method stops; only response -1005 is also passed to
     * the game, as a cancel, and any other failure sends no callback.
     */
    private static IabHelper.OnIabPurchaseFinishedListener m_PurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
	{
	    public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
	    {
	        // 检查是否cleaup
	        if (m_IabHelper == null)
	        	return;

	        if (result.isFailure()) 
	        {
				// 用户取消
				if (result.getResponse() == -1005)
				{
					FQIapHelper.s_PayCallback.onPayCancel();
				}

	            SetWaitStuats(false);
	            Log.e(TAG, "Error purchasing: " + result);
	            return;
	        }     

	        if (!VerifyDeveloperPayload(purchase)) 
	        {
	            SetWaitStuats(false);
	            Log.e(TAG, "Error purchasing. Authenticity verification failed.");
	            return;
	        }    
	                
	        // The wait dialog stays up until the consume listener runs; only when consumeAsync
	        // throws because another async operation is running is it hidden here.
	        try 
	        {
	            m_IabHelper.consumeAsync(purchase, m_ConsumeFinishedListener);
	        } 
	        catch (IabHelper.IabAsyncInProgressException e) 
	        {
	            SetWaitStuats(false);
	            Log.e(TAG, "Error consuming gas. Another async operation in progress.");
	        }
	    }
	};

    /**
     * Reports the SKU of the consumed purchase as a success or a failure, then hides the wait
     * dialog in either case.
     */
    private static IabHelper.OnConsumeFinishedListener m_ConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
	{
	    public void onConsumeFinished(Purchase purchase, IabResult result) 
	    {
	        // 检查是否cleaup
	    	if (m_IabHelper == null)
	        	return;
	        
	        if (result.isSuccess()) 
	        {
	        	FQIapHelper.s_PayCallback.onPaySuccess(purchase.getSku());
	        }
	        else 
	        {
	            FQIapHelper.s_PayCallback.onPayFailure(purchase.getSku());
	            Log.e(TAG, "Error while consuming: " + result);
	        }
	        
	        SetWaitStuats(false);
	    }
	};
    
    public static void Init(String base64, boolean debugLocal)
    {
        if (!CheckPlayServices())
        	return;
        
    	String key = base64;
    	m_IabHelper = new IabHelper(FQIapHelper.s_Activity, key);

		if (m_IabHelper == null)
			return;

        m_IabHelper.enableDebugLogging(debugLocal, TAG);

        // Setup finishes asynchronously; a failure only shows a toast with the result text and
        // leaves m_IsReady false, so later purchases are refused.
        m_IabHelper.startSetup(result ->
        {
            if (!result.isSuccess()) 
            {
                Toast.makeText(FQIapHelper.s_Activity, "" + result, Toast.LENGTH_SHORT).show();
                return;
            }
            
            // Covers OnDestroy having run before setup finished.
            if (m_IabHelper == null) return;
            m_IsReady = true;
        });
    }

    /**
     * Shows toasts and a dialog, so it is meant to run on the UI thread, where
     * FQIapHelper.PurchaseItem posts it.
     */
    public static void PurchaseItem(String productid)
    {
        if (!m_IsReady)
        {
            Toast.makeText(FQIapHelper.s_Activity, "IAB helper is not set up", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // The dialog goes up before launching, so input is blocked while the flow starts; the
        // catch below and the listeners hide it again.
        SetWaitStuats(true);
        
        try 
        {
        	if (m_IabHelper != null)
        		m_IabHelper.launchPurchaseFlow(FQIapHelper.s_Activity, productid, RC_REQUEST, m_PurchaseFinishedListener, "");
        } 
        catch (IabHelper.IabAsyncInProgressException e) 
        {
            Log.e(TAG, "Error launching purchase flow. Another async operation in progress.");
            SetWaitStuats(false);
        }
    }
    
    /**
     * Manages one non-cancelable, empty progress dialog: a call with show true creates one only if
     * none exists; any other call dismisses and clears the current dialog if there is one.
     */
    private static void SetWaitStuats(Boolean show)
    {
    	if (show && m_WaitDialog == null)
    	{
	        m_WaitDialog = ProgressDialog.show(FQIapHelper.s_Activity, "", "");
	        m_WaitDialog.setCancelable(false);
    	}
    	else if (m_WaitDialog != null)
    	{
	        m_WaitDialog.dismiss();
	        m_WaitDialog = null;
    	}
    }
    
    private static boolean VerifyDeveloperPayload(Purchase p)
    {
        return true;
    }
    
    /**
     * Returns true only when Google Play Services reports SUCCESS for the activity; otherwise Init
     * returns before creating the helper.
     */
    private static boolean CheckPlayServices() 
    {
		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		int result = googleAPI.isGooglePlayServicesAvailable(FQIapHelper.s_Activity);
		if (result != ConnectionResult.SUCCESS) 
		{
			return false;
		}
		return true;
	}
    
    /**
     * Nulling the field after disposeWhenFinished makes both listeners return early and makes
     * OnActivityResult return true without forwarding.
     */
    public static void OnDestroy()
    {
        if (m_IabHelper != null) 
        {
        	m_IabHelper.disposeWhenFinished();
        	m_IabHelper = null;
        }
    }
    
    /**
     * Returns the helper's handleActivityResult answer; with no helper it returns true.
     */
    public static boolean OnActivityResult(int requestCode, int resultCode, Intent data)
    {
    	if (m_IabHelper != null)
    		return m_IabHelper.handleActivityResult(requestCode, resultCode, data);
    	return true;
    }
}
