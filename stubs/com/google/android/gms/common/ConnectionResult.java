package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

/**
 * Stand-in for Play services' ConnectionResult: the outcome of a connection, with the screen that
 * resolves it if there is one.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;

    private final PendingIntent mResolution;

    public ConnectionResult(PendingIntent resolution) {
        mResolution = resolution;
    }

    public boolean hasResolution() {
        return mResolution != null;
    }

    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(
                mResolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
