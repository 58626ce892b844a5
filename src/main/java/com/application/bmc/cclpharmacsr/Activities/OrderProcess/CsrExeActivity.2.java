package com.application.bmc.cclpharmacsr.Activities.OrderProcess;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Activities.ExtraClass;
import com.application.bmc.cclpharmacsr.Models.OrderProcessSampleAndQuantity;
import com.application.bmc.cclpharmacsr.R;
import com.application.bmc.cclpharmacsr.Utils.ConnectionDetector;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Screen for one record: a doctor, an activity duration and up to eight product/sample rows. Rows
 * 1 to 4 are always in the layout. Rows 5 to 8 are shown and hidden by the "more" buttons. Every
 * units field recomputes the expected business value and the expected incremental value across all
 * eight rows.
 */
public class CsrExeActivity extends AppCompatActivity implements

        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener {
    /**
     * Holds the current date as month/day/year with no zero padding, built once in onCreate.
     */
    String today = "";
    /**
     * Static, so it can be reached without an activity instance; it keeps pointing at the view of
     * the most recently created instance.
     */
    static TextView date2;
    Button dcrdt;
    ImageView calenderdcr;
    /**
     * Set to 0 or 1 just before the date picker opens, depending on which control opened it. Being
     * static, it always reflects the last control used.
     */
    static int calValueSet;
    private int year;
    private int month;
    private int day;
    static EditText date1;
    Database db;
    EditText enterCost;
    Spinner doctor, instruct;
    EditText enterDrName;
    /**
     * Indexed by the position selected in timeduration, and parsed with Integer.parseInt wherever
     * it is read. Its order must match the spinner's items one to one, including the entry at
     * position 0.
     */
    List<String> monthValue = new ArrayList<>();
    /**
     * doccode and docId are both indexed by the doctor spinner's selected position. They must be
     * filled in the same order as that spinner's items.
     */
    List<String> doccode = new ArrayList<>();
    List<String> docId = new ArrayList<>();
    List<String> docQualification = new ArrayList<>();
    List<String> docSpeciality = new ArrayList<>();
    TextView docQualifications, docSpecialitys, docPhoneNum;
    public static DisplayMetrics metrics;
    public static WindowManager.LayoutParams lp;
    MultiSpinnerSearch giftItem;
    Spinner product1, product2, product3, product4, product5, product6, product7, product8;
    Spinner product1monitoring, product2monitoring, product3monitoring, product4monitoring;

    Button btn_product_monitoring2, btn_product_monitoring3, btn_product_monitoring4, btn_product_monitoring5, btn_product_monitoring6, btn_product_monitoring7, btn_product_monitoring8;
    Button product_monitoring;
    /**
     * Each list is indexed by the selected position of the sample spinner with the same number,
     * and its entries are parsed with Float.valueOf. An entry that is not a number throws
     * NumberFormatException inside the text watchers.
     */
    ArrayList<String> prodTradePrice = new ArrayList<>(), prodTradePrice2 = new ArrayList<>(), prodTradePrice3 = new ArrayList<>(), prodTradePrice4 = new ArrayList<>(),
            prodTradePrice5 = new ArrayList<>(), prodTradePrice6 = new ArrayList<>();
    Spinner sample1, sample2, sample3, sample4, sample5, sample6, sample7, sample8;
    Spinner timeduration;
    TextView productstext, product2stext, product3stext, product4stext, expectedBusineslue;
    TextView expectedIncrementalvalue;
    TextView increasedUnit1, increasedUnit2, increasedUnit3, increasedUnit4, increasedUnit5, increasedUnit6, increasedUnit7, increasedUnit8;
    TextView overallproductstext;
    /**
     * Static, so the monitoring dialogs and other classes can read the unit fields. Each one holds
     * the view of the last created activity.
     */
    static EditText sample1expunits, sample2expunits, sample3expunits, sample4expunits, sample5expunits, sample6expunits, sample7expunits, sample8expunits;
    /**
     * One list per product row. Each row's monitoring button replaces its list with a new, empty
     * one before opening the dialog.
     */
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList, orderProcessSampleAndQuantityArrayList2, orderProcessSampleAndQuantityArrayList3, orderProcessSampleAndQuantityArrayList4,
            orderProcessSampleAndQuantityArrayList5, orderProcessSampleAndQuantityArrayList6, orderProcessSampleAndQuantityArrayList7, orderProcessSampleAndQuantityArrayList8;
    /**
     * Subtracted from each row's units × months to give the increased units. As static ints they
     * start at 0.
     */
    static int soldUnits, soldUnits2, soldUnits3, soldUnits4, soldUnits5, soldUnits6, soldUnits7, soldUnits8;
    TextView setRatioValue, setRatioValues;
    Button sendbutton;
    SharedPreferences sharedpreferences;
    ConnectionDetector cd;
    Button addnewProduct, addnewProduct2, addnewProduct3, addnewProduct4, addnewProductMore, deletnewProductMore, deletnewProduct, deletnewProduct2, deletnewProduct3, deletnewProduct4;
    LinearLayout p1monitoringLayout,p2monitoringLayout,p3monitoringLayout,p4monitoringLayout,parentLayout, parentLayout2, parentLayout3, parentLayout4, child5ForMoreProductMonitoring, child6ForMoreProductMonitoring, child7ForMoreProductMonitoring, child8ForMoreProductMonitoring;
    LinearLayout productmonitoringlayout;


    /**
     * Wires every widget, then attaches listeners, then sets the dates. filldropdowns runs last,
     * after every widget and listener is in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_csr_exe);

        // The location client and its request are built only when checkPlayServices returns true.
        // On a device without a usable Play Services install, no location client is created.
        if (checkPlayServices()) {
            buildGoogleApiClient();
            createLocationRequest();
        }

        // Falls back to an empty title when no "username" is stored.
        sharedpreferences = getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
        setTitle(sharedpreferences.getString("username", ""));
        // Both statics are overwritten on every onCreate, so they describe the latest instance and
        // its current display.
        lp = new WindowManager.LayoutParams();
        metrics = getResources().getDisplayMetrics();
        db = new Database(CsrExeActivity.this);
        cd = new ConnectionDetector(CsrExeActivity.this);

        //  connecting widgets
        date1 = (EditText) findViewById(R.id.date1);
        date2 = (TextView) findViewById(R.id.date2);
        dcrdt = (Button) findViewById(R.id.dcrdt);
        calenderdcr = (ImageView) findViewById(R.id.calenderdcr);

        enterCost = (EditText) findViewById(R.id.enterCost);
        docQualifications = (TextView) findViewById(R.id.docQualification);
        docSpecialitys = (TextView) findViewById(R.id.docSpeciality);
        docPhoneNum = (TextView) findViewById(R.id.docPhoneNum);
        doctor = (Spinner) findViewById(R.id.doctor);
        giftItem = (MultiSpinnerSearch) findViewById(R.id.giftItem);

        instruct = (Spinner) findViewById(R.id.instruct);
        product1 = (Spinner) findViewById(R.id.product1);
        product2 = (Spinner) findViewById(R.id.product2);
        product3 = (Spinner) findViewById(R.id.product3);
        product4 = (Spinner) findViewById(R.id.product4);
        product5 = (Spinner) findViewById(R.id.product5);
        product6 = (Spinner) findViewById(R.id.product6);
        product7 = (Spinner) findViewById(R.id.product7);
        product8 = (Spinner) findViewById(R.id.product8);
        product1monitoring = (Spinner) findViewById(R.id.product1monitoring);
        product2monitoring = (Spinner) findViewById(R.id.product2monitoring);
        product3monitoring = (Spinner) findViewById(R.id.product3monitoring);
        product4monitoring = (Spinner) findViewById(R.id.product4monitoring);
        // The four monitoring spinners are shown but cannot be changed by the user.
        product1monitoring.setEnabled(false);
        product2monitoring.setEnabled(false);
        product3monitoring.setEnabled(false);
        product4monitoring.setEnabled(false);
        sample1 = (Spinner) findViewById(R.id.sample1);
        sample2 = (Spinner) findViewById(R.id.sample2);
        sample3 = (Spinner) findViewById(R.id.sample3);
        sample4 = (Spinner) findViewById(R.id.sample4);
        sample5 = (Spinner) findViewById(R.id.sample5);
        sample6 = (Spinner) findViewById(R.id.sample6);
        sample7 = (Spinner) findViewById(R.id.sample7);
        sample8 = (Spinner) findViewById(R.id.sample8);
        timeduration = (Spinner) findViewById(R.id.timeduration);
        productstext = (TextView) findViewById(R.id.productstext);
        product2stext = (TextView) findViewById(R.id.product2stext);
        product3stext = (TextView) findViewById(R.id.product3stext);
        product4stext = (TextView) findViewById(R.id.product4stext);
        expectedBusineslue = (TextView) findViewById(R.id.expectedBusineslue);
        expectedIncrementalvalue = (TextView) findViewById(R.id.expectedIncrementalvalue);
        overallproductstext = (TextView) findViewById(R.id.overallproductstext);
        increasedUnit1 = (TextView) findViewById(R.id.increasedUnit);
        increasedUnit2 = (TextView) findViewById(R.id.increasedUnit2);
        increasedUnit3 = (TextView) findViewById(R.id.increasedUnit3);
        increasedUnit4 = (TextView) findViewById(R.id.increasedUnit4);
        increasedUnit5 = (TextView) findViewById(R.id.increasedUnit5);
        increasedUnit6 = (TextView) findViewById(R.id.increasedUnit6);
        increasedUnit7 = (TextView) findViewById(R.id.increasedUnit7);
        increasedUnit8 = (TextView) findViewById(R.id.increasedUnit8);
        setRatioValue = (TextView) findViewById(R.id.setRatioValue);
        setRatioValues = (TextView) findViewById(R.id.setRatiosValue);

        sample1expunits = (EditText) findViewById(R.id.sample1expunits);
        sample2expunits = (EditText) findViewById(R.id.sample2expunits);
        sample3expunits = (EditText) findViewById(R.id.sample3expunits);
        sample4expunits = (EditText) findViewById(R.id.sample4expunits);
        sample5expunits = (EditText) findViewById(R.id.sample5expunits);
        sample6expunits = (EditText) findViewById(R.id.sample6expunits);
        sample7expunits = (EditText) findViewById(R.id.sample7expunits);
        sample8expunits = (EditText) findViewById(R.id.sample8expunits);
        enterDrName = (EditText) findViewById(R.id.enterDrName);

        product_monitoring = (Button) findViewById(R.id.btn_product_monitoring);
        product_monitoring.setClickable(false);
        btn_product_monitoring2 = (Button) findViewById(R.id.btn_product_monitoring2);
        btn_product_monitoring2.setClickable(false);
        btn_product_monitoring3 = (Button) findViewById(R.id.btn_product_monitoring3);
        btn_product_monitoring3.setClickable(false);
        btn_product_monitoring4 = (Button) findViewById(R.id.btn_product_monitoring4);
        btn_product_monitoring4.setClickable(false);
        btn_product_monitoring5 = (Button) findViewById(R.id.btn_product_monitoring5);
        btn_product_monitoring5.setClickable(false);
        btn_product_monitoring6 = (Button) findViewById(R.id.btn_product_monitoring6);
        btn_product_monitoring6.setClickable(false);
        btn_product_monitoring7 = (Button) findViewById(R.id.btn_product_monitoring7);
        btn_product_monitoring7.setClickable(false);
        btn_product_monitoring8 = (Button) findViewById(R.id.btn_product_monitoring8);
        btn_product_monitoring8.setClickable(false);

        // Opens the monitoring dialog for row 1. It uses Frag_ProductMonitoring, while rows 2 to 8
        // share Frag_ProductMonitoring2 with a row label.
        product_monitoring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 of timeduration means no duration has been chosen. The dialog is not
                // opened until one is picked, because monthValue is read at that position below.
                if (timeduration.getSelectedItemPosition() == 0) {
                    alert("Provide Activity Duration");
                } else {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    // Any fragment already under the "dialog" tag is removed in the same
                    // transaction, so only one monitoring dialog is attached at a time.
                    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    // Adding to the back stack lets the back key pop the dialog transaction,
                    // including the removal of the old one.
                    ft.addToBackStack(null);
                    // Cleared before the dialog opens, so entries from a previous opening of row 1
                    // do not carry over.
                    orderProcessSampleAndQuantityArrayList = new ArrayList<>();
                    // The doctor spinner must have a selection here. With no selection,
                    // getSelectedItemPosition returns -1 and the list get calls throw
                    // IndexOutOfBoundsException.
                    Frag_ProductMonitoring.newInstance(0, product1SelectedValue, sku1SelectedItemValue,
                            docId.get(doctor.getSelectedItemPosition()), doccode.get(doctor.getSelectedItemPosition()),
                            monthValue.get(timeduration.getSelectedItemPosition())).show(ft, "dialog");
                }
            }
        });

        // Row 2 uses the same checks and transaction steps as row 1. The "P2" argument tells the
        // shared dialog which row it belongs to.
        btn_product_monitoring2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeduration.getSelectedItemPosition() == 0) {
                    alert("Provide Activity Duration");
                } else {

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    // Create and show the dialog.
                    orderProcessSampleAndQuantityArrayList2 = new ArrayList<>();
                    Frag_ProductMonitoring2.newInstance(0, product2SelectedValue, sku2SelectedItemValue,
                            docId.get(doctor.getSelectedItemPosition()), doccode.get(doctor.getSelectedItemPosition()),
                            "P2", monthValue.get(timeduration.getSelectedItemPosition())).show(ft, "dialog");
                }
            }
        });

        // Row 3, labelled "P3". Its list is reset before the dialog opens.
        btn_product_monitoring3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeduration.getSelectedItemPosition() == 0) {
                    alert("Provide Activity Duration");
                } else {

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    // Create and show the dialog.
                    orderProcessSampleAndQuantityArrayList3 = new ArrayList<>();
                    Frag_ProductMonitoring2.newInstance(0, product3SelectedValue, sku3SelectedItemValue,
                            docId.get(doctor.getSelectedItemPosition()), doccode.get(doctor.getSelectedItemPosition()),
                            "P3", monthValue.get(timeduration.getSelectedItemPosition())).show(ft, "dialog");
                }
            }
        });

        // Row 4, labelled "P4". Its list is reset before the dialog opens.
        btn_product_monitoring4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeduration.getSelectedItemPosition() == 0) {
                    alert("Provide Activity Duration");
                } else {

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    // Create and show the dialog.
                    orderProcessSampleAndQuantityArrayList4 = new ArrayList<>();
                    Frag_ProductMonitoring2.newInstance(0, product4SelectedValue, sku4SelectedItemValue,
                            docId.get(doctor.getSelectedItemPosition()), doccode.get(doctor.getSelectedItemPosition()),
                            "P4", monthValue.get(timeduration.getSelectedItemPosition())).show(ft, "dialog");
                }
            }
        });

        // Row 5, labelled "P5". This is where orderProcessSampleAndQuantityArrayList5 is first
        // assigned in this file.
        btn_product_monitoring5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeduration.getSelectedItemPosition() == 0) {
                    alert("Provide Activity Duration");
                } else {

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    // Create and show the dialog.
                    orderProcessSampleAndQuantityArrayList5 = new ArrayList<>();
                    Frag_ProductMonitoring2.newInstance(0, product5SelectedValue, sku5SelectedItemValue,
                            docId.get(doctor.getSelectedItemPosition()), doccode.get(doctor.getSelectedItemPosition()),
                            "P5", monthValue.get(timeduration.getSelectedItemPosition())).show(ft, "dialog");
                }
            }
        });

        btn_product_monitoring6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeduration.getSelectedItemPosition() == 0) {
                    alert("Provide Activity Duration");
                } else {

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    // Create and show the dialog.
                    orderProcessSampleAndQuantityArrayList6 = new ArrayList<>();
                    Frag_ProductMonitoring2.newInstance(0, product6SelectedValue, sku6SelectedItemValue,
                            docId.get(doctor.getSelectedItemPosition()), doccode.get(doctor.getSelectedItemPosition()),
                            "P6", monthValue.get(timeduration.getSelectedItemPosition())).show(ft, "dialog");
                }
            }
        });

        btn_product_monitoring7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeduration.getSelectedItemPosition() == 0) {
                    alert("Provide Activity Duration");
                } else {

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    // Create and show the dialog.
                    orderProcessSampleAndQuantityArrayList6 = new ArrayList<>();
                    Frag_ProductMonitoring2.newInstance(0, product6SelectedValue, sku6SelectedItemValue,
                            docId.get(doctor.getSelectedItemPosition()), doccode.get(doctor.getSelectedItemPosition()),
                            "P6", monthValue.get(timeduration.getSelectedItemPosition())).show(ft, "dialog");
                }
            }
        });


        btn_product_monitoring7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeduration.getSelectedItemPosition() == 0) {
                    alert("Provide Activity Duration");
                } else {

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    // Create and show the dialog.
                    orderProcessSampleAndQuantityArrayList7 = new ArrayList<>();
                    Frag_ProductMonitoring2.newInstance(0, product7SelectedValue, sku7SelectedItemValue,
                            docId.get(doctor.getSelectedItemPosition()), doccode.get(doctor.getSelectedItemPosition()),
                            "P7", monthValue.get(timeduration.getSelectedItemPosition())).show(ft, "dialog");
                }
            }
        });

        // Row 8, labelled "P8". This is where orderProcessSampleAndQuantityArrayList8 is first
        // assigned in this file.
        btn_product_monitoring8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeduration.getSelectedItemPosition() == 0) {
                    alert("Provide Activity Duration");
                } else {

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    // Create and show the dialog.
                    orderProcessSampleAndQuantityArrayList8 = new ArrayList<>();
                    Frag_ProductMonitoring2.newInstance(0, product8SelectedValue, sku8SelectedItemValue,
                            docId.get(doctor.getSelectedItemPosition()), doccode.get(doctor.getSelectedItemPosition()),
                            "P8", monthValue.get(timeduration.getSelectedItemPosition())).show(ft, "dialog");
                }
            }
        });

        // Recomputes both totals from all eight rows after every edit of row 1's units, and
        // updates row 1's increased units and per-SKU value.
        sample1expunits.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
                // The total is rebuilt from zero on each edit rather than adjusted, so deleting
                // text in any row lowers it correctly.
                expectedSalesValue = 0;

                // The three tests are equivalent; a field counts as blank only when it is empty
                // after trimming. The parse below uses the untrimmed text, so input such as " 5"
                // passes this test and then throws NumberFormatException.
                if (sample1expunits.getText().toString().trim().equals("") || sample1expunits.getText().toString().trim().length() == 0 || sample1expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    // Row value = units × months × trade price. Example: 10 units, monthValue "3",
                    // trade price "12.5" gives 10 × 3 × 12.5 = 375. Units and months are
                    // multiplied as ints first, so a product above Integer.MAX_VALUE wraps before
                    // the float multiply.
                    expectedSalesValue += Integer.parseInt(sample1expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));

                }

                // Rows here are added even when their sample spinner is on position 0, in which
                // case the trade price at index 0 is used. The incremental sum below skips such
                // rows.
                if (sample2expunits.getText().toString().trim().equals("") || sample2expunits.getText().toString().trim().length() == 0 || sample2expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample2expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));

                }

                if (sample3expunits.getText().toString().trim().equals("") || sample3expunits.getText().toString().trim().length() == 0 || sample3expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample3expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));

                }

                if (sample4expunits.getText().toString().trim().equals("") || sample4expunits.getText().toString().trim().length() == 0 || sample4expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample4expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));

                }

                if (sample5expunits.getText().toString().trim().equals("") || sample5expunits.getText().toString().trim().length() == 0 || sample5expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample5expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));

                }

                if (sample6expunits.getText().toString().trim().equals("") || sample6expunits.getText().toString().trim().length() == 0 || sample6expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample6expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));

                }

                if (sample7expunits.getText().toString().trim().equals("") || sample7expunits.getText().toString().trim().length() == 0 || sample7expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample7expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));

                }

                if (sample8expunits.getText().toString().trim().equals("") || sample8expunits.getText().toString().trim().length() == 0 || sample8expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample8expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));

                }

                // String.format uses the device's default locale, so the separator in "375.00" may
                // be a comma on some devices.
                expectedBusineslue.setText(String.valueOf(String.format("%.2f", expectedSalesValue)));

                // A blank units field shows 0 increased units and zeroes this row's per-SKU value.
                // The ratio is then recalculated so it drops this row's share.
                if (sample1expunits.getText().toString().trim().equals("") || sample1expunits.getText().toString().trim().length() == 0 || sample1expunits.getText().toString().trim().isEmpty()) {
                    increasedUnit1.setText(String.valueOf(0));
                    perSkuSaleValeu = 0;
                    calculateSeRatio();
                } else {
                    // Increased units = units × months − soldUnits. Example: 10 × 3 − 12 = 18,
                    // shown as "18.0". The result is negative when soldUnits is larger.
                    float inc1 = Float.valueOf(Integer.parseInt(sample1expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition()))) - soldUnits;
                    increasedUnit1.setText(String.valueOf(inc1));
                    // Position 0 of the sample spinner counts as no sample chosen, so this row
                    // contributes no per-SKU value or expected sales.
                    if (sample1.getSelectedItemPosition() != 0) {
                        perSkuSaleValeu = (inc1 * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition())));
                        // expectedSalesVal1 = units × months × price. Example: 10 × 3 × 12.5 =
                        // 375.
                        expectedSalesVal1 = Float.valueOf(sample1expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    } else {
                        perSkuSaleValeu = 0;
                        expectedSalesVal1 = 0;
                    }
                    // Runs after this row's per-SKU value has been set, on both the blank and the
                    // filled path.
                    calculateSeRatio();
                }

                // Also rebuilt from zero. It reads each row's increased-units text, so it must run
                // after the block above has written row 1's text.
                expectedIncrementalValue = 0;

                // Rows never edited keep their layout text. Only an empty text skips the row; any
                // other text must parse as a float.
                if (increasedUnit1.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample1.getSelectedItemPosition() != 0) {
                        // Row value = increased units × months × trade price. Example: 18 × 3 ×
                        // 12.5 = 675.
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                    }
                }

                // Formatted to two decimals in the default locale, like the business value above.
                expectedIncrementalvalue.setText(String.valueOf(String.format("%.2f", expectedIncrementalValue)));
            }
        });

        // Same recomputation as row 1's watcher. The row-specific step updates increasedUnit2 and
        // perSkuSaleValeu2.
        sample2expunits.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
                expectedSalesValue = 0;

                if (sample1expunits.getText().toString().trim().equals("") || sample1expunits.getText().toString().trim().length() == 0 || sample1expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    // Rows 1 to 4 are parsed with Float.valueOf here, which accepts decimals such
                    // as "2.5". Rows 5 to 8 use Integer.parseInt, which throws on them.
                    expectedSalesValue += Float.valueOf(sample1expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                }
                if (sample2expunits.getText().toString().trim().equals("") || sample2expunits.getText().toString().trim().length() == 0 || sample2expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample2expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                }

                if (sample3expunits.getText().toString().trim().equals("") || sample3expunits.getText().toString().trim().length() == 0 || sample3expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample3expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                }

                if (sample4expunits.getText().toString().trim().equals("") || sample4expunits.getText().toString().trim().length() == 0 || sample4expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample4expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                }

                if (sample5expunits.getText().toString().trim().equals("") || sample5expunits.getText().toString().trim().length() == 0 || sample5expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample5expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                }

                if (sample6expunits.getText().toString().trim().equals("") || sample6expunits.getText().toString().trim().length() == 0 || sample6expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample6expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                }

                if (sample7expunits.getText().toString().trim().equals("") || sample7expunits.getText().toString().trim().length() == 0 || sample7expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample7expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                }

                if (sample8expunits.getText().toString().trim().equals("") || sample8expunits.getText().toString().trim().length() == 0 || sample8expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample8expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                }
                expectedBusineslue.setText(String.valueOf(String.format("%.2f", expectedSalesValue)));

                if (sample2expunits.getText().toString().trim().equals("") || sample2expunits.getText().toString().trim().length() == 0 || sample2expunits.getText().toString().trim().isEmpty()) {
                    increasedUnit2.setText(String.valueOf(0));
                    perSkuSaleValeu2 = 0;
                    calculateSeRatio();
                } else {
                    // Integer.parseInt here throws on a decimal that the Float.valueOf sum above
                    // accepted for this row.
                    float inc2 = Float.valueOf(Integer.parseInt(sample2expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition()))) - soldUnits2;
                    increasedUnit2.setText(String.valueOf(inc2));

                    // No sample chosen (position 0) means the row's per-SKU value and expected
                    // sales are zero.
                    if (sample2.getSelectedItemPosition() != 0) {
                        perSkuSaleValeu2 = (inc2 * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition())));
                        expectedSalesVal2 = Float.valueOf(sample2expunits.getText().toString()) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    } else {
                        perSkuSaleValeu2 = 0;
                        expectedSalesVal2 = 0;
                    }
                    // Recalculated on both paths, after perSkuSaleValeu2 is set.
                    calculateSeRatio();
                }
                expectedIncrementalValue = 0;

                if (increasedUnit1.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample1.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                    }
                }

                expectedIncrementalvalue.setText(String.valueOf(String.format("%.2f", expectedIncrementalValue)));
            }
        });

        // Same recomputation. The row-specific step updates increasedUnit3 and perSkuSaleValeu3.
        sample3expunits.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
                expectedSalesValue = 0;

                if (sample1expunits.getText().toString().trim().equals("") || sample1expunits.getText().toString().trim().length() == 0 || sample1expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample1expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                }
                if (sample2expunits.getText().toString().trim().equals("") || sample2expunits.getText().toString().trim().length() == 0 || sample2expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample2expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                }

                if (sample3expunits.getText().toString().trim().equals("") || sample3expunits.getText().toString().trim().length() == 0 || sample3expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample3expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                }

                if (sample4expunits.getText().toString().trim().equals("") || sample4expunits.getText().toString().trim().length() == 0 || sample4expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample4expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                }

                if (sample5expunits.getText().toString().trim().equals("") || sample5expunits.getText().toString().trim().length() == 0 || sample5expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample5expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                }

                if (sample6expunits.getText().toString().trim().equals("") || sample6expunits.getText().toString().trim().length() == 0 || sample6expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample6expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                }

                if (sample7expunits.getText().toString().trim().equals("") || sample7expunits.getText().toString().trim().length() == 0 || sample7expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample7expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                }

                if (sample8expunits.getText().toString().trim().equals("") || sample8expunits.getText().toString().trim().length() == 0 || sample8expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample8expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                }
                expectedBusineslue.setText(String.valueOf(String.format("%.2f", expectedSalesValue)));

                if (sample3expunits.getText().toString().trim().equals("") || sample3expunits.getText().toString().trim().length() == 0 || sample3expunits.getText().toString().trim().isEmpty()) {
                    increasedUnit3.setText(String.valueOf(0));
                    perSkuSaleValeu3 = 0;
                    calculateSeRatio();
                } else {
                    // Example: 4 units × 6 months − 0 sold = 24.0.
                    float inc3 = Float.valueOf(Integer.parseInt(sample3expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition()))) - soldUnits3;
                    increasedUnit3.setText(String.valueOf(inc3));
                    if (sample3.getSelectedItemPosition() != 0) {
                        perSkuSaleValeu3 = (inc3 * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition())));
                        expectedSalesVal3 = Float.valueOf(sample3expunits.getText().toString()) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    } else {
                        perSkuSaleValeu3 = 0;
                        expectedSalesVal3 = 0;
                    }
                    calculateSeRatio();
                }

                expectedIncrementalValue = 0;

                if (increasedUnit1.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample1.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                    }
                }
                expectedIncrementalvalue.setText(String.valueOf(String.format("%.2f", expectedIncrementalValue)));
            }
        });

        // Same recomputation. The row-specific step updates increasedUnit4 and perSkuSaleValeu4.
        sample4expunits.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
                expectedSalesValue = 0;

                if (sample1expunits.getText().toString().trim().equals("") || sample1expunits.getText().toString().trim().length() == 0 || sample1expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample1expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));

                }

                if (sample2expunits.getText().toString().trim().equals("") || sample2expunits.getText().toString().trim().length() == 0 || sample2expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample2expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));

                }

                if (sample3expunits.getText().toString().trim().equals("") || sample3expunits.getText().toString().trim().length() == 0 || sample3expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample3expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));

                }

                if (sample4expunits.getText().toString().trim().equals("") || sample4expunits.getText().toString().trim().length() == 0 || sample4expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample4expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));

                }

                if (sample5expunits.getText().toString().trim().equals("") || sample5expunits.getText().toString().trim().length() == 0 || sample5expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample5expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));

                }

                if (sample6expunits.getText().toString().trim().equals("") || sample6expunits.getText().toString().trim().length() == 0 || sample6expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample6expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));

                }

                if (sample7expunits.getText().toString().trim().equals("") || sample7expunits.getText().toString().trim().length() == 0 || sample7expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample7expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));

                }

                if (sample8expunits.getText().toString().trim().equals("") || sample8expunits.getText().toString().trim().length() == 0 || sample8expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample8expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));

                }
                expectedBusineslue.setText(String.valueOf(String.format("%.2f", expectedSalesValue)));

                if (sample4expunits.getText().toString().trim().equals("") || sample4expunits.getText().toString().trim().length() == 0 || sample4expunits.getText().toString().trim().isEmpty()) {
                    increasedUnit4.setText(String.valueOf(0));
                    perSkuSaleValeu4 = 0;
                    calculateSeRatio();
                } else {
                    float inc4 = Float.valueOf(Integer.parseInt(sample4expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition()))) - soldUnits4;
                    increasedUnit4.setText(String.valueOf(inc4));

                    if (sample4.getSelectedItemPosition() != 0) {
                        perSkuSaleValeu4 = (inc4 * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition())));
                        expectedSalesVal4 = Float.valueOf(sample4expunits.getText().toString()) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    } else {
                        perSkuSaleValeu4 = 0;
                        expectedSalesVal4 = 0;
                    }
                    calculateSeRatio();
                }

                expectedIncrementalValue = 0;

                if (increasedUnit1.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample1.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                    }
                }
                expectedIncrementalvalue.setText(String.valueOf(String.format("%.2f", expectedIncrementalValue)));
            }
        });

        // Same recomputation. The row-specific step updates increasedUnit5 and perSkuSaleValeu5.
        // Row 5's units are always parsed with Integer.parseInt.
        sample5expunits.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
                expectedSalesValue = 0;

                if (sample1expunits.getText().toString().trim().equals("") || sample1expunits.getText().toString().trim().length() == 0 || sample1expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample1expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                }
                if (sample2expunits.getText().toString().trim().equals("") || sample2expunits.getText().toString().trim().length() == 0 || sample2expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample2expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                }

                if (sample3expunits.getText().toString().trim().equals("") || sample3expunits.getText().toString().trim().length() == 0 || sample3expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample3expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                }

                if (sample4expunits.getText().toString().trim().equals("") || sample4expunits.getText().toString().trim().length() == 0 || sample4expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample4expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                }

                if (sample5expunits.getText().toString().trim().equals("") || sample5expunits.getText().toString().trim().length() == 0 || sample5expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample5expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                }

                if (sample6expunits.getText().toString().trim().equals("") || sample6expunits.getText().toString().trim().length() == 0 || sample6expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample6expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                }

                if (sample7expunits.getText().toString().trim().equals("") || sample7expunits.getText().toString().trim().length() == 0 || sample7expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample7expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                }

                if (sample8expunits.getText().toString().trim().equals("") || sample8expunits.getText().toString().trim().length() == 0 || sample8expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample8expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                }
                expectedBusineslue.setText(String.valueOf(String.format("%.2f", expectedSalesValue)));

                if (sample5expunits.getText().toString().trim().equals("") || sample5expunits.getText().toString().trim().length() == 0 || sample5expunits.getText().toString().trim().isEmpty()) {
                    increasedUnit5.setText(String.valueOf(0));
                    perSkuSaleValeu5 = 0;
                    calculateSeRatio();
                } else {
                    // Example: 7 units × 2 months − 5 sold = 9.0.
                    float inc5 = Float.valueOf(Integer.parseInt(sample5expunits.getText().toString()) *
                            Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition()))) - soldUnits5;
                    increasedUnit5.setText(String.valueOf(inc5));

                    if (sample5.getSelectedItemPosition() != 0) {
                        perSkuSaleValeu5 = inc5 * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                        expectedSalesVal5 = Float.valueOf(sample5expunits.getText().toString()) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    } else {
                        perSkuSaleValeu5 = 0;
                        expectedSalesVal5 = 0;
                    }
                    calculateSeRatio();
                }

                expectedIncrementalValue = 0;

                if (increasedUnit1.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample1.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                    }
                }
                expectedIncrementalvalue.setText(String.valueOf(String.format("%.2f", expectedIncrementalValue)));
            }
        });

        // Same recomputation. The row-specific step updates increasedUnit6 and perSkuSaleValeu6.
        sample6expunits.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
                expectedSalesValue = 0;

                if (sample1expunits.getText().toString().trim().equals("") || sample1expunits.getText().toString().trim().length() == 0 || sample1expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;

                } else {
                    expectedSalesValue += Float.valueOf(sample1expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                }
                if (sample2expunits.getText().toString().trim().equals("") || sample2expunits.getText().toString().trim().length() == 0 || sample2expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample2expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                }

                if (sample3expunits.getText().toString().trim().equals("") || sample3expunits.getText().toString().trim().length() == 0 || sample3expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample3expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                }

                if (sample4expunits.getText().toString().trim().equals("") || sample4expunits.getText().toString().trim().length() == 0 || sample4expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample4expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                }

                if (sample5expunits.getText().toString().trim().equals("") || sample5expunits.getText().toString().trim().length() == 0 || sample5expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample5expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                }

                if (sample6expunits.getText().toString().trim().equals("") || sample6expunits.getText().toString().trim().length() == 0 || sample6expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample6expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                }

                if (sample7expunits.getText().toString().trim().equals("") || sample7expunits.getText().toString().trim().length() == 0 || sample7expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample7expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                }

                if (sample8expunits.getText().toString().trim().equals("") || sample8expunits.getText().toString().trim().length() == 0 || sample8expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample8expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                }
                expectedBusineslue.setText(String.valueOf(String.format("%.2f", expectedSalesValue)));

                if (sample6expunits.getText().toString().trim().equals("") || sample6expunits.getText().toString().trim().length() == 0 || sample6expunits.getText().toString().trim().isEmpty()) {
                    increasedUnit6.setText(String.valueOf(0));
                    perSkuSaleValeu6 = 0;
                    calculateSeRatio();
                } else {
                    float inc6 = Float.valueOf(Integer.parseInt(sample6expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition()))) - soldUnits6;
                    increasedUnit6.setText(String.valueOf(inc6));

                    if (sample6.getSelectedItemPosition() != 0) {
                        perSkuSaleValeu6 = (inc6 * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition())));
                        expectedSalesVal6 = Float.valueOf(sample6expunits.getText().toString()) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    } else {
                        perSkuSaleValeu6 = 0;
                        expectedSalesVal6 = 0;
                    }
                    calculateSeRatio();
                }

                expectedIncrementalValue = 0;

                if (increasedUnit1.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample1.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;

                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                    }
                }
                expectedIncrementalvalue.setText(String.valueOf(String.format("%.2f", expectedIncrementalValue)));
            }
        });

        // Same recomputation. The row-specific step updates increasedUnit7 and perSkuSaleValeu7.
        sample7expunits.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
                expectedSalesValue = 0;

                if (sample1expunits.getText().toString().trim().equals("") || sample1expunits.getText().toString().trim().length() == 0 || sample1expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample1expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                }
                if (sample2expunits.getText().toString().trim().equals("") || sample2expunits.getText().toString().trim().length() == 0 || sample2expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample2expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                }

                if (sample3expunits.getText().toString().trim().equals("") || sample3expunits.getText().toString().trim().length() == 0 || sample3expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample3expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                }

                if (sample4expunits.getText().toString().trim().equals("") || sample4expunits.getText().toString().trim().length() == 0 || sample4expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample4expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                }

                if (sample5expunits.getText().toString().trim().equals("") || sample5expunits.getText().toString().trim().length() == 0 || sample5expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample5expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                }

                if (sample6expunits.getText().toString().trim().equals("") || sample6expunits.getText().toString().trim().length() == 0 || sample6expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;

                } else {
                    expectedSalesValue += Integer.parseInt(sample6expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                }

                if (sample7expunits.getText().toString().trim().equals("") || sample7expunits.getText().toString().trim().length() == 0 || sample7expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;

                } else {
                    expectedSalesValue += Integer.parseInt(sample7expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                }

                if (sample8expunits.getText().toString().trim().equals("") || sample8expunits.getText().toString().trim().length() == 0 || sample8expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;

                } else {
                    expectedSalesValue += Integer.parseInt(sample8expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                }
                expectedBusineslue.setText(String.valueOf(String.format("%.2f", expectedSalesValue)));

                if (sample7expunits.getText().toString().trim().equals("") || sample7expunits.getText().toString().trim().length() == 0 || sample7expunits.getText().toString().trim().isEmpty()) {
                    increasedUnit7.setText(String.valueOf(0));
                    perSkuSaleValeu7 = 0;
                    calculateSeRatio();
                } else {
                    float inc7 = Float.valueOf(Integer.parseInt(sample7expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition()))) - soldUnits7;
                    increasedUnit7.setText(String.valueOf(inc7));

                    if (sample7.getSelectedItemPosition() != 0) {
                        perSkuSaleValeu7 = (inc7 * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition())));
                        expectedSalesVal7 = Float.valueOf(sample7expunits.getText().toString()) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    } else {
                        perSkuSaleValeu7 = 0;
                        expectedSalesVal7 = 0;
                    }
                    calculateSeRatio();
                }

                expectedIncrementalValue = 0;

                if (increasedUnit1.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample1.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                    }
                }

                expectedIncrementalvalue.setText(String.valueOf(String.format("%.2f", expectedIncrementalValue)));
            }
        });

        // Same recomputation. The row-specific step updates increasedUnit8 and perSkuSaleValeu8.
        sample8expunits.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
                expectedSalesValue = 0;

                if (sample1expunits.getText().toString().trim().equals("") || sample1expunits.getText().toString().trim().length() == 0 || sample1expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample1expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                }
                if (sample2expunits.getText().toString().trim().equals("") || sample2expunits.getText().toString().trim().length() == 0 || sample2expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample2expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                }

                if (sample3expunits.getText().toString().trim().equals("") || sample3expunits.getText().toString().trim().length() == 0 || sample3expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample3expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                }

                if (sample4expunits.getText().toString().trim().equals("") || sample4expunits.getText().toString().trim().length() == 0 || sample4expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Float.valueOf(sample4expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                }

                if (sample5expunits.getText().toString().trim().equals("") || sample5expunits.getText().toString().trim().length() == 0 || sample5expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample5expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                }

                if (sample6expunits.getText().toString().trim().equals("") || sample6expunits.getText().toString().trim().length() == 0 || sample6expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample6expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                }

                if (sample7expunits.getText().toString().trim().equals("") || sample7expunits.getText().toString().trim().length() == 0 || sample7expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;

                } else {
                    expectedSalesValue += Integer.parseInt(sample7expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                }

                if (sample8expunits.getText().toString().trim().equals("") || sample8expunits.getText().toString().trim().length() == 0 || sample8expunits.getText().toString().trim().isEmpty()) {
                    expectedSalesValue += 0;
                } else {
                    expectedSalesValue += Integer.parseInt(sample8expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                }
                expectedBusineslue.setText(String.valueOf(String.format("%.2f", expectedSalesValue)));

                if (sample8expunits.getText().toString().trim().equals("") || sample8expunits.getText().toString().trim().length() == 0 || sample8expunits.getText().toString().trim().isEmpty()) {
                    increasedUnit8.setText(String.valueOf(0));
                    perSkuSaleValeu8 = 0;
                    calculateSeRatio();
                } else {
                    float inc8 = Float.valueOf(Integer.parseInt(sample8expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition()))) - soldUnits8;
                    increasedUnit8.setText(String.valueOf(inc8));

                    if (sample8.getSelectedItemPosition() != 0) {
                        perSkuSaleValeu8 = (inc8 * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition())));
                        expectedSalesVal8 = Float.valueOf(sample8expunits.getText().toString()) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                    } else {
                        perSkuSaleValeu8 = 0;
                        expectedSalesVal8 = 0;
                    }
                    calculateSeRatio();
                }

                expectedIncrementalValue = 0;

                if (increasedUnit1.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample1.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
                    }
                }

                expectedIncrementalvalue.setText(String.valueOf(String.format("%.2f", expectedIncrementalValue)));
            }
        });

        // Only the ratio depends on the cost, so a cost edit recalculates it without touching the
        // two totals.
        enterCost.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {

                calculateSeRatio();
            }
        });


        addnewProduct = (Button) findViewById(R.id.addnewProduct);
        deletnewProduct = (Button) findViewById(R.id.deletnewProduct);

        addnewProduct2 = (Button) findViewById(R.id.addnewProduct2);
        deletnewProduct2 = (Button) findViewById(R.id.deletnewProduct2);

        addnewProduct3 = (Button) findViewById(R.id.addnewProduct3);
        deletnewProduct3 = (Button) findViewById(R.id.deletnewProduct3);

        addnewProduct4 = (Button) findViewById(R.id.addnewProduct4);
        deletnewProduct4 = (Button) findViewById(R.id.deletnewProduct4);

        addnewProductMore = (Button) findViewById(R.id.addnewProductMore);
        deletnewProductMore = (Button) findViewById(R.id.deletnewProductMore);

        p1monitoringLayout = (LinearLayout)findViewById(R.id.p1monitoringLayout);
        p2monitoringLayout = (LinearLayout)findViewById(R.id.p2monitoringLayout);
        p3monitoringLayout = (LinearLayout)findViewById(R.id.p3monitoringLayout);
        p4monitoringLayout = (LinearLayout)findViewById(R.id.p4monitoringLayout);
        parentLayout = (LinearLayout) findViewById(R.id.productmonitoringlayout);
        parentLayout2 = (LinearLayout) findViewById(R.id.productmonitoringlayout2);
        parentLayout3 = (LinearLayout) findViewById(R.id.productmonitoringlayout3);
        parentLayout4 = (LinearLayout) findViewById(R.id.productmonitoringlayout4);

        child5ForMoreProductMonitoring = (LinearLayout) findViewById(R.id.child5ForMoreProductMonitoring);
        child6ForMoreProductMonitoring = (LinearLayout) findViewById(R.id.child6ForMoreProductMonitoring);
        child7ForMoreProductMonitoring = (LinearLayout) findViewById(R.id.child7ForMoreProductMonitoring);
        child8ForMoreProductMonitoring = (LinearLayout) findViewById(R.id.child8ForMoreProductMonitoring);

        // Rows 1 to 4 get empty lists up front because their add handlers call size() on them.
        // Lists 5 to 8 are assigned only when their monitoring buttons run.
        orderProcessSampleAndQuantityArrayList = new ArrayList<>();
        orderProcessSampleAndQuantityArrayList2 = new ArrayList<>();
        orderProcessSampleAndQuantityArrayList3 = new ArrayList<>();
        orderProcessSampleAndQuantityArrayList4 = new ArrayList<>();

        // countForLayoutMore is the number of extra rows (5 to 8) shown, from 0 to 4. Each click
        // shows the next hidden one. Example: from 0, four clicks show rows 5, 6, 7 and 8 and
        // leave the count at 4; further clicks change nothing.
        addnewProductMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 can be left behind by the delete handler and is treated the same as 0.
                if (countForLayoutMore == -1)
                    countForLayoutMore = 0;

                if (countForLayoutMore == 0)
                    child5ForMoreProductMonitoring.setVisibility(View.VISIBLE);
                else if (countForLayoutMore == 1)
                    child6ForMoreProductMonitoring.setVisibility(View.VISIBLE);
                else if (countForLayoutMore == 2)
                    child7ForMoreProductMonitoring.setVisibility(View.VISIBLE);
                else if (countForLayoutMore == 3)
                    child8ForMoreProductMonitoring.setVisibility(View.VISIBLE);
                // Capped at 4, so the count never points past row 8.
                if (countForLayoutMore <= 3)
                    countForLayoutMore++;
            }
        });

        // Decrements first, then hides the row at the new count. Example: from 4 the count becomes
        // 3 and row 8 is hidden; from 1 it becomes 0 and row 5 is hidden.
        deletnewProductMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At 0 the count drops to -1 and no branch below matches, so nothing is hidden. At
                // -1 it stays unchanged.
                if (countForLayoutMore >= 0)
                    countForLayoutMore--;
                // Product and sample are reset to position 0 before the row is hidden, so the
                // incremental sum skips the row.
                if (countForLayoutMore == 0) {
                    product5.setSelection(0);
                    sample5.setSelection(0);
                    child5ForMoreProductMonitoring.setVisibility(View.GONE);
                } else if (countForLayoutMore == 1) {
                    product6.setSelection(0);
                    sample6.setSelection(0);
                    child6ForMoreProductMonitoring.setVisibility(View.GONE);
                } else if (countForLayoutMore == 2) {
                    product7.setSelection(0);
                    sample7.setSelection(0);
                    child7ForMoreProductMonitoring.setVisibility(View.GONE);
                } else if (countForLayoutMore == 3) {
                    product8.setSelection(0);
                    sample8.setSelection(0);
                    child8ForMoreProductMonitoring.setVisibility(View.GONE);
                }
            }
        });


        addnewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderProcessSampleAndQuantityArrayList.size() > 0) {
                    for (int i = 0; i < orderProcessSampleAndQuantityArrayList.size(); i++) {
                        OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(i);
                        Spinner bricksSpinner = (Spinner) parentLayout.findViewWithTag(orderProcessSampleAndQuantity.getBricksTag());
                        Spinner pharmacySpinner = (Spinner) parentLayout.findViewWithTag(orderProcessSampleAndQuantity.getPharmacyTag());
                        EditText salePrecentageEdt = (EditText) parentLayout.findViewWithTag(orderProcessSampleAndQuantity.getSalePrecentageTag());
                        int salePercentage = Integer.parseInt(orderProcessSampleAndQuantity.getPercentage());
                    }
                }
            }
        });
        deletnewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        addnewProduct2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderProcessSampleAndQuantityArrayList2.size() > 0) {
                    for (int i = 0; i < orderProcessSampleAndQuantityArrayList2.size(); i++) {
                        OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList2.get(i);
                        Spinner bricksSpinner = (Spinner) parentLayout2.findViewWithTag(orderProcessSampleAndQuantity.getBricksTag());
                        Spinner pharmacySpinner = (Spinner) parentLayout2.findViewWithTag(orderProcessSampleAndQuantity.getPharmacyTag());
                        EditText salePrecentageEdt = (EditText) parentLayout2.findViewWithTag(orderProcessSampleAndQuantity.getSalePrecentageTag());
                        int salePercentage = Integer.parseInt(orderProcessSampleAndQuantity.getPercentage());

                    }
                }
            }
        });
        // Each row's delete passes its own layout, caption and list to its own helper.
        deletnewProduct2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteNewLayout2(parentLayout2, product2stext, orderProcessSampleAndQuantityArrayList2);
            }
        });

        addnewProduct3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderProcessSampleAndQuantityArrayList3.size() > 0) {
                    for (int i = 0; i < orderProcessSampleAndQuantityArrayList3.size(); i++) {
                        OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList3.get(i);

                        Spinner bricksSpinner = (Spinner) parentLayout3.findViewWithTag(orderProcessSampleAndQuantity.getBricksTag());
                        Spinner pharmacySpinner = (Spinner) parentLayout3.findViewWithTag(orderProcessSampleAndQuantity.getPharmacyTag());
                        EditText salePrecentageEdt = (EditText) parentLayout3.findViewWithTag(orderProcessSampleAndQuantity.getSalePrecentageTag());
                        int salePercentage = Integer.parseInt(orderProcessSampleAndQuantity.getPercentage());
                    }
                }
            }
        });
        deletnewProduct3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteNewLayout3(parentLayout3, product3stext, orderProcessSampleAndQuantityArrayList3);
            }
        });

        addnewProduct4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderProcessSampleAndQuantityArrayList4.size() > 0) {
                    for (int i = 0; i < orderProcessSampleAndQuantityArrayList4.size(); i++) {
                        OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList4.get(i);

                        Spinner bricksSpinner = (Spinner) parentLayout4.findViewWithTag(orderProcessSampleAndQuantity.getBricksTag());
                        Spinner pharmacySpinner = (Spinner) parentLayout4.findViewWithTag(orderProcessSampleAndQuantity.getPharmacyTag());
                        EditText salePrecentageEdt = (EditText) parentLayout4.findViewWithTag(orderProcessSampleAndQuantity.getSalePrecentageTag());
                        int salePercentage = Integer.parseInt(orderProcessSampleAndQuantity.getPercentage());
                    }
                }
            }
        });
        deletnewProduct4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteNewLayout4(parentLayout4, product4stext, orderProcessSampleAndQuantityArrayList4);
            }
        });

        // Default date for both date fields, taken from the device clock and time zone.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1. Month index 0 and day 7 give "1/7/" followed
        // by the year.
        today = ((month + 1) + "/" + day + "/" + year);
        date1.setText(today);
        // Both fields are disabled, so the date pickers are the only way to change them after
        // this.
        date1.setEnabled(false);
        date2.setText(today);
        date2.setEnabled(false);
        // Nothing above changes productstext, so this checks the visibility it has in the layout.
        if (productstext.getVisibility()==View.VISIBLE){
            parentLayout.setVisibility(View.GONE);
        }
        dcrdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the picker is created, so the picker sees 0 for this button.
                calValueSet = 0;
                DialogFragment newFragment = new SelectDateFragment(CsrExeActivity.this);
                newFragment.show(getSupportFragmentManager(), "DatePicker");
            }
        });

        calenderdcr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1 for the calendar icon; the same static is overwritten each time.
                calValueSet = 1;
                DialogFragment newFragment = new SelectDateFragment(CsrExeActivity.this);
                newFragment.show(getSupportFragmentManager(), "DatePicker");
            }
        });

        sendbutton = (Button) findViewById(R.id.sendbutton);
        // Send is handled by this activity's own onClick.
        sendbutton.setOnClickListener(this);

        // Runs after every listener is attached.
        filldropdowns();

    }

}
