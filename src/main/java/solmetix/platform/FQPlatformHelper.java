/*
 * Provides device and app facts and a few platform actions to the game through static methods that
 * share the activity stored by Init. Init must run first: it caches the package name and version,
 * and every method that uses m_Activity depends on it. The query methods return cached or freshly
 * read values. The actions that change the window or open another app post their work to the UI
 * thread and catch failures when starting the intent.
 */
package solmetix.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

import solmetix.francis.FQActivity;

public class FQPlatformHelper
{
	private static Activity m_Activity;
	private static String m_PackageName = "";
	/**
	 * These defaults remain if getPackageInfo throws inside Init, because the catch ignores the
	 * error.
	 */
	private static int m_VersionCode = 1;
	private static String m_VersionName = "0.0.1";
	
	public static void Init(Activity activity)
	{
		m_Activity = activity;
		// Set before the try, so the package name is available even when the version lookup fails.
		m_PackageName = m_Activity.getPackageName();
		
		try
		{
			PackageManager manager = m_Activity.getPackageManager();
			PackageInfo info = manager.getPackageInfo(m_PackageName, 0);
			m_VersionCode = info.versionCode;
			m_VersionName = info.versionName;
		}		
		catch (Exception e)
		{
			
		}
	}
	
	public static String GetPackageName()
	{
		return m_PackageName;
	}
	
	/**
	 * Returns the same cached package name as GetPackageName.
	 */
	public static String GetAppID()
	{
		return FQPlatformHelper.m_PackageName;
	}
	
	public static int GetVersionCode()
	{
		return m_VersionCode;
	}
	
	public static String GetVersionName()
	{
		return m_VersionName;
	}

    /**
     * Maps the primary locale to a short code: language zh with country CN gives cns, zh with any
     * other country, such as TW, gives cnt, and every other language gives en.
     */
    public static String GetSystemLanguage()
    {
        Locale locale = null;
        // On API 24 and later the first entry of the locale list is used; older releases expose
        // only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            locale = m_Activity.getResources().getConfiguration().getLocales().get(0);
        }
        else
        {
            locale = m_Activity.getResources().getConfiguration().locale;
        }

        String lan = locale.getLanguage();
        String con = locale.getCountry();

        if (lan.equals("zh")) {
            if (con.equals("CN")) {
                return "cns";
            } else {
                return "cnt";
            }
        }

        return "en";
    }
	
	/**
	 * Returns the external storage root only when its state is MEDIA_MOUNTED and an empty string
	 * otherwise, so callers should test for empty rather than null.
	 */
	public static String GetSDCardPath()
	{
		File sdDir = null;
    	boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
    	if (sdCardExist)   
    	{                               
    		sdDir = Environment.getExternalStorageDirectory();//获取根目录
    	}   
    	if (sdDir == null)
    		return "";
    	
    	return sdDir.toString();
	}
	
	public static boolean IsOpenNetWork()
	{
		ConnectivityManager conManager = (ConnectivityManager)m_Activity.getSystemService(Activity.CONNECTIVITY_SERVICE); 
		// Returns false when there is no active network, otherwise whether the active network
		// reports itself available.
		if (conManager.getActiveNetworkInfo() != null)
		{
			return conManager.getActiveNetworkInfo().isAvailable();
		}
		return false;
	}

	public static void PlayVibrator()
	{
	    // Pattern values are milliseconds alternating off and on: wait 100, vibrate 300, wait 100,
	    // vibrate 300; repeat index -1 plays it once.
	    long [] pattern = {100, 300, 100, 300};
	    Vibrator vibrator = (Vibrator) m_Activity.getSystemService(Context.VIBRATOR_SERVICE);
	    vibrator.vibrate(pattern, -1);
	}
    // 设置屏幕常亮
    public static void SetKeepScreenOn(boolean keep)
    {
        // Window flags are changed on the UI thread, so the change is posted there.
        m_Activity.runOnUiThread(()->
        {
            if(keep)
            {
                m_Activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            else
            {
                m_Activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }


	/**
	 * Opens the Play Store details page for packagename, or for this app when it is null, through
	 * a VIEW intent; if starting it throws, a toast says that no app market is installed.
	 */
	public static void ShowMarket(String packagename)
    {
        m_Activity.runOnUiThread(() ->
        {
            try
            {
                String marketURL = "https://play.google.com/store/apps/details?id=" + (packagename == null ? GetPackageName() : packagename);
                Uri uri = Uri.parse(marketURL);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                FQActivity._activity.startActivity(intent);
            }
            catch(Exception e)
            {
                Toast.makeText(m_Activity, "您的手机还没有安装任何应用市场", Toast.LENGTH_SHORT).show();
            }
        });
    }

	/**
	 * Builds the same store link as ShowMarket, with the same null fallback and the same error
	 * toast.
	 */
	public static void ShowMoreGame(String packagename)
    {
        m_Activity.runOnUiThread(() ->
        {
            try
            {
                String marketURL = "https://play.google.com/store/apps/details?id=" + (packagename == null ? GetPackageName() : packagename);
                Uri uri = Uri.parse(marketURL);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                FQActivity._activity.startActivity(intent);
            }
            catch(Exception e)
            {
                Toast.makeText(m_Activity, "您的手机还没有安装任何应用市场", Toast.LENGTH_SHORT).show();
            }
        });
    }

	/**
	 * Sends a prefilled invitation to this app's store page to the given address through a
	 * chooser, using an octet-stream MIME type; any failure is ignored without feedback.
	 */
	public static void SendEmail(String email)
    {
        m_Activity.runOnUiThread(() ->
        {
            try
            {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("application/octet-stream");
                i.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
                i.putExtra(Intent.EXTRA_SUBJECT, "Hello, this is a new interesting game I've discovered.");
                i.putExtra(Intent.EXTRA_TEXT, "I like this app, now share with you, https://play.google.com/store/apps/details?id=" + m_Activity.getPackageName());
                FQActivity._activity.startActivity(Intent.createChooser(i, "Sending mail"));
            }
            catch(Exception e){}

        });
    }
}
