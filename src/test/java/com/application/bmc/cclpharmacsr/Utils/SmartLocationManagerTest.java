/*
 * Checks that SmartLocationManager hands each GPS fix to its listener together with the fix before
 * it, copies the mock flag into the fix's extras, and stops calling after abortLocationFetching.
 * fix builds the simulated locations, Robolectric's LocationManager shadow delivers them, and the
 * main looper is idled so the callbacks run.
 */
package com.application.bmc.cclpharmacsr.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmartLocationManagerTest {

    /**
     * Each fix carries the current wall and elapsed-realtime clocks, so it counts as fresh; only
     * the latitude and the mock flag vary.
     */
    private static Location fix(double latitude, boolean mock) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(74.3);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // setMock sets what isMock reports, and the listener should see that value as the
        // mockLocation extra.
        location.setMock(mock);
        return location;
    }

    @Test
    public void handsEachFixWithItsMockFlagUntilAborted() {
        // A plain Activity serves as both the context and the activity arguments.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The permissions are granted before fetching starts, since the location manager needs
        // them to register for updates.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        final List<Location[]> fetched = new ArrayList<>();
        SmartLocationManager smart = new SmartLocationManager(activity, activity, new LocationManagerInterface() {
            @Override
            public void locationFetched(Location location, Location oldLocation, String provider, String time) {
                fetched.add(new Location[]{location, oldLocation});
            }
        }, 0, 100, 10000L, 1000L, 0);

        smart.startLocationFetching();
        shadowOf(manager).simulateLocation(fix(31.5, true));
        // idleFor advances the looper clock by 2 s and runs what falls due, so the second fix
        // arrives 2 s after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(manager).simulateLocation(fix(31.6, false));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, fetched.size());
        assertEquals(31.5, fetched.get(0)[0].getLatitude(), 0);
        assertTrue(fetched.get(0)[0].getExtras().getBoolean("mockLocation"));
        // The first fix has no earlier one, so oldLocation is null.
        assertNull(fetched.get(0)[1]);
        // The default of true makes this fail if the mockLocation key is missing, not only if it
        // is true.
        assertEquals(false, fetched.get(1)[0].getExtras().getBoolean("mockLocation", true));
        // The second callback's old location is the first fix, at latitude 31.5.
        assertEquals(31.5, fetched.get(1)[1].getLatitude(), 0);

        smart.abortLocationFetching();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(manager).simulateLocation(fix(31.7, false));
        shadowOf(Looper.getMainLooper()).idle();
        // After the abort, the fix at 31.7 produces no call, so the count stays at 2.
        assertEquals(2, fetched.size());
    }
}
