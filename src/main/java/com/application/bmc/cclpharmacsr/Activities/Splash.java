/*
 * Shows a splash screen with the app version and a progress bar, and on a background thread may
 * refresh the local database from a server download before sending the user on. The worker
 * runnable reads saved login flags from the shared preferences and calls LoadData. LoadData calls
 * LoadFile only when a network is present and the last full update is missing, blank or at least
 * 24 hours old. LoadFile downloads an XML file for the stored employee id and today's date, clears
 * tables, reloads them from JSON text held in the XML, then stamps the update time. After that
 * work the thread ticks a Handler once per second until the progress reaches 100, and the Handler
 * then opens CsrExeActivity or Login.
 */
package com.application.bmc.cclpharmacsr.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.application.bmc.cclpharmacsr.Activities.OrderProcess.CsrExeActivity;
import com.application.bmc.cclpharmacsr.Models.CSRItems;
import com.application.bmc.cclpharmacsr.Models.InstructForExecution;
import com.application.bmc.cclpharmacsr.R;
import com.application.bmc.cclpharmacsr.Utils.ConnectionDetector;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Splash extends AppCompatActivity {

    /**
     * Filled by the handler in steps of 25, so it reaches 100 after four ticks.
     */
    ProgressBar myProgressBar;
    /**
     * Shared by the worker loop, which reads it to decide when to stop, and the handler, which is
     * the only code that raises it.
     */
    int myProgress = 0;
    TextView version ;
    /**
     * Preferences file named by ExtraClass.MyPREFERENCES; it holds the login flags, the employee
     * id, the last full-update stamp and the predays value that this class reads and writes.
     */
    SharedPreferences settings;

    Calendar c ;
    DateFormat sdf ;
    /**
     * Each call in LoadFile is wrapped in its own open and close, so no connection stays open
     * between inserts.
     */
    Database db ;
    Gson gson ;
    Type collectionType;
    /**
     * Set by LoadData on every check rather than once in onCreate.
     */
    ConnectionDetector cd;
    Boolean isInternetPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        setTitle("CCL");
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Turns off persistent HTTP connections for this process, so each request opens a fresh
        // connection.
        System.setProperty("http.keepAlive", "false");
        c  = Calendar.getInstance();
        db = new Database(this);
        settings = getSharedPreferences(ExtraClass.MyPREFERENCES, MODE_PRIVATE);

        version = (TextView)findViewById(R.id.version);

        // The version label falls back to "not available" when the package lookup throws.
        Context cont = getApplicationContext();
        PackageManager pm = cont.getPackageManager();
        String pkgName = cont.getPackageName();
        String verName = "not available";
        try
        {
            verName= pm.getPackageInfo(pkgName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            e .printStackTrace();
        }

        version.setText("Version "+verName);

        String msg = Settings.Secure.getString(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
        if(msg.equals("0")){

        }else
        {

        }


        // Must be found before the thread starts, because the handler writes to it as soon as the
        // first tick arrives.
        myProgressBar = (ProgressBar) findViewById(R.id.progressbar_Horizontal);
        // The runnable calls LoadData synchronously, so the download and database work run off the
        // main thread, and the progress ticks only start once loading has finished or been
        // skipped.
        new Thread(myThread).start();
    }

    @Override
    protected void onPause() {
        // Finishing on pause means the splash is destroyed as soon as the next screen covers it,
        // so Back never returns to it.
        super.onPause();
        finish();
    }

    /**
     * Decides whether a full refresh is due; with no network it does nothing, and the stored stamp
     * stays unchanged until a later start finds a connection.
     */
    public void LoadData()
    {
        cd = new ConnectionDetector(Splash.this);
        isInternetPresent = cd.isConnectingToInternet();

        if(isInternetPresent == true)
        {
            // A missing key or a blank stamp both force a load, so the first run after the stamp
            // is removed in the worker always refreshes.
            if(settings.contains("historyOfUpdateFull"))
            {
                String  dateStringFullUpdate = settings.getString("historyOfUpdateFull",null);
                if(!dateStringFullUpdate.equals(""))
                {
                    // Reads the stamp LoadFile writes in the MM/dd/yyyy HH:mm:ss pattern, which
                    // this constructor accepts.
                    Date last_sync_FullUpdate= new Date(dateStringFullUpdate);
                    long difference = new Date().getTime() - last_sync_FullUpdate.getTime(); // This will give difference in milliseconds
                    // whole hours since the last full update
                    float hoursBetween = (difference / (1000 * 60 * 60));

                    if(hoursBetween>=24)
                    {
                        LoadFile();
                    }
                }
                else
                {
                    LoadFile();
                }
            }
            else
            {
                LoadFile();
            }
        }
    }

    /**
     * Downloads the full data set for the employee, writes it to a cache file, clears the local
     * tables and refills them section by section from the XML.
     */
    public void LoadFile()
    {
        // The date goes into the request path as MM-dd-yyyy, next to the employee id read from the
        // preferences.
        String date_time = new SimpleDateFormat("MM-dd-yyyy").format(Calendar.getInstance().getTime());

        settings.getString("MobileNumber",null).trim();
        String emp_id=settings.getString("empid",null);
        String server_url=ExtraClass.url+"MobileService.svc/DownloadFileForCSR/"+emp_id+"/"+date_time;

        HttpGet httpGet = new HttpGet(server_url.trim());
        HttpClient client = new DefaultHttpClient();
        HttpResponse response = null;

        // Marks the request as binary, and the response body is copied to disk byte for byte
        // rather than read as text.
        httpGet.setHeader("Content-type", "application/octet-stream");
        try {
            response = client.execute(httpGet);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Everything below shares one try, so any exception that escapes a section goes to the
        // logging handler, and the update stamp is then not written and the next start retries.
        try {

            InputStream inputStream = response.getEntity().getContent();
            // The file lives in the app's external cache and is replaced on every download.
            File f = new File(getExternalCacheDir(),"test.txt");

            if (!f.exists()) {
                f.createNewFile();
            } else {
                f.delete();
                f.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(f);

            // Copies in 32 KB chunks until read returns -1 at the end of the stream.
            byte[] buf = new byte[32768];
            int n;
            while ((n = inputStream.read(buf)) > 0) {

                fos.write(buf, 0, n);
            }
            fos.close();
            inputStream.close();

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = dbf.newDocumentBuilder();

            Document doc = builder.parse(f);

            doc.getDocumentElement().normalize();

            // Only the first Data element is used; each child element under it names a section,
            // and its first child node holds that section's JSON array as text.
            NodeList nList = doc.getElementsByTagName("Data");

            // Runs before any section is parsed, so the clear happens even when later sections
            // fail to parse.
            db.open();
            db.dumpTables();
            db.close();


            // Child nodes whose names match no branch, such as whitespace text between elements,
            // fall through every test and are ignored.
            for (int j = 0; j < nList.item(0).getChildNodes().getLength(); j++) {
                Node nNode = nList.item(0).getChildNodes().item(j);
                // Doctors come as an outer array of objects, each with a DocData string that is
                // itself a JSON array of doctor records.
                if (nNode.getNodeName().equals("GetAllDoctors")) {
                    try {
                        String DocData = nNode.getChildNodes().item(0).getNodeValue();
                        // A literal null or Null text means the server sent no data, and the
                        // section is skipped without its own dump call.
                        if (!DocData.equals("null") && !DocData.equals("Null")) {
                            try {
                                JSONArray docs = new JSONArray(DocData);
                                db.open();
                                // Cleared only after the outer array has parsed, just before the
                                // new rows go in.
                                db.dumpDoctorsOfEmployee();
                                db.close();
                                for (int m = 0; m < docs.length(); m++) {
                                    JSONObject childs = docs.getJSONObject(m);
                                    String DocObj = childs.getString("DocData");



                                    JSONArray rec = new JSONArray(DocObj);

                                    for (int l = 0; l < rec.length(); l++) {

                                        JSONObject doctors = rec.getJSONObject(l);

                                        String  frstname = doctors.getString("FirstName");
                                        // FirstName holds a title and a name joined by a hyphen,
                                        // for example "Dr-Name" gives suffix "Dr" and firstname
                                        // "Name"; a value with no hyphen throws here, and the
                                        // catch below then stops the rest of this section.
                                        String[] parts = frstname.split("-");
                                        String suffix = "";
                                        String firstname = "";
                                        suffix = parts[0];
                                        firstname = parts[1];

                                        String doctorid = doctors.getString("DoctorId");
                                        String address1 = doctors.getString("Address1");
                                        String profession = doctors.getString("CustomerType");
                                        String HQData = doctors.getString("BrickId");
                                        String Qualification = doctors.getString("Qualification");
                                        String Speciality = doctors.getString("Speciality");
                                        String mobile1 = doctors.getString("MobileNumber1");
                                        String mobile2 = doctors.getString("MobileNumber2");


                                        // Each doctor row opens and closes the database on its
                                        // own, so rows inserted before a failure stay.
                                        db.open();
                                        db.insertDoctorsOfEmployee(suffix,
                                                firstname,
                                                doctorid,
                                                address1,
                                                profession,
                                                HQData,
                                                Qualification,
                                                Speciality,
                                                mobile1,
                                                mobile2);
                                        db.close();


                                    }

                                }


                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }                ////////////////////// predays
                else if (nNode.getNodeName().equals("predays")) {
                    try {
                        String ResponseJSONObject = nNode.getChildNodes().item(0).getNodeValue();
                        if (!ResponseJSONObject.equals("null") && !ResponseJSONObject.equals("Null")) {
                            SharedPreferences.Editor editor = settings.edit();

                            try {
                                JSONArray predaysArray = new JSONArray(ResponseJSONObject);
                                JSONObject childs = predaysArray.getJSONObject(0);
                                String days = String.valueOf(childs.getString("pree_days")).equals("") ?
                                        "0"
                                        :String.valueOf(childs.getString("pree_days"));

                                // A non-numeric value throws NumberFormatException, which is
                                // caught below and leaves the previous predays preference in
                                // place.
                                editor.putInt("predays", Integer.valueOf(days));
                                editor.commit();

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                //*************************for product
                else if(nNode.getNodeName().equals("GetAllProducts")){
                    try
                    {
                        String ProductJSON = nNode.getChildNodes().item(0).getNodeValue();
                        if (!ProductJSON.equals("null") && !ProductJSON.equals("Null"))
                        {
                            try {
                                JSONArray Products = new JSONArray(ProductJSON);
                                db.open();
                                db.dumpProductsSkuDoctors();
                                db.close();


                                for (int l = 0; l < Products.length(); l++)
                                {
                                    JSONObject product = Products.getJSONObject(l);
                                    String ProductId=product.getString("ProductId");
                                    String ProductName=product.getString("ProductName");
                                    db.open();
                                    db.insertProductsSku(ProductId, "0", ProductName);
                                    db.close();

                                    // SkuData is a JSON array stored as a string inside the
                                    // product object, so it is parsed a second time.
                                    String SkuData=product.getString("SkuData");
                                    JSONArray SkuDataArray = new JSONArray(SkuData);
                                    for (int a = 0; a < SkuDataArray.length(); a++)
                                    {
                                        JSONObject sku = SkuDataArray.getJSONObject(a);
                                        String skuid=sku.getString("SkuId");
                                        String skuname=sku.getString("SkuName");
                                        String dp=sku.getString("DistributorPrice");
                                        String tp=sku.getString("TradePrice");
                                        String rp=sku.getString("RetailPrice");

                                        db.open();
                                        db.insertProductsSku(ProductId, skuid, skuname, dp, tp, rp);
                                        db.close();
                                    }



                                    db.open();
                                    db.insertProductDoctors(ProductId, "0");
                                    db.close();
                                }



                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                //*********************Getting items of csr
                else if(nNode.getNodeName().equals("GetAllCSRItems")){
                    try
                    {
                        String ProductJSON = nNode.getChildNodes().item(0).getNodeValue();
                        if (!ProductJSON.equals("null") && !ProductJSON.equals("Null"))
                        {
                            try {
                                JSONArray CSRItems = new JSONArray(ProductJSON);
                                db.open();
                                db.dumpCSRItems();
                                db.close();

                                for (int l = 0; l < CSRItems.length(); l++)
                                {
                                    JSONObject Items = CSRItems.getJSONObject(l);

                                    CSRItems items = new CSRItems();

                                    items.setItemCode(Items.getString("ItemCode"));
                                    items.setItemName(Items.getString("ItemName"));
                                    items.setItemCost(Items.getString("ItemCost"));
                                    items.setItemDescription(Items.getString("ItemDescription"));

                                    db.open();
                                    db.InsertCSRItems(items);
                                    db.close();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                else if(nNode.getNodeName().equals("GetAllInstructForExecution")){
                    try
                    {
                        String ProductJSON = nNode.getChildNodes().item(0).getNodeValue();
                        if (!ProductJSON.equals("null") && !ProductJSON.equals("Null"))
                        {
                            try {
                                JSONArray CSRItems = new JSONArray(ProductJSON);
                                db.open();
                                db.dumpInstructForExecution();
                                db.close();

                                for (int l = 0; l < CSRItems.length(); l++)
                                {
                                    JSONObject Items = CSRItems.getJSONObject(l);

                                    InstructForExecution items = new InstructForExecution();
                                    items.setPk_id(Items.getString("pk_id"));
                                    items.setInstructName(Items.getString("InstructName"));
                                    items.setInstructDescription(Items.getString("InstructDescription"));
                                    db.open();
                                    db.InsertInstructForExecution(items);
                                    db.close();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                //*************************for brick-phar-sku
                else if(nNode.getNodeName().equals("GetAllSalesBrickAndPharmacies")){
                    try
                    {
                        String BrickJSON = nNode.getChildNodes().item(0).getNodeValue();
                        if (!BrickJSON.equals("null") && !BrickJSON.equals("Null"))
                        {
                            try {
                                JSONArray Bricks = new JSONArray(BrickJSON);
                                db.open();
                                db.dumpBrickPharmacyDoctors();
                                db.close();

                                for (int l = 0; l < Bricks.length(); l++)
                                {

                                    JSONObject bricks = Bricks.getJSONObject(l);
                                    String brickid=bricks.getString("BrickID");
                                    String brickcode=bricks.getString("BrickCode");
                                    String brickname=bricks.getString("BrickName");

                                    db.open();
                                    db.insertBrickPharmacySku(brickid, "0", brickname);
                                    db.close();

                                    String PharmacyData=bricks.getString("PharmacyData");
                                    JSONArray PharmacyDataArray = new JSONArray(PharmacyData);
                                    for (int a = 0; a < PharmacyDataArray.length(); a++)
                                    {
                                        JSONObject Phar = PharmacyDataArray.getJSONObject(a);
                                        String pharid=Phar.getString("PharmacyID");
                                        String pharcode=Phar.getString("PharmacyCode");
                                        String pharname=Phar.getString("PharmacyName");

                                        db.open();
                                        db.insertBrickPharmacySku(brickid, pharid, pharname);
                                        db.close();
                                    }



                                    db.open();
                                    db.insertBrickPharmacyDoctors(brickid, "0");
                                    db.close();

                                }



                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
            // The downloaded file is removed once every section has been handled, so only the
            // database keeps the data.
            if (f.exists()) {
                f.delete();
            }


            // Reached even if individual sections failed, because their errors are caught inside
            // the loop; the stamp uses the MM/dd/yyyy HH:mm:ss pattern that LoadData parses.
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("historyOfUpdateFull", new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Calendar.getInstance().getTime()));
            editor.commit();
        } catch (Exception e) {
            // Builds one log entry holding the time, a screen label, the message and every stack
            // frame, and hands it to ExtraClass.Log.
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            String loop = loopToStackTrace(e, "");
            String error = " <<<DateTime : " + df.format(calendar.getTime()) + "\n"
                    + ", Screen:" + "Frag_Planned" + "\n"
                    + ", Error:" + e.getMessage() + "\n"
                    + ", Line:" + loop + "\n"
                    + ", StackTrace:" + e.getStackTrace() + " " + e.getLocalizedMessage() + "\n\n"
                    + ">>> ";
            ExtraClass.Log(error,Splash.this);
            e.printStackTrace();
        }
    }
    /**
     * Appends each stack frame of the exception on its own line after the given prefix; an empty
     * prefix and two frames gives a newline, the first frame, a newline and the second frame.
     */
    public String loopToStackTrace(Exception ex, String loop)
    {
        for(int i = 0 ; i<ex.getStackTrace().length;i++)
        {
            loop = loop+"\n"+ex.getStackTrace()[i];
        }
        return loop;
    }

    /**
     * Body of the worker thread: an optional data load, then one progress tick per second until
     * the handler reaches 100.
     */
    private Runnable myThread = new Runnable() {
        public void run() {
            try {

                // Loads only when the login key exists and either isft is true or isLoginChecked
                // is true; when isft is absent and the user is not logged in, the stamp is removed
                // so the next logged-in start runs a full load.
                if(settings.contains("isLoginChecked")) {
                    if(settings.contains("isft")) {
                        if(settings.getBoolean("isft", false)){
                            LoadData();
                        }else{
                            if(settings.getBoolean("isLoginChecked",false)) {
                                LoadData();
                            }
                        }

                    }else{
                        if(settings.getBoolean("isLoginChecked",false)) {
                            LoadData();
                        }else{
                            settings.edit().remove("historyOfUpdateFull").commit();
                        }
                    }
                }

            }catch(Exception e)
            {

            }

            // Sends one message per second; with four steps of 25 this is about four seconds after
            // loading ends.
            while (myProgress < 100) {
                try {
                    myHandle.sendMessage(myHandle.obtainMessage());
                    Thread.sleep(1000);
                }
                catch (Throwable t) {

                }


            }
        }
        // Created as a field of the runnable, which is built when the activity is constructed on
        // the main thread, so messages are handled on the UI thread, where touching the bar and
        // starting activities is allowed.
        Handler myHandle = new Handler() {

            public void handleMessage(Message msg) {

                myProgress =  myProgress + 25;
                myProgressBar.setProgress(myProgress);

                // Routing at 100: a true isft is removed and opens CsrExeActivity, so later starts
                // rely on isLoginChecked alone; otherwise a true isLoginChecked opens
                // CsrExeActivity, and a false flag or a missing login key opens Login.
                if (myProgress == 100) {
                    if(settings.contains("isLoginChecked")) {
                        if(settings.contains("isft")) {
                            if(settings.getBoolean("isft", false)){
                                settings.edit().remove("isft").commit();
                                Intent myintent = new Intent(Splash.this, CsrExeActivity.class);
                                startActivity(myintent);
                                finish();
                            }else{
                                if(settings.getBoolean("isLoginChecked",false)) {
                                    Intent myintent = new Intent(Splash.this, CsrExeActivity.class);
                                    startActivity(myintent);
                                    finish();
                                }else{
                                    Intent myintent = new Intent(Splash.this, Login.class);
                                    startActivity(myintent);
                                    finish();
                                }
                            }

                        }else{
                            if(settings.getBoolean("isLoginChecked",false)) {
                                Intent myintent = new Intent(Splash.this, CsrExeActivity.class);
                                startActivity(myintent);
                                finish();
                            }
                            else{
                                Intent myintent = new Intent(Splash.this, Login.class);
                                startActivity(myintent);
                                finish();
                            }
                        }
                    }else{
                        Intent myintent = new Intent(Splash.this, Login.class);
                        startActivity(myintent);
                        finish();
                    }

                }
            }
        };
    };

}
