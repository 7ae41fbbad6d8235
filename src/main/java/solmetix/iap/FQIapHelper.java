/*
 * Routes in-app purchase requests from the game to one billing backend and relays the results back
 * to it. Init stores the activity that later calls use, and InitGoogleIab selects the Google
 * backend. The destroy and activity-result hooks forward to that backend only once it is selected.
 * PurchaseItem moves to the UI thread before starting a purchase, and s_PayCallback moves each
 * result onto the GL thread before notifying the game.
 */
package solmetix.iap;

import android.content.Intent;

import solmetix.francis.FQActivity;
import solmetix.francis.FQNotifyToGame;
import solmetix.iap.google.GoogleIabHelper;

public class FQIapHelper
{
	// 接口回调
	public static interface IabInterface {
		public abstract void onPaySuccess(String productid);
		public abstract void onPayFailure(String productid);
		public abstract void onPayCancel();
	}
	
	/**
	 * Callback that GoogleIabHelper invokes with purchase outcomes; each method queues its
	 * notification with runOnGLThread, so the game side is always told on the GL thread.
	 */
	public static IabInterface s_PayCallback = new IabInterface() {
		@Override
		public void onPaySuccess(final String productid) {
			FQIapHelper.s_Activity.runOnGLThread(() -> FQNotifyToGame.OnPaySuccess(productid));
		}

		@Override
		public void onPayFailure(final String productid) {
			FQIapHelper.s_Activity.runOnGLThread(() -> FQNotifyToGame.OnPayFailure(productid));
		}

		@Override
		public void onPayCancel() {
			FQIapHelper.s_Activity.runOnGLThread(() -> FQNotifyToGame.OnPayCancel());
		}
	};
	
    public static FQActivity s_Activity;
	
	private enum IabType
	{
		IabNone,
		IabGoogle,
	};
    
    /**
     * Stays IabNone until InitGoogleIab runs, so before that OnDestroy does nothing, PurchaseItem
     * does nothing and OnActivityResult returns true.
     */
    private static IabType m_IabType = IabType.IabNone;
    
    public static void Init(FQActivity activity)
    {
        FQIapHelper.s_Activity = activity;
    }
    
    public static void OnStart()
    {

    }
    
    public static void OnStop()
    {

    }
    
    public static void OnDestroy()
    {
    	if (m_IabType == IabType.IabGoogle)
    	{
        	GoogleIabHelper.OnDestroy();
    	}
    }
    
    public static void OnResume()
    {
    	
    }
    
    public static void OnPause()
    {

    }
    
    public static void OnBackPressed()
    {

    }
    
    public static boolean OnActivityResult(int requestCode, int resultCode, Intent data)
    {
    	if (m_IabType == IabType.IabGoogle)
    	{
        	return GoogleIabHelper.OnActivityResult(requestCode, resultCode, data);
    	}
    	return true;
    }
    
    public static void InitGoogleIab(String base64, boolean debugLocal)
    {
    	// Only the first backend init takes effect; later calls return without reinitialising.
    	if (m_IabType != IabType.IabNone)
    		return;
    	
    	m_IabType = IabType.IabGoogle;
    	
    	GoogleIabHelper.Init(base64, debugLocal);
    }

    public static void PurchaseItem(String productid)
    {
    	// m_IabType is read inside the posted task, so a purchase requested before InitGoogleIab
    	// is dropped without any callback.
    	FQIapHelper.s_Activity.runOnUiThread(() -> {
	    	if (m_IabType == IabType.IabGoogle)
	    	{
	        	GoogleIabHelper.PurchaseItem(productid);
	    	}
    	});
    }
}
