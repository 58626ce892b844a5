package com.application.bmc.cclpharmacsr.Activities.OrderProcess;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;
import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Activities.ExtraClass;
import com.application.bmc.cclpharmacsr.Models.CSRMainDataObject;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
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

/**
 * Screen that submits a CSR visit. It writes the payload to a file, posts that file to the server
 * and maps the reply to a toast. While the screen is connected, it also keeps fused location
 * updates running.
 */
public class CsrExeActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        View.OnClickListener {
    private static int UPDATE_INTERVAL = 7000;
    private static int FATEST_INTERVAL = 2500;
    private static int DISPLACEMENT = 3;
    static EditText date1;
    Spinner doctor;
    List<String> doccode = new ArrayList<String>();
    SharedPreferences sharedpreferences;
    private GoogleApiClient mGoogleApiClient;

    private Location mLastLocation;
    private LocationRequest mLocationRequest;
    Database db;

    CSRMainDataObject CSRMainDataObject;

    /**
     * Runs the blocking HTTP call, so it must not be called on the main thread. Android rejects
     * network access there, and every toast below is posted with runOnUiThread for that reason.
     * The local copy of the payload lives only until the server has answered.
     */
    private void writeToFile(String data, final CSRMainDataObject name2) {
        FileOutputStream stream;
        try {
            SimpleDateFormat sdfDate = new SimpleDateFormat("MMddyyyyhhmmss");
            Calendar cal = Calendar.getInstance();
            String strDate = sdfDate.format(cal.getTime());

            // hh is the 12-hour clock, so a morning and an afternoon upload in the same minute and
            // second get the same name. A missing "empid" makes the name end in "_null".
            final String FileName = strDate + "_" + sharedpreferences.getString("empid", null);

            File file = new File(this.getExternalCacheDir(), FileName + ".txt");

            // A file left over with the same name is replaced, so the upload never carries stale
            // content.
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }
            stream = new FileOutputStream(file);
            try {
                stream.write(data.getBytes());
            } finally {
                stream.close();
            }

            // The file name is both the local name and the last path segment of the upload URL, so
            // the server sees the same name.
            String url = ExtraClass.urlCall + "MobileService.svc/UploadCSRData/" + FileName + ".txt";

            HttpPost httpPost = new HttpPost(url.trim());
            httpPost.setHeader("Content-type", "application/json");

            httpPost.setEntity(new FileEntity(file, "text/plain"));

            final HttpClient httpClient = new DefaultHttpClient();

            try {
                HttpResponse response = httpClient.execute(httpPost);

                Log.i("response", "" + response.toString());
                InputStream content = response.getEntity().getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(content));
                String line;
                StringBuilder builder = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                // The response is a quoted string: strip the surrounding quotes
                String dummy = builder.deleteCharAt(0).deleteCharAt(builder.length() - 1).toString();
                try {
                    // The cached file is deleted only once a body has been read. If execute or
                    // reading fails, the file stays in the external cache.
                    if (file.exists()) {
                        file.delete();
                    }

                    {
                        // The array arrives escaped inside a JSON string, so every backslash is
                        // removed before parsing. This also removes any backslash inside a value.
                        JSONArray Jarray = new JSONArray(dummy.replace("\\", ""));
                        // Each element gets its own outcome and toast. The loop keeps going after
                        // a success has already restarted the screen.
                        for (int i = 0; i < Jarray.length(); i++) {
                            JSONObject object = Jarray.getJSONObject(i);
                            // Success needs both the flag true and the message exactly
                            // "DataSaved". True with any other message falls through to "Bad
                            // Request". A missing key throws JSONException.
                            if (object.getBoolean("isInsertedSuccessfully") && object.getString("ResponseMessage").contentEquals("DataSaved")) {
                                final String s = date1.getText().toString();
                                // The date text must have at least three slash-separated integer
                                // parts. Text "A/B/C" is passed as B, A, C. Fewer parts or a
                                // non-number throw, and the general Exception catch handles that.
                                String s1[] = s.split("/");
                                db.open();
                                // doccode is indexed by the spinner position, so its order must
                                // match the spinner items one to one.
                                db.insertDoctorForToday(doccode.get(doctor.getSelectedItemPosition()), Integer.valueOf(s1[1]), Integer.valueOf(s1[0]), Integer.valueOf(s1[2]));
                                db.close();
                                db.open();
                                db.close();
                                // The call is stored locally only after the server accepts it, and
                                // it is marked "Executed" before the insert.
                                name2.setIssend("Executed");
                                db.open();
                                db.addCallWithObject(name2);
                                db.close();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alert("Visit Submitted Successfully");

                                    }
                                });
                                // Reopens this screen for a fresh entry. finish() keeps the old
                                // instance off the back stack.
                                startActivity(new Intent(CsrExeActivity.this, CsrExeActivity.class));
                                finish();
                            } else if (!object.getBoolean("isInsertedSuccessfully") && object.getString("ResponseMessage").contentEquals("ApprovedCSRAlreadyExits")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alert("Approved csr request already exist against this doctor");

                                    }
                                });
                            } else if (!object.getBoolean("isInsertedSuccessfully") && object.getString("ResponseMessage").contentEquals("PendingCSRAlreadyExits")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alert("Pending csr request already exist against this doctor");

                                    }
                                });
                            } else if (!object.getBoolean("isInsertedSuccessfully") && object.getString("ResponseMessage").contentEquals("Already Executed")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alert("Visit with Selected Doctor Has been done for today");

                                    }
                                });
                            } else if (!object.getBoolean("isInsertedSuccessfully") && object.getString("ResponseMessage").contentEquals("Planned")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alert("Visit with Selected Doctor Already Planned");

                                    }
                                });
                            } else if (!object.getBoolean("isInsertedSuccessfully") && object.getString("ResponseMessage").contentEquals("PreeDays")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alert("Visit with Selected Doctor cannot be done previous days not allowed");

                                    }
                                });
                            } else if (!object.getBoolean("isInsertedSuccessfully") && object.getString("ResponseMessage").contentEquals("Not Allowed")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alert("Visit with Selected Doctor cannot be done due to date");

                                    }
                                });
                            } else if (!object.getBoolean("isInsertedSuccessfully") && object.getString("ResponseMessage").contentEquals("RatingWithSameShiftAlreadyExists")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alert("Visit with Selected Shift Already Submitted");
                                    }
                                });
                            } else if (!object.getBoolean("isInsertedSuccessfully") && object.getString("ResponseMessage").contentEquals("RatingWithBothShiftAlreadyExists")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alert("Visit with Selected Shift Already Submitted");
                                    }
                                });
                            } else if (!object.getBoolean("isInsertedSuccessfully") && object.getString("ResponseMessage").contentEquals("RatingWithMorningOrEveningShiftAlreadyExists")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alert("Visit with Selected Shift Already Submitted");
                                    }
                                });
                            } else if (!object.getBoolean("isInsertedSuccessfully") && object.getString("ResponseMessage").contentEquals("RatingWithSameEmployeeDoneByTeamMember")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alert("Visit with Selected Spo Already Submitted By Team Member");
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alert("Bad Request");
                                    }
                                });
                            }

                        }

                    }


                } catch (final JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SimpleDateFormat sdfDate = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                            Calendar cal = Calendar.getInstance();

                            String line = loopToStackTrace(e, "");

                            // Log entry layout: time, screen label, message, first stack line and
                            // trace, wrapped in <<< and >>> so entries can be split apart in the
                            // shared log file.
                            String ex = " <<<DateTime : " + sdfDate.format(cal.getTime()) + "\n, Screen:Frag_Planned\n, Error:" + e.getMessage() + "\n, Line:" + line
                                    + "\n, StackTrace:" + e.getStackTrace() + "\n\n>>> ";
                            ExtraClass.Log(ex, CsrExeActivity.this);
                            e.printStackTrace();
                            AlertForReport("Bad Request");
                        }
                    });


                }

            } catch (IOException e) {
                SimpleDateFormat logDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                Calendar logCal = Calendar.getInstance();

                String line = loopToStackTrace(e, "");

                String ex = " <<<DateTime : " + logDateFormat.format(logCal.getTime()) + "\n, Screen:Frag_Planned\n, Error:" + e.getMessage() + "\n, Line:" + line
                        + "\n, StackTrace : " + e.getStackTrace() + "\n\n>>> ";
                ExtraClass.Log(ex, this);
                e.printStackTrace();
                AlertForReport("An unwanted exception has occured use send button to report the issue");
                e.printStackTrace();

            } catch (Exception e) {
                SimpleDateFormat logDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                Calendar logCal = Calendar.getInstance();

                String line = loopToStackTrace(e, "");

                String ex = " <<<DateTime : " + logDateFormat.format(logCal.getTime()) + "\n, Screen:Frag_Planned\n, Error:" + e.getMessage() + "\n, Line:" + line
                        + "\n, StackTrace:" + e.getStackTrace() + "\n\n>>> ";
                ExtraClass.Log(ex, this);

                e.printStackTrace();
                AlertForReport("An unwanted exception has occured use send button to report the issue");

            }

        } catch (IOException e) {
            SimpleDateFormat sdfDate = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            Calendar cal = Calendar.getInstance();

            String line = loopToStackTrace(e, "");

            String ex = " <<<DateTime : " + sdfDate.format(cal.getTime()) + "\n, Screen:Frag_Planned\n, Error:" + e.getMessage() + "\n, Line:" + line
                    + "\n, StackTrace:" + e.getStackTrace() + "\n\n>>> ";
            ExtraClass.Log(ex, this);
            e.printStackTrace();
            AlertForReport("An unwanted exception has occured use send button to report the issue");

        } catch (Exception e) {
            SimpleDateFormat sdfDate = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            Calendar cal = Calendar.getInstance();

            String line = loopToStackTrace(e, "");

            String ex = " <<<DateTime : " + sdfDate.format(cal.getTime()) + "\n, Screen:Frag_Planned\n, Error:" + e.getMessage() + "\n, Line:" + line
                    + "\n, StackTrace:" + e.getStackTrace() + "\n\n>>> ";
            ExtraClass.Log(ex, this);

            e.printStackTrace();
            AlertForReport("An unwanted exception has occured use send button to report the issue");

        }
    }

    /**
     * Builds a non-cancelable dialog that offers to mail today's log. Logs are one file per day,
     * named "Logs_" plus ddMMyyyy.
     */
    public void AlertForReport(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("Error").setCancelable(false).setTitle(s)
                .setMessage("Report a problem");
        builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    File dataDirectory = new File(getExternalCacheDir() + "/CCLCSRLogs");
                    if (!dataDirectory.exists()) {
                        dataDirectory.mkdirs();
                    }

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy");
                    String dateTime = simpleDateFormat.format(new Date());
                    String fileName = "Logs_" + dateTime + ".log";

                    File logFile = new File(dataDirectory.getPath() + File.separator + fileName);

                    // When today's log is missing, an empty entry is logged first, before its path
                    // is attached.
                    if (!logFile.exists()) {
                        ExtraClass.Log("", CsrExeActivity.this);
                    }

                    List<String> lstFiles = new ArrayList<>();

                    lstFiles.add(logFile.getAbsolutePath());

                    ExtraClass.sendReport(CsrExeActivity.this, "CCL CSR Android Application Log of " + dateTime, "find the attached log file", lstFiles);

                } catch (Exception e) {
                    // Any failure while building or sending the report ends in a toast instead of
                    // a crash.
                    Toast.makeText(CsrExeActivity.this, "Error to show Report Dialog", Toast.LENGTH_LONG).show();
                }
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

    }

    public void alert(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends the user to this app's system settings page so denied permissions can be granted by
     * hand. It uses request code 20, the same code as the permission request.
     */
    public void AlertBox() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Should be granted").setCancelable(false).setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                i.setData(uri);
                startActivityForResult(i, 20);
            }
        }).show();
    }


    /**
     * Location updates start only once the client is connected.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

        // Reconnects after a suspension. Updates then resume through onConnected.
        mGoogleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Keeps only the newest fix. It is null until the first update arrives.
        mLastLocation = location;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The client is null unless buildGoogleApiClient has run. In that case nothing connects
        // and no updates are requested.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkPlayServices();
    }

    protected void startLocationUpdates() {
        // Updates need all five permissions, including storage and camera. If any one is missing,
        // all five are requested under code 20. This method does not restart updates after they
        // are granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 20);
        }

    }

    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // onResume ignores the result, so a false return only means a dialog was shown or the
        // screen was closed.
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }
        // Only an outdated Play Services version is handled here
        if (resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                // The dialog cannot be dismissed by back or an outside tap, so the user has to act
                // on it. It uses request code 1000.
                Dialog alertDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        1000);
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();

            } else {
                Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Registers this activity for both connection callbacks and failures. Only the location API is
     * added.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Updates arrive about every 7 seconds at high accuracy, never faster than every 2.5 seconds,
     * and only after a move of at least 3 metres.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FATEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setSmallestDisplacement(DISPLACEMENT);
    }


}
