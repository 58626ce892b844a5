/*
 * Keeps the app's data in one SQLite file of flat TEXT rows. A nested Helper creates all nine
 * tables the first time the file is opened. open() then puts a writable handle in the shared db
 * field that every other method uses, so open() must run before any insert, query or delete.
 * Master data goes in through insert() and comes out through rows(), one list of strings per row
 * in SELECT order. Products and bricks each share one table with their SKUs or pharmacies, where a
 * child id of "0" marks the parent row, and the joins below rely on that marker. Saved calls are
 * stored as whole JSON documents, with the employee and date copied out for filtering.
 */
package com.application.bmc.cclpharmacsr.Activities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.application.bmc.cclpharmacsr.Models.CSRItems;
import com.application.bmc.cclpharmacsr.Models.CSRMainDataObject;
import com.application.bmc.cclpharmacsr.Models.InstructForExecution;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local store: the master data that a download brings (doctors, products and their
 * SKUs, bricks and their pharmacies, CSR items, instructions), today's doctor visits and the
 * saved calls. Callers open it around each use and close it after.
 */
public class Database {

    private static final String DATABASE_NAME = "cclpharmacsr.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade rather than onCreate on devices that
     * already have the file, so a change to onCreate alone never reaches an existing schema.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * The tables that dumpTables clears. DoctorsForToday and Calls are not listed, so today's
     * visits and saved calls outlive a data refresh.
     */
    private static final String[] MASTER_TABLES = {"Doctors", "ProductsSku", "ProductDoctors",
            "BrickPharmacySku", "BrickPharmacyDoctors", "CSRItems", "InstructForExecution"};

    private final Context context;
    /**
     * Created on the first open() and kept for later ones; db stays null until open(), and every
     * query and write below goes through it.
     */
    private Helper helper;
    private SQLiteDatabase db;
    private final Gson gson = new Gson();

    public Database(Context context) {
        this.context = context;
    }

    /**
     * Its onCreate runs only when the database file does not exist yet, and it lays out every
     * table at once.
     */
    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Every column except _id and the date parts is TEXT, so ids and prices are compared
            // as strings, which is why the parent markers below are written as '0'.
            db.execSQL("CREATE TABLE Doctors (_id INTEGER PRIMARY KEY AUTOINCREMENT, code TEXT, name TEXT, "
                    + "doctorId TEXT, address1 TEXT, customerType TEXT, brickId TEXT, qualification TEXT, "
                    + "speciality TEXT, mobile1 TEXT, mobile2 TEXT)");
            db.execSQL("CREATE TABLE ProductsSku (_id INTEGER PRIMARY KEY AUTOINCREMENT, productId TEXT, "
                    + "skuId TEXT, name TEXT, dp TEXT, tp TEXT, rp TEXT)");
            db.execSQL("CREATE TABLE ProductDoctors (_id INTEGER PRIMARY KEY AUTOINCREMENT, productId TEXT, doctorId TEXT)");
            db.execSQL("CREATE TABLE BrickPharmacySku (_id INTEGER PRIMARY KEY AUTOINCREMENT, brickId TEXT, "
                    + "pharmacyId TEXT, name TEXT)");
            db.execSQL("CREATE TABLE BrickPharmacyDoctors (_id INTEGER PRIMARY KEY AUTOINCREMENT, brickId TEXT, doctorId TEXT)");
            db.execSQL("CREATE TABLE CSRItems (_id INTEGER PRIMARY KEY AUTOINCREMENT, itemCode TEXT, itemName TEXT, "
                    + "itemCost TEXT, itemDescription TEXT)");
            db.execSQL("CREATE TABLE InstructForExecution (_id INTEGER PRIMARY KEY AUTOINCREMENT, pkId TEXT, "
                    + "instructName TEXT, instructDescription TEXT)");
            db.execSQL("CREATE TABLE DoctorsForToday (_id INTEGER PRIMARY KEY AUTOINCREMENT, doctorCode TEXT, "
                    + "day INTEGER, month INTEGER, year INTEGER)");
            // Only employeeId and csrDate are columns of their own; the full call, with its
            // products and status, lives in data as JSON.
            db.execSQL("CREATE TABLE Calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeId TEXT, csrDate TEXT, "
                    + "data TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * getWritableDatabase creates or opens the file and runs Helper.onCreate on the first call,
     * while the helper itself is reused on later calls. Returns this so a caller can chain open()
     * with a query.
     */
    public Database open() {
        if (helper == null) {
            helper = new Helper(context);
        }
        db = helper.getWritableDatabase();
        return this;
    }

    /**
     * Closing the helper closes the handle that open() returned. The helper is kept, so open() can
     * be called again afterwards.
     */
    public void close() {
        if (helper != null) {
            helper.close();
        }
    }

    /**
     * Pairs columns[i] with values[i] for each column. values must have at least as many entries
     * as columns, and any extra entries are ignored.
     */
    private void insert(String table, String[] columns, String... values) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            cv.put(columns[i], values[i]);
        }
        db.insert(table, null, cv);
    }

    /**
     * Reads every column with getString, so numeric columns come back as text and SQL NULL comes
     * back as null. An empty result gives an empty list, never null, and the cursor is closed in
     * finally even if reading fails.
     */
    private ArrayList<ArrayList<String>> rows(String sql, String... args) {
        ArrayList<ArrayList<String>> result = new ArrayList<ArrayList<String>>();
        Cursor c = db.rawQuery(sql, args);
        try {
            while (c.moveToNext()) {
                ArrayList<String> row = new ArrayList<String>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.add(c.getString(i));
                }
                result.add(row);
            }
        } finally {
            c.close();
        }
        return result;
    }

    // ---- doctors

    public void insertDoctorsOfEmployee(String code, String name, String doctorId, String address1,
                                        String customerType, String brickId, String qualification,
                                        String speciality, String mobile1, String mobile2) {
        insert("Doctors", new String[]{"code", "name", "doctorId", "address1", "customerType", "brickId",
                        "qualification", "speciality", "mobile1", "mobile2"},
                code, name, doctorId, address1, customerType, brickId, qualification, speciality, mobile1, mobile2);
    }

    /**
     * Rows of code, name, doctorId, address1, customerType, brickId, qualification, speciality,
     * mobile1 and mobile2, in insert order.
     */
    public List<List<String>> getAllDoctorsOfEmployee() {
        // Copied into a List<List<String>> because Java generics do not treat
        // ArrayList<ArrayList<String>> as that type.
        return new ArrayList<List<String>>(rows("SELECT code, name, doctorId, address1, customerType, brickId, "
                + "qualification, speciality, mobile1, mobile2 FROM Doctors ORDER BY _id"));
    }

    public void dumpDoctorsOfEmployee() {
        // Deleting all rows keeps the AUTOINCREMENT counter, so new rows get higher _id values and
        // ORDER BY _id still gives insert order after a refill.
        db.delete("Doctors", null, null);
    }

    public void insertDoctorForToday(String doctorCode, int day, int month, int year) {
        // Built by hand because day, month and year are ints, while insert() takes only strings.
        ContentValues cv = new ContentValues();
        cv.put("doctorCode", doctorCode);
        cv.put("day", day);
        cv.put("month", month);
        cv.put("year", year);
        db.insert("DoctorsForToday", null, cv);
    }

    // ---- products and their SKUs

    /**
     * A product's own row, with "0" as its SKU id.
     */
    public void insertProductsSku(String productId, String skuId, String productName) {
        // dp, tp and rp are not set and stay NULL on this row.
        insert("ProductsSku", new String[]{"productId", "skuId", "name"}, productId, skuId, productName);
    }

    public void insertProductsSku(String productId, String skuId, String skuName, String dp, String tp, String rp) {
        insert("ProductsSku", new String[]{"productId", "skuId", "name", "dp", "tp", "rp"},
                productId, skuId, skuName, dp, tp, rp);
    }

    public void insertProductDoctors(String productId, String doctorId) {
        insert("ProductDoctors", new String[]{"productId", "doctorId"}, productId, doctorId);
    }

    /**
     * The doctor's products as productId, "0", productName.
     */
    public ArrayList<ArrayList<String>> getProductDoctors(String doctorId) {
        // The join keeps only the parent row of each linked product (skuId '0'), so each product
        // appears once with its name, in link order. A link whose product has no parent row drops
        // out. For example, P1 linked to doctor "0", with a parent row named N, gives [[P1, 0,
        // N]].
        return rows("SELECT p.productId, p.skuId, p.name FROM ProductDoctors d JOIN ProductsSku p "
                + "ON p.productId = d.productId AND p.skuId = '0' WHERE d.doctorId = ? ORDER BY d._id", doctorId);
    }

    /**
     * The product's SKUs as productId, skuId, skuName, dp, tp, rp.
     */
    public ArrayList<ArrayList<String>> getProductsSku(String productId) {
        // Leaves out the parent row, so only real SKUs come back, with their dp, tp and rp.
        return rows("SELECT productId, skuId, name, dp, tp, rp FROM ProductsSku WHERE productId = ? "
                + "AND skuId <> '0' ORDER BY _id", productId);
    }

    public void dumpProductsSkuDoctors() {
        // Both tables are cleared together because getProductDoctors joins them.
        db.delete("ProductsSku", null, null);
        db.delete("ProductDoctors", null, null);
    }

    // ---- bricks and their pharmacies

    /**
     * A brick's own row, with "0" as its pharmacy id, or one of its pharmacies.
     */
    public void insertBrickPharmacySku(String brickId, String pharmacyId, String name) {
        insert("BrickPharmacySku", new String[]{"brickId", "pharmacyId", "name"}, brickId, pharmacyId, name);
    }

    public void insertBrickPharmacyDoctors(String brickId, String doctorId) {
        insert("BrickPharmacyDoctors", new String[]{"brickId", "doctorId"}, brickId, doctorId);
    }

    /**
     * The doctor's bricks as brickId, "0", brickName.
     */
    public ArrayList<ArrayList<String>> getBrickPharmacyDoctors(String doctorId) {
        // Same shape as getProductDoctors: only the brick's parent row (pharmacyId '0') joins, so
        // each linked brick appears once with its name.
        return rows("SELECT b.brickId, b.pharmacyId, b.name FROM BrickPharmacyDoctors d JOIN BrickPharmacySku b "
                + "ON b.brickId = d.brickId AND b.pharmacyId = '0' WHERE d.doctorId = ? ORDER BY d._id", doctorId);
    }

    /**
     * The brick's pharmacies as brickId, pharmacyId, pharmacyName.
     */
    public ArrayList<ArrayList<String>> getBrickPharmacySku(String brickId) {
        // Skips the parent row, leaving only the brick's pharmacies.
        return rows("SELECT brickId, pharmacyId, name FROM BrickPharmacySku WHERE brickId = ? "
                + "AND pharmacyId <> '0' ORDER BY _id", brickId);
    }

    public void dumpBrickPharmacyDoctors() {
        db.delete("BrickPharmacySku", null, null);
        db.delete("BrickPharmacyDoctors", null, null);
    }

    // ---- CSR items and instructions, in insert order

    public void InsertCSRItems(CSRItems items) {
        // Fields left unset on the item are stored as NULL and read back as null.
        insert("CSRItems", new String[]{"itemCode", "itemName", "itemCost", "itemDescription"},
                items.getItemCode(), items.getItemName(), items.getItemCost(), items.getItemDescription());
    }

    public ArrayList<CSRItems> getCSRItems() {
        ArrayList<CSRItems> result = new ArrayList<CSRItems>();
        for (ArrayList<String> row : rows("SELECT itemCode, itemName, itemCost, itemDescription FROM CSRItems ORDER BY _id")) {
            CSRItems item = new CSRItems();
            // Positions follow the SELECT column order, so the two must change together.
            item.setItemCode(row.get(0));
            item.setItemName(row.get(1));
            item.setItemCost(row.get(2));
            item.setItemDescription(row.get(3));
            result.add(item);
        }
        return result;
    }

    public void dumpCSRItems() {
        db.delete("CSRItems", null, null);
    }

    public void InsertInstructForExecution(InstructForExecution instruct) {
        insert("InstructForExecution", new String[]{"pkId", "instructName", "instructDescription"},
                instruct.getPk_id(), instruct.getInstructName(), instruct.getInstructDescription());
    }

    public ArrayList<InstructForExecution> getInstructForExecution() {
        ArrayList<InstructForExecution> result = new ArrayList<InstructForExecution>();
        for (ArrayList<String> row : rows("SELECT pkId, instructName, instructDescription FROM InstructForExecution ORDER BY _id")) {
            InstructForExecution instruct = new InstructForExecution();
            instruct.setPk_id(row.get(0));
            instruct.setInstructName(row.get(1));
            instruct.setInstructDescription(row.get(2));
            result.add(instruct);
        }
        return result;
    }

    public void dumpInstructForExecution() {
        db.delete("InstructForExecution", null, null);
    }

    /**
     * Clears the downloaded master data; the saved calls stay.
     */
    public void dumpTables() {
        // A new master table has to be added to MASTER_TABLES to be cleared here.
        for (String table : MASTER_TABLES) {
            db.delete(table, null, null);
        }
    }

    // ---- saved calls

    private ContentValues callValues(CSRMainDataObject call) {
        // employeeId and csrDate are copied out of the object so that getAllCallsObjectForCache
        // can filter without parsing JSON. Updates rewrite all three columns, so these columns
        // stay in step with data.
        ContentValues cv = new ContentValues();
        cv.put("employeeId", call.getEmployeeId());
        cv.put("csrDate", call.getCsrDate());
        cv.put("data", gson.toJson(call));
        return cv;
    }

    public void addCallWithObject(CSRMainDataObject call) {
        db.insert("Calls", null, callValues(call));
    }

    public void updateCallWithObject(CSRMainDataObject call, String id) {
        // id is the row's _id as text, as getAllCallsObjectForCache sets it on each call. An id
        // that matches no row changes nothing.
        db.update("Calls", callValues(call), "_id = ?", new String[]{id});
    }

    public void deleteCall(String id) {
        db.delete("Calls", "_id = ?", new String[]{id});
    }

    /**
     * The employee's calls of that date (CsrDate, as MM/dd/yyyy), each with its row id set.
     */
    public List<CSRMainDataObject> getAllCallsObjectForCache(String empId, String date) {
        List<CSRMainDataObject> calls = new ArrayList<CSRMainDataObject>();
        // employeeId and csrDate match as exact strings, so the date must be in the same format it
        // was saved with.
        Cursor c = db.rawQuery("SELECT _id, data FROM Calls WHERE employeeId = ? AND csrDate = ? ORDER BY _id",
                new String[]{empId, date});
        try {
            while (c.moveToNext()) {
                CSRMainDataObject call = gson.fromJson(c.getString(1), CSRMainDataObject.class);
                // The id comes from the _id column and is set after parsing, so it overrides any
                // id held in the JSON.
                call.setId(c.getString(0));
                calls.add(call);
            }
        } finally {
            c.close();
        }
        return calls;
    }
}
