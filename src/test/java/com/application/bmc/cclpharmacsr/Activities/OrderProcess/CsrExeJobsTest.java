/*
 * Robolectric tests drive CsrExeActivity's order form end to end. Small helpers set spinners, text
 * fields, monitoring cards and date pickers, and each helper drains the main looper afterwards.
 * Results are read back from views, toasts, dialogs, the static sold-unit counters, the local
 * Database and the requests recorded by a local BackendServer. Before the activity is built, each
 * test gets a fresh server written into ExtraClass, test data, granted permissions and enabled GPS
 * and network providers, so the network and location paths run against known data. Results that
 * arrive asynchronously are awaited with waitFor, which polls a condition while advancing the
 * looper.
 */
package com.application.bmc.cclpharmacsr.Activities.OrderProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Activities.ExtraClass;
import com.application.bmc.cclpharmacsr.Models.CSRMainDataObject;
import com.application.bmc.cclpharmacsr.Models.OrderProcessSampleAndQuantity;
import com.application.bmc.cclpharmacsr.R;
import com.application.bmc.cclpharmacsr.Start;
import com.application.bmc.cclpharmacsr.TestData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CsrExeJobsTest {

    /**
     * A fresh server per test. Tests read its calls list to see what was uploaded, and stop it to
     * make requests fail.
     */
    private BackendServer server;
    private CsrExeActivity activity;

    @Before
    public void setUp() throws Exception {
        // Both ExtraClass addresses are static and read by the activity, so they must point at
        // this test's server before the activity is built below.
        server = new BackendServer(0);
        ExtraClass.url = server.url();
        ExtraClass.urlCall = server.url();
        Start.deviceSettings();
        TestData.fill(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // soldUnits and soldUnits2 are static, and the monitoring tests wait for exact values in
        // them, so each test starts them at zero instead of inheriting an earlier total.
        CsrExeActivity.soldUnits = 0;
        CsrExeActivity.soldUnits2 = 0;
        // setup() takes the activity through create, start, resume and visible, so the form is
        // laid out and its listeners attached before any helper touches it.
        activity = Robolectric.buildActivity(CsrExeActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Advances the main looper's clock by 100 ms and runs everything due by then, so posted
     * listener callbacks and short delayed tasks have finished before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Polls up to 400 times, sleeping 25 ms of real time and then idling the looper, about 10 s in
     * all. This lets work done on a background thread and posted back be delivered. A condition
     * still false at the end fails the test with "waited in vain".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue("waited in vain", condition.getAsBoolean());
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /**
     * setSelection with animate false moves the spinner at once. The idle afterwards runs the
     * item-selected listener, which refills dependent spinners and recomputes totals.
     */
    private void select(int id, int position) {
        ((Spinner) view(id)).setSelection(position, false);
        idle();
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        idle();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Doctor 1, three months, product 1 Cardiol with its 10mg SKU (trade price 90). */
    private void fillRow1() {
        // Position 0 in these spinners is the unselected entry, as the send checks show, so
        // position 1 picks the first real doctor, product and SKU.
        select(R.id.doctor, 1);
        select(R.id.timeduration, 3);
        select(R.id.product1, 1);
        select(R.id.sample1, 1);
    }

    /**
     * The monitoring dialog is a support DialogFragment shown under the tag "dialog". This returns
     * its root view and throws a NullPointerException if no such dialog is open.
     */
    private View dialogView() {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return dialog.getView();
    }

    /** Adds a card in the open monitoring dialog and fills it. */
    private void addCard(int card, int pharmacy, String percentage) {
        // Cards are found by tags of the form "<card index>~Bricks", "~Pharmacy" and
        // "~SalePercentage". The brick is chosen and idled before the pharmacy because a card's
        // pharmacy entries follow its chosen brick.
        dialogView().findViewById(R.id.addnewProduct).performClick();
        idle();
        ((Spinner) dialogView().findViewWithTag(card + "~Bricks")).setSelection(1, false);
        idle();
        ((Spinner) dialogView().findViewWithTag(card + "~Pharmacy")).setSelection(pharmacy, false);
        idle();
        ((EditText) dialogView().findViewWithTag(card + "~SalePercentage")).setText(percentage);
        idle();
    }

    private void closeDialog() {
        dialogView().findViewById(R.id.closebtn).performClick();
        idle();
    }

    /**
     * Opens the item list, ticks its first entry and confirms with the positive button.
     */
    private void chooseItem() {
        view(R.id.giftItem).performClick();
        idle();
        // getLatestDialog returns the most recently shown dialog, so this relies on the item list
        // being the last dialog opened.
        AlertDialog items = (AlertDialog) ShadowDialog.getLatestDialog();
        items.getListView().performItemClick(null, 0, 0);
        items.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Fills every field the send checks ask for, in the order they ask for them, so a following
     * send passes validation and reaches the confirmation dialog.
     */
    private void fillForm() {
        fillRow1();
        type(R.id.sample1expunits, "10");
        chooseItem();
        type(R.id.enterCost, "5000");
        select(R.id.instruct, 1);
    }

    /**
     * A GPS location at 31.52, 74.35 stamped with the current wall-clock and elapsed-realtime
     * times. The upload test expects this latitude in the request and in the saved call.
     */
    private static Location fix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.52);
        location.setLongitude(74.35);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /**
     * Presses send, checks that the confirmation question appeared, then presses the given button.
     * As the upload and save tests show, positive submits now and negative saves the call for
     * later.
     */
    private void sendAndConfirm(int button) {
        click(R.id.sendbutton);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to submit this CSR Request ? ", shadowOf(confirm).getMessage().toString());
        confirm.getButton(button).performClick();
        idle();
    }

    /**
     * Reads back the calls the activity stored for employee "1001" under today's date, formatted
     * MM/dd/yyyy for the query.
     */
    private List<CSRMainDataObject> savedCalls() {
        String today = new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime());
        Database db = new Database(activity).open();
        List<CSRMainDataObject> calls = db.getAllCallsObjectForCache("1001", today);
        db.close();
        return calls;
    }

    @Test
    public void unitsFillTheExpectedValuesAndRatios() {
        fillRow1();
        type(R.id.enterCost, "5400");
        type(R.id.sample1expunits, "10");
        // Ten units over three months give 30 increased units.
        assertEquals("30.0", text(R.id.increasedUnit));
        assertEquals("2700.00", text(R.id.expectedBusineslue));
        // The 30 increased units already span the 3 months: 30 × 90.
        assertEquals("2700.00", text(R.id.expectedIncrementalvalue));
        // The Ratio is cost over expected value: 5400 / 2700 = 200%.
        assertEquals("200.00 %", text(R.id.setRatioValue));
        assertEquals("200.00 %", text(R.id.setRatiosValue));

        // Rows 2-8 count their months too: 18 syrups (50) over 3 months add another 2700.
        // Clearing a row's units takes its share out of the second Ratio again.
        for (int row = 2; row <= 8; row++) {
            // id() resolves the row-numbered view names at run time, so one loop covers rows 2 to
            // 8.
            select(id("product" + row), 2);
            select(id("sample" + row), 1);
            type(id("sample" + row + "expunits"), "18");
            // Row 1's 2700 plus this row's 2700 gives 5400, and 5400 / 5400 is 100%.
            assertEquals("row " + row, "100.00 %", text(R.id.setRatiosValue));
            type(id("sample" + row + "expunits"), "");
            select(id("product" + row), 0);
        }
        // With every extra row cleared, the second Ratio is back to row 1 alone.
        assertEquals("200.00 %", text(R.id.setRatiosValue));
    }

    /**
     * Looks up a view id by its resource name. getIdentifier returns 0 for a name that does not
     * exist.
     */
    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    @Test
    public void moreRowsShowAndHideAndMonitoringRowsAreDeleted() {
        // Each press reveals the next hidden extra row, 5 then 6. Each delete hides the last one
        // shown, 6 before 5.
        click(R.id.addnewProductMore);
        click(R.id.addnewProductMore);
        assertEquals(View.VISIBLE, view(R.id.child5ForMoreProductMonitoring).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.child6ForMoreProductMonitoring).getVisibility());
        click(R.id.deletnewProductMore);
        assertEquals(View.GONE, view(R.id.child6ForMoreProductMonitoring).getVisibility());
        click(R.id.deletnewProductMore);
        assertEquals(View.GONE, view(R.id.child5ForMoreProductMonitoring).getVisibility());

        LinearLayout cards = view(R.id.productmonitoringlayout2);
        // A card view and its list entry are added by hand, so the delete below can be checked to
        // remove both the view and the static entry and to hide the emptied layout.
        cards.addView(new LinearLayout(activity));
        CsrExeActivity.orderProcessSampleAndQuantityArrayList2.add(new OrderProcessSampleAndQuantity());
        click(R.id.deletnewProduct2);
        assertEquals(0, cards.getChildCount());
        assertTrue(CsrExeActivity.orderProcessSampleAndQuantityArrayList2.isEmpty());
        assertEquals(View.GONE, cards.getVisibility());
        // A delete with no card left shows a toast instead of failing.
        click(R.id.deletnewProduct2);
        assertEquals("No View Found to remove", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowOneMonitoringChecksItsCardsAndSoldUnitsLowerTheIncrease() throws Exception {
        fillRow1();
        // Each close below is refused with a toast naming the first missing part of the card:
        // brick, then pharmacy, then a nonzero percentage. The dialog stays open, which is why
        // dialogView still finds it.
        click(R.id.btn_product_monitoring);
        dialogView().findViewById(R.id.addnewProduct).performClick();
        idle();
        closeDialog();
        assertEquals("Select Brick", ShadowToast.getTextOfLatestToast());
        ((Spinner) dialogView().findViewWithTag("0~Bricks")).setSelection(1, false);
        idle();
        closeDialog();
        assertEquals("Select Pharmacy", ShadowToast.getTextOfLatestToast());
        ((Spinner) dialogView().findViewWithTag("0~Pharmacy")).setSelection(1, false);
        idle();
        closeDialog();
        assertEquals("Sales Percentage can't be zero", ShadowToast.getTextOfLatestToast());
        // A blank percentage refuses another card instead of crashing.
        ((EditText) dialogView().findViewWithTag("0~SalePercentage")).setText("");
        // The add press is refused, so the static list still holds only the one card.
        dialogView().findViewById(R.id.addnewProduct).performClick();
        idle();
        assertEquals(1, CsrExeActivity.orderProcessSampleAndQuantityArrayList.size());
        ((EditText) dialogView().findViewWithTag("0~SalePercentage")).setText("50");
        idle();
        closeDialog();

        // Fazal Pharmacy sells 40 a month of the 10mg SKU: 50% of it over 3 months.
        waitFor(() -> CsrExeActivity.soldUnits == 60);
        // The increase is expected units over the duration less the sold units: 100 × 3 − 60 =
        // 240.
        type(R.id.sample1expunits, "100");
        assertEquals("240.0", text(R.id.increasedUnit));
    }

    @Test
    public void otherRowsSendEachCardOnceWithItsPercentage() throws Exception {
        select(R.id.doctor, 1);
        select(R.id.timeduration, 3);
        select(R.id.product2, 2);
        select(R.id.sample2, 1);
        click(R.id.btn_product_monitoring2);
        addCard(0, 1, "50");
        addCard(1, 2, "20");
        // Closing sends the cards. The wait expects (30 + 7) × 3 = 111, where 30 = 60 × 50% and 7
        // = 35 × 20%, each card counted once.
        closeDialog();
        // The syrup sells 60 a month at Fazal and 35 at Shifa: (30 + 7) over 3 months.
        waitFor(() -> CsrExeActivity.soldUnits2 == 111);

        // The reopened dialog starts again from card index 0, and the single Fazal card gives 30 ×
        // 3 = 90. The total is worked out afresh from the cards, not added to 111.
        click(R.id.btn_product_monitoring2);
        addCard(0, 1, "50");
        closeDialog();
        waitFor(() -> CsrExeActivity.soldUnits2 == 90);

        // Without the server the user is told, and the sold units stay.
        server.stop();
        click(R.id.btn_product_monitoring2);
        addCard(0, 2, "50");
        closeDialog();
        waitFor(() -> "Error getting data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(90, CsrExeActivity.soldUnits2);
    }

    private Spinner card(String tag) {
        return dialogView().findViewWithTag(tag);
    }

    @Test
    public void eachCardKeepsItsBricksPharmaciesAndABlankPercentageAddsNoCard() {
        // A second brick, B2, with its own pharmacy rows, lets the two cards hold different
        // bricks.
        Database db = new Database(activity).open();
        db.insertBrickPharmacySku("B2", "0", "Model Town");
        db.insertBrickPharmacySku("B2", "F3", "Care Pharmacy");
        db.insertBrickPharmacyDoctors("B2", "0");
        db.close();
        select(R.id.doctor, 1);
        select(R.id.timeduration, 3);
        select(R.id.product2, 2);
        select(R.id.sample2, 1);
        click(R.id.btn_product_monitoring2);
        dialogView().findViewById(R.id.addnewProduct).performClick();
        // Two cards are added back to back before any selection is made.
        dialogView().findViewById(R.id.addnewProduct).performClick();
        idle();
        card("0~Bricks").setSelection(1, false);
        idle();
        card("1~Bricks").setSelection(2, false);
        idle();
        // Card 0's pharmacy entries still come from its own brick after card 1 switched to B2, so
        // position 1 gives F1.
        card("0~Pharmacy").setSelection(1, false);
        idle();
        assertEquals("F1", CsrExeActivity.orderProcessSampleAndQuantityArrayList2.get(0).getPharmacyID());

        ((EditText) dialogView().findViewWithTag("1~SalePercentage")).setText("");
        // A blank percentage on the last card counts as zero: the add is refused with the zero
        // toast and no third card appears.
        dialogView().findViewById(R.id.addnewProduct).performClick();
        idle();
        assertEquals("Sales Percentage can't be zero", ShadowToast.getTextOfLatestToast());
        assertEquals(2, CsrExeActivity.orderProcessSampleAndQuantityArrayList2.size());
    }

    @Test
    public void rowOneProductCanBeChosenBesideATakenSkuButNotTheSameSku() {
        select(R.id.doctor, 1);
        select(R.id.timeduration, 3);
        // Row 2 takes the first product's first SKU before row 1 picks the same product.
        select(R.id.product2, 1);
        select(R.id.sample2, 1);
        select(R.id.product1, 1);
        // The product is still allowed in row 1, and its SKU list still offers three entries, the
        // taken one included.
        assertEquals(3, ((Spinner) view(R.id.sample1)).getAdapter().getCount());
        // Picking the SKU row 2 already holds shows a toast and puts the spinner back on its
        // unselected entry.
        select(R.id.sample1, 1);
        assertEquals("This Cannot be selected", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((Spinner) view(R.id.sample1)).getSelectedItemPosition());
    }

    @Test
    public void datePickersWriteBothDates() {
        click(R.id.dcrdt);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 0 is January. The field shows month and day without
        // leading zeros.
        picker.updateDate(2026, 0, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1/9/2026", text(R.id.date1));

        click(R.id.calenderdcr);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 1, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2/20/2026", text(R.id.date2));
    }

    @Test
    public void sendShowsTheFirstMissingFieldInOrder() {
        // Each send stops at the first missing field and toasts it, so the sequence shows the
        // checking order.
        click(R.id.sendbutton);
        assertEquals("Provide Doctor", ShadowToast.getTextOfLatestToast());
        select(R.id.doctor, 1);
        click(R.id.sendbutton);
        assertEquals("Provide Product 1", ShadowToast.getTextOfLatestToast());
        select(R.id.timeduration, 3);
        select(R.id.product1, 1);
        click(R.id.sendbutton);
        assertEquals("Provide Sample 1", ShadowToast.getTextOfLatestToast());
        select(R.id.sample1, 1);
        click(R.id.sendbutton);
        assertEquals("You had Selected Samples so expected units 1 can't be empty or 0", ShadowToast.getTextOfLatestToast());
        type(R.id.sample1expunits, "10");
        click(R.id.sendbutton);
        assertEquals("Provide Item Required", ShadowToast.getTextOfLatestToast());
        chooseItem();
        click(R.id.sendbutton);
        assertEquals("Provide Item Cost as you had selected item required", ShadowToast.getTextOfLatestToast());
        type(R.id.enterCost, "5000");
        click(R.id.sendbutton);
        assertEquals("Provide Instruction For Execution", ShadowToast.getTextOfLatestToast());
        select(R.id.instruct, 1);
        // The duration is checked after the instruction, so it was set early for the product
        // spinners and is cleared just before its own check.
        select(R.id.timeduration, 0);
        click(R.id.sendbutton);
        assertEquals("Provide Activity Duration", ShadowToast.getTextOfLatestToast());

        // Row 1's pharmacies may share no more than 100% of its sales.
        select(R.id.timeduration, 3);
        click(R.id.btn_product_monitoring);
        addCard(0, 1, "60");
        addCard(1, 2, "50");
        closeDialog();
        type(R.id.sample1expunits, "10");
        // 60% + 50% = 110% is over the cap, so send only toasts. The latest dialog is still the
        // one from before the press, meaning no confirmation opened.
        Dialog before = ShadowDialog.getLatestDialog();
        click(R.id.sendbutton);
        assertEquals("Not Allowed to Add 0 or more than 100% Product 1 monitoring", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void sendRefusesADateOutsideThePredaysWindow() {
        fillForm();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        Calendar day = Calendar.getInstance();
        // Eight days back is refused. One day later, seven days back, the confirmation opens, so
        // the cut-off lies between them.
        day.add(Calendar.DAY_OF_MONTH, -8);
        type(R.id.date1, format.format(day.getTime()));
        Dialog before = ShadowDialog.getLatestDialog();
        click(R.id.sendbutton);
        assertEquals("Due to Date Unable to Process this order visit", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());

        day.add(Calendar.DAY_OF_MONTH, 1);
        type(R.id.date1, format.format(day.getTime()));
        click(R.id.sendbutton);
        assertTrue(ShadowDialog.getLatestDialog() != before);
    }

    @Test
    public void yesOnlineUploadsAndStoresTheCallAsExecuted() throws Exception {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location mock = fix();
        // Marked as a mock location, so the upload carries IsFake "true".
        mock.setMock(true);
        shadowOf(manager).simulateLocation(mock);
        fillForm();
        sendAndConfirm(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "Visit Submitted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // One request reached the server. Doctor position 1 is sent as DoctorId "11", and the
        // latitude comes from the simulated location.
        assertEquals(1, server.calls.size());
        assertEquals("11", server.calls.get(0).get("DoctorId").getAsString());
        assertEquals("31.52", server.calls.get(0).get("Latitude").getAsString());
        assertEquals("true", server.calls.get(0).get("IsFake").getAsString());
        List<CSRMainDataObject> calls = savedCalls();
        assertEquals(1, calls.size());
        assertEquals("Executed", calls.get(0).getIssend());
        // After a successful submit the activity starts itself again for a new entry.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CsrExeActivity.class.getName(), next.getComponent().getClassName());

        // The same doctor again: the server already holds a pending request.
        CsrExeActivity again = Robolectric.buildActivity(CsrExeActivity.class).setup().get();
        // The refused second request is not stored locally, so the saved count below stays 1.
        activity = again;
        idle();
        fillForm();
        sendAndConfirm(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "Pending csr request already exist against this doctor".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, savedCalls().size());
    }

    @Test
    public void saveForLaterAndOfflineStoreTheCallAsUnExecuted() throws Exception {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Saved for later before the first fix: the call waits for one.
        fillForm();
        // The stored latitude shows that the save waited for the location simulated after it
        // began.
        sendAndConfirm(DialogInterface.BUTTON_NEGATIVE);
        Thread.sleep(1100);
        shadowOf(manager).simulateLocation(fix());
        waitFor(() -> "This Visit is Saved in your Local Database".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("UnExecuted", savedCalls().get(0).getIssend());
        assertEquals("31.52", savedCalls().get(0).getLatitude());

        // Clearing toasts keeps the wait below from matching the save toast the first call already
        // showed.
        ShadowToast.reset();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, confirming stores the call locally and nothing reaches the
        // server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(CsrExeActivity.class).setup().get();
        idle();
        shadowOf(manager).simulateLocation(fix());
        fillForm();
        sendAndConfirm(DialogInterface.BUTTON_POSITIVE);
        Thread.sleep(1100);
        shadowOf(manager).simulateLocation(fix());
        waitFor(() -> "This Visit is Saved in your Local Database".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, savedCalls().size());
        assertEquals(0, server.calls.size());
    }

    @Test
    public void saveForLaterWithoutLocationPermissionAsksForItAndWaitsForNothing() {
        // Denying location turns save for later into a permission prompt. The loop checks that no
        // progress dialog is left showing while nothing is awaited.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        fillForm();
        sendAndConfirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Permission Should be granted", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(!(dialog instanceof ProgressDialog) || !dialog.isShowing());
        }
    }

    @Test
    public void reportAProblemMailsTodaysLog() throws Exception {
        TestData.forgetFileProviderRoots();
        // AlertForReport is called off the main thread and joined. The idle then runs anything it
        // posted to the main looper before the dialog is read.
        Thread worker = new Thread(() -> activity.AlertForReport("Bad Request"));
        worker.start();
        worker.join();
        idle();
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Bad Request", shadowOf(report).getTitle().toString());
        report.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The activity starts a chooser that wraps the actual mail intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("CCL CSR Android Application Log of "));
        ArrayList<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Exactly one attachment: a .log file shared as a content URI under the app's provider
        // authority.
        assertEquals(1, files.size());
        assertEquals("com.application.bmc.cclpharmacsr.provider", files.get(0).getAuthority());
        assertTrue(files.get(0).getPath().endsWith(".log"));
    }
}
