/*
 * Checks FQPlatform's device-facing calls against Robolectric shadows: version and package
 * identity, language codes per locale, the external storage path, the camera capture file name,
 * network state, vibration, keep-screen-on, store-page intents and the share chooser. Each test
 * starts the app fresh through Host, then changes one shadowed setting at a time and reads back
 * the result.
 */
package solmetix.francis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Vibrator;
import android.view.WindowManager;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FQPlatformTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * Changes the locale on a copy of the current configuration and applies it, so
     * GetSystemLanguage sees the new locale.
     */
    private static String languageFor(FQActivity activity, Locale locale) {
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        return FQPlatform.GetSystemLanguage();
    }

    private static void assertStorePage(FQActivity activity, String id) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE + id, intent.getDataString());
    }

    @Test
    public void identityLanguagePathsAndNetwork() {
        FQActivity activity = Host.start();

        assertEquals(1, FQPlatform.GetVersionCode());
        assertEquals("1.0", FQPlatform.GetVersionName());
        assertEquals("com.fqdy.balloonboy.free", FQPlatform.GetPackageName());
        assertEquals("com.fqdy.balloonboy.free", FQPlatform.GetAppID());

        // Simplified Chinese maps to "cns" and traditional Chinese to "cnt". A locale such as
        // France falls back to "en".
        assertEquals("cns", languageFor(activity, Locale.SIMPLIFIED_CHINESE));
        assertEquals("cnt", languageFor(activity, Locale.TRADITIONAL_CHINESE));
        assertEquals("en", languageFor(activity, Locale.FRANCE));

        // The SD card path is empty unless storage is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals("", FQPlatform.GetSDCardPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory().toString(), FQPlatform.GetSDCardPath());

        // A zone where it is now 15:xx, so a 12-hour clock would write 03.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset puts local time at hour 15. For a UTC hour of 3, (15 - 3 + 36) % 24 - 12 =
        // -12, and 3 - 12 wraps to 15. Adding 36 keeps the remainder non-negative, and the result
        // stays within -12 to +11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (15 - utcHour + 36) % 24 - 12)));
        String capture = FQActivity.getCaptureImgPath();
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        assertTrue(camera.isDirectory());
        // The name has four digits, then the hour 15 or 16, then four more digits. 16 allows for
        // the hour rolling over between setting the zone and building the path.
        assertTrue(capture, capture.matches(camera.getPath() + "/Princess Spa Salon\\d{4}1[56]\\d{4}\\.jpg"));

        assertTrue(FQActivity.isNetworkAvailable() && FQPlatform.IsOpenNetWork());
        // With no active network, both checks must report offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(FQActivity.isNetworkAvailable() || FQPlatform.IsOpenNetWork());
    }

    @Test
    public void deviceStorePageAndShare() {
        FQActivity activity = Host.start();

        FQPlatform.PlayVibrator();
        // The expected pattern is 100, 300, 100, 300 milliseconds.
        assertArrayEquals(new long[] {100, 300, 100, 300},
                shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        FQPlatform.SetKeepScreenOn(false);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FQPlatform.SetKeepScreenOn(true);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // ShowMarket and Rate open this app's store page, while ShowAppInMarket and ShowMoreGame
        // open the page of the package they are given.
        FQPlatform.ShowMarket();
        assertStorePage(activity, "com.fqdy.balloonboy.free");
        FQPlatform.Rate();
        assertStorePage(activity, "com.fqdy.balloonboy.free");
        FQPlatform.ShowAppInMarket("com.example.other");
        assertStorePage(activity, "com.example.other");
        FQPlatform.ShowMoreGame("com.example.more");
        assertStorePage(activity, "com.example.more");

        // The share goes through a chooser whose wrapped SEND intent ends its text with this app's
        // store link.
        FQPlatform.sendEmail("friend@example.com");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + "com.fqdy.balloonboy.free"));
    }
}
