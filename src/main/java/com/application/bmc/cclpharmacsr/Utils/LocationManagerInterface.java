package com.application.bmc.cclpharmacsr.Utils;

import android.location.Location;

/**
 * Told of each location fix that a SmartLocationManager gets.
 */
public interface LocationManagerInterface {
    /**
     * The new fix, the one before it (null at first), the provider's name and the fix's time.
     */
    void locationFetched(Location location, Location oldLocation, String provider, String time);
}
