package com.application.bmc.cclpharmacsr.Activities.OrderProcess;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Activities.ExtraClass;
import com.application.bmc.cclpharmacsr.Models.OrderProcessSampleAndQuantity;
import com.application.bmc.cclpharmacsr.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class CsrExeActivity extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener, View.OnClickListener {

    /**
     * One sold-units counter per product SKU, P1 to P8. They are shared by all instances and are
     * written from the background thread in doInBackground.
     */
    static int soldUnits = 0;
    static int soldUnits2 = 0;
    static int soldUnits3 = 0;
    static int soldUnits4 = 0;
    static int soldUnits5 = 0;
    static int soldUnits6 = 0;
    static int soldUnits7 = 0;
    static int soldUnits8 = 0;
    static String DctId;
    Database db;
    List<String> brickid = new ArrayList<String>();
    List<String> brickname = new ArrayList<String>();
    List<String> brickfullname = new ArrayList<String>();
    ArrayList<String> prodSkuid = new ArrayList<String>();
    ArrayList<String> pharmacyid = new ArrayList<String>();
    ArrayList<String> pharmacyname = new ArrayList<String>();

    public static class Frag_ProductMonitoring extends DialogFragment implements View.OnClickListener {

        Database db;

        List<String> brickid = new ArrayList<String>();
        List<String> brickname = new ArrayList<String>();
        List<String> brickfullname = new ArrayList<String>();
        ArrayList<String> pharmacyid = new ArrayList<String>();
        ArrayList<String> pharmacyname = new ArrayList<String>();
        ArrayList<String> prodSkuid = new ArrayList<String>();

        /**
         * The method fills the brick spinner and wires the cascading brick and pharmacy listeners.
         * db must be set before the call. The spinners' tags must match the brick and pharmacy
         * tags of the rows they control.
         */
        private void FillProductRunTime(final Spinner bricks, final Spinner pharmacy,
                                        final EditText numberPicker, final ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList) {

            brickid = new ArrayList<String>();
            brickname = new ArrayList<String>();
            brickfullname = new ArrayList<String>();
            // Index 0 holds a placeholder in every list, so a spinner position is also the list
            // index. brickid.get(i) depends on brickid and brickname growing in step.
            brickid.add(0, "Select Bricks");
            brickname.add(0, "Select Bricks");
            brickfullname.add(0, "Select Bricks");

            // DctId is class-wide. This assignment replaces any value set elsewhere, so the
            // non-empty check always passes and the query always runs.
            DctId = "0";
            if (!DctId.equals("")) {
                // The database is opened and closed around each query, so no connection stays open
                // between selections.
                db.open();
                ArrayList<ArrayList<String>>
                        bricksArray = db.getBrickPharmacyDoctors(DctId);
                db.close();
                if (bricksArray != null) {
                    for (int i = 0; i < bricksArray.size(); i++) {
                        ArrayList<String> responseRow = bricksArray.get(i);
                        // Brick rows supply the ID from column 0 and the display name from column
                        // 2. A null result leaves only the placeholder.
                        brickid.add(responseRow.get(0));
                        brickname.add(responseRow.get(2));
                    }
                }
            }

            ArrayAdapter<String> brickadapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, brickname);
            bricks.setPrompt("Select Bricks");
            bricks.setAdapter(brickadapter);

            // A Spinner reports position 0 once its adapter is set and laid out, so this listener
            // also runs at start-up. That first call resets the pharmacy list and clears the brick
            // on matching rows before the user picks anything.
            bricks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Choosing the placeholder brick leaves only the placeholder pharmacy and
                    // clears the brick on rows tagged for this spinner.
                    if (i == 0) {

                        pharmacyid = new ArrayList<String>();
                        pharmacyname = new ArrayList<String>();
                        pharmacyid.add(0, "Select Pharmacy");
                        pharmacyname.add(0, "Select Pharmacy");

                        ArrayAdapter<String> pharmadapter = new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_dropdown_item_1line, pharmacyname);
                        pharmacy.setPrompt("Select Pharmacy");
                        pharmacy.setAdapter(pharmadapter);

                        pharmacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if (i != 0) {

                                    try {
                                        // A pharmacy may be held by only one row. If any row
                                        // already has the selected name, the choice is undone and
                                        // a toast is shown.
                                        for (int l1 = 0; l1 < orderProcessSampleAndQuantityArrayList.size(); l1++){
                                            String SelectedItem = (String) pharmacy.getSelectedItem();
                                            if (orderProcessSampleAndQuantityArrayList.get(l1).getPharmacyName().equals(SelectedItem)){
                                                // setSelection(0) fires the pharmacy listener again
                                                // with position 0. That pass clears the pharmacy ID
                                                // and name on every row whose pharmacy tag matches
                                                // this spinner.
                                                pharmacy.setSelection(0);
                                                EditText editText = (EditText) numberPicker.findViewWithTag(numberPicker.getTag(l1));
                                                editText.setText("");
                                                Toast.makeText(getActivity(), "This Cannot be selected", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }

                                        // Rows are matched by comparing their pharmacy tag with
                                        // this spinner's tag. Every matching row is updated, not
                                        // only the first.
                                        String Tag = (String) pharmacy.getTag();
                                        for (int j = 0; j < orderProcessSampleAndQuantityArrayList.size(); j++) {
                                            if (orderProcessSampleAndQuantityArrayList.get(j).getPharmacyTag().equals(Tag)) {
                                                orderProcessSampleAndQuantityArrayList.get(j).setPharmacyID(prodSkuid.get(i));
                                                orderProcessSampleAndQuantityArrayList.get(j).setPharmacyName((String) pharmacy.getSelectedItem());
                                            }
                                        }
                                    } catch (Exception ex) {
                                        // Any failure while updating rows is swallowed. Rows
                                        // updated before the failure keep their new values.
                                        ex.getStackTrace();
                                    }
                                } else {
                                    try {
                                        String Tag = (String) pharmacy.getTag();
                                        for (int j = 0; j < orderProcessSampleAndQuantityArrayList.size(); j++) {
                                            if (orderProcessSampleAndQuantityArrayList.get(j).getPharmacyTag().equals(Tag)) {
                                                orderProcessSampleAndQuantityArrayList.get(j).setPharmacyID("");
                                                orderProcessSampleAndQuantityArrayList.get(j).setPharmacyName("");
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.getStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                        String Tag = (String) bricks.getTag();
                        try {
                            for (int j = 0; j < orderProcessSampleAndQuantityArrayList.size(); j++) {
                                // equals is called on each row's tag. A row with a null brick tag
                                // throws, the catch swallows it, and later rows are left
                                // unchanged.
                                if (orderProcessSampleAndQuantityArrayList.get(j).getBricksTag().equals(Tag)) {
                                    orderProcessSampleAndQuantityArrayList.get(j).setSalesBrickID("");
                                    orderProcessSampleAndQuantityArrayList.get(j).setSalesBrickName("");
                                }
                            }
                        } catch (Exception ex) {
                            ex.getStackTrace();
                        }
                    } else {

                        // New lists are built rather than cleared. The adapter set for the
                        // previous brick keeps its own list and is replaced below.
                        pharmacyid = new ArrayList<String>();
                        pharmacyname = new ArrayList<String>();
                        pharmacyid.add(0, "Select Pharmacy");
                        pharmacyname.add(0, "Select Pharmacy");

                        db.open();
                        ArrayList<ArrayList<String>>
                                phramacyArrayList = db.getBrickPharmacySku(brickid.get(i));
                        db.close();
                        if (phramacyArrayList != null) {
                            for (int m = 0; m < phramacyArrayList.size(); m++) {
                                ArrayList<String> responseRow = phramacyArrayList.get(m);
                                // Pharmacy rows supply the ID from column 1 and the name from
                                // column 2.
                                pharmacyid.add(responseRow.get(1));
                                pharmacyname.add(responseRow.get(2));
                            }
                        }


                        ArrayAdapter<String> pharmadapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, pharmacyname);
                        pharmadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        pharmacy.setPrompt("Select Pharmacy");
                        pharmacy.setAdapter(pharmadapter);

                        pharmacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int j, long l) {
                                if (j != 0) {

                                    try {
                                        for (int l1 = 0; l1 < orderProcessSampleAndQuantityArrayList.size(); l1++){
                                            String SelectedItem = (String) pharmacy.getSelectedItem();
                                            if (orderProcessSampleAndQuantityArrayList.get(l1).getPharmacyName().equals(SelectedItem)){
                                                pharmacy.setSelection(0);
                                                // Unlike the placeholder-brick branch, this branch
                                                // clears the number field itself.
                                                numberPicker.setText("");
                                                Toast.makeText(getActivity(), "This Cannot be selected", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }

                                        String Tag = (String) pharmacy.getTag();
                                        for (int jj = 0; jj < orderProcessSampleAndQuantityArrayList.size(); jj++) {
                                            if (orderProcessSampleAndQuantityArrayList.get(jj).getPharmacyTag().equals(Tag)) {
                                                // pharmacyid and pharmacyname are filled in step
                                                // with the same placeholder at 0. Spinner position j
                                                // is therefore the index of the selected pharmacy's
                                                // ID.
                                                orderProcessSampleAndQuantityArrayList.get(jj).setPharmacyID(pharmacyid.get(j));
                                                orderProcessSampleAndQuantityArrayList.get(jj).setPharmacyName((String) pharmacy.getSelectedItem());
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.getStackTrace();
                                    }
                                } else {
                                    try {
                                        String Tag = (String) pharmacy.getTag();
                                        for (int jj = 0; jj < orderProcessSampleAndQuantityArrayList.size(); jj++) {
                                            if (orderProcessSampleAndQuantityArrayList.get(jj).getPharmacyTag().equals(Tag)) {
                                                orderProcessSampleAndQuantityArrayList.get(jj).setPharmacyID("");
                                                orderProcessSampleAndQuantityArrayList.get(jj).setPharmacyName("");
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.getStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        try {
                            String Tag = (String) bricks.getTag();
                            for (int j = 0; j < orderProcessSampleAndQuantityArrayList.size(); j++) {
                                if (orderProcessSampleAndQuantityArrayList.get(j).getBricksTag().equals(Tag)) {
                                    orderProcessSampleAndQuantityArrayList.get(j).setSalesBrickID(brickid.get(i));
                                    orderProcessSampleAndQuantityArrayList.get(j).setSalesBrickName((String) bricks.getSelectedItem());
                                }
                            }
                        } catch (Exception ex) {
                            ex.getStackTrace();
                        }

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }

    }

    private static class BackgroundTaskIncreaseUnit extends AsyncTask<String, String, Void> {

        /**
         * The activity is static, so every task shares the one passed to the most recently
         * constructed task. alert and runOnUiThread use that activity.
         */
        static Activity activitys;
        private ProgressDialog dialog;

        public BackgroundTaskIncreaseUnit(Activity activitys) {
            try {
                BackgroundTaskIncreaseUnit.activitys = activitys;
                dialog = new ProgressDialog(activitys);
                // The dialog cannot be dismissed by the user. It closes only in onPostExecute.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            try {
                dialog.setMessage("Executing visit, please wait.");
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                // onPostExecute already runs on the main thread, so the runnable executes
                // immediately.
                activitys.runOnUiThread(new Runnable() {
                    public void run() {
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            writeToFileIncreasedUnit(params);
            return null;
        }

        public static void alert(String msg) {
            Toast.makeText(activitys, msg, Toast.LENGTH_LONG).show();
        }

        /**
         * params must hold exactly ten strings in the order read below. A shorter array throws,
         * the outer catch swallows it, and no request is sent.
         */
        private static void writeToFileIncreasedUnit(String... params) {
            try {
                String DoctorNum = params[0];
                String PharmacistNum = params[1];
                String PharmacyID = params[2];
                String BrickID = params[3];
                String SalesTeamID = params[4];
                String ProductSkuID = params[5];
                String longitude = params[6];
                String latitude = params[7];
                String vowelNo = params[8];
                String state_code = params[9];

                // The date is sent as day-month-year with two-digit day and month. For example,
                // the 5th of March is sent as 05-03 followed by the four-digit year.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String currentDate = sdf.format(Calendar.getInstance().getTime());

                // The product SKU only selects which counter is updated; it is not part of the request
                String url = ExtraClass.url + "MobileService.svc/getDoctorSalesByProductSkuandMonth/" + DoctorNum + "/" + PharmacistNum + "/" + PharmacyID + "/" + BrickID + "/" + SalesTeamID + "/" + currentDate + "/" + longitude + "/" + latitude + "/" + vowelNo + "/" + state_code;

                HttpGet putRequests = new HttpGet(url.trim());
                putRequests.setHeader("Content-type", "application/octet-stream");
                HttpClient httpClient = new DefaultHttpClient();

                try {

                    HttpResponse httpResponse = httpClient.execute(putRequests);
                    Log.i("response", httpResponse.toString() + "");
                    InputStream inputStream = httpResponse.getEntity().getContent();

                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                    StringBuilder stringBuilder = new StringBuilder();

                    String bufferedStrChunk = null;

                    // readLine drops line breaks, so the body is joined without separators before
                    // JSON parsing.
                    while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                        stringBuilder.append(bufferedStrChunk);
                    }

                    try {
                        JSONObject jObject = new JSONObject(stringBuilder.toString());
                        boolean ResponseFlag = jObject.getBoolean("ResponseFlag");
                        // Success needs ResponseFlag true and an empty ResponseMessage. Any other
                        // reply shows "Error getting data" and leaves every counter unchanged.
                        if (ResponseFlag && jObject.getString("ResponseMessage").contentEquals("")) {
                            // The SKU picks which counter receives SoldUnits. A SKU outside P1 to
                            // P8 updates nothing.
                            if (ProductSkuID.equals("P1")) {
                                // SoldUnits is read as a string and parsed. A non-numeric value
                                // throws NumberFormatException, the outer catch swallows it, and
                                // the counter keeps its old value.
                                soldUnits = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            } else if (ProductSkuID.equals("P2")) {
                                soldUnits2 = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            } else if (ProductSkuID.equals("P3")) {
                                soldUnits3 = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            } else if (ProductSkuID.equals("P4")) {
                                soldUnits4 = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            } else if (ProductSkuID.equals("P5")) {
                                soldUnits5 = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            } else if (ProductSkuID.equals("P6")) {
                                soldUnits6 = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            } else if (ProductSkuID.equals("P7")) {
                                soldUnits7 = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            } else if (ProductSkuID.equals("P8")) {
                                soldUnits8 = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            }

                        } else {
                            // The toast is shown on the main thread, so it is posted through the
                            // activity instead of being shown from the background thread.
                            activitys.runOnUiThread(new Runnable() {
                                public void run() {
                                    alert("Error getting data");
                                }
                            });
                        }

                    } catch (JSONException e1) {
                        // A body that is not a JSON object is only logged, and the counters stay
                        // unchanged.
                        e1.printStackTrace();
                        activitys.runOnUiThread(new Runnable() {
                            public void run() {
                            }
                        });
                    }

                } catch (IOException e) {
                    // Request failures are ignored
                }

            } catch (Exception ex) {
                // Any other failure is ignored as well
            }
        }
    }

    /**
     * The framework re-creates fragments through the public no-argument constructor. A fragment
     * rebuilt that way has a null activity field.
     */
    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        Activity activity;
        public SelectDateFragment(){}
        SelectDateFragment (Activity activity){
            this.activity = activity;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();  //today date
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects.
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // calValueSet is class-wide and chooses the target field. 0 writes date1, 1 writes
            // date2, and any other value writes nothing.
            populateSetDate(year, month, day, calValueSet);
        }

        // month is zero-based; the displayed date is month/day/year
        public void populateSetDate(int year, int month, int day, int valueset) {
            // For example, month 0 and day 9 produce "1/9/" followed by the year.
            if (valueset == 0)
                date1.setText((month + 1) + "/" + day + "/" + year);
            else if (valueset == 1)
                date2.setText((month + 1) + "/" + day + "/" + year);
        }
    }

    /**
     * These fields are static, so they are shared by every instance of the activity and its nested
     * fragments.
     */
    static EditText date1;
    static TextView date2;
    static int calValueSet = 0;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList = null;

}
