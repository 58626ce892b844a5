/*
 * Tests the listofcachedcalls screen, which lists the calls stored locally for a chosen date with
 * their status. A tap uploads an unsent call or deletes one with another status. Calls are written
 * straight into the Database with save before open builds the activity, rows are rendered through
 * the list adapter, and taps are confirmed with the latest dialog's positive button. Uploads are
 * checked through the server's recorded calls, the row's status text and the stored status. The
 * bottom sheet's three entries are checked through the activities they start and the refresh
 * toast.
 */
package com.application.bmc.cclpharmacsr.Activities.SavedCalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Activities.ExtraClass;
import com.application.bmc.cclpharmacsr.Activities.OrderProcess.CsrExeActivity;
import com.application.bmc.cclpharmacsr.Models.CSRMainDataObject;
import com.application.bmc.cclpharmacsr.R;
import com.application.bmc.cclpharmacsr.TestData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class listofcachedcallsTest {

    /**
     * Computed once when the class loads, in the MM/dd/yyyy form the screen shows and queries by.
     */
    private static final String TODAY = new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime());

    private BackendServer server;
    private listofcachedcalls activity;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0);
        ExtraClass.url = server.url();
        ExtraClass.urlCall = server.url();
        TestData.fill(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The doctor's display name goes into ratingForName, which the list shows as the row title.
     */
    private static void save(String doctorId, String doctorName, String date, String status) {
        CSRMainDataObject call = new CSRMainDataObject();
        call.setEmployeeId("1001");
        call.setDoctorId(doctorId);
        call.setRatingForName(doctorName);
        call.setCsrDate(date);
        call.setIssend(status);
        Database db = new Database(RuntimeEnvironment.getApplication()).open();
        db.addCallWithObject(call);
        db.close();
    }

    /**
     * Builds a fresh activity each time, so calls saved since the last open are listed.
     */
    private void open() {
        activity = Robolectric.buildActivity(listofcachedcalls.class).setup().get();
        idle();
    }

    private ListView list() {
        return activity.findViewById(R.id.list);
    }

    /**
     * Asks the adapter for a new view with no recycled one, so the row reflects the adapter's
     * current data without waiting for the ListView to lay out again.
     */
    private View row(int position) {
        ListView list = list();
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * performItemClick runs the list's item-click listener with that row, position and id.
     */
    private void tap(int position) {
        list().performItemClick(row(position), position, position);
        idle();
    }

    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsTodaysCallsWithTheirStatusOrSaysThereAreNone() {
        open();
        // With nothing stored, the adapter still has one row, carrying the placeholder text.
        assertEquals(1, list().getAdapter().getCount());
        assertEquals("No Data in Cache", text(row(0), R.id.title));

        save("11", "D01-Ahmed Khan", TODAY, "UnExecuted");
        save("12", "D02-Sara Malik", TODAY, "Executed");
        // This call is saved under another date, so today's list leaves it out and shows two rows.
        save("12", "D02-Sara Malik", "01/02/2020", "UnExecuted");
        open();
        assertEquals("Saved Feedback", activity.getTitle().toString());
        assertEquals(TODAY, ((TextView) activity.findViewById(R.id.dcrdt)).getText().toString());
        assertEquals(2, list().getAdapter().getCount());
        View unsent = row(0);
        assertEquals("D01-Ahmed Khan", text(unsent, R.id.title));
        assertEquals("UnExecuted", text(unsent, R.id.statustext));
        // The unsent and executed statuses get different background colours on the status text.
        assertEquals(0xFF9C1A11, ((ColorDrawable) unsent.findViewById(R.id.statustext).getBackground()).getColor());
        assertEquals(0xFF1E9C11, ((ColorDrawable) row(1).findViewById(R.id.statustext).getBackground()).getColor());

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDateFromThePickerListsThatDatesCalls() {
        save("12", "D02-Sara Malik", "01/02/2020", "UnExecuted");
        ActivityController<listofcachedcalls> screen = Robolectric.buildActivity(listofcachedcalls.class).setup();
        activity = screen.get();
        idle();
        activity.findViewById(R.id.calenderdcr).performClick();
        idle();
        // Turning the phone re-creates the screen with its date picker.
        screen.recreate();
        activity = screen.get();
        idle();
        // The latest dialog is the picker as restored with the re-created screen, and its date is
        // written into that new screen.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2020, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // This screen writes the date with leading zeros and reloads the list for that date.
        assertEquals("01/02/2020", ((TextView) activity.findViewById(R.id.dcrdt)).getText().toString());
        assertEquals("D02-Sara Malik", text(row(0), R.id.title));
    }

    @Test
    public void anUnsentCallIsUploadedAndThenShownAsExecuted() throws Exception {
        save("11", "D01-Ahmed Khan", TODAY, "UnExecuted");
        open();
        tap(0);
        yes();
        // Polls for the toast because the upload reports back asynchronously.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals("Visit Submitted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Executed", text(row(0), R.id.statustext));
        Database db = new Database(activity).open();
        assertEquals("Executed", db.getAllCallsObjectForCache("1001", TODAY).get(0).getIssend());
        db.close();
        assertEquals(1, server.calls.size());
        assertEquals("11", server.calls.get(0).get("DoctorId").getAsString());

        // A second tap on the row that is now executed only shows a toast.
        tap(0);
        assertEquals("Feedback Already Submitted ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineAnUploadNeedsTheInternet() {
        save("11", "D01-Ahmed Khan", TODAY, "UnExecuted");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: confirming shows an alert instead of uploading, and the server
        // records nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open();
        tap(0);
        yes();
        assertEquals("Internet Connection Required", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertEquals(0, server.calls.size());
    }

    @Test
    public void aCallWithAnotherStatusCanBeDeleted() throws Exception {
        // A status that is neither UnExecuted nor Executed makes the tap offer deletion, behind a
        // second confirmation.
        save("11", "D01-Ahmed Khan", TODAY, "Failed");
        save("12", "D02-Sara Malik", TODAY, "UnExecuted");
        open();
        tap(0);
        yes();
        assertEquals("Delete this call now ?", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        yes();
        assertEquals("D02-Sara Malik", text(row(0), R.id.title));

        // The row now first is the one a tap uploads.
        tap(0);
        yes();
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals("Visit Submitted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("12", server.calls.get(0).get("DoctorId").getAsString());
    }

    @Test
    public void theBottomSheetReachesTheFormTheSavedCallsAndARefresh() throws Exception {
        open();
        // The menu item opens a sheet with three entries: the order form, this list and a data
        // refresh.
        shadowOf(activity).clickMenuItem(R.id.menubottom);
        idle();
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, sheet.getListView().getAdapter().getCount());
        shadowOf(sheet).clickOnItem(0);
        assertEquals(CsrExeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // ExtraClass.BottomSheet shows the same sheet again for each further choice without going
        // through the menu.
        ExtraClass.BottomSheet(activity);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals(listofcachedcalls.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ExtraClass.BottomSheet(activity);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals("Data Refreshed !", ShadowToast.getTextOfLatestToast());
        Database db = new Database(activity).open();
        // Three doctors, the same count the refresh test reads from this server's data.
        assertTrue(db.getAllDoctorsOfEmployee().size() == 3);
        db.close();
    }
}
