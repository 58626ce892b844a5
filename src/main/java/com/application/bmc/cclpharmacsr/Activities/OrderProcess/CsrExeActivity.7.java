package com.application.bmc.cclpharmacsr.Activities.OrderProcess;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;
import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Activities.ExtraClass;
import com.application.bmc.cclpharmacsr.Models.OrderProcessSampleAndQuantity;
import com.application.bmc.cclpharmacsr.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.util.ArrayList;
import java.util.List;

public class CsrExeActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener {

    SharedPreferences sharedpreferences;
    Database db;
    /**
     * Static, so this list is shared by every instance of the activity. Inside
     * FillProductRunTime4, the parameter with the same name is used instead.
     */
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList;
    List<String> brickid=new ArrayList<>();
    List<String> brickname=new ArrayList<>();
    List<String> brickfullname=new ArrayList<>();
    ArrayList<String> prodSkuid=new ArrayList<>();
    ArrayList<String> pharmacyid=new ArrayList<>();
    ArrayList<String> pharmacyname=new ArrayList<>();
    static String DctId;

    /**
     * Fills the brick spinner (sku) and links it to the pharmacy spinner (freq). Each list keeps a
     * placeholder at index 0, so a spinner position is also the list index. The chosen values are
     * written into rows of the passed list. A row is matched when its bricks tag equals the sku
     * tag, or its pharmacy tag equals the freq tag.
     */
    private void FillProductRunTime4(final Spinner sku, final Spinner freq,
                                     final EditText pharmacyEditText, final ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList) {


        // The lists are recreated on each call rather than cleared. An adapter still holding the
        // old lists is not affected.
        brickid=new ArrayList<>();
        brickname=new ArrayList<>();
        brickfullname=new ArrayList<>();

        // Index 0 is the placeholder, so database rows start at position 1.
        brickid.add(0, "Select Bricks");
        brickname.add(0, "Select Bricks");
        brickfullname.add(0, "Select Bricks");

        // DctId is set to "0" here, so the check below always passes and the lookup always runs.
        DctId="0";

        if (!DctId.equals("")) {

            // The database is opened only for this one query and closed straight after.
            db.open();
            // In each returned row, index 0 is the brick id and index 2 the name shown in the
            // spinner.
            ArrayList<ArrayList<String>> PharmacyDoctorsDp = db.getBrickPharmacyDoctors(DctId);
            db.close();
            if (PharmacyDoctorsDp != null) {
                for (int i = 0; i < PharmacyDoctorsDp.size(); i++) {
                    ArrayList<String> ansarray = PharmacyDoctorsDp.get(i);
                    brickid.add(ansarray.get(0));

                    brickname.add(ansarray.get(2));
                }
            }


        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(CsrExeActivity.this, android.R.layout.simple_dropdown_item_1line, brickname);
        sku.setPrompt("Select Bricks");
        sku.setAdapter(dataAdapter);
        sku.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {

                // Position 0 is the "Select Bricks" placeholder. The pharmacy spinner is rebuilt
                // with only its own placeholder, and the linked row's brick is emptied.
                if (position == 0) {

                    // No brick chosen: leave only the placeholder pharmacy entry
                    pharmacyid = new ArrayList<>();
                    pharmacyname = new ArrayList<>();

                    pharmacyid.add(0, "Select Pharmacy");
                    pharmacyname.add(0, "Select Pharmacy");

                    ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(CsrExeActivity.this, android.R.layout.simple_dropdown_item_1line, pharmacyname);
                    freq.setPrompt("Select Pharmacy");
                    freq.setAdapter(dataAdapter1);
                    freq.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                            if (position != 0) {

                                try {
                                    for (int i = 0; i < orderProcessSampleAndQuantityArrayList.size(); i++) {

                                        String spinnerValue = (String) freq.getSelectedItem();

                                        if (orderProcessSampleAndQuantityArrayList.get(i).getPharmacyName().equals(spinnerValue)) {
                                            freq.setSelection(0);
                                            ((EditText) pharmacyEditText.findViewWithTag(pharmacyEditText.getTag(i))).setText("");
                                            Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                    String linkedTag = (String) freq.getTag();
                                    for (int k = 0; k < orderProcessSampleAndQuantityArrayList.size(); k++) {

                                        if (orderProcessSampleAndQuantityArrayList.get(k).getPharmacyTag().equals(linkedTag)) {
                                            OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(k);
                                            orderProcessSampleAndQuantity.setPharmacyID(prodSkuid.get(position));
                                            orderProcessSampleAndQuantity.setPharmacyName((String) freq.getSelectedItem());

                                        }
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            } else {
                                try {
                                    String linkedTag = (String) freq.getTag();
                                    for (int k = 0; k < orderProcessSampleAndQuantityArrayList.size(); k++) {

                                        if (orderProcessSampleAndQuantityArrayList.get(k).getPharmacyTag().equals(linkedTag)) {
                                            OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(k);
                                            orderProcessSampleAndQuantity.setPharmacyID("");
                                            orderProcessSampleAndQuantity.setPharmacyName("");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    // Clears the brick on every row linked to this spinner, so it no longer holds
                    // the brick chosen earlier.
                    String linkedTag = (String) sku.getTag();
                    try {
                        for (int k = 0; k < orderProcessSampleAndQuantityArrayList.size(); k++) {

                            if (orderProcessSampleAndQuantityArrayList.get(k).getBricksTag().equals(linkedTag)) {
                                OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(k);
                                orderProcessSampleAndQuantity.setSalesBrickID("");
                                orderProcessSampleAndQuantity.setSalesBrickName("");
                            }
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                } else {


                    // Fresh lists are made on each brick choice. The adapter built for the earlier
                    // brick keeps its own list and is not changed by these additions.
                    pharmacyid = new ArrayList<>();
                    pharmacyname = new ArrayList<>();

                    pharmacyid.add(0, "Select Pharmacy");
                    pharmacyname.add(0, "Select Pharmacy");

                    db.open();
                    // brickid has the same placeholder at index 0 as brickname, so the spinner
                    // position picks the matching id. For example, position 1 gives the first
                    // database row.
                    ArrayList<ArrayList<String>> productrundp = db.getBrickPharmacySku(brickid.get(position));
                    db.close();

                    if (productrundp != null) {
                        for (int i = 0; i < productrundp.size(); i++) {
                            ArrayList<String> ansarray;

                            ansarray = productrundp.get(i);
                            // Index 1 of each row is the pharmacy id and index 2 its name. Both
                            // lists are appended in the same order, so pharmacyid.get(position)
                            // below returns the id of the pharmacy shown at that position.
                            pharmacyid.add(ansarray.get(1));

                            pharmacyname.add(ansarray.get(2));
                        }
                    }
                    ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, pharmacyname);
                    dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    freq.setPrompt("Select Pharmacy");
                    freq.setAdapter(dataAdapter1);
                    freq.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            if (position != 0) {

                                try {
                                    // Picking a pharmacy name that any row already holds is
                                    // refused. The selection is reset and the method returns
                                    // before anything is stored.
                                    for (int i = 0; i < orderProcessSampleAndQuantityArrayList.size(); i++) {

                                        String spinnerValue = (String) freq.getSelectedItem();

                                        // A pharmacy already used in another row cannot be picked again
                                        if (orderProcessSampleAndQuantityArrayList.get(i).getPharmacyName().equals(spinnerValue)) {
                                            // Moving the spinner back to 0 reports position 0 to
                                            // this listener, which takes the else branch and
                                            // empties this row's pharmacy id and name.
                                            freq.setSelection(0);
                                            pharmacyEditText.setText("");
                                            Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                    String linkedTag = (String) freq.getTag();
                                    for (int k = 0; k < orderProcessSampleAndQuantityArrayList.size(); k++) {

                                        if (orderProcessSampleAndQuantityArrayList.get(k).getPharmacyTag().equals(linkedTag)) {
                                            OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(k);
                                            // Position 2, for example, stores the id of the second
                                            // pharmacy returned for the chosen brick.
                                            orderProcessSampleAndQuantity.setPharmacyID(pharmacyid.get(position));
                                            orderProcessSampleAndQuantity.setPharmacyName((String) freq.getSelectedItem());

                                        }
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            } else {
                                try {
                                    // The placeholder was chosen, so every row linked to this
                                    // spinner gets empty strings for its pharmacy id and name.
                                    String linkedTag = (String) freq.getTag();
                                    for (int k = 0; k < orderProcessSampleAndQuantityArrayList.size(); k++) {

                                        if (orderProcessSampleAndQuantityArrayList.get(k).getPharmacyTag().equals(linkedTag)) {
                                            OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(k);
                                            orderProcessSampleAndQuantity.setPharmacyID("");
                                            orderProcessSampleAndQuantity.setPharmacyName("");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    try {
                        // The chosen brick id and name are stored on every row whose bricks tag
                        // matches this spinner's tag.
                        String linkedTag = (String) sku.getTag();
                        for (int k = 0; k < orderProcessSampleAndQuantityArrayList.size(); k++) {
                            if (orderProcessSampleAndQuantityArrayList.get(k).getBricksTag().equals(linkedTag)) {
                                OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(k);
                                orderProcessSampleAndQuantity.setSalesBrickID(brickid.get(position));
                                orderProcessSampleAndQuantity.setSalesBrickName((String) sku.getSelectedItem());
                            }
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }








    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Every item named here is hidden on this screen. Items not named keep the visibility set
        // in the menu resource.
        menu.findItem(R.id.refresh).setVisible(false);
        menu.findItem(R.id.sampledetails).setVisible(false);
        menu.findItem(R.id.unplan).setVisible(false);

        menu.findItem(R.id.att1).setVisible(false);
        menu.findItem(R.id.newdoctors).setVisible(false);
        menu.findItem(R.id.savedata).setVisible(false);
        menu.findItem(R.id.about).setVisible(false);
        menu.findItem(R.id.logout).setVisible(false);


        if (sharedpreferences.contains("username")) {
            sharedpreferences.getString("username", null);
        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // att1, sampledetails and newdoctors close this screen. menubottom opens the shared bottom
        // sheet. The other listed items are consumed without any action, and unknown ids go to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.refresh:

                return true;
            case R.id.att1:
                finish();
                return true;
            case R.id.unplan:
                return true;
            case R.id.sampledetails:
                finish();
                return true;
            case R.id.newdoctors:
                finish();
                return true;

            case R.id.savedata:

                return true;
            case R.id.about:
                return true;
            case R.id.logout:
                return true;
            case R.id.menubottom:
                ExtraClass.BottomSheet(CsrExeActivity.this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }


    }

}
