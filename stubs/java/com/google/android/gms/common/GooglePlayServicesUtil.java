/*
 * Stand-in for Play services' availability check. Play services' location API only talks to the
 * Google Play services app, which no machine here has; this stand-in's location classes use the
 * device's own LocationManager instead, so they are always available.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public static boolean isUserRecoverableError(int errorCode) {
        // Only code 2 counts as recoverable here, whereas the library also accepts a missing or
        // disabled Play services app.
        return errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Location services are not available (error " + errorCode + ").")
                .setPositiveButton("OK", null)
                .create();
    }
}
