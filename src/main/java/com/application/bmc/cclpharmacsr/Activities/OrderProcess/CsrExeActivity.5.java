package com.application.bmc.cclpharmacsr.Activities.OrderProcess;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Models.OrderProcessSampleAndQuantity;
import com.application.bmc.cclpharmacsr.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Order-process screen. Each spinner is backed by parallel lists whose index 0 holds a
 * placeholder, so a spinner position can be used directly as an index into every list of its
 * group.
 */
public class CsrExeActivity extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        View.OnClickListener {

    Database db;

    /**
     * Static, so this list is shared by every instance of the activity, not held per screen.
     */
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList;
    TextView docSpecialitys, docPhoneNum, docQualifications;
    LinearLayout parentLayout;
    Spinner doctor;

    /**
     * Static and shared. It is set to "" when the doctor placeholder is chosen and to the row's id
     * otherwise.
     */
    static String DctId;



    List<String> brickid = new ArrayList<>();
    List<String> brickname = new ArrayList<>();
    List<String> brickfullname = new ArrayList<>();

    List<String> doccode = new ArrayList<>();
    List<String> docname = new ArrayList<>();
    List<String> docadd = new ArrayList<>();
    List<String> docId = new ArrayList<>();
    List<String> docType = new ArrayList<>();
    List<String> docBrick = new ArrayList<>();
    List<String> docQualification = new ArrayList<>();
    List<String> docSpeciality = new ArrayList<>();
    List<String> docMobileNumber1 = new ArrayList<>();
    List<String> docMobileNumber2 = new ArrayList<>();
    ArrayList<String> prodSkuid = new ArrayList<>();
    ArrayList<String> pharmacyid = new ArrayList<>();
    ArrayList<String> pharmacyname = new ArrayList<>();




    /**
     * Rebuilds all doctor lists from the database and binds them to the doctor spinner. The lists
     * are replaced, not cleared, so the adapter gets the new docname list.
     */
    private void FillDoctors() {
        docname = new ArrayList<>();
        doccode = new ArrayList<>();
        docadd = new ArrayList<>();
        docId = new ArrayList<>();
        docType = new ArrayList<>();
        docBrick = new ArrayList<>();
        docQualification = new ArrayList<>();
        docSpeciality = new ArrayList<>();
        docMobileNumber1 = new ArrayList<>();
        docMobileNumber2 = new ArrayList<>();
        // Every list gets the same placeholder at index 0, so index i in any list matches query
        // row i-1.
        docname.add(0, "Select Doctor");
        doccode.add(0, "Select Doctor");
        docadd.add(0, "Select Doctor");
        docId.add(0, "Select Doctor");
        docType.add(0, "Select Doctor");
        docBrick.add(0, "Select Doctor");
        docQualification.add(0, "Select Doctor");
        docSpeciality.add(0, "Select Doctor");
        docMobileNumber1.add(0, "Select Doctor");
        docMobileNumber2.add(0, "Select Doctor");

        db.open();
        List<List<String>> allDoctorsOfEmployee = db.getAllDoctorsOfEmployee();
        db.close();


        for (int i = 0; i < allDoctorsOfEmployee.size(); i++) {
            List<String> doc = allDoctorsOfEmployee.get(i);
            // Each row must have at least 10 columns (0 to 9), or get() throws. Column 0 is the
            // code, 1 the name part, 2 the id and 3 the address. Example: a row starting "D01",
            // "Smith" is shown as "D01-Smith".
            docname.add(doc.get(0) + "-" + doc.get(1));
            doccode.add(doc.get(0));
            docadd.add(doc.get(3));
            docId.add(doc.get(2));
            docType.add(doc.get(4));
            docBrick.add(doc.get(5));
            docQualification.add(doc.get(6));
            docSpeciality.add(doc.get(7));
            docMobileNumber1.add(doc.get(8));
            docMobileNumber2.add(doc.get(9));
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(CsrExeActivity.this, android.R.layout.simple_dropdown_item_1line, docname);

        doctor.setPrompt("Select Doctor");
        doctor.setAdapter(dataAdapter);


        doctor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder. It clears DctId to "" and shows "-" in the three
                // detail fields.
                if (position != 0) {
                    DctId = docId.get(position);
                    docQualifications.setText(docQualification.get(position));
                    docSpecialitys.setText(docSpeciality.get(position));
                    docPhoneNum.setText(docMobileNumber1.get(position));

                } else {
                    DctId = "";
                    docQualifications.setText("-");
                    docSpecialitys.setText("-");
                    docPhoneNum.setText("-");

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    //remove layout
    public void deleteNewLayout() {
        // Removes the first child, not the last. An empty layout only shows a toast.
        if (parentLayout.getChildCount() == 0) {
            Toast.makeText(this, "No View Found to remove", Toast.LENGTH_SHORT).show();
        } else {
            parentLayout.removeViewAt(0);
        }
    }

    /**
     * Removes the last row view and the last model together, so the two lists must stay the same
     * length. When the final row goes, the container is hidden and the "make" label is shown
     * again.
     */
    public void deleteNewLayout2(LinearLayout newLayout, TextView make, ArrayList<OrderProcessSampleAndQuantity> models) {
        int childCount = newLayout.getChildCount();
        if (childCount == 0){
            make.setVisibility(View.VISIBLE);
            newLayout.setVisibility(View.GONE);
            Toast.makeText(this, "No View Found to remove", Toast.LENGTH_SHORT).show();
        }else {
            // Checked before removal: a count of 1 means this call empties the layout.
            if (childCount == 1) {
                make.setVisibility(View.VISIBLE);
                newLayout.setVisibility(View.GONE);
            }
            // The model is removed before the view. If models is already empty, this throws and
            // the view is kept.
            models.remove(models.size() - 1);
            newLayout.removeViewAt(childCount - 1);

        }
    }

    /**
     * Same rule as deleteNewLayout2, with the "repeat" label shown when the container empties.
     */
    public void deleteNewLayout3(LinearLayout newLayout, TextView repeat, ArrayList<OrderProcessSampleAndQuantity> models) {
        int childCount = newLayout.getChildCount();
        if (childCount == 0) {
            repeat.setVisibility(View.VISIBLE);
            newLayout.setVisibility(View.GONE);
            Toast.makeText(this, "No View Found to remove", Toast.LENGTH_SHORT).show();
        } else {
            if (childCount == 1) {
                repeat.setVisibility(View.VISIBLE);
                newLayout.setVisibility(View.GONE);
            }
            models.remove(models.size() - 1);
            newLayout.removeViewAt(childCount - 1);
        }
    }

    /**
     * Same rule as deleteNewLayout2, with the "samplesOffers" label shown when the container
     * empties.
     */
    public void deleteNewLayout4(LinearLayout newLayout, TextView samplesOffers, ArrayList<OrderProcessSampleAndQuantity> models) {
        int childCount = newLayout.getChildCount();
        if (childCount == 0) {
            samplesOffers.setVisibility(View.VISIBLE);
            newLayout.setVisibility(View.GONE);
            Toast.makeText(this, "No View Found to remove", Toast.LENGTH_SHORT).show();
        } else {
            if (childCount == 1) {
                samplesOffers.setVisibility(View.VISIBLE);
                newLayout.setVisibility(View.GONE);
            }
            models.remove(models.size() - 1);
            newLayout.removeViewAt(childCount - 1);
        }
    }


    /**
     * Fills the brick spinner for one row. Choosing a brick loads that brick's pharmacies into the
     * row's pharmacy spinner, and both choices are written into the models whose tags match the
     * spinners' tags.
     */
    private void FillProductRunTime(final Spinner bricks, final Spinner pharmacy, final EditText numberPicker, final ArrayList<OrderProcessSampleAndQuantity> models) {
        brickid = new ArrayList<>();
        brickname = new ArrayList<>();
        brickfullname = new ArrayList<>();

        brickid.add(0, "Select Bricks");
        brickname.add(0, "Select Bricks");
        brickfullname.add(0, "Select Bricks");
        DctId = "0";
        if (!DctId.equals("")) {
            db.open();
            ArrayList<ArrayList<String>> doctorBrickPharmacy = db.getBrickPharmacyDoctors(DctId);
            db.close();

            if (doctorBrickPharmacy != null) {
                int k = doctorBrickPharmacy.size();
                for (int i = 0; i < k; i++) {
                    ArrayList<String> brick = doctorBrickPharmacy.get(i);


                    // Brick rows supply the id in column 0 and the display name in column 2.
                    // brickfullname keeps only its placeholder.
                    brickid.add(brick.get(0));
                    brickname.add(brick.get(2));
                }

            }

        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(CsrExeActivity.this, android.R.layout.simple_dropdown_item_1line, brickname);
        bricks.setPrompt("Select Bricks");
        bricks.setAdapter(dataAdapter);


        bricks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                if (position != 0) {
                    // New lists on each brick choice, so pharmacies from a previously chosen brick
                    // do not stay in the adapter. The listener below reads these fields, so it
                    // always sees the latest lists.
                    pharmacyid = new ArrayList<>();
                    pharmacyname = new ArrayList<>();
                    pharmacyid.add(0, "Select Pharmacy");
                    pharmacyname.add(0, "Select Pharmacy");
                    db.open();
                    // Works only while brickid and the spinner adapter stay index-aligned.
                    ArrayList<ArrayList<String>> doctorBrickPharmacy = db.getBrickPharmacySku(brickid.get(position));
                    db.close();

                    if (doctorBrickPharmacy != null) {
                        int k = doctorBrickPharmacy.size();
                        for (int i = 0; i < k; i++) {
                            ArrayList<String> brick = doctorBrickPharmacy.get(i);
                            // Pharmacy rows supply the id in column 1 and the name in column 2.
                            pharmacyid.add(brick.get(1));
                            pharmacyname.add(brick.get(2));
                        }
                    }

                    ArrayAdapter<String> aa = new ArrayAdapter<>(CsrExeActivity.this, R.layout.spinner_item, pharmacyname);
                    aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    pharmacy.setPrompt("Select Pharmacy");
                    pharmacy.setAdapter(aa);
                    pharmacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (position != 0) {

                                try {
                                    // A name already held by any model is rejected, including the
                                    // model of this same row, so picking this row's current
                                    // pharmacy again is also refused.
                                    for (int i = 0; i < models.size(); i++) {
                                        String item = (String) pharmacy.getSelectedItem();
                                        if (models.get(i).getPharmacyName().equals(item)) {
                                            // Going back to the placeholder changes the selection,
                                            // so this listener fires again with position 0 and
                                            // clears this row's pharmacy id and name.
                                            pharmacy.setSelection(0);
                                            numberPicker.setText("");

                                            Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }


                                    // The spinner tag is the key that links a row to its model.
                                    // Every model with that tag is updated, not just the first.
                                    String tag = (String) pharmacy.getTag();
                                    for (int i = 0; i < models.size(); i++) {
                                        if (models.get(i).getPharmacyTag().equals(tag)) {
                                            OrderProcessSampleAndQuantity model = models.get(i);
                                            model.setPharmacyID(pharmacyid.get(position));
                                            model.setPharmacyName((String) pharmacy.getSelectedItem());

                                        }
                                    }

                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            } else {
                                try {
                                    String tag = (String) pharmacy.getTag();
                                    for (int i = 0; i < models.size(); i++) {
                                        if (models.get(i).getPharmacyTag().equals(tag)) {
                                            OrderProcessSampleAndQuantity model = models.get(i);
                                            model.setPharmacyID("");
                                            model.setPharmacyName("");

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

                    // The brick id and name are stored only after the pharmacy spinner has been
                    // rebound for the new brick.
                    try {
                        String tag = (String) bricks.getTag();
                        for (int i = 0; i < models.size(); i++) {
                            if (models.get(i).getBricksTag().equals(tag)) {
                                OrderProcessSampleAndQuantity model = models.get(i);
                                model.setSalesBrickID(brickid.get(position));
                                model.setSalesBrickName((String) bricks.getSelectedItem());

                            }
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                } else {
                    // With no brick chosen, the pharmacy spinner gets only its placeholder, so no
                    // pharmacy can be picked.
                    pharmacyid = new ArrayList<>();
                    pharmacyname = new ArrayList<>();
                    pharmacyid.add(0, "Select Pharmacy");
                    pharmacyname.add(0, "Select Pharmacy");
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(CsrExeActivity.this, android.R.layout.simple_dropdown_item_1line, pharmacyname);
                    pharmacy.setPrompt("Select Pharmacy");
                    pharmacy.setAdapter(dataAdapter);
                    pharmacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (position != 0) {

                                try {
                                    for (int i = 0; i < models.size(); i++) {
                                        String item = (String) pharmacy.getSelectedItem();
                                        if (models.get(i).getPharmacyName().equals(item)) {
                                            pharmacy.setSelection(0);
                                            EditText valContainer2 = numberPicker.findViewWithTag(numberPicker.getTag(i));
                                            valContainer2.setText("");

                                            Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }


                                    String tag = (String) pharmacy.getTag();
                                    for (int i = 0; i < models.size(); i++) {
                                        if (models.get(i).getPharmacyTag().equals(tag)) {
                                            OrderProcessSampleAndQuantity model = models.get(i);
                                            model.setPharmacyID(prodSkuid.get(position));
                                            model.setPharmacyName((String) pharmacy.getSelectedItem());

                                        }
                                    }

                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            } else {
                                try {
                                    String tag = (String) pharmacy.getTag();
                                    for (int i = 0; i < models.size(); i++) {
                                        if (models.get(i).getPharmacyTag().equals(tag)) {
                                            OrderProcessSampleAndQuantity model = models.get(i);
                                            model.setPharmacyID("");
                                            model.setPharmacyName("");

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

                    // Clears the brick fields of every model whose brick tag matches, mirroring
                    // the update made on a real selection.
                    String tag = (String) bricks.getTag();
                    try {
                        for (int i = 0; i < models.size(); i++) {
                            if (models.get(i).getBricksTag().equals(tag)) {
                                OrderProcessSampleAndQuantity model = models.get(i);
                                model.setSalesBrickID("");
                                model.setSalesBrickName("");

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


    }




}
