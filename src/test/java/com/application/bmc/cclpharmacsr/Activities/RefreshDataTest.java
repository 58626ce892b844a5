/*
 * Tests RefreshData, whose constructor alone starts the download. Each test points ExtraClass.url
 * at a server, constructs RefreshData on a plain Activity whose preferences hold employee "1001"
 * and a mobile number, and waits for the toast it reports with. A successful run is checked by
 * reading back the Database tables and the predays preference. A stopped server and a response
 * whose doctor entry lacks its code must both end in the error toast.
 */
package com.application.bmc.cclpharmacsr.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RefreshDataTest {

    private BackendServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // A fresh BackendServer per test, stopped in tearDown. One test stops it first so the
        // connection fails.
        server = new BackendServer(0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commit writes synchronously, so the values are in place before RefreshData is
        // constructed.
        activity.getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("empid", "1001").putString("MobileNumber", "03001234567").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 200 times, 25 ms apart, draining the main looper each time. Returns the latest
     * toast text, or null if none came.
     */
    static String awaitToast() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void refreshFillsTheDatabaseFromTheServer() throws Exception {
        ExtraClass.url = server.url();
        new RefreshData(activity);
        assertEquals("Data Refreshed !", awaitToast());

        Database db = new Database(activity).open();
        assertEquals(3, db.getAllDoctorsOfEmployee().size());
        assertEquals("D01", db.getAllDoctorsOfEmployee().get(0).get(0));
        assertEquals(2, db.getProductDoctors("0").size());
        assertEquals(2, db.getProductsSku("P10").size());
        assertEquals(2, db.getBrickPharmacyDoctors("0").size());
        assertEquals("Fazal Pharmacy", db.getBrickPharmacySku("B1").get(0).get(2));
        assertEquals(2, db.getCSRItems().size());
        assertEquals("Deliver to Clinic", db.getInstructForExecution().get(0).getInstructName());
        db.close();
        // getInt defaults to 0 here, so 7 shows the refresh actually wrote predays.
        assertEquals(7, activity.getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE).getInt("predays", 0));
    }

    @Test
    public void refreshWithNoServerReportsTheError() throws Exception {
        // The address is still read after stopping, so the refresh targets a port where nothing
        // answers.
        server.stop();
        ExtraClass.url = server.url();
        new RefreshData(activity);
        assertEquals("Error Getting Data From Server", awaitToast());
    }

    @Test
    public void refreshOfADoctorWithoutItsCodeReportsTheError() throws Exception {
        // A single doctor whose DocData holds only a FirstName, inside the same envelope a normal
        // refresh parses.
        byte[] file = ("<DownloadFileForCSR><Data><GetAllDoctors>[{\"DocData\":\"[{\\\"FirstName\\\":"
                + "\\\"Ahmed Khan\\\"}]\"}]</GetAllDoctors></Data></DownloadFileForCSR>").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, which is read back for the URL. The handler
        // answers every path with the same body.
        HttpServer malformed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        malformed.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, file.length);
            exchange.getResponseBody().write(file);
            exchange.close();
        });
        malformed.start();
        ExtraClass.url = "http://127.0.0.1:" + malformed.getAddress().getPort() + "/";
        new RefreshData(activity);
        assertEquals("Error Getting Data From Server", awaitToast());
        malformed.stop(0);
    }
}
