/*
 * Lists the feedback calls saved on the device for one employee and one date, and lets the user
 * submit an unsent one to the server. The rows come from Database.getAllCallsObjectForCache and
 * sit in static fields (list, adapter, callslistObj, dcrdt, empid), so the static date-picker
 * fragment and the upload task can reload the same screen. Tapping a row and confirming starts
 * BackgroundTask, which writes that one row as JSON to a cache file, posts it and reads the
 * server's reply. On a DataSaved reply the row is marked Executed in the database and the list is
 * rebuilt for the date in the date field.
 */
package com.application.bmc.cclpharmacsr.Activities.SavedCalls;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Activities.ExtraClass;
import com.application.bmc.cclpharmacsr.Models.CSRMainDataObject;
import com.application.bmc.cclpharmacsr.Models.CallJsonToSend;
import com.application.bmc.cclpharmacsr.Models.Calls;
import com.application.bmc.cclpharmacsr.R;
import com.application.bmc.cclpharmacsr.Utils.ConnectionDetector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class listofcachedcalls extends AppCompatActivity {

    /**
     * Static so that SelectDateFragment, a static nested class, can filter by the same employee;
     * set from shared preferences in onCreate and may be null if no empid is stored.
     */
    static String empid;
    static ListView list;
    Button back;
    /**
     * Replaced with a new LazyAdapter on every reload instead of being notified of changes, so
     * each reload must also call list.setAdapter.
     */
    static LazyAdapter adapter;
    List<Calls> callslist;
    /**
     * Rows shown on screen, in the same order as the list positions; tap handlers and
     * BackgroundTask index into it, so it must be reloaded whenever the adapter is replaced.
     */
    static List<CSRMainDataObject> callslistObj;
    ConnectionDetector cd;
    SharedPreferences sharedpreferences;
    RadioGroup group;
    String option = "all", searchText = "";
    ArrayList<String> DistributersId = new ArrayList<String>();
    ArrayList<String> Distributers = new ArrayList<String>();
    ArrayList<String> CityId = new ArrayList<String>();
    ArrayList<String> CityName = new ArrayList<String>();
    Spinner City, Distributer;
    Gson gson;
    /**
     * Type passed to Gson.toJson when the selected row is serialized for upload.
     */
    Type collectionType;
    ImageView datec;
    /**
     * Holds the selected date as MM/dd/yyyy; every reload reads its text as the date filter, so it
     * must be set before the first query.
     */
    static EditText dcrdt;
    String today = "";
    private int year;
    private int month;
    private int day;
    /**
     * Position of the last tapped row, kept in a field because the confirm dialog's callbacks run
     * later and read it then.
     */
    int index;

    Database db = new Database(this);
    /**
     * Recomputed each time the user confirms, not when the row is tapped.
     */
    Boolean isInternetPresent = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listofcachedcalls);
        setTitle("Saved Feedback");
        gson = new Gson();
        // The anonymous subclass keeps the generic argument, which a plain List.class would lose.
        collectionType = new TypeToken<List<CallJsonToSend>>() {
        }.getType();
        cd = new ConnectionDetector(this);
        list = (ListView) findViewById(R.id.list);
        back = (Button) findViewById(R.id.close);
        group = (RadioGroup) findViewById(R.id.group);
        dcrdt = (EditText) findViewById(R.id.dcrdt);

        datec = (ImageView) findViewById(R.id.calenderdcr);
        datec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing this activity lets the fragment reload the list for the picked date.
                new SelectDateFragment(listofcachedcalls.this).show(getSupportFragmentManager(), "DatePicker");
            }
        });

        sharedpreferences = getSharedPreferences(ExtraClass.MyPREFERENCES,
                Context.MODE_PRIVATE);
        empid = sharedpreferences.getString("empid", null);

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // Month from Calendar is zero-based, hence the +1 when building the string.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        today = (month + 1) + "/" + day + "/" + year;

        // Parsing and then formatting pads single digits, so month index 2 and day 7 give
        // 3/7/yyyy, which becomes 03/07/yyyy; the database query relies on this form.
        SimpleDateFormat postFormater = new SimpleDateFormat("MM/dd/yyyy");
        try {
            Date newDate = postFormater.parse(today);
            System.out.println("Date ->" + today);
            today = postFormater.format(newDate);
            dcrdt.setText(today);
        } catch (ParseException e) {
            e.printStackTrace();
            today = postFormater.format(c.getTime());
            dcrdt.setText(today);
        }

        // Maps each radio button id to the option string; an id not listed leaves option as it
        // was.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.all:
                        option = "all";
                        break;
                    case R.id.planned:
                        option = "planned";
                        break;
                    case R.id.unplanned:
                        option = "unplanned";
                        break;
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        sharedpreferences = getSharedPreferences(ExtraClass.MyPREFERENCES,
                Context.MODE_PRIVATE);

        // First load for the employee and today's date; if the query throws, callslistObj keeps
        // whatever it held before and that value goes to the adapter.
        db.open();
        try {
            callslistObj = db.getAllCallsObjectForCache(empid, dcrdt.getText().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        db.close();
        adapter = new LazyAdapter(this, callslistObj);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Taps do nothing at all unless ExtraClass.isOk is true.
                if (ExtraClass.isOk) {
                    index = position;
                    // Rows already submitted are refused before any dialog is shown.
                    if (callslistObj.get(index).getIssend().equals("Executed")) {
                        Toast.makeText(getBaseContext(), "Feedback Already Submitted ", Toast.LENGTH_LONG).show();
                        return;
                    }

                    AlertDialog.Builder alert1 = new AlertDialog.Builder(
                            listofcachedcalls.this);
                    alert1.setMessage("Are you sure you want to submit this feedback ? ");
                    alert1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {

                            // Connectivity is checked only after the user presses Yes; without it
                            // the user gets showDialog and nothing is sent.
                            isInternetPresent = cd
                                    .isConnectingToInternet();
                            if (isInternetPresent) {

                                // Status decides the action: UnExecuted is uploaded, Executed is
                                // refused, and any other value is treated as a broken call that
                                // may be deleted.
                                if (callslistObj.get(index).getIssend().equals("UnExecuted")) {
                                    BackgroundTask task = new BackgroundTask(listofcachedcalls.this);
                                    // The position travels as a string and doInBackground parses
                                    // it back, so it still indexes callslistObj as it is when the
                                    // task runs.
                                    task.execute(String.valueOf(index));
                                } else if (callslistObj.get(index).getIssend().equals("Executed")) {
                                    Toast.makeText(getBaseContext(),
                                            "Feedback Already Submitted", Toast.LENGTH_LONG)
                                            .show();
                                } else {
                                    AlertDialog.Builder alert1 = new AlertDialog.Builder(listofcachedcalls.this);
                                    alert1.setTitle("Error in Call !");
                                    alert1.setMessage("Delete this call now ?");
                                    alert1.setPositiveButton("Yes",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {

                                                    // Deletes by the row's database id, then opens the
                                                    // database again to read the shortened list for the
                                                    // same employee and date.
                                                    db.open();
                                                    db.deleteCall(String
                                                            .valueOf(callslistObj.get(index).getId()));
                                                    db.close();
                                                    db.open();

                                                    // Taps and uploads read callslistObj, so it
                                                    // takes the rows now on screen.
                                                    try {
                                                        callslistObj = db.getAllCallsObjectForCache(empid, dcrdt.getText().toString());
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }

                                                    db.close();

                                                    // A new adapter is needed because callslistObj now
                                                    // refers to a different list object.
                                                    adapter = new LazyAdapter(listofcachedcalls.this, callslistObj);
                                                    list.setAdapter(adapter);
                                                }
                                            });

                                    alert1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    Dialog dlg2 = alert1.create();
                                    // Forces an explicit Yes or No so the delete is never skipped
                                    // silently.
                                    dlg2.setCanceledOnTouchOutside(false);
                                    dlg2.show();
                                }
                            } else {
                                // Uses the generic error dialog, whose title reads Error Saving
                                // Call, for a missing connection.
                                showDialog("Internet Connection Required");
                            }
                        }
                    });

                    alert1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.cancel();
                        }
                    });
                    // Outer confirm dialog; like the inner one it ignores taps outside so a choice
                    // must be made.
                    Dialog dlg = alert1.create();
                    dlg.setCanceledOnTouchOutside(false);
                    dlg.show();
                }
            }


        });

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my7, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides these items from the my7 menu each time it is prepared, so only items not listed
        // here, such as menubottom, stay visible.
        menu.findItem(R.id.refresh).setVisible(false);
        menu.findItem(R.id.dayview).setVisible(false);
        menu.findItem(R.id.weather).setVisible(false);
        menu.findItem(R.id.sampledetails).setVisible(false);
        menu.findItem(R.id.unplan).setVisible(false);
        menu.findItem(R.id.att1).setVisible(false);
        menu.findItem(R.id.newdoctors).setVisible(false);
        menu.findItem(R.id.savedata).setVisible(false);
        menu.findItem(R.id.depots).setVisible(false);
        menu.findItem(R.id.about).setVisible(false);
        menu.findItem(R.id.logout).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Hidden items are still consumed here with no action; menubottom opens the shared bottom
        // sheet and other ids go to the superclass.
        switch (id) {

            case R.id.savedata:
                return true;
            case R.id.refresh:
                return true;
            case R.id.sampledetails:
                return true;
            case R.id.dayview:
                return true;
            case R.id.unplan:
                return true;
            case R.id.weather:
                return true;
            case R.id.att1:
                return true;
            case R.id.newdoctors:
                return true;

            case R.id.about:
                return true;
            case R.id.logout:
                return true;
            case R.id.menubottom:
                ExtraClass.BottomSheet(this);
                return true;
        }
        return super.onOptionsItemSelected(item);

    }


    /**
     * Back press sends the user to the home screen through an ACTION_MAIN/CATEGORY_HOME intent and
     * leaves this activity in place; the Close button is what calls finish.
     */
    public void onBackPressed() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }


    /**
     * Short helper for long toasts; BackgroundTask reaches it only through runOnUiThread.
     */
    public void alert(String text) {
        Toast.makeText(listofcachedcalls.this, text, Toast.LENGTH_LONG).show();
    }


    /**
     * Single-button dialog whose button only dismisses it, so retrying means tapping the row
     * again.
     */
    void showDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Error Saving Call");
        builder.setMessage(msg);
        builder.setPositiveButton("Try Again",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }


    /**
     * Picking a date rewrites the date field and reloads the list for that date. The framework
     * re-creates the fragment through the public no-argument constructor, so the list is built
     * for the activity it is attached to.
     */
    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        Activity activity;

        public SelectDateFragment() {
        }

        SelectDateFragment(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The picker always opens on today's date, not on the date already in dcrdt.
            final Calendar calendar = Calendar.getInstance();
            int yy = calendar.get(Calendar.YEAR);
            int mm = calendar.get(Calendar.MONTH);
            int dd = calendar.get(Calendar.DAY_OF_MONTH);
            return new DatePickerDialog(getActivity(), this, yy, mm, dd);
        }

        /**
         * mm is zero-based, as Calendar months are; populateSetDate adds one when it builds the
         * string.
         */
        public void onDateSet(DatePicker view, int yy, int mm, int dd) {
            populateSetDate(yy, mm, dd);
        }

        /**
         * For year yyyy, month index 10 and day 4 the string 11/4/yyyy is parsed and formatted
         * back as 11/04/yyyy before being written to dcrdt and used as the filter.
         */
        public void populateSetDate(int year, int month, int day) {

            SimpleDateFormat postFormater = new SimpleDateFormat("MM/dd/yyyy");
            try {

                String dateInString = (month + 1) + "/" + day + "/" + year;
                Date newDate = postFormater.parse(dateInString);
                System.out.println("Date ->" + dateInString);
                String formattedDate = postFormater.format(newDate);
                dcrdt.setText(formattedDate);

            } catch (ParseException e) {
                e.printStackTrace();
                String formattedDate = postFormater.format(Calendar.getInstance().getTime());
                dcrdt.setText(formattedDate);
            }
            // Uses the fragment's host activity for the database and then writes the shared static
            // fields, so the activity's list and dcrdt must already exist.
            Database db = new Database(getActivity());
            db.open();
            callslistObj = db.getAllCallsObjectForCache(empid, dcrdt.getText().toString());
            db.close();

            // Rebuilds the adapter as onCreate does so the new rows replace the old ones on
            // screen.
            adapter = new LazyAdapter(getActivity(), callslistObj);
            list.setAdapter(adapter);

        }
    }


    /**
     * Offers to mail today's log file; cancel is disabled, so the user must press Send or Cancel.
     */
    public void AlertForReport(String title) {
        new AlertDialog.Builder(listofcachedcalls.this)
                .setTitle("")
                .setCancelable(false)
                .setTitle(title)
                .setMessage("Report a problem")
                .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // Logs live in a CCLCSRLogs folder under the external cache directory,
                            // created on first use.
                            File dir = new File(getExternalCacheDir() + "/CCLCSRLogs");
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            // One file per day, named with ddMMyyyy, so a report attaches only
                            // today's log.
                            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");
                            String currentDate = formatter.format(new Date());

                            String fileName = "Logs_" + currentDate + ".log";

                            File file = new File(
                                    dir.getPath() + File.separator + fileName);
                            // Writes an empty entry through ExtraClass.Log when today's file is
                            // missing, so there is a file to attach.
                            if (!file.exists()) {
                                ExtraClass.Log("", listofcachedcalls.this);
                            }
                            List<String> filesPath = new ArrayList<String>();
                            filesPath.add(file.getAbsolutePath());
                            ExtraClass.sendReport(listofcachedcalls.this,
                                    "CCL CSR Android Application Log of " + currentDate,
                                    "find the attached log file", filesPath);
                        } catch (Exception ex) {
                            Toast.makeText(listofcachedcalls.this, "Error to show Report Dialog", Toast.LENGTH_LONG).show();
                        }

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public void stoppingServiceAndLogout() {

    }

    /**
     * Appends each stack frame to padding on its own line; with padding "" and two frames the
     * result is a newline, frame 0, a newline, frame 1.
     */
    public String loopToStackTrace(Exception ex, String padding) {
        for (int i = 0; i < ex.getStackTrace().length; i++) {
            padding = padding + "\n" + String.valueOf(ex.getStackTrace()[i]);
        }
        return padding;
    }



    /**
     * Uploads one saved row in the background and reports the server's verdict through toasts on
     * the UI thread; it uses the activity's fields directly because it is an inner class.
     */
    private class BackgroundTask extends AsyncTask<String, Void, Void> {
        private ProgressDialog dialog;
        Database db;

        /**
         * Exceptions while creating the progress dialog are swallowed, leaving dialog null, and
         * the later calls on it sit in their own empty catches; the task keeps a separate Database
         * instance for its updates.
         */
        public BackgroundTask(listofcachedcalls activity) {
            try {
                dialog = new ProgressDialog(activity);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            } catch (Exception e) {
            }
            db = new Database(activity);
        }

        @Override
        protected void onPreExecute() {
            try {
                dialog.setMessage("Submitting Visit, please wait.");
                dialog.show();
            } catch (Exception ex) {
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception ex) {
            }


        }

        @Override
        protected Void doInBackground(String... params) {
            // Turns off persistent connections for HTTP code in this process that honours the
            // http.keepAlive property, before the request is made.
            System.setProperty("http.keepAlive", "false");

            String callData = "";
            int position = Integer.valueOf(params[0]);
            // The server is sent a JSON array holding just the chosen row; singledata keeps a
            // reference to that row so its status can be changed after the reply.
            List<CSRMainDataObject> callslistObjSelected = new ArrayList<>();
            callslistObjSelected.add(callslistObj.get(position));

            final CSRMainDataObject singledata = callslistObj.get(position);
            callData = gson.toJson(callslistObjSelected, collectionType);
            try {
                // Base name is a timestamp plus the employee id; it names the cache file and also
                // ends the upload URL, tying the two together.
                String baseName = new SimpleDateFormat("MMddyyyyhhmmss")
                        .format(Calendar.getInstance().getTime());
                final String empId = sharedpreferences.getString("empid", null);
                baseName += "_" + empId;
                File file = new File(getExternalCacheDir(), baseName + ".txt");
                // An older file with the same name is replaced, so only this row's JSON is posted.
                if (!file.exists()) {
                    file.createNewFile();
                } else {
                    file.delete();
                    file.createNewFile();
                }


                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // Bytes use the platform default charset; closing happens in finally so the
                    // file is complete before FileEntity reads it.
                    fos.write(callData.getBytes());
                } finally {
                    fos.close();
                }

                String servURL = ExtraClass.urlCall
                        + "MobileService.svc/UploadCSRData/" + baseName
                        + ".txt";
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost request = new HttpPost(servURL.trim());
                // Declares the body as JSON while FileEntity sends the file's raw bytes.
                request.setHeader("Content-type", "application/json");
                FileEntity reqEntity = new FileEntity(file, "text/plain");
                request.setEntity(reqEntity);
                HttpResponse response = httpClient.execute(request);

                Log.i("response", "" + response.toString());

                InputStream in = response.getEntity().getContent();

                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(in));
                StringBuilder out = new StringBuilder();
                String line;
                // Lines are joined with no separators, so the reply becomes one string.
                while ((line = reader.readLine()) != null) {
                    out.append(line);
                }

                // Drops the first and last characters of the body, and the next step removes every
                // backslash, so a body of "[{\"a\":1}]" becomes [{"a":1}]; an empty body makes
                // deleteCharAt throw, which the last catch handles.
                final StringBuilder json = out.deleteCharAt(0).deleteCharAt(out.length() - 1);

                try {
                    // The cache file is removed once a reply has been read, whether or not it
                    // parses.
                    if (file.exists())
                        file.delete();

                    JSONArray jArray = new JSONArray(json.toString().replace("\\", ""));


                    // Each element of the reply is handled on its own, so one reply can raise
                    // several toasts.
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject oneObject = jArray.getJSONObject(i);
                        // Success needs both isInsertedSuccessfully true and the message
                        // DataSaved; only then is the row's status changed.
                        if (oneObject.getBoolean("isInsertedSuccessfully") && oneObject.getString("ResponseMessage").contentEquals("DataSaved")) {
                            // Marks the row Executed in memory and in the database on this thread
                            // before the UI refresh reads the database again.
                            singledata.setIssend("Executed");
                            db.open();
                            db.updateCallWithObject(singledata, singledata.getId());
                            db.close();
                            // Refresh runs on the UI thread because it replaces the list's
                            // adapter; it reloads using the date in dcrdt at that moment.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    alert("Visit Submitted Successfully");
                                    db.open();
                                    try {
                                        callslistObj = db.getAllCallsObjectForCache(empId, dcrdt.getText().toString());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    db.close();
                                    adapter = new LazyAdapter(listofcachedcalls.this, callslistObj);
                                    list.setAdapter(adapter);

                                }
                            });


                        } else if (!oneObject.getBoolean("isInsertedSuccessfully") && oneObject.getString("ResponseMessage").contentEquals("ApprovedCSRAlreadyExits")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    alert("Approved csr request already exist against this doctor");
                                }
                            });
                        } else if (!oneObject.getBoolean("isInsertedSuccessfully") && oneObject.getString("ResponseMessage").contentEquals("PendingCSRAlreadyExits")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    alert("Pending csr request already exist against this doctor");
                                }
                            });

                        } else if (!oneObject.getBoolean("isInsertedSuccessfully") && oneObject.getString("ResponseMessage").contentEquals("Already Executed")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    alert("Visit with Selected Doctor Has been done for today");
                                }
                            });

                        } else if (!oneObject.getBoolean("isInsertedSuccessfully") && oneObject.getString("ResponseMessage").contentEquals("Planned")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    alert("Visit with Selected Doctor Already Planned");
                                }
                            });

                        } else if (!oneObject.getBoolean("isInsertedSuccessfully") && oneObject.getString("ResponseMessage").contentEquals("PreeDays")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    alert("Visit with Selected Doctor cannot be done previous days not allowed");
                                }
                            });

                        } else if (!oneObject.getBoolean("isInsertedSuccessfully") && oneObject.getString("ResponseMessage").contentEquals("Not Allowed")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    alert("Visit with Selected Doctor cannot be done due to date");
                                }
                            });
                        } else if (!oneObject.getBoolean("isInsertedSuccessfully") && oneObject.getString("ResponseMessage").contentEquals("RatingWithSameShiftAlreadyExists")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    alert("Visit with Selected Shift Already Submitted");
                                }
                            });
                        } else if (!oneObject.getBoolean("isInsertedSuccessfully") && oneObject.getString("ResponseMessage").contentEquals("RatingWithBothShiftAlreadyExists")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    alert("Visit with Selected Shift Already Submitted");
                                }
                            });
                        } else if (!oneObject.getBoolean("isInsertedSuccessfully") && oneObject.getString("ResponseMessage").contentEquals("RatingWithMorningOrEveningShiftAlreadyExists")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    alert("Visit with Selected Shift Already Submitted");
                                }
                            });

                        } else if (!oneObject.getBoolean("isInsertedSuccessfully") && oneObject.getString("ResponseMessage").contentEquals("RatingWithSameEmployeeDoneByTeamMember")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    alert("Visit with Selected Spo Already Submitted By Team Member");
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    alert("Bad Request");
                                }
                            });
                        }

                    }
                } catch (final JSONException e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            SimpleDateFormat ft = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                            Calendar cal = Calendar.getInstance();
                            String c = "";
                            c = loopToStackTrace(e, c);
                            String errorLog = " <<<DateTime : "
                                    + ft.format(cal.getTime()) + "\n, Screen:"
                                    + "Frag_Planned" + "\n, Error:"
                                    + e.getMessage() + "\n, Line:" + c
                                    + "\n, StackTrace : " + e.getStackTrace()
                                    + "\n\n>>> ";
                            ExtraClass.Log(errorLog, listofcachedcalls.this);
                            e.printStackTrace();
                            AlertForReport("Server response error");

                        }
                    });
                }
            } catch (final IOException e) {

                SimpleDateFormat ft = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                Calendar cal = Calendar.getInstance();
                String c = "";
                c = loopToStackTrace(e, c);
                String errorLog = " <<<DateTime : "
                        + ft.format(cal.getTime()) + "\n, Screen:"
                        + "Frag_Planned" + "\n, Error:" + e.getMessage()
                        + "\n, Line:" + c + "\n, StackTrace : "
                        + e.getStackTrace() + "\n\n>>> ";
                ExtraClass.Log(errorLog, listofcachedcalls.this);
                e.printStackTrace();
                // dialogs must be shown from the UI thread
                runOnUiThread(new Runnable() {
                    public void run() {
                        AlertForReport("An unwanted exception has occured use send button to report the issue");
                    }
                });
            } catch (Exception e) {
                SimpleDateFormat ft = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                Calendar cal = Calendar.getInstance();
                String c = "";
                c = loopToStackTrace(e, c);
                String errorLog = " <<<DateTime : "
                        + ft.format(cal.getTime()) + "\n, Screen:"
                        + "Frag_Planned" + "\n, Error:" + e.getMessage()
                        + "\n, Line:" + c + "\n, StackTrace : "
                        + e.getStackTrace() + "\n\n>>> ";
                ExtraClass.Log(errorLog, listofcachedcalls.this);
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    public void run() {
                        AlertForReport("An unwanted exception has occured use send button to report the issue");
                    }
                });
            }


            return null;
        }
    }

}
