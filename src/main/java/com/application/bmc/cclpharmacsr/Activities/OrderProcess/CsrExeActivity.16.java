package com.application.bmc.cclpharmacsr.Activities.OrderProcess;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Models.CSRMainDataObject;
import com.application.bmc.cclpharmacsr.Utils.LocationManagerInterface;
import com.application.bmc.cclpharmacsr.Utils.SmartLocationManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.util.ArrayList;
import java.util.List;

public class CsrExeActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        View.OnClickListener
{

    static EditText date1;
    CSRMainDataObject CSRMainDataObject;
    Database db;
    Spinner doctor;
    List<String> doccode = new ArrayList<>();
    double    latitude=0.0;
    String    RunningApplicationPackages="";
    /**
     * Waits off the UI thread for a location fix, then saves the visit with its coordinates, mock
     * flag and RunningApplicationPackages to the local database.
     */
    public class GPSLocation extends AsyncTask<Void, Void, ArrayList<String>> implements LocationManagerInterface {

        ProgressDialog progressDialog;
        double latitude =0.0;
        double longitude =0.0;
        boolean isMockEnables =false;
        CSRMainDataObject data;
        SmartLocationManager mLocationManager;
        boolean isBundleData;
        GPSLocation(CSRMainDataObject data) {
            this.data = data;
            mLocationManager = new SmartLocationManager(CsrExeActivity.this, CsrExeActivity.this, this, 0, 100, 10000L, 1000L, 0);
            isBundleData = false;
        }

        @Override
        protected void onPreExecute() {
            try {
                super.onPreExecute();

                progressDialog = new ProgressDialog(CsrExeActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Processing...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                mLocationManager.startLocationFetching();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The alert is shown only when neither fine nor coarse location permission is granted.
            if (ActivityCompat.checkSelfPermission(CsrExeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(CsrExeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                AlertBox();
                return;
            }
        }

        @Override
        protected void onProgressUpdate(Void... values){
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(ArrayList<String> strings) {
            try{

                fakeCallDetectionSaveItForLater(isMockEnables);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }});
                mLocationManager.abortLocationFetching();
            } catch (Exception e) {
                e.printStackTrace();
            }


            data.setLatitude(strings.get(0));
            data.setLongitude(strings.get(1));
            data.setIsFake(strings.get(2));
            data.setApplicationPackages(RunningApplicationPackages);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The date text must split on "/" into at least three integer parts, or the
                    // indexing or Integer.valueOf below throws.
                    String[] temp=date1.getText().toString().split("/");

                    db.open();
                    // The second date part is passed first, then the first part, then the third.
                    // doccode must list codes in the spinner's item order, since the selected
                    // position indexes it.
                    db.insertDoctorForToday(doccode.get(doctor.getSelectedItemPosition()),Integer.valueOf(temp[1]),Integer.valueOf(temp[0]),Integer.valueOf(temp[2]));
                    db.close();

                    // The status is set before addCallWithObject so the stored row carries it.
                    data.setIssend("UnExecuted");
                    db.open();
                    db.addCallWithObject(data);
                    db.close();

                    alert("This Visit is Saved in your Local Database");
                    // Starting this activity again and finishing the current one gives a fresh
                    // form for the next visit.
                    Intent in = new Intent(CsrExeActivity.this, CsrExeActivity.class);
                    startActivity(in);
                    finish();
                }
            });
        }

        @Override

        protected ArrayList<String> doInBackground(Void... aVoid) {
            // Looper.prepare throws if the thread already has a looper, so it is called only when
            // none exists.
            if (Looper.myLooper() == null) {
                Looper.myLooper();
                Looper.prepare();
            }
            ArrayList<String>stringArrayList = new ArrayList<>();
            boolean shoudloop = false;
            // Busy-wait until a location with extras has been fetched
            while (!shoudloop)
            {
                // Both coordinates must be nonzero and the fix must carry extras. A fix exactly on
                // the equator or prime meridian is never accepted, and with no qualifying fix the
                // loop never exits and the dialog stays up.
                if (latitude!=0.0 &&  longitude!=0.0 && isBundleData)
                {
                    // onPostExecute reads these back by index: 0 is latitude, 1 is longitude, 2 is
                    // the mock flag.
                    stringArrayList.add(String.valueOf(latitude));
                    stringArrayList.add(String.valueOf(longitude));
                    stringArrayList.add(String.valueOf(isMockEnables));
                    shoudloop = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityCompat.checkSelfPermission(CsrExeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(CsrExeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                AlertBox();
                                return;
                            }
                        }
                    });
                }
            }

            return stringArrayList;
        }

        @Override
        public void locationFetched(Location location, Location location1, String s, String s1) {
            // A location without extras clears isBundleData, so doInBackground keeps waiting even
            // if the coordinates are already set.
            final Bundle bundle  = location.getExtras();
            if (bundle == null){
                isBundleData = false;
            } else{
                isBundleData = true;
                String providerName = location.getProvider();
                isMockEnables = false;
                if (bundle!=null){
                    // The mock flag defaults to false when the extra is absent.
                    isMockEnables = bundle.getBoolean("mockLocation", false);
                }
                latitude =location.getLatitude();
                longitude =location.getLongitude();
            }
        }
    }

    /**
     * Runs writeToFile with params[0] and the call object off the UI thread, behind a progress
     * dialog.
     */
    private class BackgroundTask extends AsyncTask<String, String, Void> {

        private ProgressDialog dialog;
        CSRMainDataObject callJsonToSend;
        public BackgroundTask(Activity act,CSRMainDataObject callJsonToSend) {
            try
            {
                dialog = new ProgressDialog(act);
                // The dialog cannot be dismissed by the user, so it stays up until onPostExecute
                // dismisses it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            this.callJsonToSend=callJsonToSend;
        }

        @Override
        protected void onPreExecute() {
            try {
                dialog.setMessage("Executing visit, please wait.");
                dialog.show();
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        @Override
        protected void onPostExecute(final Void unused) {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(dialog!=null && dialog.isShowing())
                        {
                            dialog.dismiss();
                        }

                    }});
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        @Override
        protected Void doInBackground(String... params) {

            writeToFile(params[0],callJsonToSend);
            return null;
        }

    }
}
