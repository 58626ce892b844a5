/*
 * startLocationFetching registers this listener for both providers and sets fetching.
 * onLocationChanged then copies each fix, remembers it as previous and posts the pair to the UI
 * thread. abortLocationFetching clears the flag and unregisters. The flag and previous are shared
 * between these calls, and fixes from both providers pass through the same previous, so the old
 * fix may come from the other provider.
 */
package com.application.bmc.cclpharmacsr.Utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Asks the GPS and network providers for updates and hands each fix, with the previous one, to
 * the LocationManagerInterface on the main thread, until aborted. Each fix handed on carries the
 * boolean extra "mockLocation": whether it came from a mock provider.
 */
public class SmartLocationManager implements LocationListener {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final Activity activity;
    private final LocationManagerInterface callback;
    private final long fastestInterval;
    private final int displacement;
    private LocationManager locationManager;
    private Location previous;
    private boolean fetching;

    public SmartLocationManager(Context context, Activity activity, LocationManagerInterface callback,
                                int providerType, int priority, long interval, long fastestInterval,
                                int displacement) {
        this.context = context;
        this.activity = activity;
        this.callback = callback;
        this.fastestInterval = fastestInterval;
        this.displacement = displacement;
    }

    public void startLocationFetching() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        fetching = true;
        for (String provider : PROVIDERS) {
            try {
                // fastestInterval is the minimum time in milliseconds and displacement the minimum
                // distance in meters between updates, and callbacks run on the main looper. Each
                // provider is tried on its own, so a missing permission or an absent provider
                // skips only that one.
                locationManager.requestLocationUpdates(provider, fastestInterval, displacement, this, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void abortLocationFetching() {
        // Clearing the flag first drops any update already queued before removeUpdates takes
        // effect.
        fetching = false;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (!fetching) {
            return;
        }
        // A copy, so that setting extras does not alter the system's object and previous keeps its
        // own snapshot.
        final Location fix = new Location(location);
        Bundle extras = location.getExtras() == null ? new Bundle() : new Bundle(location.getExtras());
        extras.putBoolean("mockLocation", location.isFromMockProvider());
        fix.setExtras(extras);
        final Location old = previous;
        previous = fix;
        // runOnUiThread runs the task at once when already on the UI thread, which is where the
        // main looper delivers these updates.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The time is Location.getTime, milliseconds since the epoch, as a decimal string.
                callback.locationFetched(fix, old, fix.getProvider(), String.valueOf(fix.getTime()));
            }
        });
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
