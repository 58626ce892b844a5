/*
 * Checks Database under Robolectric by writing rows through its public methods and reading them
 * back. One test fills every master table and shows that dumpTables empties them while a saved
 * call survives. Another files calls by employee and date, then updates and deletes one. A third
 * checks that ExtraClass.Log creates the day's file and appends to it. setUp opens the store
 * before each test.
 */
package com.application.bmc.cclpharmacsr.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.application.bmc.cclpharmacsr.Models.CSRItems;
import com.application.bmc.cclpharmacsr.Models.CSRMainDataObject;
import com.application.bmc.cclpharmacsr.Models.InstructForExecution;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private Application app;
    private Database db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = new Database(app);
        db.open();
    }

    /**
     * The products field is a JSON string, so reading it back unchanged shows that it survives
     * being nested in the stored JSON.
     */
    private CSRMainDataObject call(String emp, String doctor, String date, String status) {
        CSRMainDataObject call = new CSRMainDataObject();
        call.setEmployeeId(emp);
        call.setDoctorId(doctor);
        call.setCsrDate(date);
        call.setIssend(status);
        call.setProductsObject("[{\"ProductID\":\"1\"}]");
        return call;
    }

    @Test
    public void masterDataReadsBackAsTheFormReadsIt() {
        db.insertDoctorsOfEmployee("D01", "Ahmed", "11", "Main St", "Doctor", "B1", "MBBS", "Cardiology", "0300", "0301");
        db.insertProductsSku("P1", "0", "Panadol");
        db.insertProductsSku("P1", "7", "Panadol 500mg", "10", "12.5", "15");
        // Links use doctor id "0", so the lookups below query "0", not the doctor's own id.
        db.insertProductDoctors("P1", "0");
        db.insertBrickPharmacySku("B1", "0", "North");
        db.insertBrickPharmacySku("B1", "F1", "City Pharmacy");
        db.insertBrickPharmacyDoctors("B1", "0");
        for (String name : new String[]{"Pen", "Bag"}) {
            CSRItems item = new CSRItems();
            item.setItemCode(name + "-code");
            item.setItemName(name);
            db.InsertCSRItems(item);
        }
        InstructForExecution instruct = new InstructForExecution();
        instruct.setInstructName("Deliver");
        db.InsertInstructForExecution(instruct);

        assertEquals(Arrays.asList("D01", "Ahmed", "11", "Main St", "Doctor", "B1", "MBBS", "Cardiology", "0300", "0301"),
                db.getAllDoctorsOfEmployee().get(0));
        // getProductDoctors returns only the parent row and getProductsSku only the SKU row,
        // showing how the "0" marker splits them.
        assertEquals(Arrays.asList(Arrays.asList("P1", "0", "Panadol")), db.getProductDoctors("0"));
        assertEquals(Arrays.asList(Arrays.asList("P1", "7", "Panadol 500mg", "10", "12.5", "15")), db.getProductsSku("P1"));
        assertEquals(Arrays.asList(Arrays.asList("B1", "0", "North")), db.getBrickPharmacyDoctors("0"));
        assertEquals(Arrays.asList(Arrays.asList("B1", "F1", "City Pharmacy")), db.getBrickPharmacySku("B1"));
        assertEquals("Pen", db.getCSRItems().get(0).getItemName());
        assertEquals("Bag", db.getCSRItems().get(1).getItemName());
        assertEquals("Deliver", db.getInstructForExecution().get(0).toString());

        // Added before dumpTables so that the last assertion can show saved calls outlive a
        // master-data wipe.
        db.addCallWithObject(call("E1", "11", "01/02/2026", "UnExecuted"));
        db.dumpTables();
        assertTrue(db.getAllDoctorsOfEmployee().isEmpty());
        assertTrue(db.getProductsSku("P1").isEmpty());
        assertTrue(db.getBrickPharmacySku("B1").isEmpty());
        assertTrue(db.getCSRItems().isEmpty());
        assertEquals(1, db.getAllCallsObjectForCache("E1", "01/02/2026").size());
    }

    @Test
    public void callsAreFilteredByEmployeeAndDateThenUpdatedAndDeleted() {
        // The other two calls differ from this one only in date or only in employee, so exactly
        // one matches the query below.
        db.addCallWithObject(call("E1", "11", "01/02/2026", "UnExecuted"));
        db.addCallWithObject(call("E1", "12", "01/03/2026", "UnExecuted"));
        db.addCallWithObject(call("E2", "13", "01/02/2026", "Executed"));

        List<CSRMainDataObject> calls = db.getAllCallsObjectForCache("E1", "01/02/2026");
        assertEquals(1, calls.size());
        CSRMainDataObject stored = calls.get(0);
        assertEquals("11", stored.getDoctorId());
        assertEquals("[{\"ProductID\":\"1\"}]", stored.getProductsObject());

        stored.setIssend("Executed");
        // The id set by getAllCallsObjectForCache is what updateCallWithObject and deleteCall key
        // on.
        db.updateCallWithObject(stored, stored.getId());
        assertEquals("Executed", db.getAllCallsObjectForCache("E1", "01/02/2026").get(0).getIssend());

        db.deleteCall(stored.getId());
        assertTrue(db.getAllCallsObjectForCache("E1", "01/02/2026").isEmpty());
        // Deleting by id leaves the same employee's call on the other date.
        assertEquals(1, db.getAllCallsObjectForCache("E1", "01/03/2026").size());
    }

    @Test
    public void logAppendsToTodaysFileEvenWhenEmpty() throws Exception {
        // Builds the path the same way Log does, so the check follows its folder and date pattern.
        File log = new File(app.getExternalCacheDir() + "/CCLCSRLogs/Logs_"
                + new SimpleDateFormat("ddMMyyyy").format(new Date()) + ".log");
        // An empty message still creates the file.
        ExtraClass.Log("", app);
        assertTrue(log.exists());
        ExtraClass.Log("first ", app);
        ExtraClass.Log("second", app);
        // No separator is written between messages, and the expected text holds because the empty
        // first call added nothing.
        assertEquals("first second", new String(java.nio.file.Files.readAllBytes(log.toPath())));
    }
}
