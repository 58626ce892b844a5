/*
 * Stand-in for Play services' fused location, which can't work on these machines: it reads the
 * device's own android.location.LocationManager, GPS and network providers.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class LocationServices {

    public static final Object API = new Object();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    public static class FusedLocationProviderApi {

        private static LocationManager manager(GoogleApiClient client) {
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }

        /** The newest last-known fix of the GPS and network providers, or null. */
        public Location getLastLocation(GoogleApiClient client) {
            // Without location permission this prints the error and gives null, where Play
            // services throws SecurityException.
            Location newest = null;
            for (String provider : PROVIDERS) {
                try {
                    Location location = manager(client).getLastKnownLocation(provider);
                    if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                        newest = location;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            return newest;
        }

        /** Hands the providers' fixes to the listener on the main thread. */
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
            android.location.LocationListener forward = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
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
            };
            for (String provider : PROVIDERS) {
                try {
                    // Only the fastest interval and smallest move reach each provider; Play
                    // services also uses the interval and priority, and calls back on the caller's
                    // looper, not the main one.
                    manager(client).requestLocationUpdates(provider, request.fastestInterval,
                            request.smallestDisplacement, forward, Looper.getMainLooper());
                } catch (SecurityException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
