package com.application.bmc.cclpharmacsr.Activities.OrderProcess;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;
import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Models.OrderProcessSampleAndQuantity;
import com.application.bmc.cclpharmacsr.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Ties each brick spinner to a pharmacy spinner and records the choices in
 * OrderProcessSampleAndQuantity entries. An entry is matched when its bricks or pharmacy tag
 * equals the spinner's tag.
 */
public class CsrExeActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        View.OnClickListener
{
    Database db;

    /**
     * These lists are instance fields shared by every spinner pair set up in this activity. Each
     * fill call replaces brickid and brickname, and each brick choice replaces pharmacyid and
     * pharmacyname.
     */
    List<String> brickid = new ArrayList<String>();
    List<String> brickname = new ArrayList<String>();
    List<String> brickfullname = new ArrayList<String>();
    ArrayList<String> prodSkuid= new ArrayList<String>();
    static String DctId;
    ArrayList<String> pharmacyid = new ArrayList<String>();
    ArrayList<String> pharmacyname = new ArrayList<String>();
    /**
     * The fill methods take a parameter with this same name, which shadows this field inside them.
     */
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList;

    /**
     * Fills spinner1 with bricks, and on each brick choice fills spinner2 with that brick's
     * pharmacies. Choices are written into the entries of the given list whose tags equal the
     * spinners' tags. editText is cleared when a pharmacy is refused.
     */
    private void FillProductRunTime2(Spinner spinner1, final Spinner spinner2, final EditText editText, final ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList) {
        // New lists are built instead of clearing the old ones, so a brick adapter already set on
        // another spinner keeps its own list.
        this.brickid = new ArrayList();
        this.brickname = new ArrayList();
        this.brickfullname = new ArrayList();
        this.brickid.add(0, "Select Bricks");
        this.brickname.add(0, "Select Bricks");
        this.brickfullname.add(0, "Select Bricks");
        DctId="0";
        if (!DctId.equals("")) {
            this.db.open();
            ArrayList<ArrayList<String>> brickPharmacy = this.db.getBrickPharmacyDoctors(DctId);
            this.db.close();
            // A null result leaves only the placeholder, so the spinner offers just "Select
            // Bricks" and picking it runs the reset branch.
            if (brickPharmacy != null) {
                for (int i = 0; i < brickPharmacy.size(); i++) {
                    ArrayList<String> orderData = brickPharmacy.get(i);
                    // brickid and brickname grow in step after the "Select Bricks" placeholder, so
                    // spinner position n maps to brickid.get(n). Take one returned row ("12", "a",
                    // "North"): the lists become ["Select Bricks", "12"] and ["Select Bricks",
                    // "North"], and picking position 1 looks up brick ID "12".
                    this.brickid.add(orderData.get(0));
                    this.brickname.add(orderData.get(2));
                }
            }
        }
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, this.brickname);
        spinner1.setPrompt("Select Bricks");
        spinner1.setAdapter(dataAdapter1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Position 0 is the placeholder. The pharmacy spinner is reset to its own placeholder
            // and the brick is cleared on matching entries, with no database query.
            public void onItemSelected(AdapterView<?> parent, View view, final int brickpos, long id) {
                if (brickpos == 0) {
                    CsrExeActivity.this.pharmacyid = new ArrayList();
                    CsrExeActivity.this.pharmacyname = new ArrayList();
                    CsrExeActivity.this.pharmacyid.add(0, "Select Pharmacy");
                    CsrExeActivity.this.pharmacyname.add(0, "Select Pharmacy");
                    ArrayAdapter<String> dataAdapter3 = new ArrayAdapter(CsrExeActivity.this, android.R.layout.simple_dropdown_item_1line, CsrExeActivity.this.pharmacyname);
                    spinner2.setPrompt("Select Pharmacy");
                    spinner2.setAdapter(dataAdapter3);
                    spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parent, View view, final int pharmposition, long id) {
                            int x;
                            String selectedpharmacy;
                            String tag;
                            String tag1;
                            int x1;
                            OrderProcessSampleAndQuantity orderProcessSampleAndQuantity;
                            if (pharmposition != 0) {
                                try {
                                    for (x = 0; x < orderProcessSampleAndQuantityArrayList.size(); x++) {
                                        selectedpharmacy = (String) spinner2.getSelectedItem();
                                        if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x)).getPharmacyName().equals(selectedpharmacy)) {
                                            spinner2.setSelection(0);
                                            ((EditText) editText.findViewWithTag(editText.getTag(x))).setText("");
                                            Toast.makeText(CsrExeActivity.this, "This Cannot be selected", 0).show();
                                            return;
                                        }
                                    }

                                    tag = (String) spinner2.getTag();
                                    for (x1 = 0; x1 < orderProcessSampleAndQuantityArrayList.size(); x1++) {
                                        if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x1)).getPharmacyTag().equals(tag)) {
                                            orderProcessSampleAndQuantity = (OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x1);
                                            orderProcessSampleAndQuantity.setPharmacyID(prodSkuid.get(pharmposition));
                                            orderProcessSampleAndQuantity.setPharmacyName((String) spinner2.getSelectedItem());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            } else {
                                // The adapter set above holds only the placeholder, so selections
                                // here arrive at position 0. They clear the pharmacy ID and name
                                // on entries tagged for spinner2.
                                try {
                                    tag1 = (String) spinner2.getTag();
                                    for (x = 0; x < orderProcessSampleAndQuantityArrayList.size(); x++) {
                                        if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x)).getPharmacyTag().equals(tag1)) {
                                            orderProcessSampleAndQuantity = (OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x);
                                            orderProcessSampleAndQuantity.setPharmacyID("");
                                            orderProcessSampleAndQuantity.setPharmacyName("");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            }
                        }

                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                    // Every entry whose bricks tag equals spinner1's tag loses its sales brick ID
                    // and name, not just the first match.
                    String bricktag = (String) spinner1.getTag();
                    try {
                        for (int y = 0; y < orderProcessSampleAndQuantityArrayList.size(); y++) {
                            if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(y)).getBricksTag().equals(bricktag)) {
                                OrderProcessSampleAndQuantity orderProcessSampleAndQuantity1 = (OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(y);
                                orderProcessSampleAndQuantity1.setSalesBrickID("");
                                orderProcessSampleAndQuantity1.setSalesBrickName("");
                            }
                        }
                        // Returning here keeps the loading path below for real bricks only.
                        return;
                    } catch (Exception e2) {
                        e2.getStackTrace();
                        return;
                    }
                }
                // Fresh lists are built rather than cleared because the adapter already on
                // spinner2 holds a reference to the old list. The new lists reach the screen only
                // through the adapter created below.
                CsrExeActivity.this.pharmacyid = new ArrayList();
                CsrExeActivity.this.pharmacyname = new ArrayList();
                CsrExeActivity.this.pharmacyid.add(0, "Select Pharmacy");
                CsrExeActivity.this.pharmacyname.add(0, "Select Pharmacy");
                // The database is opened for this one query and closed before the adapter is
                // built.
                CsrExeActivity.this.db.open();
                ArrayList<ArrayList<String>> stock = CsrExeActivity.this.db.getBrickPharmacySku((String) CsrExeActivity.this.brickid.get(brickpos));
                CsrExeActivity.this.db.close();
                if (stock != null) {
                    for (int j = 0; j < stock.size(); j++) {
                        ArrayList<String> orderData2 = stock.get(j);
                        // pharmacyid and pharmacyname grow in step after the shared placeholder,
                        // so a pharmacy spinner position indexes pharmacyid directly. Column 1 of
                        // each row is the ID and column 2 the name.
                        CsrExeActivity.this.pharmacyid.add(orderData2.get(1));
                        CsrExeActivity.this.pharmacyname.add(orderData2.get(2));
                    }
                }
                // The loaded list uses R.layout.spinner_item for the closed spinner and the
                // platform drop-down layout for the open list. The placeholder-only adapter above
                // uses a single layout for both.
                ArrayAdapter<String> dataAdapter3 = new ArrayAdapter(CsrExeActivity.this, R.layout.spinner_item, CsrExeActivity.this.pharmacyname);
                dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setPrompt("Select Pharmacy");
                spinner2.setAdapter(dataAdapter3);
                // This pharmacy listener is replaced on every brick change. It reads pharmacyid
                // through the activity field when it fires, so it sees the list most recently
                // loaded by any spinner pair in this activity.
                spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, final int pharmposition, long id) {
                        int x;
                        String selectedpharmacy;
                        String tag;
                        String tag1;
                        int x1;
                        OrderProcessSampleAndQuantity orderProcessSampleAndQuantity;
                        if (pharmposition != 0) {
                            // An exception stops the loop where it happens. Entries updated before
                            // it keep their new values.
                            try {
                                // A pharmacy already named in any entry is refused, including the
                                // entry bound to this spinner. The spinner goes back to the
                                // placeholder, the field is cleared and a short toast is shown
                                // (duration 0 is Toast.LENGTH_SHORT). The method then returns, so
                                // no entry is updated.
                                for (x = 0; x < orderProcessSampleAndQuantityArrayList.size(); x++) {
                                    selectedpharmacy = (String) spinner2.getSelectedItem();
                                    if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x)).getPharmacyName().equals(selectedpharmacy)) {
                                        // Moving the selection back to position 0 re-enters this
                                        // listener with position 0. That pass empties the pharmacy
                                        // ID and name of the entries tagged for this spinner.
                                        spinner2.setSelection(0);
                                        editText.setText("");
                                        Toast.makeText(CsrExeActivity.this, "This Cannot be selected", 0).show();
                                        return;
                                    }
                                }
                                // The tag binds a spinner pair to its entries. Every entry whose
                                // pharmacy tag equals this spinner's tag is updated, not just the
                                // first.
                                tag = (String) spinner2.getTag();
                                for (x1 = 0; x1 < orderProcessSampleAndQuantityArrayList.size(); x1++) {
                                    if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x1)).getPharmacyTag().equals(tag)) {
                                        orderProcessSampleAndQuantity = (OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x1);
                                        orderProcessSampleAndQuantity.setPharmacyID(CsrExeActivity.this.pharmacyid.get(pharmposition));
                                        orderProcessSampleAndQuantity.setPharmacyName((String) spinner2.getSelectedItem());
                                    }
                                }
                            } catch (Exception e) {
                                e.getStackTrace();
                            }
                        } else {
                            // Choosing the placeholder unbinds the pharmacy. ID and name become
                            // empty strings rather than null, so the later equals calls on
                            // getPharmacyName do not throw for these entries.
                            try {
                                tag1 = (String) spinner2.getTag();
                                for (x = 0; x < orderProcessSampleAndQuantityArrayList.size(); x++) {
                                    if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x)).getPharmacyTag().equals(tag1)) {
                                        orderProcessSampleAndQuantity = (OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x);
                                        orderProcessSampleAndQuantity.setPharmacyID("");
                                        orderProcessSampleAndQuantity.setPharmacyName("");
                                    }
                                }
                            } catch (Exception e) {
                                e.getStackTrace();
                            }
                        }
                    }

                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                // The chosen brick ID and its display name are written into every entry whose
                // bricks tag equals spinner1's tag. brickid.get(brickpos) lines up with the
                // selected name because both lists share the placeholder at index 0.
                try {
                    String bricktag2 = (String) spinner1.getTag();
                    for (int y2 = 0; y2 < orderProcessSampleAndQuantityArrayList.size(); y2++) {
                        if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(y2)).getBricksTag().equals(bricktag2)) {
                            OrderProcessSampleAndQuantity orderProcessSampleAndQuantity2 = (OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(y2);
                            orderProcessSampleAndQuantity2.setSalesBrickID((String) CsrExeActivity.this.brickid.get(brickpos));
                            orderProcessSampleAndQuantity2.setSalesBrickName((String) spinner1.getSelectedItem());
                        }
                    }
                } catch (Exception e3) {
                    e3.getStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Behaves the same as FillProductRunTime2, line for line; keep the two in step when changing
     * either.
     */
    private void FillProductRunTime3(Spinner spinner1, final Spinner spinner2, final EditText editText, final ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList) {
        this.brickid = new ArrayList();
        this.brickname = new ArrayList();
        this.brickfullname = new ArrayList();
        this.brickid.add(0, "Select Bricks");
        this.brickname.add(0, "Select Bricks");
        this.brickfullname.add(0, "Select Bricks");
        DctId="0";
        if (!DctId.equals("")) {
            this.db.open();
            ArrayList<ArrayList<String>> brickPharmacy = this.db.getBrickPharmacyDoctors(DctId);
            this.db.close();
            if (brickPharmacy != null) {
                for (int i = 0; i < brickPharmacy.size(); i++) {
                    ArrayList<String> orderData = brickPharmacy.get(i);
                    this.brickid.add(orderData.get(0));
                    this.brickname.add(orderData.get(2));
                }
            }
        }
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, this.brickname);
        spinner1.setPrompt("Select Bricks");
        spinner1.setAdapter(dataAdapter1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, final int brickpos, long id) {
                if (brickpos == 0) {
                    CsrExeActivity.this.pharmacyid = new ArrayList();
                    CsrExeActivity.this.pharmacyname = new ArrayList();
                    CsrExeActivity.this.pharmacyid.add(0, "Select Pharmacy");
                    CsrExeActivity.this.pharmacyname.add(0, "Select Pharmacy");
                    ArrayAdapter<String> dataAdapter3 = new ArrayAdapter(CsrExeActivity.this, android.R.layout.simple_dropdown_item_1line, CsrExeActivity.this.pharmacyname);
                    spinner2.setPrompt("Select Pharmacy");
                    spinner2.setAdapter(dataAdapter3);
                    spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parent, View view, final int pharmposition, long id) {
                            int x;
                            String selectedpharmacy;
                            String tag;
                            String tag1;
                            int x1;
                            OrderProcessSampleAndQuantity orderProcessSampleAndQuantity;
                            if (pharmposition != 0) {
                                try {
                                    for (x = 0; x < orderProcessSampleAndQuantityArrayList.size(); x++) {
                                        selectedpharmacy = (String) spinner2.getSelectedItem();
                                        if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x)).getPharmacyName().equals(selectedpharmacy)) {
                                            spinner2.setSelection(0);
                                            ((EditText) editText.findViewWithTag(editText.getTag(x))).setText("");
                                            Toast.makeText(CsrExeActivity.this, "This Cannot be selected", 0).show();
                                            return;
                                        }
                                    }

                                    tag = (String) spinner2.getTag();
                                    for (x1 = 0; x1 < orderProcessSampleAndQuantityArrayList.size(); x1++) {
                                        if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x1)).getPharmacyTag().equals(tag)) {
                                            orderProcessSampleAndQuantity = (OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x1);
                                            orderProcessSampleAndQuantity.setPharmacyID(prodSkuid.get(pharmposition));
                                            orderProcessSampleAndQuantity.setPharmacyName((String) spinner2.getSelectedItem());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            } else {
                                try {
                                    tag1 = (String) spinner2.getTag();
                                    for (x = 0; x < orderProcessSampleAndQuantityArrayList.size(); x++) {
                                        if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x)).getPharmacyTag().equals(tag1)) {
                                            orderProcessSampleAndQuantity = (OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x);
                                            orderProcessSampleAndQuantity.setPharmacyID("");
                                            orderProcessSampleAndQuantity.setPharmacyName("");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            }
                        }

                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                    String bricktag = (String) spinner1.getTag();
                    try {
                        for (int y = 0; y < orderProcessSampleAndQuantityArrayList.size(); y++) {
                            if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(y)).getBricksTag().equals(bricktag)) {
                                OrderProcessSampleAndQuantity orderProcessSampleAndQuantity1 = (OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(y);
                                orderProcessSampleAndQuantity1.setSalesBrickID("");
                                orderProcessSampleAndQuantity1.setSalesBrickName("");
                            }
                        }
                        return;
                    } catch (Exception e2) {
                        e2.getStackTrace();
                        return;
                    }
                }
                CsrExeActivity.this.pharmacyid = new ArrayList();
                CsrExeActivity.this.pharmacyname = new ArrayList();
                CsrExeActivity.this.pharmacyid.add(0, "Select Pharmacy");
                CsrExeActivity.this.pharmacyname.add(0, "Select Pharmacy");
                CsrExeActivity.this.db.open();
                ArrayList<ArrayList<String>> stock = CsrExeActivity.this.db.getBrickPharmacySku((String) CsrExeActivity.this.brickid.get(brickpos));
                CsrExeActivity.this.db.close();
                if (stock != null) {
                    for (int j = 0; j < stock.size(); j++) {
                        ArrayList<String> orderData2 = stock.get(j);
                        CsrExeActivity.this.pharmacyid.add(orderData2.get(1));
                        CsrExeActivity.this.pharmacyname.add(orderData2.get(2));
                    }
                }
                ArrayAdapter<String> dataAdapter3 = new ArrayAdapter(CsrExeActivity.this, R.layout.spinner_item, CsrExeActivity.this.pharmacyname);
                dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setPrompt("Select Pharmacy");
                spinner2.setAdapter(dataAdapter3);
                spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, final int pharmposition, long id) {
                        int x;
                        String selectedpharmacy;
                        String tag;
                        String tag1;
                        int x1;
                        OrderProcessSampleAndQuantity orderProcessSampleAndQuantity;
                        if (pharmposition != 0) {
                            try {
                                for (x = 0; x < orderProcessSampleAndQuantityArrayList.size(); x++) {
                                    selectedpharmacy = (String) spinner2.getSelectedItem();
                                    if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x)).getPharmacyName().equals(selectedpharmacy)) {
                                        spinner2.setSelection(0);
                                        editText.setText("");
                                        Toast.makeText(CsrExeActivity.this, "This Cannot be selected", 0).show();
                                        return;
                                    }
                                }
                                tag = (String) spinner2.getTag();
                                for (x1 = 0; x1 < orderProcessSampleAndQuantityArrayList.size(); x1++) {
                                    if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x1)).getPharmacyTag().equals(tag)) {
                                        orderProcessSampleAndQuantity = (OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x1);
                                        orderProcessSampleAndQuantity.setPharmacyID(CsrExeActivity.this.pharmacyid.get(pharmposition));
                                        orderProcessSampleAndQuantity.setPharmacyName((String) spinner2.getSelectedItem());
                                    }
                                }
                            } catch (Exception e) {
                                e.getStackTrace();
                            }
                        } else {
                            try {
                                tag1 = (String) spinner2.getTag();
                                for (x = 0; x < orderProcessSampleAndQuantityArrayList.size(); x++) {
                                    if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x)).getPharmacyTag().equals(tag1)) {
                                        orderProcessSampleAndQuantity = (OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(x);
                                        orderProcessSampleAndQuantity.setPharmacyID("");
                                        orderProcessSampleAndQuantity.setPharmacyName("");
                                    }
                                }
                            } catch (Exception e) {
                                e.getStackTrace();
                            }
                        }
                    }

                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                try {
                    String bricktag2 = (String) spinner1.getTag();
                    for (int y2 = 0; y2 < orderProcessSampleAndQuantityArrayList.size(); y2++) {
                        if (((OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(y2)).getBricksTag().equals(bricktag2)) {
                            OrderProcessSampleAndQuantity orderProcessSampleAndQuantity2 = (OrderProcessSampleAndQuantity) orderProcessSampleAndQuantityArrayList.get(y2);
                            orderProcessSampleAndQuantity2.setSalesBrickID((String) CsrExeActivity.this.brickid.get(brickpos));
                            orderProcessSampleAndQuantity2.setSalesBrickName((String) spinner1.getSelectedItem());
                        }
                    }
                } catch (Exception e3) {
                    e3.getStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }
}
