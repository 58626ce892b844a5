package com.application.bmc.cclpharmacsr.Activities.OrderProcess;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.application.bmc.cclpharmacsr.Activities.ExtraClass;
import com.application.bmc.cclpharmacsr.Models.CSRMainDataObject;
import com.application.bmc.cclpharmacsr.Models.CSRRequiredItemsObject;
import com.application.bmc.cclpharmacsr.Models.OrderProcessSampleAndQuantity;
import com.application.bmc.cclpharmacsr.R;
import com.application.bmc.cclpharmacsr.Utils.ConnectionDetector;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This is the CSR request form. It has four product/sample slots, a doctor, gift items, an
 * instruction and a duration. It validates them and either sends the request online or passes it
 * to GPSLocation.
 */
public class CsrExeActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, View.OnClickListener {

    Spinner product1, sample1, product2, sample2, product3, sample3, product4, sample4, doctor, instruct, timeduration;
    /**
     * These fields are static, so the views they point to are shared at class level and read by
     * name from inner code.
     */
    static EditText date1, sample1expunits, sample2expunits, sample3expunits, sample4expunits;

    EditText enterCost;
    Button sendbutton;
    MultiSpinnerSearch giftItem;
    String date;
    com.application.bmc.cclpharmacsr.Models.CSRMainDataObject CSRMainDataObject;
    List<CSRMainDataObject> CSRMainDataObjects;
    ArrayList<CSRRequiredItemsObject> bricksWorkedObjectArrayList;
    /**
     * These lists are static, so every instance of this activity shares them and they outlive any
     * single instance. Each one holds the percentage entries for one product slot.
     */
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList2;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList3;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList4;

    Gson gson;
    Type collectionType;
    SharedPreferences sharedpreferences;

    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;

    ConnectionDetector cd;
    Boolean isInternetPresent = false;


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.sendbutton) {


            // The Gson instance and list type are rebuilt on each press and used later by the
            // confirm-dialog handlers.
            gson = new Gson();
            collectionType = new TypeToken<List<CSRMainDataObject>>() {
            }.getType();

            LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
            boolean enabled = service
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // Check if Network provider is enabled
            boolean enabled2 = service
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Submitting requires both GPS and network providers to be on. The confirm-dialog
            // branches below need only one of them.
            if (!enabled || !enabled2) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                        CsrExeActivity.this);

                // Setting Dialog Title
                alertDialog.setTitle("Location Services Not Active");

                // Setting Dialog Message
                alertDialog
                        .setMessage("Please enable Location Services and GPS");

                // On pressing Settings button
                alertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                                // The screen closes after opening location settings, so the form
                                // has to be opened again once location is enabled.
                                CsrExeActivity.this.finish();
                            }
                        });

                Dialog dialog = alertDialog.create();
                // With outside touch, cancel and Back all blocked, OK is the only way out of this
                // dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);

                dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode,
                                         KeyEvent event) {
                        // Returning true consumes Back so the dialog stays up.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } // Disable back button
                        else
                            return false;
                    }
                });
                dialog.dismiss();

                // Showing Alert Message
                dialog.show();
            } else
            {
                // Checks run in order and only the first failing one is reported. Position 0 in
                // every spinner is treated as "nothing selected".
                if(doctor.getSelectedItemPosition()==0)
                {
                    alert("Provide Doctor");
                }
                else if(product1.getSelectedItemPosition()==0)
                {

                    alert("Provide Product 1");
                }

                else if(product1.getSelectedItemPosition()!=0 && sample1.getSelectedItemPosition()==0)
                {

                    alert("Provide Sample 1");
                }

                else if(sample1.getSelectedItemPosition()!=0 && (sample1expunits.getText().toString().length()==0  || sample1expunits.getText().toString().equals("0") ) )
                {
                    alert("You had Selected Samples so expected units 1 can't be empty or 0");
                }

                else if(product2.getSelectedItemPosition()!=0 && sample2.getSelectedItemPosition()==0)
                {
                    alert("Provide Sample 2");
                }
                else if(sample2.getSelectedItemPosition()!=0 && (sample2expunits.getText().toString().length()==0  || sample2expunits.getText().toString().equals("0") ) )
                {
                    alert("You had Selected Samples so expected units 2 can't be empty or 0");
                }
                else if(product3.getSelectedItemPosition()!=0 && sample3.getSelectedItemPosition()==0)
                {
                    alert("Provide Sample 3");
                }
                else if(sample3.getSelectedItemPosition()!=0 && (sample3expunits.getText().toString().length()==0  || sample3expunits.getText().toString().equals("0") ) )
                {
                    alert("You had Selected Samples so expected units 3 can't be empty or 0");
                }
                else if(product4.getSelectedItemPosition()!=0 && sample4.getSelectedItemPosition()==0)
                {
                    alert("Provide Sample 4");
                }
                else if(sample4.getSelectedItemPosition()!=0 && (sample4expunits.getText().toString().length()==0  || sample4expunits.getText().toString().equals("0") ) )
                {
                    alert("You had Selected Samples so expected units 4 can't be empty or 0");
                }

                else if(giftItem.getSelectedItems().size()==0)
                {
                    alert("Provide Item Required");
                }

                else if(bricksWorkedObjectArrayList.size()>0 && enterCost.getText().toString().length()==0)
                {
                    alert("Provide Item Cost as you had selected item required");
                }
                else if(instruct.getSelectedItemPosition()==0)
                {
                    alert("Provide Instruction For Execution");
                }
                else if(timeduration.getSelectedItemPosition()==0)
                {
                    alert("Provide Activity Duration");
                }
                else
                {
                    // Today's date is formatted and parsed back so that both sides of the
                    // comparison lose their time of day.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                    String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
                    int predays = 0;
                    try {
                        Date date1 = sdf.parse(CsrExeActivity.date1.getText().toString());
                        Date date2 = sdf.parse(currentDateandTime);
                        // The stored value is a positive count of days back. It is negated to
                        // become the lower bound of diffInDays.
                        if (sharedpreferences.contains("predays")) {
                            predays = sharedpreferences.getInt("predays",0);
                            if(predays!=0){
                                predays = -predays;
                            }

                        }

                        // 86400000 ms per day
                        int diffInDays = (int) ((date1.getTime()/86400000) - (date2.getTime()/86400000));
                        // Only today or up to predays days in the past is accepted. With a stored
                        // 3 the window is -3..0. With no stored value or 0, only today passes, and
                        // any future date is positive and rejected.
                        if(diffInDays>=predays && diffInDays<=0){

                            CsrExeActivity.date1.getText().toString().split("/");

                            // percentages are only parsed here, not summed
                            if(orderProcessSampleAndQuantityArrayList.size()>0){
                                for(int i=0;i<orderProcessSampleAndQuantityArrayList.size();i++){
                                    Integer.parseInt(orderProcessSampleAndQuantityArrayList.get(i).getPercentage());
                                }
                            }

                            if(orderProcessSampleAndQuantityArrayList2.size()>0){
                                for(int i=0;i<orderProcessSampleAndQuantityArrayList2.size();i++){
                                    Integer.parseInt(orderProcessSampleAndQuantityArrayList2.get(i).getPercentage());
                                }
                            }
                            if(orderProcessSampleAndQuantityArrayList3.size()>0){
                                for(int i=0;i<orderProcessSampleAndQuantityArrayList3.size();i++){
                                    Integer.parseInt(orderProcessSampleAndQuantityArrayList3.get(i).getPercentage());
                                }
                            }
                            if(orderProcessSampleAndQuantityArrayList4.size()>0){
                                for(int i=0;i<orderProcessSampleAndQuantityArrayList4.size();i++){
                                    Integer.parseInt(orderProcessSampleAndQuantityArrayList4.get(i).getPercentage());
                                }
                            }

                            fakeCallDetection();
                            AlertDialog.Builder builderInner = new AlertDialog.Builder(CsrExeActivity.this);
                            builderInner.setTitle("Submit Visit");
                            builderInner.setMessage("Are you sure you want to submit this CSR Request ? ");
                            builderInner.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    isInternetPresent = cd.isConnectingToInternet();
                                    if (isInternetPresent) {
                                        // The permission alert is shown only when fine and coarse
                                        // location are both denied. Either grant is enough to
                                        // continue.
                                        if (ActivityCompat.checkSelfPermission(CsrExeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(CsrExeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                                            AlertBox();
                                        } else {

                                            // The last known location can be null, for example
                                            // right after location is turned on. In that case
                                            // nothing is sent and a toast is shown.
                                            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                                            if (mLastLocation != null) {

                                                CSRMainDataObjects = new ArrayList<CSRMainDataObject>();

                                                orderBookerData();

                                                // The list always holds exactly one object, so the
                                                // JSON sent is a one-element array typed by
                                                // collectionType.
                                                CSRMainDataObjects.add(CSRMainDataObject);
                                                String orderBooker = gson.toJson(CSRMainDataObjects,
                                                        collectionType);
                                                // This is the same object just added. The local name
                                                // shadows the field.
                                                CSRMainDataObject CSRMainDataObject = CSRMainDataObjects.get(0);

                                                BackgroundTask backgroundTask = new com.application.bmc.cclpharmacsr.Activities.OrderProcess.CsrExeActivity.BackgroundTask(CsrExeActivity.this, CSRMainDataObject);

                                                backgroundTask.execute(orderBooker);

                                            } else {
                                                Toast.makeText(CsrExeActivity.this, "Couldn't get the location. Make sure location is enabled on the device", Toast.LENGTH_LONG).show();

                                            }

                                        }

                                    } else {
                                        // Without internet the request is handed to GPSLocation
                                        // rather than BackgroundTask. This needs only one location
                                        // provider to be on.
                                        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
                                        boolean enabled = service
                                                .isProviderEnabled(LocationManager.GPS_PROVIDER);

                                        // Check if Network provider is enabled
                                        boolean enabled2 = service
                                                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                                        if (!enabled && !enabled2) {
                                            Toast.makeText(CsrExeActivity.this, "Couldn't get the location. Make sure location is enabled on the device", Toast.LENGTH_LONG).show();
                                        } else {
                                            CSRMainDataObjects = new ArrayList<CSRMainDataObject>();

                                            orderBookerData();

                                            CSRMainDataObjects.add(CSRMainDataObject);
                                            String orderBooker = gson.toJson(CSRMainDataObjects,
                                                    collectionType);
                                            CSRMainDataObject csrMainDataObject = CSRMainDataObjects.get(0);
                                            new GPSLocation(csrMainDataObject).execute();

                                        }

                                    }


                                }

                            });
                            // "Save it for later" takes the same path as the offline branch,
                            // whatever the connection state.
                            builderInner.setNegativeButton("Save it for later", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
                                    boolean enabled = service
                                            .isProviderEnabled(LocationManager.GPS_PROVIDER);

                                    // Check if Network provider is enabled
                                    boolean enabled2 = service
                                            .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                                    if (!enabled && !enabled2) {
                                        Toast.makeText(CsrExeActivity.this, "Couldn't get the location. Make sure location is enabled on the device", Toast.LENGTH_LONG).show();
                                    } else {
                                        CSRMainDataObjects = new ArrayList<CSRMainDataObject>();

                                        orderBookerData();

                                        CSRMainDataObjects.add(CSRMainDataObject);
                                        String orderBooker = gson.toJson(CSRMainDataObjects,
                                                collectionType);
                                        CSRMainDataObject csrMainDataObject = CSRMainDataObjects.get(0);
                                        new GPSLocation(csrMainDataObject).execute();

                                    }
                                }
                            });
                            builderInner.show();
                        }
                        else
                        {

                            // The message is shown and nothing is submitted when the date falls
                            // outside the allowed window.
                            Toast.makeText(this, "Due to Date Unable to Process this order visit", Toast.LENGTH_LONG).show();
                            return;
                        }

                    }

                    catch (Exception e) {
                        SimpleDateFormat dateformat = new SimpleDateFormat(
                                "MM/dd/yyyy HH:mm:ss");
                        Calendar c = Calendar.getInstance();
                        String stacktraceString = loopToStackTrace(e, "");
                        ExtraClass.Log(" <<<DateTime : "
                                + dateformat.format(c.getTime()) + "\n, Screen:"
                                + "Frag_Planned" + "\n, Error:" + e.getMessage() + "\n, Line:" + stacktraceString + "\n, StackTrace : " + e.getStackTrace() + "\n\n>>> ", this);

                        e.printStackTrace();
                        AlertForReport("An unwanted exception has occured use send button to report the issue");
                    }
                }

            }
        }


    }

    /**
     * Each stack frame is appended on its own line after the given prefix. An empty trace returns
     * the prefix unchanged.
     */
    public String loopToStackTrace(Exception e, String stacktrace) {

        for (int i = 0; i < e.getStackTrace().length; i++) {
            stacktrace = stacktrace + "\n" + e.getStackTrace()[i];

        }
        return stacktrace;
    }

    /**
     * This method only shows a toast when product 1's percentages sum to 0 or exceed 100. Being
     * void, it gives the caller no result, so the toast is the only signal. An empty list is not
     * checked.
     */
    public void checkingList() {

        if (orderProcessSampleAndQuantityArrayList.size() > 0) {

            int total = 0;
            int result = 0;
            for (int i = 0; i < orderProcessSampleAndQuantityArrayList.size(); i++) {
                // A non-numeric percentage throws NumberFormatException out of this method.
                final int percentage = Integer.parseInt(orderProcessSampleAndQuantityArrayList.get(i).getPercentage());
                total = total + percentage;
            }
            // Integer division makes result 0 both when total is 0 and when total is over 100,
            // e.g. 100/120 = 0, so this branch catches both cases. A total of 40 gives 2 and a
            // total of 100 gives 1, and both pass.
            result = total == 0 ? 0 : (100 / total);

            if (result == 0) {

                Toast.makeText(CsrExeActivity.this, "Not Allowed to Add 0 or more than 100% Product 1 monitoring", Toast.LENGTH_SHORT).show();
                return;
            } else if (total > 100) {
                Toast.makeText(CsrExeActivity.this, "Not Allowed to Add 0 or more than 100% Product 1 monitoring", Toast.LENGTH_SHORT).show();
                return;
            }


        }


    }

    /**
     * This applies the same rule as checkingList for product 2's percentages.
     */
    public void checkingList2() {

        if (orderProcessSampleAndQuantityArrayList2.size() > 0) {

            int total = 0;
            int result = 0;
            for (int i = 0; i < orderProcessSampleAndQuantityArrayList2.size(); i++) {
                final int percentage = Integer.parseInt(orderProcessSampleAndQuantityArrayList2.get(i).getPercentage());


                total = total + percentage;


            }
            result = total == 0 ? 0 : (100 / total);

            if (result == 0) {

                Toast.makeText(CsrExeActivity.this, "Not Allowed to Add 0 or more than 100% Product 2 monitoring", Toast.LENGTH_SHORT).show();
                return;
            } else if (total > 100) {
                Toast.makeText(CsrExeActivity.this, "Not Allowed to Add 0 or more than 100% Product 2 monitoring", Toast.LENGTH_SHORT).show();
                return;
            }

        }


    }

    /**
     * This applies the same rule as checkingList for product 3's percentages.
     */
    public void checkingList3() {


        if (orderProcessSampleAndQuantityArrayList3.size() > 0) {

            int total = 0;
            int result = 0;
            for (int i = 0; i < orderProcessSampleAndQuantityArrayList3.size(); i++) {
                final int percentage = Integer.parseInt(orderProcessSampleAndQuantityArrayList3.get(i).getPercentage());


                total = total + percentage;

            }
            result = total == 0 ? 0 : (100 / total);

            if (result == 0) {

                Toast.makeText(CsrExeActivity.this, "Not Allowed to Add 0 or more than 100% Product 3 monitoring", Toast.LENGTH_SHORT).show();
                return;
            } else if (total > 100) {
                Toast.makeText(CsrExeActivity.this, "Not Allowed to Add 0 or more than 100% Product 3 monitoring", Toast.LENGTH_SHORT).show();
                return;
            }
        }

    }

    /**
     * This applies the same rule as checkingList for product 4's percentages.
     */
    public void checkingList4() {

        if (orderProcessSampleAndQuantityArrayList4.size() > 0) {

            int total = 0;
            int result = 0;
            for (int i = 0; i < orderProcessSampleAndQuantityArrayList4.size(); i++) {
                final int percentage = Integer.parseInt(orderProcessSampleAndQuantityArrayList4.get(i).getPercentage());


                total = total + percentage;
            }
            result = total == 0 ? 0 : (100 / total);

            if (result == 0) {

                Toast.makeText(CsrExeActivity.this, "Not Allowed to Add 0 or more than 100% Product 4 monitoring", Toast.LENGTH_SHORT).show();
                return;
            } else if (total > 100) {
                Toast.makeText(CsrExeActivity.this, "Not Allowed to Add 0 or more than 100% Product 4 monitoring", Toast.LENGTH_SHORT).show();
                return;
            }

        }


    }


}
