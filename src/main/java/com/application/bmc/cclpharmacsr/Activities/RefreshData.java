/*
 * Downloads the signed-in employee's data package for today from the mobile service, saves it as
 * an XML file in the external cache, and rebuilds local database tables from JSON arrays stored as
 * text inside each XML section. Constructing the class starts BackgroundTask at once. The task
 * shows a progress dialog, runs LoadFile on a worker thread, then picks a toast from the shared
 * flag and error fields. LoadFile sets flag true once it starts reading the response, and any
 * section whose JSON fails sets it back to false with error 2. AlertForReport separately lets the
 * user send the day's log file.
 */
package com.application.bmc.cclpharmacsr.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.application.bmc.cclpharmacsr.Models.CSRItems;
import com.application.bmc.cclpharmacsr.Models.InstructForExecution;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RefreshData {

    /**
     * Assigned by the BackgroundTask constructor before the task runs. LoadFile uses it for the
     * cache directory, and onPostExecute and AlertForReport use it for toasts and dialogs.
     */
    Context con;

    /**
     * Written on the worker thread by LoadFile and read on the UI thread in onPostExecute after
     * the work ends.
     */
    boolean flag;

    ProgressDialog dialog;
    Database db;
    Type collectionType;
    Gson gson;

    /**
     * Only read when flag is false: 1 selects the permission toast (SecurityException) and 2
     * selects the server-data toast.
     */
    int error = 0;

    SharedPreferences settings;


    Activity activity;


    /**
     * Creating the object is what triggers the refresh; callers do not call LoadFile themselves.
     */
    public RefreshData(Activity con) {

        // This is a JVM-wide system property, so it affects the rest of the process and not just
        // this class.
        System.setProperty("http.keepAlive", "false");

        db = new Database(con);
        settings = con.getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);


        this.activity=con;

        BackgroundTask task = new BackgroundTask(con);
        task.execute();
    }


    /**
     * Runs on the BackgroundTask worker thread, so the blocking HTTP call and database writes stay
     * off the UI thread.
     */
    public void LoadFile() {
        String dt = new SimpleDateFormat("MM-dd-yyyy").format(Calendar.getInstance().getTime());

        String MobileNo = settings.getString("MobileNumber", null);

        MobileNo = MobileNo.trim();

        String EmpId = settings.getString("empid", null);

        // A missing empid preference becomes the literal text null in the path, because string
        // concatenation renders null that way.
        String requestPath = EmpId + "/" + dt;

        // The request ends in DownloadFileForCSR/{empid}/{month-day-year}, using the MM-dd-yyyy
        // format built above.
        String URL = ExtraClass.url + "MobileService.svc/DownloadFileForCSR/" + requestPath;

        URL = URL.trim();
        HttpGet httpGet = new HttpGet(URL);
        httpGet.setHeader("Content-type", "application/octet-stream");
        HttpResponse response = null;
        HttpClient client = new DefaultHttpClient();

        // If execute throws, response stays null, and getEntity in the next try fails; the last
        // catch then reports error 2.
        try {
            response = client.execute(httpGet);

        } catch (IOException e) {
            e.printStackTrace();

        }
        try {

            // Success is assumed from here on, and each section's inner catch clears it. After a
            // normal run, flag is true only if no section's JSON failed.
            flag = true;

            InputStream inputStream = response.getEntity().getContent();

            // A fixed file name is reused on every run, and the existing file is deleted first so
            // old content can't mix with the new download.
            File file = new File(con.getExternalCacheDir(), "test.txt");


            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }


            FileOutputStream fileOutputStream = new FileOutputStream(file);

            // Copies the body in 32 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[32768];
            int readCount;
            while ((readCount = inputStream.read(buffer)) > 0)
                fileOutputStream.write(buffer, 0, readCount);
            fileOutputStream.close();
            inputStream.close();

            // Load root element

            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // refuse DOCTYPE declarations where the parser supports it
            try {
                dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            dbFactory.setExpandEntityReferences(false);
            DocumentBuilder builder = dbFactory.newDocumentBuilder();
            Document doc = builder.parse(file);

            // Merging adjacent text nodes means item(0) of a section holds the whole JSON string
            // rather than a fragment of it.
            doc.getDocumentElement().normalize();
            // Only the first Data element is processed. If there is none, item(0) is null and the
            // resulting exception reaches the last catch as error 2.
            NodeList dataList = doc.getElementsByTagName("Data");

            // This runs before any section is parsed, so it happens even when every section later
            // fails.
            db.open();
            db.dumpTables();
            db.close();
            // Sections are handled in file order. Children with other names, including whitespace
            // text nodes between elements, match no branch and are skipped.
            for (int i = 0; i < dataList.item(0).getChildNodes().getLength(); i++) {
                Node n = dataList.item(0).getChildNodes().item(i);
                if (n.getNodeName().equals("GetAllDoctors")) {
                    try {
                        // An empty section element has no child, so item(0) is null. The outer
                        // catch below only logs this, so it does not clear flag.
                        String data = n.getChildNodes().item(0).getNodeValue();
                        // The literal text null or Null marks an absent section, and its tables
                        // are then neither cleared nor refilled.
                        if (!data.equals("null") && !data.equals("Null")) {

                            try {
                                // The array is parsed before the dump, so a malformed top-level
                                // array leaves the old rows in place.
                                JSONArray groups = new JSONArray(data);
                                db.open();
                                db.dumpDoctorsOfEmployee();
                                db.close();
                                for (int k = 0; k < groups.length(); k++) {
                                    JSONObject group = groups.getJSONObject(k);

                                    // DocData is a JSON array encoded as a string inside each
                                    // group, so it needs a second parse.
                                    String DocData = group.getString("DocData");

                                    JSONArray doctors = new JSONArray(DocData);
                                    for (int j = 0; j < doctors.length(); j++) {
                                        JSONObject doctor = doctors.getJSONObject(j);

                                        String name = doctor.getString("FirstName");

                                        // FirstName must contain a hyphen. Without one,
                                        // splittedName[1] throws, and the inner catch then drops
                                        // every remaining doctor in the section, while rows
                                        // already inserted stay, and reports the refresh failed.
                                        String[] splittedName = name.split("-");


                                        // The database is opened and closed around every single
                                        // insert, here and in every section below.
                                        db.open();

                                        // Only the first two parts of the split name are stored:
                                        // "A-B-C" yields A and B, and C is dropped.
                                        db.insertDoctorsOfEmployee(splittedName[0], splittedName[1], doctor.getString("DoctorId"), doctor.getString("Address1"), doctor.getString("CustomerType"), doctor.getString("BrickId"), doctor.getString("Qualification"), doctor.getString("Speciality"), doctor.getString("MobileNumber1"), doctor.getString("MobileNumber2"));

                                        db.close();
                                    }


                                }
                            } catch (Exception ex) {
                                // Rows inserted before the failure stay, and the groups after it
                                // are skipped.
                                ex.printStackTrace();
                                flag = false;
                                error = 2;
                            }
                        }
                    } catch (Exception ex) {
                        // This catch only logs, so a missing text child does not mark the refresh
                        // as failed.
                        ex.printStackTrace();
                    }
                } else if (n.getNodeName().equals("predays")) {
                    try {
                        String data = n.getChildNodes().item(0).getNodeValue();
                        if (!data.equals("null") && !data.equals("Null")) {


                            SharedPreferences.Editor editor = settings.edit();

                            try {
                                JSONArray array = new JSONArray(data);
                                JSONObject obj = array.getJSONObject(0);

                                int preDays = 0;

                                // An empty pree_days stores 0 and "7" stores 7. Non-numeric text
                                // throws NumberFormatException, which the catch below turns into
                                // error 2.
                                preDays = obj.getString("pree_days").equals("") ? 0 : Integer.valueOf(obj.getString("pree_days").toString());
                                editor.putInt("predays", preDays);
                                // commit writes synchronously, which is acceptable here because
                                // this runs on the worker thread.
                                editor.commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                                flag = false;
                                error = 2;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (n.getNodeName().equals("GetAllProducts")) {
                    try {
                        String data = n.getChildNodes().item(0).getNodeValue();
                        if (!data.equals("null") && !data.equals("Null")) {

                            try {
                                // For each product the rows are written in this order: a product
                                // row with "0" in the SKU position, one row per SKU with prices,
                                // then a product-doctor row with "0". For example, product P with
                                // SKUs S1 and S2 gives (P,0,name), (P,S1,…), (P,S2,…), then
                                // (P,"0").
                                JSONArray products = new JSONArray(data);
                                db.open();
                                db.dumpProductsSkuDoctors();
                                db.close();
                                for (int k = 0; k < products.length(); k++) {
                                    JSONObject product = products.getJSONObject(k);

                                    String ProductId = product.getString("ProductId");
                                    String ProductName = product.getString("ProductName");

                                    db.open();
                                    // This is the three-argument overload, which carries no
                                    // prices, unlike the SKU rows below.
                                    db.insertProductsSku(ProductId, "0", ProductName);
                                    db.close();

                                    String SkuData = product.getString("SkuData");

                                    JSONArray skus = new JSONArray(SkuData);
                                    for (int j = 0; j < skus.length(); j++) {
                                        JSONObject sku = skus.getJSONObject(j);

                                        String SkuId = sku.getString("SkuId");
                                        String SkuName = sku.getString("SkuName");

                                        String DistributorPrice = sku.getString("DistributorPrice");
                                        String TradePrice = sku.getString("TradePrice");
                                        String RetailPrice = sku.getString("RetailPrice");

                                        db.open();

                                        db.insertProductsSku(ProductId, SkuId, SkuName, DistributorPrice, TradePrice, RetailPrice);

                                        db.close();
                                    }


                                    db.open();
                                    db.insertProductDoctors(ProductId, "0");
                                    db.close();

                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                flag = false;
                                error = 2;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (n.getNodeName().equals("GetAllCSRItems")) {
                    try {
                        String data = n.getChildNodes().item(0).getNodeValue();
                        if (!data.equals("null") && !data.equals("Null")) {
                            try {
                                JSONArray items = new JSONArray(data);
                                db.open();
                                db.dumpCSRItems();
                                db.close();
                                for (int k = 0; k < items.length(); k++) {
                                    JSONObject item = items.getJSONObject(k);
                                    // Each of the four keys must be present, because getString
                                    // throws on a missing key, which ends the whole section with
                                    // error 2.
                                    CSRItems csrItems = new CSRItems();
                                    csrItems.setItemCode(item.getString("ItemCode"));
                                    csrItems.setItemName(item.getString("ItemName"));
                                    csrItems.setItemCost(item.getString("ItemCost"));
                                    csrItems.setItemDescription(item.getString("ItemDescription"));
                                    db.open();
                                    db.InsertCSRItems(csrItems);
                                    db.close();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                flag = false;
                                error = 2;
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (n.getNodeName().equals("GetAllInstructForExecution")) {
                    try {
                        String data = n.getChildNodes().item(0).getNodeValue();
                        if (!data.equals("null") && !data.equals("Null")) {
                            try {
                                // Same clear-then-insert pattern as the CSR items: the table is
                                // cleared only after the top-level array parses.
                                JSONArray instructions = new JSONArray(data);
                                db.open();
                                db.dumpInstructForExecution();
                                db.close();
                                for (int k = 0; k < instructions.length(); k++) {
                                    JSONObject item = instructions.getJSONObject(k);
                                    InstructForExecution instruct = new InstructForExecution();
                                    instruct.setPk_id(item.getString("pk_id"));
                                    instruct.setInstructName(item.getString("InstructName"));
                                    instruct.setInstructDescription(item.getString("InstructDescription"));

                                    db.open();
                                    db.InsertInstructForExecution(instruct);
                                    db.close();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                flag = false;
                                error = 2;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (n.getNodeName().equals("GetAllSalesBrickAndPharmacies")) {
                    try {
                        String data = n.getChildNodes().item(0).getNodeValue();
                        if (!data.equals("null") && !data.equals("Null")) {

                            try {
                                // Mirrors the products section: a brick row with "0" in place of a
                                // pharmacy, one row per pharmacy, then a brick-doctor row with
                                // "0".
                                JSONArray bricks = new JSONArray(data);
                                db.open();
                                db.dumpBrickPharmacyDoctors();
                                db.close();
                                for (int k = 0; k < bricks.length(); k++) {
                                    JSONObject brick = bricks.getJSONObject(k);

                                    String BrickID = brick.getString("BrickID");

                                    // getString throws if BrickCode is missing, so the key must
                                    // exist even though its value is not inserted below.
                                    String BrickCode = brick.getString("BrickCode");

                                    String BrickName = brick.getString("BrickName");

                                    db.open();
                                    db.insertBrickPharmacySku(BrickID, "0", BrickName);
                                    db.close();

                                    String PharmacyData = brick.getString("PharmacyData");

                                    JSONArray pharmacies = new JSONArray(PharmacyData);
                                    for (int j = 0; j < pharmacies.length(); j++) {
                                        JSONObject pharmacy = pharmacies.getJSONObject(j);

                                        String PharmacyID = pharmacy.getString("PharmacyID");
                                        String PharmacyCode = pharmacy.getString("PharmacyCode");
                                        String PharmacyName = pharmacy.getString("PharmacyName");

                                        db.open();

                                        db.insertBrickPharmacySku(BrickID, PharmacyID, PharmacyName);

                                        db.close();
                                    }


                                    db.open();
                                    db.insertBrickPharmacyDoctors(BrickID, "0");
                                    db.close();

                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                flag = false;
                                error = 2;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }


            }

            // The delete is only reached when parsing got this far; after an exception the file
            // stays in the cache until the next run replaces it.
            if (file.exists()) {
                file.delete();
            }
            if (file.exists()) {
                file.delete();
            }

        } catch (SecurityException e) {

            flag = false;
            e.printStackTrace();
            error = 1;

        } catch (Exception e) {

            flag = false;
            error = 2;
        }
    }

    /**
     * Non-static inner task that writes the outer dialog and con fields and reads flag and error.
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread.
     */
    private class BackgroundTask extends AsyncTask<String, Void, Void> {

        public BackgroundTask(Activity a) {
            try {
                dialog = new ProgressDialog(a);
                // Not cancelable, so the user can't dismiss the dialog while tables are being
                // cleared and refilled.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            } catch (Exception e) {
            }
            // Set here, before execute, so LoadFile finds a context when it resolves the cache
            // directory.
            con = a;


        }


        @Override
        protected void onPreExecute() {

            dialog.setMessage("Refreshing Data, please wait.");
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(Void result) {

            // Exceptions while dismissing are ignored so that the result toast below is still
            // shown.
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception ex) {
            }

            // A true flag always wins. Otherwise, error 1 and error 2 map to the two failure
            // messages.
            if (flag) {
                Toast.makeText(con, "Data Refreshed !", Toast.LENGTH_LONG).show();
            } else {

                if (error == 1) {
                    Toast.makeText(con, "File Read And Write Permission Required", Toast.LENGTH_LONG).show();
                } else if (error == 2) {
                    Toast.makeText(con, "Error Getting Data From Server", Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        protected Void doInBackground(String... arg0) {
            // The return value is unused; results go back through the flag and error fields.
            LoadFile();
            return null;


        }

    }

    /**
     * Shows a non-cancelable dialog. The second setTitle overrides the empty title, so the message
     * passed in becomes the title.
     */
    public void AlertForReport(String message) {
        AlertDialog dlg = new AlertDialog.Builder(con)
                .setTitle("")
                .setCancelable(false)
                .setTitle(message)
                .setMessage("Report a problem")
                .setPositiveButton("Send Report", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {

                        try {
                            // Logs are kept in a CCLCSRLogs folder under the external cache, and
                            // the folder is created on first use.
                            File root = new File(con.getExternalCacheDir() + "/" + "CCLCSRLogs");
                            if (!root.exists()) {
                                root.mkdirs(); // this will create folder.
                            }
                            // The name follows the pattern Logs_ddMMyyyy.log, a different date
                            // order from the MM-dd-yyyy request path.
                            String date = new SimpleDateFormat("ddMMyyyy").format(new Date());
                            String filepath = "Logs_" + date + ".log";
                            File myFile2 = new File(root.getPath() + File.separator + filepath); // file path to save
                            if (!myFile2.exists()) {
                                // When today's file is missing, ExtraClass.Log is called with an
                                // empty message before the path is sent.
                                ExtraClass.Log("", con);
                            }
                            List<String> paths = new ArrayList<String>();
                            paths.add(myFile2.getAbsolutePath());
                            // The single absolute path is passed in a list, and
                            // ExtraClass.sendReport receives it with a subject that includes the
                            // ddMMyyyy date.
                            ExtraClass.sendReport(con, "CCL CSR Android Application Log of " + date, "find the attached log file", paths);
                        } catch (Exception ex) {
                            // Any failure while locating or sending the log ends in this toast
                            // rather than propagating out of the click handler.
                            Toast.makeText(con, "Error to show Report Dialog", Toast.LENGTH_LONG).show();
                        }


                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancel only closes the dialog and sends nothing.
                        dialog.dismiss();
                    }
                })
                .show();

    }


}
