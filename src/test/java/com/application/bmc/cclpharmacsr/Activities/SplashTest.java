/*
 * Drives the app from Splash through Robolectric against a BackendServer and checks where each
 * launch ends. setUp gives each test a fresh server, points the static ExtraClass.url at it and
 * fills in the device settings from Start.deviceSettings; tearDown stops the server. launch hands
 * the Splash intent to Start.follow, which runs every activity the chain starts until the main
 * looper goes quiet, and last picks the screen left waiting for input. Each test then checks that
 * screen, the prefs under ExtraClass.MyPREFERENCES and the doctors table in Database.
 */
package com.application.bmc.cclpharmacsr.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.application.bmc.cclpharmacsr.Activities.OrderProcess.CsrExeActivity;
import com.application.bmc.cclpharmacsr.R;
import com.application.bmc.cclpharmacsr.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private BackendServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // ExtraClass.url is static, so it is set again for every test to reach that test's own
        // server before anything launches.
        server = new BackendServer(0);
        ExtraClass.url = server.url();
        Start.deviceSettings();
        // This is the same prefs file the app writes, so tests can read what login stored or seed
        // a past download before launching.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<Activity> launch() throws InterruptedException {
        // 3000 is the quiet period in ms: follow returns once the main looper has had nothing to
        // do for 3 s after the last activity started.
        return Start.follow(new Intent(RuntimeEnvironment.getApplication(), Splash.class), 3000);
    }

    private static Activity last(List<Activity> shown) {
        // follow always adds the first activity, so the list is never empty and the last entry is
        // the screen left in front.
        return shown.get(shown.size() - 1);
    }

    private static void type(Activity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void firstLaunchEndsOnLoginWhichRefusesAnEmptyEmployeeId() throws Exception {
        Activity login = last(launch());
        assertTrue(login instanceof Login);
        type(login, R.id.username, "Ali Raza");
        type(login, R.id.mobile, "03001234567");
        login.findViewById(R.id.login).performClick();
        assertEquals("Enter User Name, Employee Id and Mobile Number", ShadowToast.getTextOfLatestToast());
        // The refused click must leave Login open rather than finishing it.
        assertTrue(!login.isFinishing());
        // No empid is saved, so the refused login wrote nothing to the prefs.
        assertNull(prefs.getString("empid", null));
    }

    @Test
    public void loggingInDownloadsTheDataAndOpensTheForm() throws Exception {
        Activity login = last(launch());
        type(login, R.id.username, "Ali Raza");
        type(login, R.id.empid, "1001");
        type(login, R.id.mobile, "03001234567");
        login.findViewById(R.id.login).performClick();
        // The click only records the started intent in Robolectric; follow starts it and every
        // activity after it, letting the download run.
        List<Activity> shown = Start.follow(shadowOf(login).getNextStartedActivity(), 3000);

        Activity form = last(shown);
        assertTrue(form instanceof CsrExeActivity);
        assertEquals("Ali Raza", form.getTitle().toString());
        assertTrue(prefs.contains("historyOfUpdateFull"));
        Database db = new Database(form).open();
        // The download from the test server is expected to leave 3 doctors in the table.
        assertEquals(3, db.getAllDoctorsOfEmployee().size());
        db.close();
    }

    @Test
    public void aLaunchDownloadedWithinTheDayGoesStraightToTheForm() throws Exception {
        // The stamp is one hour old (3600_000 ms) and uses the MM/dd/yyyy HH:mm:ss form stored
        // under historyOfUpdateFull.
        String downloaded = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 3600_000));
        prefs.edit().putString("username", "Ali Raza").putString("empid", "1001").putString("MobileNumber", "0300")
                .putBoolean("isLoginChecked", true).putString("historyOfUpdateFull", downloaded).commit();
        Activity form = last(launch());
        assertTrue(form instanceof CsrExeActivity);
        // An unchanged stamp and an empty doctor table together show that no new download ran
        // before the form opened.
        assertEquals(downloaded, prefs.getString("historyOfUpdateFull", null));
        Database db = new Database(form).open();
        assertTrue(db.getAllDoctorsOfEmployee().isEmpty());
        db.close();
    }
}
