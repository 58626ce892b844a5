/*
 * Seeds the app's prefs and Database as a finished login and download would leave them, so tests
 * can open screens without the server. fill first commits the user's prefs, then opens the
 * Database, inserts doctors, products, bricks, CSR items and one instruction, and closes it again.
 * forgetFileProviderRoots is a separate step for tests that share files through FileProvider.
 */
package com.application.bmc.cclpharmacsr;

import android.content.Context;

import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Activities.ExtraClass;
import com.application.bmc.cclpharmacsr.Models.CSRItems;
import com.application.bmc.cclpharmacsr.Models.InstructForExecution;

/** Fills the Database and the prefs as a download and a login leave them. */
public class TestData {

    /**
     * FileProvider keeps the roots it resolved in a static cache, and each Robolectric test has
     * other app folders: a test that shares a file through it clears the cache first.
     */
    public static void forgetFileProviderRoots() throws Exception {
        // The private static field sCache is read by reflection; a NoSuchFieldException is thrown
        // to the caller if the library lacks that field.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    public static void fill(Context context) {
        // commit rather than apply, so the prefs are on disk before any activity reads them.
        context.getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("username", "Ali Raza").putString("empid", "1001")
                .putString("MobileNumber", "03001234567").putInt("predays", 7).commit();
        Database db = new Database(context).open();
        // Both doctors carry the brick code B1, the same code that the insertBrickPharmacySku rows
        // below use.
        db.insertDoctorsOfEmployee("D01", "Ahmed Khan", "11", "12 Mall Road", "Doctor", "B1", "MBBS", "Cardiology", "03001234567", "");
        db.insertDoctorsOfEmployee("D02", "Sara Malik", "12", "4 Canal View", "Doctor", "B1", "FCPS", "Paediatrics", "03007654321", "");
        String[][] products = {{"P10", "Cardiol", "101", "Cardiol 10mg", "90", "102", "Cardiol 20mg", "170"},
                {"P20", "Pedifen", "201", "Pedifen Syrup", "50", "202", "Pedifen Drops", "40"}};
        // For row P10, the calls are insertProductsSku("P10","0","Cardiol"), then
        // ("P10","101","Cardiol 10mg","1","90","1") and ("P10","102","Cardiol
        // 20mg","1","170","1"), then insertProductDoctors("P10","0").
        for (String[] p : products) {
            db.insertProductsSku(p[0], "0", p[1]);
            db.insertProductsSku(p[0], p[2], p[3], "1", p[4], "1");
            db.insertProductsSku(p[0], p[5], p[6], "1", p[7], "1");
            db.insertProductDoctors(p[0], "0");
        }
        // Brick B1 follows the same pattern: one row with code "0" and the brick name, then one
        // row for each pharmacy, F1 and F2.
        db.insertBrickPharmacySku("B1", "0", "Gulberg");
        db.insertBrickPharmacySku("B1", "F1", "Fazal Pharmacy");
        db.insertBrickPharmacySku("B1", "F2", "Shifa Medicos");
        db.insertBrickPharmacyDoctors("B1", "0");
        for (String[] i : new String[][]{{"I1", "Medical Books", "5000"}, {"I2", "BP Apparatus", "12000"}}) {
            CSRItems item = new CSRItems();
            item.setItemCode(i[0]);
            item.setItemName(i[1]);
            item.setItemCost(i[2]);
            db.InsertCSRItems(item);
        }
        InstructForExecution instruct = new InstructForExecution();
        instruct.setPk_id("1");
        instruct.setInstructName("Deliver to Clinic");
        db.InsertInstructForExecution(instruct);
        // Closing the handle lets the activities open the Database themselves.
        db.close();
    }
}
