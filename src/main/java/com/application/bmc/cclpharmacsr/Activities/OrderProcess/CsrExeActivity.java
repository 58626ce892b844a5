package com.application.bmc.cclpharmacsr.Activities.OrderProcess;

import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.andremion.counterfab.CounterFab;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Activities.OrderProcess.Adapter.ImgViewAdapter;
import com.application.bmc.cclpharmacsr.Models.BricksWorkedObject;
import com.application.bmc.cclpharmacsr.Models.CSRItems;
import com.application.bmc.cclpharmacsr.Models.CSRMainDataObject;
import com.application.bmc.cclpharmacsr.Models.CSRProductsObject;
import com.application.bmc.cclpharmacsr.Models.CSRRequiredItemsObject;
import com.application.bmc.cclpharmacsr.Models.ImgView;
import com.application.bmc.cclpharmacsr.Models.InstructForExecution;
import com.application.bmc.cclpharmacsr.Models.OrderProcessSampleAndQuantity;
import com.application.bmc.cclpharmacsr.Models.ScaleDefinition;
import com.application.bmc.cclpharmacsr.Utils.ConnectionDetector;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import com.application.bmc.cclpharmacsr.Activities.ExtraClass;
import com.application.bmc.cclpharmacsr.R;
import java.util.Calendar;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;
import com.androidbuts.multispinnerfilter.SpinnerListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.view.Menu;
import android.view.MenuItem;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import com.google.android.gms.location.LocationServices;
import com.google.gson.reflect.TypeToken;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import java.text.ParseException;
import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.graphics.Typeface;
import android.text.InputType;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.DatePicker;
import org.apache.http.client.methods.HttpGet;
import android.os.Looper;
import com.application.bmc.cclpharmacsr.Utils.LocationManagerInterface;
import com.application.bmc.cclpharmacsr.Utils.SmartLocationManager;

/**
 * The CSR request form. It collects a doctor, dates, cost, gift items, an instruction, an activity
 * duration, attached photos and up to eight product/sample rows, then packs them with location and
 * device details into a CSRMainDataObject. Rows 1 to 4 are always in the layout. Rows 5 to 8 are
 * shown and hidden by the "more" buttons. Every units field recomputes the expected business value
 * and the expected incremental value across all eight rows.
 *
 * Each spinner is backed by parallel lists whose index 0 holds a placeholder, so a spinner
 * position can be used directly as an index into every list of its group. Picking a product loads
 * its SKUs from the local database into per-slot parallel lists. It also installs a SKU listener
 * that rejects a SKU already taken by another slot and requires a doctor to be chosen first. The
 * first four slots also drive a monitoring spinner and layout. Each brick spinner is tied to a
 * pharmacy spinner, and the choices are recorded in OrderProcessSampleAndQuantity entries whose
 * bricks or pharmacy tag equals the spinner's tag.
 *
 * Send validates the form and either posts the request to the server, mapping the reply to a
 * toast, or passes it to GPSLocation, which saves it locally. The activity itself receives Google
 * API client connection callbacks, location updates and view clicks, so it must stay registered
 * for all three. Each slot has a static row list and a units field that the static monitoring
 * dialogs below read and change directly, so they must be assigned before a dialog is used.
 */
public class CsrExeActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, View.OnClickListener {

    File photoFile;
    /**
     * Static view references are shared by every instance of this activity and its nested
     * fragments, so they hold whichever views were assigned last.
     */
    static EditText date1;

    /**
     * Static, so it can be reached without an activity instance; it keeps pointing at the view of
     * the most recently created instance.
     */
    static TextView date2;

    CounterFab saveDocBtn;
    public static WindowManager.LayoutParams lp;
    public static DisplayMetrics metrics;

    String date;
    Button sendbutton;

    TextView increasedUnit1;
    TextView increasedUnit2;
    TextView increasedUnit3;
    TextView increasedUnit4;
    TextView increasedUnit5;
    TextView increasedUnit6;
    TextView increasedUnit7;
    TextView increasedUnit8;
    String dateReqOn;
    Button product_monitoring;
    LinearLayout productmonitoringlayout;
    ImageView calenderdcr;
    TextView setRatioValue;
    TextView setRatioValues;
    ImageView datec;
    TextView expectedBusineslue;
    TextView expectedIncrementalvalue;
    TextView overallproductstext;

    Spinner product1monitoring;

    Spinner product2monitoring;
    TextView product2stext;
    Spinner product3monitoring;
    TextView product3stext;
    Spinner product4monitoring;
    TextView product4stext;
    LinearLayout p1monitoringLayout;
    LinearLayout p2monitoringLayout;
    LinearLayout p3monitoringLayout;
    LinearLayout p4monitoringLayout;
    /**
     * Static, so the monitoring dialogs and other classes can read the unit fields. Each one holds
     * the view of the last created activity.
     */
    static EditText sample1expunits;

    /**
     * The units field for each slot is enabled when its list had rows at the moment its dialog was
     * closed, and disabled when the list was empty.
     */
    static EditText sample2expunits;
    static EditText sample3expunits;
    static EditText sample4expunits;
    static EditText sample5expunits;
    static EditText sample6expunits;
    static EditText sample7expunits;
    static EditText sample8expunits;
    LinearLayout parentLayout;
    LinearLayout child5ForMoreProductMonitoring;
    LinearLayout child6ForMoreProductMonitoring;
    LinearLayout child7ForMoreProductMonitoring;
    LinearLayout child8ForMoreProductMonitoring;
    Button addnewProduct2;
    Button addnewProduct3;
    Button addnewProduct4;
    Button addnewProductMore;
    Button deletnewProduct2;
    Button deletnewProduct3;
    Button deletnewProduct4;
    Button deletnewProductMore;
    LinearLayout parentLayout2;
    LinearLayout parentLayout3;
    LinearLayout parentLayout4;
    Button btn_product_monitoring5;
    Button btn_product_monitoring6;
    Button btn_product_monitoring7;
    Button btn_product_monitoring8;
    private static final int ID_UP = 1;
    Button addnewProduct;
    Button deletnewProduct;
    TextView productstext;
    TextView deleteNewProduct;
    TextView addNewProduct;

    // Location update intervals (milliseconds) and minimum displacement (meters)
    private static int UPDATE_INTERVAL = 7000;
    /**
     * This is the fastest rate at which updates are accepted and should stay at or below the 7000
     * ms interval above. It is not final and is static, so a change here affects every instance.
     */
    private static int FATEST_INTERVAL = 2500;
    /**
     * Updates are suppressed until the device has moved at least this many meters.
     */
    private static int DISPLACEMENT = 3;

    /**
     * One list per product row, static, so it is shared by every instance of the activity and its
     * fragments. It holds one entry per brick/pharmacy/percentage row in the dialog, kept in the
     * same order as the rows on screen, and row n's list is serialized into product n's monitoring
     * object. Each row's monitoring button replaces its list with a new, empty one before opening
     * the dialog, and so does its product spinner's return to the placeholder; it must be non-null
     * before any dialog button is pressed. The fill methods take a parameter with this same name,
     * which shadows this field inside them.
     */
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList;

    /**
     * One row list per slot, P2 to P8. Each row holds a brick, pharmacy and percentage choice, and
     * each list pairs with the sampleNexpunits field of the same number.
     */
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList2;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList3;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList4;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList5;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList6;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList7;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList8;
    LinearLayout bricksmorningevening;

    /**
     * When false, the next selection event of the matching spinner is ignored, so a selection set
     * from code does not run that spinner's own correction logic.
     */
    boolean endime;
    int starttime;
    int endtime;

    RadioGroup sbapons;

    TextView docQualifications;
    TextView docSpecialitys;
    TextView docPhoneNum;
    Button btn_product_monitoring2;
    Button btn_product_monitoring3;
    Button btn_product_monitoring4;
    RadioGroup maintainedRadio;

    /**
     * Set to 0 or 1 just before the date picker opens, depending on which control opened it. Being
     * static, it always reflects the last control used.
     */
    static int calValueSet;
    private int year;
    private int month;
    private int day;

    /**
     * One sold-units counter per product SKU, P1 to P8. They are shared by all instances and are
     * written from the background thread in doInBackground. Each is subtracted from its row's
     * units × months to give the increased units, and is set back to 0 when its product or SKU
     * returns to the placeholder.
     */
    static int soldUnits;
    static int soldUnits2;
    static int soldUnits3;
    static int soldUnits4;
    static int soldUnits5;
    static int soldUnits6;
    static int soldUnits7;
    static int soldUnits8;

    Button dcrdt;
    ArrayList<BricksWorkedObject> bricksWorkedObjectArrayListEve;
    ArrayList<KeyPairBoolData> bricksNameeve;
    ArrayList<ScaleDefinition> scaleDefinitions;

    ImgViewAdapter adapter;
    TableRow bricksmain;
    EditText address;
    TextView emptyview;
    EditText comments;
    static final private int REQUEST_PERMISSIONS = 20;
    /**
     * AppCompatActivity only accepts request codes that fit in 16 bits, at most 65535. Both 1000
     * and 20 fit and differ, so each result can be told apart.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
    /**
     * Static and shared. It is set to "" when the doctor placeholder is chosen and to the row's id
     * otherwise.
     */
    static String DctId;

    boolean startime;
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;
    private LocationRequest mLocationRequest;
    LocationManager locationManager;
    ConnectionDetector cd;
    String deviceName, version;
    String deviceMan, deviceId;

    Database db;

    /**
     * A reflect Type, unlike a Class, can carry generic parameters such as a list's element type
     * for Gson.
     */
    Type collectionType;
    Gson gson;

    // Accepts only digit characters
    static InputFilter filter = new InputFilter() {
        // Returning an empty string rejects the whole inserted chunk, not just the bad characters,
        // so pasting "12a" inserts nothing at all.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The filter holds no state, so one static instance can be shared by every field it is
            // attached to.
            for (int i = start; i < end; i++) {
                Pattern pattern = Pattern.compile("[1234567890]");
                // The character class matches only the ASCII digits 0 to 9, so minus signs,
                // decimal points and non-ASCII digits are all refused.
                if (!pattern.matcher(String.valueOf(source.charAt(i))).matches()) {
                    return "";
                }
            }
            // Returning null keeps the source text unchanged. A deletion has start equal to end,
            // so the loop never runs and deletions always pass.
            return null;
        }
    };
    ArrayList<CSRItems> csrItemsArrayList;
    ArrayList<CSRProductsObject> csrProductsObjectArrayList;
    ArrayList<InstructForExecution> instructForExecutionArrayList;
    List<CSRMainDataObject> CSRMainDataObjects;
    CSRMainDataObject CSRMainDataObject;
    ArrayList<CSRRequiredItemsObject> bricksWorkedObjectArrayList;

    TextView statusValues;
    String formattedExecutionDateToSend;

    TextView dayRating;

    List<String> appsMain;
    Spinner doctor;
    EditText enterCost;
    EditText enterDrName;
    Spinner et;
    MultiSpinnerSearch giftItem;
    Spinner instruct;
    RadioGroup lastPayout;
    RadioGroup locationcorrectRadio;
    LinearLayout parentLinearLayout;
    Spinner product1;
    Spinner product2;
    Spinner product3;
    Spinner product4;
    Spinner product5;
    Spinner product6;
    Spinner product7;
    Spinner product8;
    Spinner sample1;
    Spinner sample2;
    Spinner sample3;
    Spinner sample4;
    Spinner sample5;
    Spinner sample6;
    Spinner sample7;
    Spinner sample8;
    SharedPreferences sharedpreferences;
    Spinner st;
    List<ImgView> statusList;
    Spinner timeduration;
    EditText weeklyVisit;

    /**
     * Boxed Boolean. It starts false, but unboxing it throws if it is ever set to null.
     */
    Boolean isInternetPresent = false;

    /**
     * Parallel lists: monthNumber holds the labels shown, monthValue the value at the same index,
     * with index 0 the placeholder in both.
     */
    List<String> monthNumber = new ArrayList<>();

    /**
     * Indexed by the position selected in timeduration, and parsed with Integer.parseInt wherever
     * it is read. Its order must match the spinner's items one to one, including the entry at
     * position 0.
     */
    List<String> monthValue = new ArrayList<>();
    List<String> stet = new ArrayList<>();
    List<String> stet1 = new ArrayList<>();
    ArrayList<String> ShiftSessionid = new ArrayList<>();
    ArrayList<String> ShiftSessionName = new ArrayList<>();
    ArrayList<String> medRapsid = new ArrayList<>();
    ArrayList<String> medRapsName = new ArrayList<>();

    /**
     * prodid and prodname are parallel: index N of each describes the product at spinner position
     * N.
     */
    List<String> prodid = new ArrayList<>();
    List<String> prodname = new ArrayList<>();
    List<String> prodfullname = new ArrayList<>();

    /**
     * These lists are instance fields shared by every spinner pair set up in this activity. Each
     * fill call replaces brickid and brickname, and each brick choice replaces pharmacyid and
     * pharmacyname.
     */
    List<String> brickid = new ArrayList<>();
    List<String> brickname = new ArrayList<>();
    List<String> brickfullname = new ArrayList<>();

    /**
     * prodSkuname1 backs the shared placeholder adapter the SKU spinners start with.
     */
    List<String> prodSkuid1 = new ArrayList<>();
    List<String> prodSkuname1 = new ArrayList<>();
    List<String> prodSkfullname1 = new ArrayList<>();

    /**
     * doccode and docId are both indexed by the doctor spinner's selected position. They must be
     * filled in the same order as that spinner's items.
     */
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
    ArrayList<String> numberofCallsId = new ArrayList<>();
    ArrayList<String> numberofCallsName = new ArrayList<>();
    ArrayList<String> typeOfWorkingId = new ArrayList<>();
    ArrayList<String> typeOfWorkingName = new ArrayList<>();
    ArrayList<String> townVisitedId = new ArrayList<>();
    ArrayList<String> townVisitedName = new ArrayList<>();
    ArrayList<String> bricksId = new ArrayList<>();

    /**
     * Slot 1's SKU data lists are parallel, so the same index gives a SKU's id, name and three
     * prices. They are rebuilt whenever product1 changes.
     */
    ArrayList<String> prodSkuid = new ArrayList<>();
    ArrayList<String> prodSkuname = new ArrayList<>();
    ArrayList<String> prodDistributorPrice = new ArrayList<>();

    /**
     * Each list is indexed by the selected position of the sample spinner with the same number,
     * and its entries are parsed with Float.valueOf. An entry that is not a number throws
     * NumberFormatException inside the text watchers.
     */
    ArrayList<String> prodTradePrice = new ArrayList<>();
    ArrayList<String> prodRetailPrice = new ArrayList<>();
    List<String> prodSkuid2 = new ArrayList<>();
    List<String> prodSkuname2 = new ArrayList<>();
    ArrayList<String> prodDistributorPrice2 = new ArrayList<>();
    ArrayList<String> prodTradePrice2 = new ArrayList<>();
    ArrayList<String> prodRetailPrice2 = new ArrayList<>();
    List<String> prodSkuid3 = new ArrayList<>();
    List<String> prodSkuname3 = new ArrayList<>();
    ArrayList<String> prodDistributorPrice3 = new ArrayList<>();
    ArrayList<String> prodTradePrice3 = new ArrayList<>();
    ArrayList<String> prodRetailPrice3 = new ArrayList<>();
    List<String> prodSkuid4 = new ArrayList<>();
    List<String> prodSkuname4 = new ArrayList<>();
    ArrayList<String> prodDistributorPrice4 = new ArrayList<>();
    ArrayList<String> prodTradePrice4 = new ArrayList<>();
    ArrayList<String> prodRetailPrice4 = new ArrayList<>();
    List<String> prodSkuid5 = new ArrayList<>();
    List<String> prodSkuname5 = new ArrayList<>();
    ArrayList<String> prodDistributorPrice5 = new ArrayList<>();
    ArrayList<String> prodTradePrice5 = new ArrayList<>();
    ArrayList<String> prodRetailPrice5 = new ArrayList<>();
    List<String> prodSkuid6 = new ArrayList<>();
    List<String> prodSkuname6 = new ArrayList<>();
    ArrayList<String> prodDistributorPrice6 = new ArrayList<>();
    ArrayList<String> prodTradePrice6 = new ArrayList<>();
    ArrayList<String> prodRetailPrice6 = new ArrayList<>();
    List<String> prodSkuid7 = new ArrayList<>();
    List<String> prodSkuname7 = new ArrayList<>();
    ArrayList<String> prodDistributorPrice7 = new ArrayList<>();
    ArrayList<String> prodTradePrice7 = new ArrayList<>();
    ArrayList<String> prodRetailPrice7 = new ArrayList<>();
    List<String> prodSkuid8 = new ArrayList<>();
    List<String> prodSkuname8 = new ArrayList<>();
    ArrayList<String> prodDistributorPrice8 = new ArrayList<>();
    ArrayList<String> prodTradePrice8 = new ArrayList<>();
    ArrayList<String> prodRetailPrice8 = new ArrayList<>();
    ArrayList<String> pharmacyid = new ArrayList<>();
    ArrayList<String> pharmacyname = new ArrayList<>();
    ArrayList<String> segList = new ArrayList<>();
    ArrayList<String> segList1 = new ArrayList<>();

    /**
     * When true, choosing a start time no longer moves the end time.
     */
    boolean isplan = false;

    /**
     * Holds the current date as month/day/year with no zero padding, built once in onCreate.
     */
    String today = "";
    /**
     * Zero is a real coordinate, so before any location is stored a fix at 0,0 looks the same as
     * no fix.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    boolean isMockEnable = false;
    String RunningApplicationPackages = "";
    /**
     * These are floats, which hold about seven significant digits. Above 16,777,216 not every
     * whole number can be stored, so 16,777,217 becomes 16,777,216 and large totals drift.
     */
    float expectedSalesValue = 0.0F;
    float expectedIncrementalValue = 0.0F;
    float totalexpectedIncreaseValue = 0.0F;
    float perSkuSaleValeu = 0.0F;
    float perSkuSaleValeu2 = 0.0F;
    float perSkuSaleValeu3 = 0.0F;
    float perSkuSaleValeu4 = 0.0F;
    float perSkuSaleValeu5 = 0.0F;
    float perSkuSaleValeu6 = 0.0F;
    float perSkuSaleValeu7 = 0.0F;
    float perSkuSaleValeu8 = 0.0F;
    float expectedSalesVal1 = 0.0F;
    float expectedSalesVal2 = 0.0F;
    float expectedSalesVal3 = 0.0F;
    float expectedSalesVal4 = 0.0F;
    float expectedSalesVal5 = 0.0F;
    float expectedSalesVal6 = 0.0F;
    float expectedSalesVal7 = 0.0F;
    float expectedSalesVal8 = 0.0F;
    String product1SelectedValue = "";
    /**
     * Each selected value starts at 0 until a choice is stored.
     */
    int sku1SelectedItemValue = 0;
    String product2SelectedValue = "";
    int sku2SelectedItemValue = 0;
    String product3SelectedValue = "";
    int sku3SelectedItemValue = 0;
    String product4SelectedValue = "";
    int sku4SelectedItemValue = 0;
    String product5SelectedValue = "";
    int sku5SelectedItemValue = 0;
    String product6SelectedValue = "";
    int sku6SelectedItemValue = 0;
    String product7SelectedValue = "";
    int sku7SelectedItemValue = 0;
    String product8SelectedValue = "";
    int sku8SelectedItemValue = 0;
    int countForLayoutMore = 0;
    boolean bricksFlag = false;
    boolean classFlag = false;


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

                // A blank units field shows 0 increased units and zeroes this row's per-SKU value and
                // expected sales. The ratio is then recalculated so it drops this row's share.
                if (sample1expunits.getText().toString().trim().equals("") || sample1expunits.getText().toString().trim().length() == 0 || sample1expunits.getText().toString().trim().isEmpty()) {
                    increasedUnit1.setText(String.valueOf(0));
                    perSkuSaleValeu = 0;
                    expectedSalesVal1 = 0;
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
                        // Row value = increased units × trade price; the increased units already
                        // span the months. Example: 18 × 12.5 = 225.
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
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
                    expectedSalesVal2 = 0;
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
                        expectedSalesVal2 = Float.valueOf(sample2expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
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
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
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
                    expectedSalesVal3 = 0;
                    calculateSeRatio();
                } else {
                    // Example: 4 units × 6 months − 0 sold = 24.0.
                    float inc3 = Float.valueOf(Integer.parseInt(sample3expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition()))) - soldUnits3;
                    increasedUnit3.setText(String.valueOf(inc3));
                    if (sample3.getSelectedItemPosition() != 0) {
                        perSkuSaleValeu3 = (inc3 * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition())));
                        expectedSalesVal3 = Float.valueOf(sample3expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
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
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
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
                    expectedSalesVal4 = 0;
                    calculateSeRatio();
                } else {
                    float inc4 = Float.valueOf(Integer.parseInt(sample4expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition()))) - soldUnits4;
                    increasedUnit4.setText(String.valueOf(inc4));

                    if (sample4.getSelectedItemPosition() != 0) {
                        perSkuSaleValeu4 = (inc4 * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition())));
                        expectedSalesVal4 = Float.valueOf(sample4expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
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
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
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
                    expectedSalesVal5 = 0;
                    calculateSeRatio();
                } else {
                    // Example: 7 units × 2 months − 5 sold = 9.0.
                    float inc5 = Float.valueOf(Integer.parseInt(sample5expunits.getText().toString()) *
                            Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition()))) - soldUnits5;
                    increasedUnit5.setText(String.valueOf(inc5));

                    if (sample5.getSelectedItemPosition() != 0) {
                        perSkuSaleValeu5 = inc5 * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                        expectedSalesVal5 = Float.valueOf(sample5expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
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
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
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
                    expectedSalesVal6 = 0;
                    calculateSeRatio();
                } else {
                    float inc6 = Float.valueOf(Integer.parseInt(sample6expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition()))) - soldUnits6;
                    increasedUnit6.setText(String.valueOf(inc6));

                    if (sample6.getSelectedItemPosition() != 0) {
                        perSkuSaleValeu6 = (inc6 * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition())));
                        expectedSalesVal6 = Float.valueOf(sample6expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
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
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;

                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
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
                    expectedSalesVal7 = 0;
                    calculateSeRatio();
                } else {
                    float inc7 = Float.valueOf(Integer.parseInt(sample7expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition()))) - soldUnits7;
                    increasedUnit7.setText(String.valueOf(inc7));

                    if (sample7.getSelectedItemPosition() != 0) {
                        perSkuSaleValeu7 = (inc7 * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition())));
                        expectedSalesVal7 = Float.valueOf(sample7expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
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
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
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
                    expectedSalesVal8 = 0;
                    calculateSeRatio();
                } else {
                    float inc8 = Float.valueOf(Integer.parseInt(sample8expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition()))) - soldUnits8;
                    increasedUnit8.setText(String.valueOf(inc8));

                    if (sample8.getSelectedItemPosition() != 0) {
                        perSkuSaleValeu8 = (inc8 * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition())));
                        expectedSalesVal8 = Float.valueOf(sample8expunits.getText().toString()) * Integer.parseInt(monthValue.get(timeduration.getSelectedItemPosition())) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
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
                        expectedIncrementalValue += Float.valueOf(increasedUnit1.getText().toString()) * Float.valueOf(prodTradePrice.get(sample1.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit2.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample2.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit2.getText().toString()) * Float.valueOf(prodTradePrice2.get(sample2.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit3.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample3.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit3.getText().toString()) * Float.valueOf(prodTradePrice3.get(sample3.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit4.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample4.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit4.getText().toString()) * Float.valueOf(prodTradePrice4.get(sample4.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit5.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample5.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit5.getText().toString()) * Float.valueOf(prodTradePrice5.get(sample5.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit6.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample6.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit6.getText().toString()) * Float.valueOf(prodTradePrice6.get(sample6.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit7.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample7.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit7.getText().toString()) * Float.valueOf(prodTradePrice7.get(sample7.getSelectedItemPosition()));
                    }
                }

                if (increasedUnit8.getText().toString().length() == 0) {
                    expectedIncrementalValue += 0;
                } else {
                    if (sample8.getSelectedItemPosition() != 0) {
                        expectedIncrementalValue += Float.valueOf(increasedUnit8.getText().toString()) * Float.valueOf(prodTradePrice8.get(sample8.getSelectedItemPosition()));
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

        // The document photos: the camera button, the list the camera results fill, and the text
        // shown while it is empty.
        statusList = new ArrayList<>();
        adapter = new ImgViewAdapter(this, statusList);
        RecyclerView documents = (RecyclerView) findViewById(R.id.documents);
        documents.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        documents.setAdapter(adapter);
        emptyview = (TextView) findViewById(R.id.emptyview);
        saveDocBtn = (CounterFab) findViewById(R.id.saveDocBtn);
        saveDocBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAttachmentDialog();
            }
        });

        // Runs after every listener is attached.
        filldropdowns();

    }

    /**
     * Rebuilds both month lists on each call, so repeated calls never add duplicates.
     */
    private void FillMonthData() {
        monthNumber = new ArrayList<String>();
        monthValue = new ArrayList<String>();

        //ADD DEFAULT SELECTED
        monthNumber.add(0, "Select Act Duration");
        monthValue.add(0, "Select Act Duration");
        monthNumber.add("1 Month");
        monthValue.add("1");
        monthNumber.add("2 Month");
        monthValue.add("2");
        monthNumber.add("3 Month");
        monthValue.add("3");
        monthNumber.add("4 Month");
        monthValue.add("4");
        monthNumber.add("5 Month");
        monthValue.add("5");
        monthNumber.add("6 Month");
        monthValue.add("6");
        monthNumber.add("7 Month");
        monthValue.add("7");
        monthNumber.add("8 Month");
        monthValue.add("8");
        monthNumber.add("9 Month");
        monthValue.add("9");
        monthNumber.add("10 Month");
        monthValue.add("10");
        monthNumber.add("11 Month");
        monthValue.add("11");
        monthNumber.add("12 Month");
        monthValue.add("12");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, monthNumber);
        timeduration.setPrompt("Select Act Duration");
        timeduration.setAdapter(adapter);
        timeduration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking the placeholder leaves the sample fields as they are; any real duration
                // clears and disables all eight.
                if (i == 0) {

                } else {
                    sample1expunits.setText("");
                    sample1expunits.setEnabled(false);
                    sample2expunits.setText("");
                    sample2expunits.setEnabled(false);
                    sample3expunits.setText("");
                    sample3expunits.setEnabled(false);
                    sample4expunits.setText("");
                    sample4expunits.setEnabled(false);
                    sample5expunits.setText("");
                    sample5expunits.setEnabled(false);
                    sample6expunits.setText("");
                    sample6expunits.setEnabled(false);
                    sample7expunits.setText("");
                    sample7expunits.setEnabled(false);
                    sample8expunits.setText("");
                    sample8expunits.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * stet has 65 entries: index 0 is the placeholder, then 8:00:00 to 23:45:00 in 15-minute
     * steps, e.g. index 1 = 8:00:00, index 64 = 23:45:00.
     */
    private void FillStEt() {
        stet = new ArrayList<String>();
        //ADD DEFAULT SELECTED

        stet = new ArrayList<String>();
        for (int i = 0; i < 17; i++) {

            if (i == 0) {
                stet.add(0, "Select Time");
            } else {
                for (int ai = 0; ai < 4; ai++) {
                    stet.add((7 + i) + ":" + (ai == 0 ? "00:00" : (ai * 15) + ":00"));
                }
            }
        }

        // stet1 matches stet index for index and adds 23:59:00 at index 65, so an end one slot
        // after the last start (23:45:00) exists.
        stet1 = new ArrayList<String>();
        for (int i = 0; i <= 17; i++) {
            if (i == 0) {
                stet1.add(0, "Select Time");
            } else if (i == 17) {
                // Index 65 equals the size reached after the 16 hour blocks; with fewer blocks,
                // add would throw IndexOutOfBoundsException.
                stet1.add(65, "23:59:00");
            } else {
                for (int ai = 0; ai < 4; ai++) {
                    stet1.add((7 + i) + ":" + (ai == 0 ? "00:00" : (ai * 15) + ":00"));
                }
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, stet);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, stet1);

        // Both flags start true so the first selection event from each spinner is handled
        // normally.
        endtime = starttime = 0;
        endime = startime = true;

        st.setPrompt("Select Start Time");
        st.setAdapter(adapter);

        et.setPrompt("Select End Time");
        et.setAdapter(adapter1);

        st.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (startime) {
                    starttime = i;

                    if (!isplan) {
                        if (starttime != 0) {
                            // The flag is cleared before setSelection so the end spinner skips its
                            // check for this change made in code.
                            endime = false;
                            // Both branches give start + 1; for the last start (64) that is
                            // 23:59:00 at index 65 of stet1.
                            if (stet.size() == starttime + 1) {
                                endtime = starttime + 1;

                            } else {
                                endtime = starttime + 1;
                            }
                            et.setSelection(endtime);
                        } else {
                            endime = false;
                            endtime = 0;
                            et.setSelection(endtime);
                        }
                    }
                }


                // Re-arm after each event, including one that was skipped.
                startime = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        et.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (endime) {
                    endtime = i;

                    // Only an end at or before the start is corrected; a later end is kept.
                    if (endtime <= starttime) {

                        // Clearing the end back to the placeholder also resets the start, with
                        // startime cleared so the start spinner does not move the end again.
                        if (endtime == 0) {
                            startime = false;
                            starttime = 0;
                            st.setSelection(starttime);
                        } else {
                            endime = false;
                            if (stet.size() == starttime + 1) {
                                endtime = starttime;
                            } else {
                                endtime = starttime + 1;
                            }
                            et.setSelection(endtime);
                        }
                    }
                }
                // Re-arm after each event, including one that was skipped.
                endime = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public void FillItemRequired(){
        bricksNameeve = new ArrayList<>();

        // The database is opened only for this read and closed again straight after.
        db.open();
        csrItemsArrayList = db.getCSRItems();
        db.close();

        CSRItems c = new CSRItems();
        c.setItemName("Select Item Required");
        c.setItemCode("Select Item Required");

        for (int i = 0; i < csrItemsArrayList.size(); i++) {
            CSRItems brickArr = csrItemsArrayList.get(i);
            KeyPairBoolData spinnerModelM = new KeyPairBoolData();
            // Ids start at 1, so item i of csrItemsArrayList has id i + 1.
            spinnerModelM.setId(i + 1);
            spinnerModelM.setName(brickArr.getItemName()); //get display  name for spinner list
            spinnerModelM.setBrickId(brickArr.getItemCode()); //get actual item code
            spinnerModelM.setSelected(false);
            bricksNameeve.add(spinnerModelM);
        }

        giftItem.setItems(bricksNameeve, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                try {
                    if (giftItem.getSelectedItems().size() != 0) {

                        // Rebuilt on every selection change, so it holds only the items selected
                        // now.
                        bricksWorkedObjectArrayList = new ArrayList<>();
                        // Position i in items is mapped to csrItemsArrayList.get(i), so both lists
                        // must keep the same order.
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {

                                CSRRequiredItemsObject csrObject = new CSRRequiredItemsObject();
                                csrObject.setCSRItemId(csrItemsArrayList.get(i).getItemCode());
                                csrObject.setCSRItemCost(csrItemsArrayList.get(i).getItemCost());
                                bricksWorkedObjectArrayList.add(csrObject);
                            }
                        }
                        // The cost field is editable only while at least one item is selected.
                        enterCost.setEnabled(true);

                    }else {
                        enterCost.setEnabled(false);
                    }
                }catch (Exception e){
                    Toast.makeText(CsrExeActivity.this, "Error Setting Item Required", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Disabled until the first selection is made.
        enterCost.setEnabled(false);
    }

    public void FillInstructForExecution(){

        db.open();
        instructForExecutionArrayList = db.getInstructForExecution();
        db.close();

        InstructForExecution i = new InstructForExecution();
        i.setInstructName("Select Instruction For Execution");
        i.setInstructDescription("Select Instruction For Execution");

        // Placeholder at position 0, so real instructions start at adapter position 1.
        instructForExecutionArrayList.add(0,i);

        // ArrayAdapter shows each InstructForExecution using its toString().
        ArrayAdapter<InstructForExecution> adapter = new ArrayAdapter<InstructForExecution>(CsrExeActivity.this, android.R.layout.simple_dropdown_item_1line, instructForExecutionArrayList);

        instruct.setPrompt("Select Instruction For Execution");
        instruct.setAdapter(adapter);

        instruct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * FillMonthData runs last; it needs timeduration and all eight sample fields already assigned.
     */
    public void filldropdowns() {
        FillDoctors();
        FillItemRequired();
        FillInstructForExecution();
        FillProduct();
        FillMonthData();
    }


	/**
	 * Fills every product spinner from the database and wires all eight product and SKU listener
	 * pairs. Every list here starts with a placeholder at index 0, so spinner position N always
	 * reads index N of the matching lists. Position 0 always means nothing is chosen.
	 */
	private void FillProduct(){
		prodid = new ArrayList<String>();
		prodname = new ArrayList<String>();
		prodfullname = new ArrayList<String>();
		prodid.add(0,"Select Product");
		prodname.add(0,"Select Product");
		prodfullname.add(0,"Select Product");
		DctId="0";
		if (!DctId.equals("")){
			db.open();
			ArrayList<ArrayList<String>> proddoc=db.getProductDoctors(DctId);
			db.close();
			if (proddoc!=null){
				// Each row adds its id from column 0 and its name from column 2 in the same pass.
				// This keeps prodid and prodname the same length and order. A null result leaves
				// only the placeholder in both.
				for (int i=0;i<proddoc.size();i++){
					ArrayList<String> prod=proddoc.get(i);
					prodid.add(prod.get(0));
					prodname.add(prod.get(2));
				}
			}
		}
		// One adapter backs all eight product spinners and the four monitoring spinners. The same
		// position therefore names the same product in each of them, and any change to prodname
		// shows up in all twelve.
		ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, prodname);
		product1.setPrompt("Select Product");
		product1.setAdapter(dataAdapter);
		product1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0,
									   View arg1, final int arg2, long arg3) {
				// Position 0 means the slot was cleared. This branch rebuilds the SKU spinner with
				// only the placeholder and zeroes the slot's sold units. It also empties the units
				// field, hides the monitoring layout and resets the slot's order list. The SKU
				// listener already attached stays in place; with only one entry it can only report
				// position 0, which takes its reset branch.
				if (arg2==0){

					// Fresh lists are built instead of clearing the old ones. That way the adapter
					// currently on sample1 is never changed under it before the new adapter below
					// is set.
					prodSkuid = new ArrayList<String>();
					prodSkuname = new ArrayList<String>();

					prodDistributorPrice=new ArrayList<String>();
					prodTradePrice=new ArrayList<String>();
					prodRetailPrice=new ArrayList<String>();

					// The id placeholder is the string "0", which parses to 0. That value is what
					// the duplicate check skips, so an unset slot never looks like a taken SKU.
					prodSkuid.add(0,"0");
					prodSkuname.add(0,"Select Sku");

					// The price lists get the same text placeholder only to keep their index in
					// step with the SKU list. Index 0 of a price list is never a number.
					prodDistributorPrice.add(0,"Select Sku");
					prodTradePrice.add(0,"Select Sku");
					prodRetailPrice.add(0,"Select Sku");

					ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname);
					sample1.setPrompt("Select Sku");
					sample1.setAdapter(dataAdapter);
					// The sold units count and the units field are reset together, so an emptied
					// slot leaves no count behind.
					soldUnits = 0;
					p1monitoringLayout.setVisibility(View.GONE);
					// The monitoring spinner follows the product spinner back to its placeholder.
					product1monitoring.setSelection(0);
					// The summary text comes back only when products 1 to 4 are all unset. Slots 5
					// to 8 never show or hide it.
					if (product2.getSelectedItemPosition()==0 & product3.getSelectedItemPosition()==0 & product4.getSelectedItemPosition()==0) {
						overallproductstext.setVisibility(View.VISIBLE);
					}
					sample1expunits.setEnabled(false);
					sample1expunits.setText("");
					// This starts a new, empty order list for slot 1. The SKU reset branch further
					// down does not do this, so only clearing the product resets the list.
					orderProcessSampleAndQuantityArrayList = new ArrayList<OrderProcessSampleAndQuantity>();

				}else{
					prodSkuid = new ArrayList<String>();
					prodSkuname = new ArrayList<String>();

					prodDistributorPrice=new ArrayList<String>();
					prodTradePrice=new ArrayList<String>();
					prodRetailPrice=new ArrayList<String>();

					prodSkuid.add(0,"0");
					prodSkuname.add(0,"Select Sku");

					prodDistributorPrice.add(0,"Select Sku");
					prodTradePrice.add(0,"Select Sku");
					prodRetailPrice.add(0,"Select Sku");

					db.open();
					// This keeps the product id string from prodid, not the spinner position.
					product1SelectedValue = prodid.get(arg2);
					// The SKU list is queried again on every product selection. The database is
					// opened just for this call and closed right after.
					ArrayList<ArrayList<String>> skulist = db.getProductsSku(prodid.get(arg2));
					db.close();
					if (skulist!=null){
						// SKU row columns are 1 id, 2 name, 3 distributor price, 4 trade price and
						// 5 retail price. Each row adds exactly one entry to all five lists, so
						// SKU spinner position 3 reads index 3 of every one of them. A null result
						// leaves only the placeholder.
						for (int j=0;j<skulist.size();j++){
							ArrayList<String> sku=skulist.get(j);
							prodSkuid.add(sku.get(1));
							prodSkuname.add(sku.get(2));

							prodDistributorPrice.add(sku.get(3));
							prodTradePrice.add(sku.get(4));
							prodRetailPrice.add(sku.get(5));
						}
					}

					ArrayAdapter<String> dataAdapter1=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname);
					dataAdapter1.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
					sample1.setPrompt("Select Sku");
					sample1.setAdapter(dataAdapter1);
					// This replaces whatever SKU listener the slot had before, so only the
					// listener for the latest product stays active. It reads the list fields each
					// time it fires. It therefore always checks the other slots as they are at
					// that moment, not as they were when the product was picked.
					sample1.setOnItemSelectedListener(new OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int prod1SelectedItemValue, long l) {
							// getSelectedItem().toString() needs every SKU spinner to have an
							// adapter with a selected entry. Otherwise it has nothing to return.
							// The end of FillProduct gives all eight SKU spinners a one-entry
							// placeholder adapter for this reason.
							String prod2SelectedValue = sample2.getSelectedItem().toString();
							String prod3SelectedValue = sample3.getSelectedItem().toString();
							String prod4SelectedValue = sample4.getSelectedItem().toString();
							String prod5SelectedValue = sample5.getSelectedItem().toString();
							String prod6SelectedValue = sample6.getSelectedItem().toString();
							String prod7SelectedValue = sample7.getSelectedItem().toString();
							String prod8SelectedValue = sample8.getSelectedItem().toString();
							final List<Integer> productPositionList = new ArrayList<Integer>();
							productPositionList.add(getIndex(sample2, prod2SelectedValue, prodSkuid2));
							productPositionList.add(getIndex(sample3, prod3SelectedValue, prodSkuid3));
							productPositionList.add(getIndex(sample4, prod4SelectedValue, prodSkuid4));
							// Slots 5 to 8 join the duplicate check only once their id list holds
							// something. Until their product listener has run, those lists are
							// still the empty ones from the field declarations. Slots 2 to 4 are
							// always checked.
							if (prodSkuid5.size() != 0) {
								productPositionList.add(getIndex(sample5, prod5SelectedValue, prodSkuid5));
							}
							if (prodSkuid6.size() != 0) {
								productPositionList.add(getIndex(sample6, prod6SelectedValue, prodSkuid6));
							}
							if (prodSkuid7.size() != 0) {
								productPositionList.add(getIndex(sample7, prod7SelectedValue, prodSkuid7));
							}
							if (prodSkuid8.size() != 0) {
								productPositionList.add(getIndex(sample8, prod8SelectedValue, prodSkuid8));
							}
							// reject a SKU already chosen in another slot
							for (int i = 0; i < productPositionList.size(); i++) {
								if (productPositionList.get(i)==0)
									continue;
								if (productPositionList.get(i) == Integer.parseInt(prodSkuid.get(prod1SelectedItemValue))) {
									sample1.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
									return;
								}
							}

							// The duplicate check runs first, so a taken SKU is rejected before
							// the doctor check or any button change.
							if (prod1SelectedItemValue != 0) {

								// A SKU can only be kept once a doctor is chosen; doctor position
								// 0 is its placeholder. Without one, the pick is undone and the
								// monitoring button stays disabled.
								if (doctor.getSelectedItemPosition() == 0) {
									// Moving back to position 0 makes the spinner report a new
									// selection. That re-enters this listener with position 0, so
									// the reset branch below disables the button and clears the
									// units field. Nothing else needs to undo the rejected pick.
									sample1.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "Select Doctor First ", Toast.LENGTH_SHORT).show();
									product_monitoring.setClickable(false);
									product_monitoring.setEnabled(false);
								} else {
									product_monitoring.setClickable(true);
									product_monitoring.setClickable(true);
									product_monitoring.setEnabled(true);
									// This stores the spinner position, not the SKU id. It indexes
									// prodSkuid and the three slot-1 price lists, and stays valid
									// only while those lists are unchanged.
									sku1SelectedItemValue = prod1SelectedItemValue;
								}

							} else {
								// Going back to the SKU placeholder disables the button and
								// empties the units field. It does not reset the slot's order
								// list.
								product_monitoring.setClickable(false);
								product_monitoring.setEnabled(false);

								soldUnits = 0;
								sample1expunits.setEnabled(false);
								sample1expunits.setText("");
							}

						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
					// The monitoring spinner shares the product adapter, so setting it to arg2
					// shows the same product. No lookup is needed.
					p1monitoringLayout.setVisibility(View.VISIBLE);
					product1monitoring.setSelection(arg2);
					// The summary text is hidden as soon as any of products 1 to 4 is set.
					overallproductstext.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		product1monitoring.setPrompt("Select Product");
		product1monitoring.setAdapter(dataAdapter);
		product2monitoring.setPrompt("Select Product");
		product2monitoring.setAdapter(dataAdapter);
		product3monitoring.setPrompt("Select Product");
		product3monitoring.setAdapter(dataAdapter);
		product4monitoring.setPrompt("Select Product");
		product4monitoring.setAdapter(dataAdapter);
		product2.setPrompt("Select Product");
		product2.setAdapter(dataAdapter);
		product2.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0,
									   View arg1, final int arg2, long arg3) {
				// Slot 2 follows the same rules as slot 1, using its own lists, button, monitoring
				// spinner and layout.
				if (arg2==0){

					prodSkuid2 = new ArrayList<String>();
					prodSkuname2 = new ArrayList<String>();

					prodDistributorPrice2=new ArrayList<String>();
					prodTradePrice2=new ArrayList<String>();
					prodRetailPrice2=new ArrayList<String>();

					prodSkuid2.add(0,"0");
					prodSkuname2.add(0,"Select Sku");

					prodDistributorPrice2.add(0, "Select Sku");
					prodTradePrice2.add(0, "Select Sku");
					prodRetailPrice2.add(0, "Select Sku");

					ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname2);
					sample2.setPrompt("Select Sku");
					sample2.setAdapter(dataAdapter);
					soldUnits2 = 0;
					p2monitoringLayout.setVisibility(View.GONE);
					product2monitoring.setSelection(0);
					// Same summary rule as slot 1: shown only when the other three of products 1
					// to 4 are also unset.
					if (product1.getSelectedItemPosition()==0 & product3.getSelectedItemPosition()==0 & product4.getSelectedItemPosition()==0) {
						overallproductstext.setVisibility(View.VISIBLE);
					}
					orderProcessSampleAndQuantityArrayList2 = new ArrayList<OrderProcessSampleAndQuantity>();
					sample2expunits.setEnabled(false);
					sample2expunits.setText("");

				}else{
					prodSkuid2 = new ArrayList<String>();
					prodSkuname2 = new ArrayList<String>();

					prodDistributorPrice2=new ArrayList<String>();
					prodTradePrice2=new ArrayList<String>();
					prodRetailPrice2=new ArrayList<String>();

					prodSkuid2.add(0,"0");
					prodSkuname2.add(0,"Select Sku");

					prodDistributorPrice2.add(0,"Select Sku");
					prodTradePrice2.add(0,"Select Sku");
					prodRetailPrice2.add(0,"Select Sku");

					db.open();
					// This keeps the product id string for slot 2, not its position.
					product2SelectedValue = prodid.get(arg2);
					ArrayList<ArrayList<String>> skulist = db.getProductsSku(prodid.get(arg2));
					db.close();
					if (skulist!=null){
						for (int j=0;j<skulist.size();j++){
							ArrayList<String> sku=skulist.get(j);
							prodSkuid2.add(sku.get(1));
							prodSkuname2.add(sku.get(2));

							prodDistributorPrice2.add(sku.get(3));
							prodTradePrice2.add(sku.get(4));
							prodRetailPrice2.add(sku.get(5));
						}
					}

					ArrayAdapter<String> dataAdapter1=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname2);

					dataAdapter1.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
					sample2.setPrompt("Select Sku");
					sample2.setAdapter(dataAdapter1);

					sample2.setOnItemSelectedListener(new OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int prod2SelectedItemValue, long id) {
							String prod1SelectedValue = sample1.getSelectedItem().toString();
							String prod3SelectedValue = sample3.getSelectedItem().toString();
							String prod4SelectedValue = sample4.getSelectedItem().toString();
							String prod5SelectedValue = sample5.getSelectedItem().toString();
							String prod6SelectedValue = sample6.getSelectedItem().toString();
							String prod7SelectedValue = sample7.getSelectedItem().toString();
							String prod8SelectedValue = sample8.getSelectedItem().toString();
							final List<Integer> productPositionList = new ArrayList<Integer>();
							// Slot 1 is compared through prodSkuid, the list its product listener
							// fills.
							productPositionList.add(getIndex(sample1, prod1SelectedValue, prodSkuid));
							productPositionList.add(getIndex(sample3, prod3SelectedValue, prodSkuid3));
							productPositionList.add(getIndex(sample4, prod4SelectedValue, prodSkuid4));
							if (prodSkuid5.size() != 0) {
								productPositionList.add(getIndex(sample5, prod5SelectedValue, prodSkuid5));
							}
							if (prodSkuid6.size() != 0) {
								productPositionList.add(getIndex(sample6, prod6SelectedValue, prodSkuid6));
							}
							if (prodSkuid7.size() != 0) {
								productPositionList.add(getIndex(sample7, prod7SelectedValue, prodSkuid7));
							}
							if (prodSkuid8.size() != 0) {
								productPositionList.add(getIndex(sample8, prod8SelectedValue, prodSkuid8));
							}
							// reject a SKU already chosen in another slot
							for (int i = 0; i < productPositionList.size(); i++) {
								// A 0 entry never counts as a clash, so slots left on their
								// placeholder do not block anything.
								if (productPositionList.get(i)==0)
									continue;
								// The boxed Integer from the list is unboxed against the int, so
								// this is a numeric comparison, not a reference check. parseInt
								// throws NumberFormatException if a SKU id column is not numeric.
								// The placeholder id "0" parses to 0.
								if (productPositionList.get(i) == Integer.parseInt(prodSkuid2.get(prod2SelectedItemValue))) {
									sample2.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
									return;
								}
							}

							if (prod2SelectedItemValue != 0) {
								// Same doctor rule as slot 1: a doctor must be chosen before the
								// SKU and button are accepted.
								if (doctor.getSelectedItemPosition() != 0) {
									btn_product_monitoring2.setClickable(true);
									btn_product_monitoring2.setEnabled(true);
									// This is the position in prodSkuid2 and its price lists, not
									// the SKU id.
									sku2SelectedItemValue = prod2SelectedItemValue;
								} else {
									sample2.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "Select Doctor First ", Toast.LENGTH_SHORT).show();
									btn_product_monitoring2.setClickable(false);
									btn_product_monitoring2.setEnabled(false);
								}
							} else {
								soldUnits2 = 0;
								btn_product_monitoring2.setClickable(false);
								btn_product_monitoring2.setEnabled(false);
								sample2expunits.setEnabled(false);
								sample2expunits.setText("");
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
					p2monitoringLayout.setVisibility(View.VISIBLE);
					product2monitoring.setSelection(arg2);
					overallproductstext.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		product3.setPrompt("Select Product");
		product3.setAdapter(dataAdapter);
		// Slot 3 follows the same rules as slot 1, using its own lists, button, monitoring spinner
		// and layout.
		product3.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0,
									   View arg1, final int arg2, long arg3) {
				if (arg2==0){

					prodSkuid3 = new ArrayList<String>();
					prodSkuname3 = new ArrayList<String>();

					prodDistributorPrice3=new ArrayList<String>();
					prodTradePrice3=new ArrayList<String>();
					prodRetailPrice3=new ArrayList<String>();

					prodSkuid3.add(0,"0");
					prodSkuname3.add(0,"Select Sku");

					prodDistributorPrice3.add(0,"Select Sku");
					prodTradePrice3.add(0,"Select Sku");
					prodRetailPrice3.add(0,"Select Sku");

					ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname3);
					sample3.setPrompt("Select Sku");
					sample3.setAdapter(dataAdapter);
					soldUnits3 = 0;
					p3monitoringLayout.setVisibility(View.GONE);
					product3monitoring.setSelection(0);
					if (product1.getSelectedItemPosition()==0 & product2.getSelectedItemPosition()==0 & product4.getSelectedItemPosition()==0) {
						overallproductstext.setVisibility(View.VISIBLE);
					}
					sample3expunits.setEnabled(false);
					sample3expunits.setText("");
					orderProcessSampleAndQuantityArrayList3 = new ArrayList<OrderProcessSampleAndQuantity>();

				}else{
					prodSkuid3 = new ArrayList<String>();
					prodSkuname3 = new ArrayList<String>();

					prodDistributorPrice3=new ArrayList<String>();
					prodTradePrice3=new ArrayList<String>();
					prodRetailPrice3=new ArrayList<String>();

					prodSkuid3.add(0,"0");
					prodSkuname3.add(0,"Select Sku");

					prodDistributorPrice3.add(0,"Select Sku");
					prodTradePrice3.add(0,"Select Sku");
					prodRetailPrice3.add(0,"Select Sku");

					// This keeps the product id string for slot 3.
					product3SelectedValue = prodid.get(arg2);

					db.open();
					ArrayList<ArrayList<String>> skulist = db.getProductsSku(prodid.get(arg2));
					db.close();
					if (skulist!=null){
						for (int j=0;j<skulist.size();j++){
							ArrayList<String> sku=skulist.get(j);
							prodSkuid3.add(sku.get(1));
							prodSkuname3.add(sku.get(2));

							prodDistributorPrice3.add(sku.get(3));
							prodTradePrice3.add(sku.get(4));
							prodRetailPrice3.add(sku.get(5));


						}
					}
					ArrayAdapter<String> dataAdapter1=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname3);
					dataAdapter1.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
					sample3.setPrompt("Select Sku");
					sample3.setAdapter(dataAdapter1);

					sample3.setOnItemSelectedListener(new OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int prod3SelectedItemValue, long id) {
							String prod1SelectedValue = sample1.getSelectedItem().toString();
							String prod2SelectedValue = sample2.getSelectedItem().toString();
							String prod4SelectedValue = sample4.getSelectedItem().toString();
							String prod5SelectedValue = sample5.getSelectedItem().toString();
							String prod6SelectedValue = sample6.getSelectedItem().toString();
							String prod7SelectedValue = sample7.getSelectedItem().toString();
							String prod8SelectedValue = sample8.getSelectedItem().toString();
							final List<Integer> productPositionList = new ArrayList<Integer>();
							productPositionList.add(getIndex(sample1, prod1SelectedValue, prodSkuid));
							productPositionList.add(getIndex(sample2, prod2SelectedValue, prodSkuid2));
							productPositionList.add(getIndex(sample4, prod4SelectedValue, prodSkuid4));
							if (prodSkuid5.size() != 0) {
								productPositionList.add(getIndex(sample5, prod5SelectedValue, prodSkuid5));
							}
							if (prodSkuid6.size() != 0) {
								productPositionList.add(getIndex(sample6, prod6SelectedValue, prodSkuid6));
							}
							if (prodSkuid7.size() != 0) {
								productPositionList.add(getIndex(sample7, prod7SelectedValue, prodSkuid7));
							}
							if (prodSkuid8.size() != 0) {
								productPositionList.add(getIndex(sample8, prod8SelectedValue, prodSkuid8));
							}
							// reject a SKU already chosen in another slot
							for (int i = 0; i < productPositionList.size(); i++) {
								if (productPositionList.get(i)==0)
									continue;
								// Compared against the numeric id parsed from prodSkuid3 at the
								// new position; placeholder "0" parses to 0.
								if (productPositionList.get(i) == Integer.parseInt(prodSkuid3.get(prod3SelectedItemValue))) {
									sample3.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
									return;
								}
							}

							if (prod3SelectedItemValue != 0) {
								if (doctor.getSelectedItemPosition() != 0) {
									btn_product_monitoring3.setClickable(true);
									btn_product_monitoring3.setEnabled(true);
									sku3SelectedItemValue = prod3SelectedItemValue;
								} else {
									sample3.setSelection(0);
									btn_product_monitoring3.setClickable(false);
									btn_product_monitoring3.setEnabled(false);
									Toast.makeText(CsrExeActivity.this, "Select Doctor First ", Toast.LENGTH_SHORT).show();
								}

							} else {
								btn_product_monitoring3.setClickable(false);
								btn_product_monitoring3.setEnabled(false);
								soldUnits3 = 0;
								sample3expunits.setEnabled(false);
								sample3expunits.setText("");
							}

						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
					p3monitoringLayout.setVisibility(View.VISIBLE);
					product3monitoring.setSelection(arg2);
					overallproductstext.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		product4.setPrompt("Select Product");
		product4.setAdapter(dataAdapter);
		// Slot 4 follows the same rules as slot 1, using its own lists, button, monitoring spinner
		// and layout.
		product4.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0,
									   View arg1, final int arg2, long arg3) {
				if (arg2==0){

					prodSkuid4 = new ArrayList<String>();
					prodSkuname4 = new ArrayList<String>();

					prodDistributorPrice4=new ArrayList<String>();
					prodTradePrice4=new ArrayList<String>();
					prodRetailPrice4=new ArrayList<String>();

					prodSkuid4.add(0,"0");
					prodSkuname4.add(0,"Select Sku");

					prodDistributorPrice4.add(0,"Select Sku");
					prodTradePrice4.add(0,"Select Sku");
					prodRetailPrice4.add(0,"Select Sku");

					ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname4);
					sample4.setPrompt("Select Sku");
					sample4.setAdapter(dataAdapter);
					soldUnits4 = 0;
					p4monitoringLayout.setVisibility(View.GONE);
					product4monitoring.setSelection(0);
					if (product1.getSelectedItemPosition()==0 & product2.getSelectedItemPosition()==0 & product3.getSelectedItemPosition()==0) {
						overallproductstext.setVisibility(View.VISIBLE);
					}
					orderProcessSampleAndQuantityArrayList4 = new ArrayList<OrderProcessSampleAndQuantity>();
					sample4expunits.setEnabled(false);
					sample4expunits.setText("");

				}else{
					prodSkuid4 = new ArrayList<String>();
					prodSkuname4 = new ArrayList<String>();

					prodDistributorPrice4=new ArrayList<String>();
					prodTradePrice4=new ArrayList<String>();
					prodRetailPrice4=new ArrayList<String>();

					prodSkuid4.add(0,"0");
					prodSkuname4.add(0,"Select Sku");

					prodDistributorPrice4.add(0,"Select Sku");
					prodTradePrice4.add(0,"Select Sku");
					prodRetailPrice4.add(0,"Select Sku");

					// This keeps the product id string for slot 4.
					product4SelectedValue = prodid.get(arg2);

					db.open();
					ArrayList<ArrayList<String>> skulist = db.getProductsSku(prodid.get(arg2));
					db.close();
					if (skulist!=null){
						for (int j=0;j<skulist.size();j++){
							ArrayList<String> sku=skulist.get(j);
							prodSkuid4.add(sku.get(1));
							prodSkuname4.add(sku.get(2));

							prodDistributorPrice4.add(sku.get(3));
							prodTradePrice4.add(sku.get(4));
							prodRetailPrice4.add(sku.get(5));


						}
					}
					ArrayAdapter<String> dataAdapter1=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname4);
					dataAdapter1.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
					sample4.setPrompt("Select Sku");
					sample4.setAdapter(dataAdapter1);

					sample4.setOnItemSelectedListener(new OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int prod4SelectedItemValue, long id) {
							String prod1SelectedValue = sample1.getSelectedItem().toString();
							String prod2SelectedValue = sample2.getSelectedItem().toString();
							String prod3SelectedValue = sample3.getSelectedItem().toString();
							String prod5SelectedValue = sample5.getSelectedItem().toString();
							String prod6SelectedValue = sample6.getSelectedItem().toString();
							String prod7SelectedValue = sample7.getSelectedItem().toString();
							String prod8SelectedValue = sample8.getSelectedItem().toString();
							final List<Integer> productPositionList = new ArrayList<Integer>();
							productPositionList.add(getIndex(sample1, prod1SelectedValue, prodSkuid));
							productPositionList.add(getIndex(sample2, prod2SelectedValue, prodSkuid2));
							productPositionList.add(getIndex(sample3, prod3SelectedValue, prodSkuid3));
							if (prodSkuid5.size() != 0) {
								productPositionList.add(getIndex(sample5, prod5SelectedValue, prodSkuid5));
							}
							if (prodSkuid6.size() != 0) {
								productPositionList.add(getIndex(sample6, prod6SelectedValue, prodSkuid6));
							}
							if (prodSkuid7.size() != 0) {
								productPositionList.add(getIndex(sample7, prod7SelectedValue, prodSkuid7));
							}
							if (prodSkuid8.size() != 0) {
								productPositionList.add(getIndex(sample8, prod8SelectedValue, prodSkuid8));
							}
							// reject a SKU already chosen in another slot
							for (int i = 0; i < productPositionList.size(); i++) {
								if (productPositionList.get(i)==0)
									continue;
								if (productPositionList.get(i) == Integer.parseInt(prodSkuid4.get(prod4SelectedItemValue))) {
									sample4.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
									return;
								}
							}

							if (prod4SelectedItemValue != 0) {
								if (doctor.getSelectedItemPosition() != 0) {
									btn_product_monitoring4.setClickable(true);
									btn_product_monitoring4.setEnabled(true);
									sku4SelectedItemValue = prod4SelectedItemValue;
								} else {
									btn_product_monitoring4.setClickable(false);
									btn_product_monitoring4.setEnabled(false);
									sample4.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "Select Doctor First ", Toast.LENGTH_SHORT).show();
								}

							} else {
								soldUnits4 = 0;
								btn_product_monitoring4.setClickable(false);
								btn_product_monitoring4.setEnabled(false);
								sample4expunits.setEnabled(false);
								sample4expunits.setText("");
							}

						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
					p4monitoringLayout.setVisibility(View.VISIBLE);
					product4monitoring.setSelection(arg2);
					overallproductstext.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		product5.setPrompt("Select Product");
		product5.setAdapter(dataAdapter);
		// Slots 5 to 8 have no monitoring spinner or layout and never touch the summary text.
		// Otherwise they follow the same load, duplicate and doctor rules as slots 1 to 4.
		product5.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
				if (arg2==0){

					// After this branch runs once, prodSkuid5 holds the placeholder. From then on
					// the other slots include slot 5 in their duplicate check.
					prodSkuid5 = new ArrayList<String>();
					prodSkuname5 = new ArrayList<String>();
					prodDistributorPrice5=new ArrayList<String>();
					prodTradePrice5=new ArrayList<String>();
					prodRetailPrice5=new ArrayList<String>();

					prodSkuid5.add(0,"0");
					prodSkuname5.add(0,"Select Sku");

					prodDistributorPrice5.add(0, "Select Sku");
					prodTradePrice5.add(0, "Select Sku");
					prodRetailPrice5.add(0, "Select Sku");

					ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname5);
					sample5.setPrompt("Select Sku");
					sample5.setAdapter(dataAdapter);
					soldUnits5 = 0;
					orderProcessSampleAndQuantityArrayList5 = new ArrayList<OrderProcessSampleAndQuantity>();
					sample5expunits.setEnabled(false);
					sample5expunits.setText("");

				}else{
					prodSkuid5 = new ArrayList<String>();
					prodSkuname5 = new ArrayList<String>();

					prodDistributorPrice5=new ArrayList<String>();
					prodTradePrice5=new ArrayList<String>();
					prodRetailPrice5=new ArrayList<String>();

					prodSkuid5.add(0,"0");
					prodSkuname5.add(0,"Select Sku");
					prodDistributorPrice5.add(0,"Select Sku");
					prodTradePrice5.add(0,"Select Sku");
					prodRetailPrice5.add(0,"Select Sku");

					// This keeps the product id string for slot 5.
					product5SelectedValue = prodid.get(arg2);

					db.open();
					ArrayList<ArrayList<String>> skulist = db.getProductsSku(prodid.get(arg2));
					db.close();
					if (skulist!=null){
						for (int j=0;j<skulist.size();j++){
							ArrayList<String> sku=skulist.get(j);
							prodSkuid5.add(sku.get(1));
							prodSkuname5.add(sku.get(2));
							prodDistributorPrice5.add(sku.get(3));
							prodTradePrice5.add(sku.get(4));
							prodRetailPrice5.add(sku.get(5));
						}
					}
					ArrayAdapter<String> dataAdapter1=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname5);
					dataAdapter1.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
					sample5.setPrompt("Select Sku");
					sample5.setAdapter(dataAdapter1);

					sample5.setOnItemSelectedListener(new OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int prod5SelectedItemValue, long id) {
							String prod1SelectedValue = sample1.getSelectedItem().toString();
							String prod2SelectedValue = sample2.getSelectedItem().toString();
							String prod3SelectedValue = sample3.getSelectedItem().toString();
							String prod4SelectedValue = sample4.getSelectedItem().toString();
							String prod6SelectedValue = sample6.getSelectedItem().toString();
							String prod7SelectedValue = sample7.getSelectedItem().toString();
							String prod8SelectedValue = sample8.getSelectedItem().toString();
							final List<Integer> productPositionList = new ArrayList<Integer>();
							// Slots 1 to 4 are always checked. Slots 6 to 8 join only when their
							// id list is non-empty, the same rule the other slots use.
							productPositionList.add(getIndex(sample1, prod1SelectedValue, prodSkuid));
							productPositionList.add(getIndex(sample2, prod2SelectedValue, prodSkuid2));
							productPositionList.add(getIndex(sample3, prod3SelectedValue, prodSkuid3));
							productPositionList.add(getIndex(sample4, prod4SelectedValue, prodSkuid4));
							if (prodSkuid6.size() != 0) {
								productPositionList.add(getIndex(sample6, prod6SelectedValue, prodSkuid6));
							}
							if (prodSkuid7.size() != 0) {
								productPositionList.add(getIndex(sample7, prod7SelectedValue, prodSkuid7));
							}
							if (prodSkuid8.size() != 0) {
								productPositionList.add(getIndex(sample8, prod8SelectedValue, prodSkuid8));
							}
							// reject a SKU already chosen in another slot
							for (int i = 0; i < productPositionList.size(); i++) {
								if (productPositionList.get(i)==0)
									continue;
								if (productPositionList.get(i) == Integer.parseInt(prodSkuid5.get(prod5SelectedItemValue))) {
									sample5.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
									return;
								}
							}

							if (prod5SelectedItemValue != 0) {
								if (doctor.getSelectedItemPosition() != 0) {
									btn_product_monitoring5.setClickable(true);
									btn_product_monitoring5.setEnabled(true);
									sku5SelectedItemValue = prod5SelectedItemValue;
								} else {
									btn_product_monitoring5.setClickable(false);
									btn_product_monitoring5.setEnabled(false);
									sample5.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "Select Doctor First ", Toast.LENGTH_SHORT).show();
								}
							} else {
								soldUnits5 = 0;
								btn_product_monitoring5.setClickable(false);
								btn_product_monitoring5.setEnabled(false);
								sample5expunits.setEnabled(false);
								sample5expunits.setText("");
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		product6.setPrompt("Select Product");
		product6.setAdapter(dataAdapter);
		// Slot 6 has the same rules as slot 5, using its own lists and button.
		product6.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
				if (arg2==0){

					prodSkuid6 = new ArrayList<String>();
					prodSkuname6 = new ArrayList<String>();
					prodDistributorPrice6=new ArrayList<String>();
					prodTradePrice6=new ArrayList<String>();
					prodRetailPrice6=new ArrayList<String>();

					prodSkuid6.add(0,"0");
					prodSkuname6.add(0,"Select Sku");

					prodDistributorPrice6.add(0, "Select Sku");
					prodTradePrice6.add(0, "Select Sku");
					prodRetailPrice6.add(0, "Select Sku");

					ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname6);
					sample6.setPrompt("Select Sku");
					sample6.setAdapter(dataAdapter);
					soldUnits6 = 0;
					orderProcessSampleAndQuantityArrayList6 = new ArrayList<OrderProcessSampleAndQuantity>();
					sample6expunits.setEnabled(false);
					sample6expunits.setText("");

				}else{
					prodSkuid6 = new ArrayList<String>();
					prodSkuname6 = new ArrayList<String>();
					prodDistributorPrice6=new ArrayList<String>();
					prodTradePrice6=new ArrayList<String>();
					prodRetailPrice6=new ArrayList<String>();
					prodSkuid6.add(0,"0");
					prodSkuname6.add(0,"Select Sku");

					prodDistributorPrice6.add(0, "Select Sku");
					prodTradePrice6.add(0, "Select Sku");
					prodRetailPrice6.add(0, "Select Sku");

					// This keeps the product id string for slot 6.
					product6SelectedValue = prodid.get(arg2);
					db.open();
					ArrayList<ArrayList<String>> skulist = db.getProductsSku(prodid.get(arg2));
					db.close();
					if (skulist!=null){
						for (int j=0;j<skulist.size();j++){
							ArrayList<String> sku=skulist.get(j);
							prodSkuid6.add(sku.get(1));
							prodSkuname6.add(sku.get(2));

							prodDistributorPrice6.add(sku.get(3));
							prodTradePrice6.add(sku.get(4));
							prodRetailPrice6.add(sku.get(5));


						}
					}
					ArrayAdapter<String> dataAdapter1=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname6);
					dataAdapter1.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
					sample6.setPrompt("Select Sku");
					sample6.setAdapter(dataAdapter1);

					sample6.setOnItemSelectedListener(new OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int prod6SelectedItemValue, long id) {
							String prod1SelectedValue = sample1.getSelectedItem().toString();
							String prod2SelectedValue = sample2.getSelectedItem().toString();
							String prod3SelectedValue = sample3.getSelectedItem().toString();
							String prod4SelectedValue = sample4.getSelectedItem().toString();
							String prod5SelectedValue = sample5.getSelectedItem().toString();
							String prod7SelectedValue = sample7.getSelectedItem().toString();
							String prod8SelectedValue = sample8.getSelectedItem().toString();
							final List<Integer> productPositionList = new ArrayList<Integer>();
							productPositionList.add(getIndex(sample1, prod1SelectedValue, prodSkuid));
							productPositionList.add(getIndex(sample2, prod2SelectedValue, prodSkuid2));
							productPositionList.add(getIndex(sample3, prod3SelectedValue, prodSkuid3));
							productPositionList.add(getIndex(sample4, prod4SelectedValue, prodSkuid4));
							if (prodSkuid5.size() != 0) {
								productPositionList.add(getIndex(sample5, prod5SelectedValue, prodSkuid5));
							}
							if (prodSkuid7.size() != 0) {
								productPositionList.add(getIndex(sample7, prod7SelectedValue, prodSkuid7));
							}
							if (prodSkuid8.size() != 0) {
								productPositionList.add(getIndex(sample8, prod8SelectedValue, prodSkuid8));
							}
							// reject a SKU already chosen in another slot
							for (int i = 0; i < productPositionList.size(); i++) {
								if (productPositionList.get(i)==0)
									continue;
								if (productPositionList.get(i) == Integer.parseInt(prodSkuid6.get(prod6SelectedItemValue))) {
									sample6.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
									return;
								}
							}

							if (prod6SelectedItemValue != 0) {
								if (doctor.getSelectedItemPosition() != 0) {
									btn_product_monitoring6.setClickable(true);
									btn_product_monitoring6.setEnabled(true);
									sku6SelectedItemValue = prod6SelectedItemValue;
								} else {
									btn_product_monitoring6.setClickable(false);
									btn_product_monitoring6.setEnabled(false);
									sample6.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "Select Doctor First ", Toast.LENGTH_SHORT).show();
								}
							} else {
								soldUnits6 = 0;
								btn_product_monitoring6.setClickable(false);
								btn_product_monitoring6.setEnabled(false);
								sample6expunits.setEnabled(false);
								sample6expunits.setText("");
							}

						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		product7.setPrompt("Select Product");
		product7.setAdapter(dataAdapter);
		// Slot 7 has the same rules as slot 5, using its own lists and button.
		product7.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
				if (arg2==0){

					prodSkuid7 = new ArrayList<String>();
					prodSkuname7 = new ArrayList<String>();

					prodDistributorPrice7=new ArrayList<String>();
					prodTradePrice7=new ArrayList<String>();
					prodRetailPrice7=new ArrayList<String>();

					prodSkuid7.add(0,"0");
					prodSkuname7.add(0,"Select Sku");

					prodDistributorPrice7.add(0, "Select Sku");
					prodTradePrice7.add(0, "Select Sku");
					prodRetailPrice7.add(0, "Select Sku");

					ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname7);
					sample7.setPrompt("Select Sku");
					sample7.setAdapter(dataAdapter);
					soldUnits7 = 0;
					orderProcessSampleAndQuantityArrayList7 = new ArrayList<OrderProcessSampleAndQuantity>();
					sample7expunits.setEnabled(false);
					sample7expunits.setText("");

				}else{
					prodSkuid7 = new ArrayList<String>();
					prodSkuname7 = new ArrayList<String>();
					prodDistributorPrice7=new ArrayList<String>();
					prodTradePrice7=new ArrayList<String>();
					prodRetailPrice7=new ArrayList<String>();
					prodSkuid7.add(0,"0");
					prodSkuname7.add(0,"Select Sku");

					prodDistributorPrice7.add(0,"Select Sku");
					prodTradePrice7.add(0,"Select Sku");
					prodRetailPrice7.add(0,"Select Sku");
					// This keeps the product id string for slot 7.
					product7SelectedValue = prodid.get(arg2);
					db.open();
					ArrayList<ArrayList<String>> skulist = db.getProductsSku(prodid.get(arg2));
					db.close();
					if (skulist!=null){
						for (int j=0;j<skulist.size();j++){
							ArrayList<String> sku=skulist.get(j);
							prodSkuid7.add(sku.get(1));
							prodSkuname7.add(sku.get(2));
							prodDistributorPrice7.add(sku.get(3));
							prodTradePrice7.add(sku.get(4));
							prodRetailPrice7.add(sku.get(5));
						}
					}
					ArrayAdapter<String> dataAdapter1=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname7);
					dataAdapter1.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
					sample7.setPrompt("Select Sku");
					sample7.setAdapter(dataAdapter1);

					sample7.setOnItemSelectedListener(new OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int prod7SelectedItemValue, long id) {
							String prod1SelectedValue = sample1.getSelectedItem().toString();
							String prod2SelectedValue = sample2.getSelectedItem().toString();
							String prod3SelectedValue = sample3.getSelectedItem().toString();
							String prod4SelectedValue = sample4.getSelectedItem().toString();
							String prod5SelectedValue = sample5.getSelectedItem().toString();
							String prod6SelectedValue = sample6.getSelectedItem().toString();
							String prod8SelectedValue = sample8.getSelectedItem().toString();
							final List<Integer> productPositionList = new ArrayList<Integer>();
							productPositionList.add(getIndex(sample1, prod1SelectedValue, prodSkuid));
							productPositionList.add(getIndex(sample2, prod2SelectedValue, prodSkuid2));
							productPositionList.add(getIndex(sample3, prod3SelectedValue, prodSkuid3));
							productPositionList.add(getIndex(sample4, prod4SelectedValue, prodSkuid4));
							if (prodSkuid5.size() != 0) {
								productPositionList.add(getIndex(sample5, prod5SelectedValue, prodSkuid5));
							}
							if (prodSkuid6.size() != 0) {
								productPositionList.add(getIndex(sample6, prod6SelectedValue, prodSkuid6));
							}
							if (prodSkuid8.size() != 0) {
								productPositionList.add(getIndex(sample8, prod8SelectedValue, prodSkuid8));
							}
							// reject a SKU already chosen in another slot
							for (int i = 0; i < productPositionList.size(); i++) {
								if (productPositionList.get(i)==0)
									continue;
								if (productPositionList.get(i) == Integer.parseInt(prodSkuid7.get(prod7SelectedItemValue))) {
									sample7.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
									return;
								}
							}

							if (prod7SelectedItemValue != 0) {
								if (doctor.getSelectedItemPosition() != 0) {
									btn_product_monitoring7.setClickable(true);
									btn_product_monitoring7.setEnabled(true);
									sku7SelectedItemValue = prod7SelectedItemValue;
								} else {
									btn_product_monitoring7.setClickable(false);
									btn_product_monitoring7.setEnabled(false);
									sample7.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "Select Doctor First ", Toast.LENGTH_SHORT).show();
								}
							} else {
								soldUnits7 = 0;
								btn_product_monitoring7.setClickable(false);
								btn_product_monitoring7.setEnabled(false);
								sample7expunits.setEnabled(false);
								sample7expunits.setText("");
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		product8.setPrompt("Select Product");
		product8.setAdapter(dataAdapter);
		// Slot 8 has the same rules as slot 5, using its own lists and button.
		product8.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
				if (arg2==0){

					prodSkuid8 = new ArrayList<String>();
					prodSkuname8 = new ArrayList<String>();
					prodDistributorPrice8=new ArrayList<String>();
					prodTradePrice8=new ArrayList<String>();
					prodRetailPrice8=new ArrayList<String>();
					prodSkuid8.add(0,"0");
					prodSkuname8.add(0,"Select Sku");

					prodDistributorPrice8.add(0, "Select Sku");
					prodTradePrice8.add(0, "Select Sku");
					prodRetailPrice8.add(0, "Select Sku");

					ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname8);
					sample8.setPrompt("Select Sku");
					sample8.setAdapter(dataAdapter);
					soldUnits8 = 0;
					orderProcessSampleAndQuantityArrayList8 = new ArrayList<OrderProcessSampleAndQuantity>();
					sample8expunits.setEnabled(false);
					sample8expunits.setText("");

				}else{
					prodSkuid8 = new ArrayList<String>();
					prodSkuname8 = new ArrayList<String>();
					prodDistributorPrice8=new ArrayList<String>();
					prodTradePrice8=new ArrayList<String>();
					prodRetailPrice8=new ArrayList<String>();

					prodSkuid8.add(0,"0");
					prodSkuname8.add(0,"Select Sku");

					prodDistributorPrice8.add(0, "Select Sku");
					prodTradePrice8.add(0, "Select Sku");
					prodRetailPrice8.add(0, "Select Sku");

					// This keeps the product id string for slot 8.
					product8SelectedValue = prodid.get(arg2);

					db.open();
					ArrayList<ArrayList<String>> skulist = db.getProductsSku(prodid.get(arg2));
					db.close();
					if (skulist!=null){
						for (int j=0;j<skulist.size();j++){
							ArrayList<String> sku=skulist.get(j);
							prodSkuid8.add(sku.get(1));
							prodSkuname8.add(sku.get(2));

							prodDistributorPrice8.add(sku.get(3));
							prodTradePrice8.add(sku.get(4));
							prodRetailPrice8.add(sku.get(5));

						}
					}
					ArrayAdapter<String> dataAdapter1=new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, prodSkuname8);
					dataAdapter1.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
					sample8.setPrompt("Select Sku");
					sample8.setAdapter(dataAdapter1);

					sample8.setOnItemSelectedListener(new OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int prod8SelectedItemValue, long id) {
							String prod1SelectedValue = sample1.getSelectedItem().toString();
							String prod2SelectedValue = sample2.getSelectedItem().toString();
							String prod3SelectedValue = sample3.getSelectedItem().toString();
							String prod4SelectedValue = sample4.getSelectedItem().toString();
							String prod5SelectedValue = sample5.getSelectedItem().toString();
							String prod6SelectedValue = sample6.getSelectedItem().toString();
							String prod7SelectedValue = sample7.getSelectedItem().toString();
							final List<Integer> productPositionList = new ArrayList<Integer>();

							productPositionList.add(getIndex(sample1, prod1SelectedValue, prodSkuid));
							productPositionList.add(getIndex(sample2, prod2SelectedValue, prodSkuid2));
							productPositionList.add(getIndex(sample3, prod3SelectedValue, prodSkuid3));
							productPositionList.add(getIndex(sample4, prod4SelectedValue, prodSkuid4));
							if (prodSkuid5.size() != 0) {
								productPositionList.add(getIndex(sample5, prod5SelectedValue, prodSkuid5));
							}
							if (prodSkuid6.size() != 0) {
								productPositionList.add(getIndex(sample6, prod6SelectedValue, prodSkuid6));
							}
							if (prodSkuid7.size() != 0) {
								productPositionList.add(getIndex(sample7, prod7SelectedValue, prodSkuid7));
							}
							// reject a SKU already chosen in another slot
							for (int i = 0; i < productPositionList.size(); i++) {
								if (productPositionList.get(i)==0)
									continue;
								if (productPositionList.get(i) == Integer.parseInt(prodSkuid8.get(prod8SelectedItemValue))) {
									sample8.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
									return;
								}
							}

							if (prod8SelectedItemValue != 0) {
								if (doctor.getSelectedItemPosition() != 0) {
									btn_product_monitoring8.setClickable(true);
									btn_product_monitoring8.setEnabled(true);
									sku8SelectedItemValue = prod8SelectedItemValue;
								} else {
									btn_product_monitoring8.setClickable(false);
									btn_product_monitoring8.setEnabled(false);
									sample8.setSelection(0);
									Toast.makeText(CsrExeActivity.this, "Select Doctor First ", Toast.LENGTH_SHORT).show();
								}
							} else {
								soldUnits8 = 0;
								btn_product_monitoring8.setClickable(false);
								btn_product_monitoring8.setEnabled(false);
								sample8expunits.setEnabled(false);
								sample8expunits.setText("");
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		prodSkuid1 = new ArrayList<String>();
		prodSkuname1 = new ArrayList<String>();
		prodSkuid1.add(0,"Select Sku");
		prodSkuname1.add(0,"Select Sku");
		if (!DctId.equals("")){
			db.open();
			ArrayList<ArrayList<String>> skulist=db.getProductsSku(DctId);
			db.close();
			if (skulist!=null){
				for (int i=0;i<skulist.size();i++){
					ArrayList<String> sku=skulist.get(i);
					prodSkuid.add(sku.get(1));
					prodSkuname.add(sku.get(2));
				}
			}
		}
		// Every SKU spinner starts on this one shared, placeholder-only adapter. A slot gets its
		// own adapter only when a product is picked there.
		ArrayAdapter<String> dataAdapter1=new ArrayAdapter<String>(this, R.layout.spinner_item, prodSkuname1);
		dataAdapter1.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
		sample1.setPrompt("Select Sku");
		sample1.setAdapter(dataAdapter1);
		// This listener does nothing. Picking a product in slot 1 replaces it with the checking
		// listener.
		sample1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		sample2.setPrompt("Select Sku");
		sample2.setAdapter(dataAdapter1);
		sample2.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		sample3.setPrompt("Select Sku");
		sample3.setAdapter(dataAdapter1);
		sample3.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		sample4.setPrompt("Select Sku");
		sample4.setAdapter(dataAdapter1);
		sample4.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		sample5.setPrompt("Select Sku");
		sample5.setAdapter(dataAdapter1);
		sample5.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


			}


			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		sample6.setPrompt("Select Sku");
		sample6.setAdapter(dataAdapter1);
		sample6.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		sample7.setPrompt("Select Sku");
		sample7.setAdapter(dataAdapter1);
		sample7.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		sample8.setPrompt("Select Sku");
		sample8.setAdapter(dataAdapter1);

		sample8.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}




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
                    // This row's list: another row's brick choice replaces the field only.
                    final ArrayList<String> brickPharmacyid = pharmacyid;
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
                                            model.setPharmacyID(brickPharmacyid.get(position));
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

    /**
     * Fills the bricks spinner, and on each brick choice fills the pharmacy spinner with that
     * brick's pharmacies. Choices are written into the entries of the given list whose tags equal
     * the spinners' tags. editText is cleared when a pharmacy is refused.
     */
    private void FillProductRunTime2(Spinner bricks, final Spinner pharmacy, final EditText editText, final ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList) {
        // New lists are built instead of clearing the old ones, so a brick adapter already set on
        // another spinner keeps its own list.
        brickid = new ArrayList<>();
        brickname = new ArrayList<>();
        brickfullname = new ArrayList<>();
        brickid.add(0, "Select Bricks");
        brickname.add(0, "Select Bricks");
        brickfullname.add(0, "Select Bricks");
        DctId="0";
        if (!DctId.equals("")) {
            db.open();
            ArrayList<ArrayList<String>> brickPharmacy = db.getBrickPharmacyDoctors(DctId);
            db.close();
            // A null result leaves only the placeholder, so the spinner offers just "Select
            // Bricks" and picking it runs the reset branch.
            if (brickPharmacy != null) {
                for (int i = 0; i < brickPharmacy.size(); i++) {
                    ArrayList<String> orderData = brickPharmacy.get(i);
                    // brickid and brickname grow in step after the "Select Bricks" placeholder, so
                    // spinner position n maps to brickid.get(n). Take one returned row ("12", "a",
                    // "North"): the lists become ["Select Bricks", "12"] and ["Select Bricks",
                    // "North"], and picking position 1 looks up brick ID "12".
                    brickid.add(orderData.get(0));
                    brickname.add(orderData.get(2));
                }
            }
        }
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, brickname);
        bricks.setPrompt("Select Bricks");
        bricks.setAdapter(dataAdapter1);
        bricks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Position 0 is the placeholder. The pharmacy spinner is reset to its own placeholder
            // and the brick is cleared on matching entries, with no database query.
            public void onItemSelected(AdapterView<?> parent, View view, final int brickpos, long id) {
                if (brickpos == 0) {
                    pharmacyid = new ArrayList<>();
                    pharmacyname = new ArrayList<>();
                    pharmacyid.add(0, "Select Pharmacy");
                    pharmacyname.add(0, "Select Pharmacy");
                    ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(CsrExeActivity.this, android.R.layout.simple_dropdown_item_1line, pharmacyname);
                    pharmacy.setPrompt("Select Pharmacy");
                    pharmacy.setAdapter(dataAdapter3);
                    pharmacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
                                        selectedpharmacy = (String) pharmacy.getSelectedItem();
                                        if (orderProcessSampleAndQuantityArrayList.get(x).getPharmacyName().equals(selectedpharmacy)) {
                                            pharmacy.setSelection(0);
                                            ((EditText) editText.findViewWithTag(editText.getTag(x))).setText("");
                                            Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }

                                    tag = (String) pharmacy.getTag();
                                    for (x1 = 0; x1 < orderProcessSampleAndQuantityArrayList.size(); x1++) {
                                        if (orderProcessSampleAndQuantityArrayList.get(x1).getPharmacyTag().equals(tag)) {
                                            orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(x1);
                                            orderProcessSampleAndQuantity.setPharmacyID(prodSkuid.get(pharmposition));
                                            orderProcessSampleAndQuantity.setPharmacyName((String) pharmacy.getSelectedItem());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            } else {
                                // The adapter set above holds only the placeholder, so selections
                                // here arrive at position 0. They clear the pharmacy ID and name
                                // on entries tagged for the pharmacy spinner.
                                try {
                                    tag1 = (String) pharmacy.getTag();
                                    for (x = 0; x < orderProcessSampleAndQuantityArrayList.size(); x++) {
                                        if (orderProcessSampleAndQuantityArrayList.get(x).getPharmacyTag().equals(tag1)) {
                                            orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(x);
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
                    // Every entry whose bricks tag equals the bricks spinner's tag loses its sales
                    // brick ID and name, not just the first match.
                    String bricktag = (String) bricks.getTag();
                    try {
                        for (int y = 0; y < orderProcessSampleAndQuantityArrayList.size(); y++) {
                            if (orderProcessSampleAndQuantityArrayList.get(y).getBricksTag().equals(bricktag)) {
                                OrderProcessSampleAndQuantity orderProcessSampleAndQuantity1 = orderProcessSampleAndQuantityArrayList.get(y);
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
                // Fresh lists are built rather than cleared because the adapter already on the
                // pharmacy spinner holds a reference to the old list. The new lists reach the
                // screen only through the adapter created below.
                pharmacyid = new ArrayList<>();
                pharmacyname = new ArrayList<>();
                pharmacyid.add(0, "Select Pharmacy");
                pharmacyname.add(0, "Select Pharmacy");
                // The database is opened for this one query and closed before the adapter is
                // built.
                db.open();
                ArrayList<ArrayList<String>> stock = db.getBrickPharmacySku(brickid.get(brickpos));
                db.close();
                if (stock != null) {
                    for (int j = 0; j < stock.size(); j++) {
                        ArrayList<String> orderData2 = stock.get(j);
                        // pharmacyid and pharmacyname grow in step after the shared placeholder,
                        // so a pharmacy spinner position indexes pharmacyid directly. Column 1 of
                        // each row is the ID and column 2 the name.
                        pharmacyid.add(orderData2.get(1));
                        pharmacyname.add(orderData2.get(2));
                    }
                }
                // The loaded list uses R.layout.spinner_item for the closed spinner and the
                // platform drop-down layout for the open list. The placeholder-only adapter above
                // uses a single layout for both.
                ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(CsrExeActivity.this, R.layout.spinner_item, pharmacyname);
                dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                pharmacy.setPrompt("Select Pharmacy");
                pharmacy.setAdapter(dataAdapter3);
                // This pharmacy listener is replaced on every brick change. It reads the list
                // loaded for this brick: a brick picked on another pair replaces the field only.
                final ArrayList<String> brickPharmacyid = pharmacyid;
                pharmacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
                                // placeholder, the field is cleared and a short toast is shown.
                                // The method then returns, so no entry is updated.
                                for (x = 0; x < orderProcessSampleAndQuantityArrayList.size(); x++) {
                                    selectedpharmacy = (String) pharmacy.getSelectedItem();
                                    if (orderProcessSampleAndQuantityArrayList.get(x).getPharmacyName().equals(selectedpharmacy)) {
                                        // Moving the selection back to position 0 re-enters this
                                        // listener with position 0. That pass empties the pharmacy
                                        // ID and name of the entries tagged for this spinner.
                                        pharmacy.setSelection(0);
                                        editText.setText("");
                                        Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                // The tag binds a spinner pair to its entries. Every entry whose
                                // pharmacy tag equals this spinner's tag is updated, not just the
                                // first.
                                tag = (String) pharmacy.getTag();
                                for (x1 = 0; x1 < orderProcessSampleAndQuantityArrayList.size(); x1++) {
                                    if (orderProcessSampleAndQuantityArrayList.get(x1).getPharmacyTag().equals(tag)) {
                                        orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(x1);
                                        orderProcessSampleAndQuantity.setPharmacyID(brickPharmacyid.get(pharmposition));
                                        orderProcessSampleAndQuantity.setPharmacyName((String) pharmacy.getSelectedItem());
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
                                tag1 = (String) pharmacy.getTag();
                                for (x = 0; x < orderProcessSampleAndQuantityArrayList.size(); x++) {
                                    if (orderProcessSampleAndQuantityArrayList.get(x).getPharmacyTag().equals(tag1)) {
                                        orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(x);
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
                // bricks tag equals the bricks spinner's tag. brickid.get(brickpos) lines up with
                // the selected name because both lists share the placeholder at index 0.
                try {
                    String bricktag2 = (String) bricks.getTag();
                    for (int y2 = 0; y2 < orderProcessSampleAndQuantityArrayList.size(); y2++) {
                        if (orderProcessSampleAndQuantityArrayList.get(y2).getBricksTag().equals(bricktag2)) {
                            OrderProcessSampleAndQuantity orderProcessSampleAndQuantity2 = orderProcessSampleAndQuantityArrayList.get(y2);
                            orderProcessSampleAndQuantity2.setSalesBrickID(brickid.get(brickpos));
                            orderProcessSampleAndQuantity2.setSalesBrickName((String) bricks.getSelectedItem());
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
    private void FillProductRunTime3(Spinner bricks, final Spinner pharmacy, final EditText editText, final ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList) {
        brickid = new ArrayList<>();
        brickname = new ArrayList<>();
        brickfullname = new ArrayList<>();
        brickid.add(0, "Select Bricks");
        brickname.add(0, "Select Bricks");
        brickfullname.add(0, "Select Bricks");
        DctId="0";
        if (!DctId.equals("")) {
            db.open();
            ArrayList<ArrayList<String>> brickPharmacy = db.getBrickPharmacyDoctors(DctId);
            db.close();
            if (brickPharmacy != null) {
                for (int i = 0; i < brickPharmacy.size(); i++) {
                    ArrayList<String> orderData = brickPharmacy.get(i);
                    brickid.add(orderData.get(0));
                    brickname.add(orderData.get(2));
                }
            }
        }
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, brickname);
        bricks.setPrompt("Select Bricks");
        bricks.setAdapter(dataAdapter1);
        bricks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, final int brickpos, long id) {
                if (brickpos == 0) {
                    pharmacyid = new ArrayList<>();
                    pharmacyname = new ArrayList<>();
                    pharmacyid.add(0, "Select Pharmacy");
                    pharmacyname.add(0, "Select Pharmacy");
                    ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(CsrExeActivity.this, android.R.layout.simple_dropdown_item_1line, pharmacyname);
                    pharmacy.setPrompt("Select Pharmacy");
                    pharmacy.setAdapter(dataAdapter3);
                    pharmacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
                                        selectedpharmacy = (String) pharmacy.getSelectedItem();
                                        if (orderProcessSampleAndQuantityArrayList.get(x).getPharmacyName().equals(selectedpharmacy)) {
                                            pharmacy.setSelection(0);
                                            ((EditText) editText.findViewWithTag(editText.getTag(x))).setText("");
                                            Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }

                                    tag = (String) pharmacy.getTag();
                                    for (x1 = 0; x1 < orderProcessSampleAndQuantityArrayList.size(); x1++) {
                                        if (orderProcessSampleAndQuantityArrayList.get(x1).getPharmacyTag().equals(tag)) {
                                            orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(x1);
                                            orderProcessSampleAndQuantity.setPharmacyID(prodSkuid.get(pharmposition));
                                            orderProcessSampleAndQuantity.setPharmacyName((String) pharmacy.getSelectedItem());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            } else {
                                try {
                                    tag1 = (String) pharmacy.getTag();
                                    for (x = 0; x < orderProcessSampleAndQuantityArrayList.size(); x++) {
                                        if (orderProcessSampleAndQuantityArrayList.get(x).getPharmacyTag().equals(tag1)) {
                                            orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(x);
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
                    String bricktag = (String) bricks.getTag();
                    try {
                        for (int y = 0; y < orderProcessSampleAndQuantityArrayList.size(); y++) {
                            if (orderProcessSampleAndQuantityArrayList.get(y).getBricksTag().equals(bricktag)) {
                                OrderProcessSampleAndQuantity orderProcessSampleAndQuantity1 = orderProcessSampleAndQuantityArrayList.get(y);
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
                pharmacyid = new ArrayList<>();
                pharmacyname = new ArrayList<>();
                pharmacyid.add(0, "Select Pharmacy");
                pharmacyname.add(0, "Select Pharmacy");
                db.open();
                ArrayList<ArrayList<String>> stock = db.getBrickPharmacySku(brickid.get(brickpos));
                db.close();
                if (stock != null) {
                    for (int j = 0; j < stock.size(); j++) {
                        ArrayList<String> orderData2 = stock.get(j);
                        pharmacyid.add(orderData2.get(1));
                        pharmacyname.add(orderData2.get(2));
                    }
                }
                ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(CsrExeActivity.this, R.layout.spinner_item, pharmacyname);
                dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                pharmacy.setPrompt("Select Pharmacy");
                pharmacy.setAdapter(dataAdapter3);
                // This row's list: another row's brick choice replaces the field only.
                final ArrayList<String> brickPharmacyid = pharmacyid;
                pharmacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
                                    selectedpharmacy = (String) pharmacy.getSelectedItem();
                                    if (orderProcessSampleAndQuantityArrayList.get(x).getPharmacyName().equals(selectedpharmacy)) {
                                        pharmacy.setSelection(0);
                                        editText.setText("");
                                        Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                tag = (String) pharmacy.getTag();
                                for (x1 = 0; x1 < orderProcessSampleAndQuantityArrayList.size(); x1++) {
                                    if (orderProcessSampleAndQuantityArrayList.get(x1).getPharmacyTag().equals(tag)) {
                                        orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(x1);
                                        orderProcessSampleAndQuantity.setPharmacyID(brickPharmacyid.get(pharmposition));
                                        orderProcessSampleAndQuantity.setPharmacyName((String) pharmacy.getSelectedItem());
                                    }
                                }
                            } catch (Exception e) {
                                e.getStackTrace();
                            }
                        } else {
                            try {
                                tag1 = (String) pharmacy.getTag();
                                for (x = 0; x < orderProcessSampleAndQuantityArrayList.size(); x++) {
                                    if (orderProcessSampleAndQuantityArrayList.get(x).getPharmacyTag().equals(tag1)) {
                                        orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(x);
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
                    String bricktag2 = (String) bricks.getTag();
                    for (int y2 = 0; y2 < orderProcessSampleAndQuantityArrayList.size(); y2++) {
                        if (orderProcessSampleAndQuantityArrayList.get(y2).getBricksTag().equals(bricktag2)) {
                            OrderProcessSampleAndQuantity orderProcessSampleAndQuantity2 = orderProcessSampleAndQuantityArrayList.get(y2);
                            orderProcessSampleAndQuantity2.setSalesBrickID(brickid.get(brickpos));
                            orderProcessSampleAndQuantity2.setSalesBrickName((String) bricks.getSelectedItem());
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
     * Fills the brick spinner and links it to the pharmacy spinner. Each list keeps a placeholder
     * at index 0, so a spinner position is also the list index. The chosen values are written into
     * rows of the passed list. A row is matched when its bricks tag equals the brick spinner's tag,
     * or its pharmacy tag equals the pharmacy spinner's tag.
     */
    private void FillProductRunTime4(final Spinner bricks, final Spinner pharmacy,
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
        bricks.setPrompt("Select Bricks");
        bricks.setAdapter(dataAdapter);
        bricks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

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
                    pharmacy.setPrompt("Select Pharmacy");
                    pharmacy.setAdapter(dataAdapter1);
                    pharmacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                            if (position != 0) {

                                try {
                                    for (int i = 0; i < orderProcessSampleAndQuantityArrayList.size(); i++) {

                                        String spinnerValue = (String) pharmacy.getSelectedItem();

                                        if (orderProcessSampleAndQuantityArrayList.get(i).getPharmacyName().equals(spinnerValue)) {
                                            pharmacy.setSelection(0);
                                            ((EditText) pharmacyEditText.findViewWithTag(pharmacyEditText.getTag(i))).setText("");
                                            Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                    String linkedTag = (String) pharmacy.getTag();
                                    for (int k = 0; k < orderProcessSampleAndQuantityArrayList.size(); k++) {

                                        if (orderProcessSampleAndQuantityArrayList.get(k).getPharmacyTag().equals(linkedTag)) {
                                            OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(k);
                                            orderProcessSampleAndQuantity.setPharmacyID(prodSkuid.get(position));
                                            orderProcessSampleAndQuantity.setPharmacyName((String) pharmacy.getSelectedItem());

                                        }
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            } else {
                                try {
                                    String linkedTag = (String) pharmacy.getTag();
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
                    String linkedTag = (String) bricks.getTag();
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
                            // lists are appended in the same order, so brickPharmacyid.get(position)
                            // below returns the id of the pharmacy shown at that position.
                            pharmacyid.add(ansarray.get(1));

                            pharmacyname.add(ansarray.get(2));
                        }
                    }
                    ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(CsrExeActivity.this, R.layout.spinner_item, pharmacyname);
                    dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    pharmacy.setPrompt("Select Pharmacy");
                    pharmacy.setAdapter(dataAdapter1);
                    // This row's list: another row's brick choice replaces the field only.
                    final ArrayList<String> brickPharmacyid = pharmacyid;
                    pharmacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            if (position != 0) {

                                try {
                                    // Picking a pharmacy name that any row already holds is
                                    // refused. The selection is reset and the method returns
                                    // before anything is stored.
                                    for (int i = 0; i < orderProcessSampleAndQuantityArrayList.size(); i++) {

                                        String spinnerValue = (String) pharmacy.getSelectedItem();

                                        // A pharmacy already used in another row cannot be picked again
                                        if (orderProcessSampleAndQuantityArrayList.get(i).getPharmacyName().equals(spinnerValue)) {
                                            // Moving the spinner back to 0 reports position 0 to
                                            // this listener, which takes the else branch and
                                            // empties this row's pharmacy id and name.
                                            pharmacy.setSelection(0);
                                            pharmacyEditText.setText("");
                                            Toast.makeText(CsrExeActivity.this, "This Cannot be selected", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                    String linkedTag = (String) pharmacy.getTag();
                                    for (int k = 0; k < orderProcessSampleAndQuantityArrayList.size(); k++) {

                                        if (orderProcessSampleAndQuantityArrayList.get(k).getPharmacyTag().equals(linkedTag)) {
                                            OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(k);
                                            // Position 2, for example, stores the id of the second
                                            // pharmacy returned for the chosen brick.
                                            orderProcessSampleAndQuantity.setPharmacyID(brickPharmacyid.get(position));
                                            orderProcessSampleAndQuantity.setPharmacyName((String) pharmacy.getSelectedItem());

                                        }
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            } else {
                                try {
                                    // The placeholder was chosen, so every row linked to this
                                    // spinner gets empty strings for its pharmacy id and name.
                                    String linkedTag = (String) pharmacy.getTag();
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
                        String linkedTag = (String) bricks.getTag();
                        for (int k = 0; k < orderProcessSampleAndQuantityArrayList.size(); k++) {
                            if (orderProcessSampleAndQuantityArrayList.get(k).getBricksTag().equals(linkedTag)) {
                                OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(k);
                                orderProcessSampleAndQuantity.setSalesBrickID(brickid.get(position));
                                orderProcessSampleAndQuantity.setSalesBrickName((String) bricks.getSelectedItem());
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

                        int diffInDays = (int) ((date1.getTime()/DateUtils.DAY_IN_MILLIS) - (date2.getTime()/DateUtils.DAY_IN_MILLIS));
                        // Only today or up to predays days in the past is accepted. With a stored
                        // 3 the window is -3..0. With no stored value or 0, only today passes, and
                        // any future date is positive and rejected.
                        if(diffInDays>=predays && diffInDays<=0){

                            CsrExeActivity.date1.getText().toString().split("/");

                            // percentages are parsed here, then each slot's total is checked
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
                            if (!checkingList() || !checkingList2() || !checkingList3() || !checkingList4()) {
                                return;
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

                                                BackgroundTask backgroundTask = new BackgroundTask(CsrExeActivity.this, CSRMainDataObject);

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
     * This method shows a toast and answers false when product 1's percentages sum to 0 or exceed
     * 100, so that send stops there. An empty list is not checked.
     */
    public boolean checkingList() {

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
                return false;
            } else if (total > 100) {
                Toast.makeText(CsrExeActivity.this, "Not Allowed to Add 0 or more than 100% Product 1 monitoring", Toast.LENGTH_SHORT).show();
                return false;
            }


        }


        return true;
    }

    /**
     * This applies the same rule as checkingList for product 2's percentages.
     */
    public boolean checkingList2() {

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
                return false;
            } else if (total > 100) {
                Toast.makeText(CsrExeActivity.this, "Not Allowed to Add 0 or more than 100% Product 2 monitoring", Toast.LENGTH_SHORT).show();
                return false;
            }

        }


        return true;
    }

    /**
     * This applies the same rule as checkingList for product 3's percentages.
     */
    public boolean checkingList3() {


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
                return false;
            } else if (total > 100) {
                Toast.makeText(CsrExeActivity.this, "Not Allowed to Add 0 or more than 100% Product 3 monitoring", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * This applies the same rule as checkingList for product 4's percentages.
     */
    public boolean checkingList4() {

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
                return false;
            } else if (total > 100) {
                Toast.makeText(CsrExeActivity.this, "Not Allowed to Add 0 or more than 100% Product 4 monitoring", Toast.LENGTH_SHORT).show();
                return false;
            }

        }


        return true;
    }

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
     * Shows, on the UI thread, a non-cancelable dialog that offers to mail today's log. Logs are
     * one file per day, named "Logs_" plus ddMMyyyy.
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
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.show();
            }
        });
    }

    public void alert(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends the user to this app's system settings page so denied permissions can be granted by
     * hand. It uses REQUEST_PERMISSIONS, the same code as the permission request.
     */
    public void AlertBox() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Should be granted").setCancelable(false).setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                i.setData(uri);
                startActivityForResult(i, REQUEST_PERMISSIONS);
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
        // Keeps only the newest fix. It is null until the first update arrives. Whether the fix
        // came from a mock provider is the flag that fakeCallDetection reads from Marshmallow on.
        mLastLocation = location;
        isMockEnable = location.isFromMockProvider();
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
        // all five are requested under REQUEST_PERMISSIONS. This method does not restart updates
        // after they are granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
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
                // on it. It uses PLAY_SERVICES_RESOLUTION_REQUEST.
                Dialog alertDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST);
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

    /**
     * Builds CSRMainDataObject from the current form state, with mLastLocation's coordinates or 0
     * while there is no fix yet. fakeCallDetection should have run first so that isMockEnable,
     * RunningApplicationPackages and version are filled in.
     */
    public void orderBookerData() {
        SimpleDateFormat dateFormatNew = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
        Calendar calendar = Calendar.getInstance();
        // The mobile timestamp uses the day-first pattern, not the month-first pattern the date
        // fields are typed in.
        formattedExecutionDateToSend = dateFormatNew.format(calendar.getTime());

        String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID);
        deviceId = android_id;
        // Saving for later may come before the first fix; GPSLocation then sets the coordinates.
        double Latitude = mLastLocation != null ? mLastLocation.getLatitude() : 0.0;
        double Longitude = mLastLocation != null ? mLastLocation.getLongitude() : 0.0;


        date = date1.getText().toString();
        dateReqOn = date2.getText().toString();

        // The "required on" date is entered month-first and is sent day-first with a time part,
        // which will be midnight. If parsing fails, the raw text is sent unchanged.
        try {
            Date dateReq = inputFormat.parse(dateReqOn);
            System.out.println("Date ->" + dateReqOn);
            dateReqOn = dateFormatNew.format(dateReq);
        } catch (ParseException e) {
            e.printStackTrace();
            calendar.getTime();
        }
        // This parses and formats with the same pattern, so it only normalizes the text; for
        // example, a single-digit month or day gains a leading zero. On failure the raw text is
        // kept.
        try {
            Date dateReq = inputFormat.parse(date);
            System.out.println("Date ->" + date);
            date = inputFormat.format(dateReq);
        } catch (ParseException e) {
            e.printStackTrace();
            calendar.getTime();
        }

        csrProductsObjectArrayList = new ArrayList<>();

        // One type token serves all eight rows. Gson writes a null list as the JSON literal null.
        Type type = new TypeToken<List<OrderProcessSampleAndQuantity>>() {
        }.getType();

        // Position 0 of each product spinner is treated as "nothing chosen", so only rows with a
        // real selection are sent. prodid must line up with the spinner entries, including that
        // first slot.
        if (product1.getSelectedItemPosition() != 0) {
            CSRProductsObject csrProductsObject = new CSRProductsObject();
            csrProductsObject.setProductID(prodid.get(product1.getSelectedItemPosition()));
            // Row 1 takes its SKUs from prodSkuid. Rows 2 to 8 use prodSkuid2 to prodSkuid8. Each
            // SKU list must line up with its own sample spinner.
            csrProductsObject.setSkuID(prodSkuid.get(sample1.getSelectedItemPosition()));
            csrProductsObject.setExpectedUnits(sample1expunits.getText().toString());
            csrProductsObject.setIncrUnits(increasedUnit1.getText().toString());
            csrProductsObject.setMonitoringObject(gson.toJson(orderProcessSampleAndQuantityArrayList, type));
            csrProductsObjectArrayList.add(csrProductsObject);
        }

        if (product2.getSelectedItemPosition() != 0) {
            CSRProductsObject csrProductsObject = new CSRProductsObject();
            csrProductsObject.setProductID(prodid.get(product2.getSelectedItemPosition()));
            csrProductsObject.setSkuID(prodSkuid2.get(sample2.getSelectedItemPosition()));
            csrProductsObject.setExpectedUnits(sample2expunits.getText().toString());
            csrProductsObject.setIncrUnits(increasedUnit2.getText().toString());
            csrProductsObject.setMonitoringObject(gson.toJson(orderProcessSampleAndQuantityArrayList2, type));
            csrProductsObjectArrayList.add(csrProductsObject);
        }
        if (product3.getSelectedItemPosition() != 0) {
            CSRProductsObject csrProductsObject = new CSRProductsObject();
            csrProductsObject.setProductID(prodid.get(product3.getSelectedItemPosition()));
            csrProductsObject.setSkuID(prodSkuid3.get(sample3.getSelectedItemPosition()));
            csrProductsObject.setExpectedUnits(sample3expunits.getText().toString());
            csrProductsObject.setIncrUnits(increasedUnit3.getText().toString());
            csrProductsObject.setMonitoringObject(gson.toJson(orderProcessSampleAndQuantityArrayList3, type));
            csrProductsObjectArrayList.add(csrProductsObject);
        }
        if (product4.getSelectedItemPosition() != 0) {
            CSRProductsObject csrProductsObject = new CSRProductsObject();
            csrProductsObject.setProductID(prodid.get(product4.getSelectedItemPosition()));
            csrProductsObject.setSkuID(prodSkuid4.get(sample4.getSelectedItemPosition()));
            csrProductsObject.setExpectedUnits(sample4expunits.getText().toString());
            csrProductsObject.setIncrUnits(increasedUnit4.getText().toString());
            csrProductsObject.setMonitoringObject(gson.toJson(orderProcessSampleAndQuantityArrayList4, type));
            csrProductsObjectArrayList.add(csrProductsObject);
        }
        if (product5.getSelectedItemPosition() != 0) {
            CSRProductsObject csrProductsObject = new CSRProductsObject();
            csrProductsObject.setProductID(prodid.get(product5.getSelectedItemPosition()));
            csrProductsObject.setSkuID(prodSkuid5.get(sample5.getSelectedItemPosition()));
            csrProductsObject.setExpectedUnits(sample5expunits.getText().toString());
            csrProductsObject.setIncrUnits(increasedUnit5.getText().toString());
            csrProductsObject.setMonitoringObject(gson.toJson(orderProcessSampleAndQuantityArrayList5, type));
            csrProductsObjectArrayList.add(csrProductsObject);
        }
        if (product6.getSelectedItemPosition() != 0) {
            CSRProductsObject csrProductsObject = new CSRProductsObject();
            csrProductsObject.setProductID(prodid.get(product6.getSelectedItemPosition()));
            csrProductsObject.setSkuID(prodSkuid6.get(sample6.getSelectedItemPosition()));
            csrProductsObject.setExpectedUnits(sample6expunits.getText().toString());
            csrProductsObject.setIncrUnits(increasedUnit6.getText().toString());
            csrProductsObject.setMonitoringObject(gson.toJson(orderProcessSampleAndQuantityArrayList6, type));
            csrProductsObjectArrayList.add(csrProductsObject);
        }
        if (product7.getSelectedItemPosition() != 0) {
            CSRProductsObject csrProductsObject = new CSRProductsObject();
            csrProductsObject.setProductID(prodid.get(product7.getSelectedItemPosition()));
            csrProductsObject.setSkuID(prodSkuid7.get(sample7.getSelectedItemPosition()));
            csrProductsObject.setExpectedUnits(sample7expunits.getText().toString());
            csrProductsObject.setIncrUnits(increasedUnit7.getText().toString());
            csrProductsObject.setMonitoringObject(gson.toJson(orderProcessSampleAndQuantityArrayList7, type));
            csrProductsObjectArrayList.add(csrProductsObject);
        }

        if (product8.getSelectedItemPosition() != 0) {
            CSRProductsObject csrProductsObject = new CSRProductsObject();
            csrProductsObject.setProductID(prodid.get(product8.getSelectedItemPosition()));
            csrProductsObject.setSkuID(prodSkuid8.get(sample8.getSelectedItemPosition()));
            csrProductsObject.setExpectedUnits(sample8expunits.getText().toString());
            csrProductsObject.setIncrUnits(increasedUnit8.getText().toString());
            csrProductsObject.setMonitoringObject(gson.toJson(orderProcessSampleAndQuantityArrayList8, type));
            csrProductsObjectArrayList.add(csrProductsObject);
        }

        String selectedProducts;
        Type typeProduct = new TypeToken<List<CSRProductsObject>>() {
        }.getType();
        selectedProducts = gson.toJson(csrProductsObjectArrayList, typeProduct);

        String RequiredItems;
        Type RequiredItemType = new TypeToken<List<CSRRequiredItemsObject>>() {
        }.getType();
        RequiredItems = gson.toJson(bricksWorkedObjectArrayList, RequiredItemType);

        CSRMainDataObject = new CSRMainDataObject();

        CSRMainDataObject.setEmployeeId(sharedpreferences.getString("empid", ""));
        // docId, doccode and docname are all indexed by the same doctor spinner position, so the
        // three lists must stay parallel.
        CSRMainDataObject.setDoctorId(docId.get(doctor.getSelectedItemPosition()));//docId list

        CSRMainDataObject.setDoctorCode(doccode.get(doctor.getSelectedItemPosition()));//doctor code

        CSRMainDataObject.setCsrDate(date);

        CSRMainDataObject.setRequiredCost(enterCost.getText().toString());
        CSRMainDataObject.setRequiredOn(dateReqOn);

        int positionInstruct = instruct.getSelectedItemPosition();
        // Only the instruction's name is sent. The list must line up with the instruct spinner.
        CSRMainDataObject.setInstructForExecutionArray(instructForExecutionArrayList.get(positionInstruct).getInstructName());

        CSRMainDataObject.setRequiredItemsObject(RequiredItems);
        CSRMainDataObject.setProductsObject(selectedProducts);

        // monthValue is indexed by the time-duration spinner position.
        CSRMainDataObject.setActDuration(monthValue.get(timeduration.getSelectedItemPosition()));
        CSRMainDataObject.setCommentDescription(enterDrName.getText().toString());
        CSRMainDataObject.setMobileDatetime(formattedExecutionDateToSend);
        CSRMainDataObject.setLatitude(String.valueOf(Latitude));
        CSRMainDataObject.setLongitude(String.valueOf(Longitude));
        // Sent as the text "true" or "false".
        CSRMainDataObject.setIsFake(String.valueOf(isMockEnable));
        CSRMainDataObject.setApplicationPackages(RunningApplicationPackages);
        CSRMainDataObject.setAppVersion(version);
        CSRMainDataObject.setDeviceUDID(deviceId);
        CSRMainDataObject.setRatingForName(docname.get(doctor.getSelectedItemPosition()));//docname
        // The date-time field carries the same value as the CSR date.
        CSRMainDataObject.setDateTime(date);



    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Request code 0 comes from showAttachmentDialog. The camera has already written the
            // picture into photoFile through EXTRA_OUTPUT.
            case 0:
                if (resultCode == RESULT_OK) {
                    try {

                        final File mainfile = getImagePath();


                        String destination = mainfile.getAbsolutePath();

                        destination.substring(destination.lastIndexOf("/") + 1);


                        // Compresses the photo into the app's pictures directory. The result
                        // arrives asynchronously in onSuccess.
                        Luban.compress(mainfile, getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                                .setMaxSize(100)
                                .putGear(4)
                                .launch(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        try {
                                            // The original is deleted and the compressed file is
                                            // moved onto its path, so the list entry keeps the
                                            // original file name. If the delete fails, the entry
                                            // still points at the uncompressed original.
                                            if (mainfile.exists()) {
                                                if (mainfile.delete()) {
                                                    file.renameTo(mainfile);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.getLocalizedMessage();
                                        }


                                        String destination2 = mainfile.getAbsolutePath();
                                        // The file name is used as the image's label.
                                        final String timeStamp2 = destination2.substring(destination2.lastIndexOf("/") + 1);

                                        final ImgView imgView = new ImgView(timeStamp2, mainfile.getAbsolutePath());
                                        statusList.add(imgView);
                                        if (statusList.isEmpty()) {
                                            emptyview.setVisibility(View.VISIBLE);
                                        } else {
                                            emptyview.setVisibility(View.GONE);

                                        }
                                        adapter.notifyDataSetChanged();


                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();

                                    }

                                });


                    } catch (final Exception e) {

                        // Reports the failure with a toast, a log entry and a prompt to send a
                        // report.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(CsrExeActivity.this, "Error Saving Image", Toast.LENGTH_SHORT).show();

                                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                                ExtraClass.getPackageName(CsrExeActivity.this);

                                Calendar curDate = Calendar.getInstance();
                                String line=loopToStackTrace(e,"");
                                ExtraClass.Log(" <<<"
                                        +"DateTime : "+ sdf.format(curDate.getTime()) +"\n" +
                                        ", Screen:"+"Frag_Planned"+"\n" +
                                        ", Error:"+e.getMessage()+"\n" +
                                        ", Line:"+line+"\n" +
                                        ", StackTrace:"+e.getStackTrace() +"\n"
                                        +"\n>>> ",CsrExeActivity.this);

                                e.printStackTrace();
                                AlertForReport("An unwanted exception has occured use send button to report the issue");

                            }
                        });

                    }

                }
                break;
            // Request code 1: the picked image's path is looked up, and then the most recent entry
            // in statusList is dropped. This requires statusList to be non-empty.
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = intent.getData();
                    getRealPathFromURI(this, selectedImage);
                    statusList.remove(statusList.size() - 1);
                    adapter.notifyDataSetChanged();
                }
                break;

        }
    }

    /**
     * Returns the file chosen by the last call to showAttachmentDialog. It stays valid only while
     * this instance holds it.
     */
    public File getImagePath() {
        return photoFile;
    }

    /**
     * Creates an empty .jpg in the app-specific pictures directory. createTempFile inserts a
     * random part between the prefix and the suffix, so two captures in the same second still get
     * distinct files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File fileLocation = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File image = File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                fileLocation /* directory */
        );

        return image;
    }

    /**
     * Opens the camera with a content URI for a fresh file, so the camera app writes straight into
     * it.
     */
    public void showAttachmentDialog() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            try {
                // If this fails, photoFile keeps its previous value.
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();

            }

            // The authority must match the FileProvider declared for this package with the
            // ".provider" suffix. Both calls build a URI for the same file.
            Uri photoURI = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider",
                    photoFile);
            Uri uri = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider",
                    photoFile);

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Each app that can handle the capture intent is given read and write access to the
            // URI, since it writes into a file owned by this app.
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // Request code 0 is handled in onActivityResult.
            startActivityForResult(cameraIntent, 0);
        } catch (final Exception ex) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CsrExeActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    ExtraClass.getPackageName(CsrExeActivity.this);
                    Calendar curDate = Calendar.getInstance();
                    String line=loopToStackTrace(ex,"");
                    ExtraClass.Log(" <<<"
                            +"DateTime : "+ sdf.format(curDate.getTime()) +"\n" +
                            ", Screen:"+"Frag_Planned"+"\n" +
                            ", Error:"+ex.getMessage()+"\n" +
                            ", Line:"+line+"\n" +
                            ", StackTrace:"+ex.getStackTrace() +"\n"
                            +"\n>>> ",CsrExeActivity.this);
                    ex.printStackTrace();
                    AlertForReport("An unwanted exception has occured use send button to report the issue");
                }
            });

            Log.i("Test", "IOException");
        }
    }

    /**
     * Returns the DATA column of the first row for the given content URI. The cursor is closed in
     * the finally block even when the column lookup throws.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Fills appsMain, RunningApplicationPackages and version. From Marshmallow on, the package
     * scan runs only if isMockEnable is true, which onLocationChanged sets from the latest fix.
     * Below Marshmallow the flag is derived from the mock_location setting.
     */
    public void fakeCallDetection() {
        appsMain = new ArrayList<>();


        /*For greater than and equals to Marshmallow*/
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isMockEnable) {
                    appsMain = new ArrayList<>();
                    PackageManager pm = getPackageManager();
                    List<ApplicationInfo> packages = pm.getInstalledApplications(0);
                    for (int i = 0; i < packages.size(); i++) {

                        getGrantedPermissions(packages.get(i).packageName, true);

                    }
                }
            }
            /*For Lower than Marshmallow*/
            else {
                // A mock-location setting of "0" means mock locations are off. Any other value sets
                // the flag and triggers the package scan.
                if (Settings.Secure.getString(CsrExeActivity.this.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0")) {
                    isMockEnable = false;
                } else {
                    isMockEnable = true;
                    appsMain = new ArrayList<>();
                    PackageManager pm = getPackageManager();
                    List<ApplicationInfo> packages = pm.getInstalledApplications(0);
                    for (int i = 0; i < packages.size(); i++) {
                        getGrantedPermissions(packages.get(i).packageName, false);
                    }
                }
            }

        } catch (Exception e) {

        }

        // Joins the packages with commas and no trailing comma. For example, three entries a, b
        // and c give "a,b,c", and an empty list gives "".
        RunningApplicationPackages = "";
        for (int i = 0; i < appsMain.size(); i++) {
            if (i + 1 != appsMain.size()) {
                RunningApplicationPackages += appsMain.get(i) + ",";
            } else {
                RunningApplicationPackages += appsMain.get(i);
            }
        }

        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            // Looks up this app's own package to read its version name.
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
         version = info.versionName;

    }

    /**
     * Fills appsMain with installed packages that request ACCESS_MOCK_LOCATION, then joins them
     * into RunningApplicationPackages and records this app's versionName. On API 23 and up the
     * scan runs only when isRooted is true, and every matching package counts. Below 23 it runs
     * only when the mock-location setting is not "0", and only packages with a started service
     * count. Any exception during the scan is swallowed, so appsMain keeps whatever was collected
     * before the failure.
     */
    public void fakeCallDetectionSaveItForLater(boolean isRooted) {

        appsMain = new ArrayList<>();
        try {
            // The ALLOW_MOCK_LOCATION secure setting is only consulted below API 23; from 23 on
            // the caller's isRooted flag decides whether to scan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (isRooted) {

                    appsMain = new ArrayList<>();

                    List<ApplicationInfo> packages;
                    PackageManager pm;
                    pm = getPackageManager();
                    packages = pm.getInstalledApplications(0);

                    for (int i = 0; i < packages.size(); i++) {

                        getGrantedPermissions(packages.get(i).packageName, true);
                    }
                }

            } else {

                if (!Settings.Secure.getString(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0")) { // if enabled

                    appsMain = new ArrayList<>();

                    List<ApplicationInfo> packages;
                    PackageManager pm;
                    pm = getPackageManager();
                    packages = pm.getInstalledApplications(0);

                    for (int i = 0; i < packages.size(); i++) {


                        getGrantedPermissions(packages.get(i).packageName, false);

                    }
                }
            }

        } catch (Exception e) {


        }
        // Reset before joining so repeated calls do not append to an older result. For example,
        // ["a", "b"] becomes "a,b", and an empty list gives "".
        RunningApplicationPackages = "";
        for (int jk = 0; jk < appsMain.size(); jk++) {
            // A comma goes after every entry except the last, so there is no trailing separator.
            if (jk + 1 != appsMain.size()) {
                RunningApplicationPackages = RunningApplicationPackages + appsMain.get(jk).toString() + ",";
            } else {
                RunningApplicationPackages = RunningApplicationPackages + appsMain.get(jk).toString();
            }
        }
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = info.versionName;
    }

    /**
     * Returns every permission the package declares as requested, whether or not it was granted.
     * As a side effect it adds the package to appsMain when ACCESS_MOCK_LOCATION is among them. A
     * package that requests nothing has a null requestedPermissions array; the resulting exception
     * is swallowed and an empty list is returned.
     */
    List<String> getGrantedPermissions(final String appPackage, boolean isRooted) {

        List<String> granted = new ArrayList<>();
        try {

            PackageInfo pi = getPackageManager().getPackageInfo(appPackage, PackageManager.GET_PERMISSIONS);

            for (int i = 0; i < pi.requestedPermissions.length; i++) {

                granted.add(pi.requestedPermissions[i]);
                // Exact, case-sensitive comparison against the full permission name.
                if (pi.requestedPermissions[i].contentEquals("android.permission.ACCESS_MOCK_LOCATION")) {
                    if (isRooted) {

                        appsMain.add(pi.packageName.toString());

                    } else {
                        // Without the rooted flag, a requesting package is recorded only if
                        // isForeground reports a started service for it.
                        boolean isForeground = isForeground(pi.packageName.toString());
                        if (isForeground == true) {
                            appsMain.add(pi.packageName.toString());
                        }
                    }
                }
            }

        } catch (Exception e) {

        }

        return granted;
    }

    /**
     * Only the first running service whose package matches is checked: its started flag decides
     * the result, and later services of the same package are never looked at. Returns false when
     * no service of the package is running.
     */
    public boolean isForeground(String myPackage) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        manager.getRunningTasks(Integer.MAX_VALUE);

        List<ActivityManager.RunningServiceInfo> l = manager.getRunningServices(Integer.MAX_VALUE);
        if (l.isEmpty() == false) {
            for (int i = 0; i < l.size(); i++) {
                ActivityManager.RunningServiceInfo ra = l.get(i);
                ComponentName componentInfo = ra.service;
                if (componentInfo.getPackageName().contentEquals(myPackage)) {
                    if (ra.started) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the position of the first item matching myString, ignoring case. When nothing
     * matches it returns 0, the same value as a match on the first row.
     */
    private int getIndex(Spinner spinner, String myString) {

        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                // Setting i to the count ends the loop after the first match.
                i = spinner.getCount();//will stop the loop
            }
        }
        return index;
    }

    /**
     * Instead of the spinner position, returns the docId entry at that position parsed as an int.
     * docId must therefore run parallel to the spinner items. No match gives 0, and a non-numeric
     * entry throws NumberFormatException.
     */
    private int getIndex(Spinner spinner, String myString, List<String> docId) {

        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                int m = 0;
                m = Integer.parseInt(docId.get(i));
                index = m;
                i = spinner.getCount();//will stop the loop
            }
        }
        return index;
    }

    /**
     * The first ratio is cost / (sum of perSkuSaleValeu for spinners with a real selection) * 100.
     * For example, a cost of 500 against selected values summing to 2000 shows "25.00 %". Any
     * exception is reported through alert instead of being thrown.
     */
    public void calculateSeRatio() {
        try {
            totalexpectedIncreaseValue = 0;
            // Position 0 is treated as "nothing selected", so that spinner adds nothing to the
            // total.
            if (sample1.getSelectedItemPosition() != 0) {
                if (perSkuSaleValeu == 0) {
                    totalexpectedIncreaseValue += 0;
                } else
                    totalexpectedIncreaseValue += perSkuSaleValeu;
            }
            if (sample2.getSelectedItemPosition() != 0) {
                if (perSkuSaleValeu2 == 0) {
                    totalexpectedIncreaseValue += 0;
                } else
                    totalexpectedIncreaseValue += perSkuSaleValeu2;
            }
            if (sample3.getSelectedItemPosition() != 0) {
                if (perSkuSaleValeu3 == 0) {
                    totalexpectedIncreaseValue += 0;
                } else
                    totalexpectedIncreaseValue += perSkuSaleValeu3;
            }
            if (sample4.getSelectedItemPosition() != 0) {
                if (perSkuSaleValeu4 == 0) {
                    totalexpectedIncreaseValue += 0;
                } else
                    totalexpectedIncreaseValue += perSkuSaleValeu4;
            }
            if (sample5.getSelectedItemPosition() != 0) {
                if (perSkuSaleValeu5 == 0) {
                    totalexpectedIncreaseValue += 0;
                } else
                    totalexpectedIncreaseValue += perSkuSaleValeu5;
            }
            if (sample6.getSelectedItemPosition() != 0) {
                if (perSkuSaleValeu6 == 0) {
                    totalexpectedIncreaseValue += 0;
                } else
                    totalexpectedIncreaseValue += perSkuSaleValeu6;
            }
            if (sample7.getSelectedItemPosition() != 0) {
                if (perSkuSaleValeu7 == 0) {
                    totalexpectedIncreaseValue += 0;
                } else
                    totalexpectedIncreaseValue += perSkuSaleValeu7;
            }
            if (sample8.getSelectedItemPosition() != 0) {
                if (perSkuSaleValeu8 == 0) {
                    totalexpectedIncreaseValue += 0;
                } else
                    totalexpectedIncreaseValue += perSkuSaleValeu8;
            }

            float perexpectedIncreaseValue = 0;
            float perSaleSumRatio = 0;
            // Unlike the total above, this sums all eight expected sales values whether or not
            // their spinner has a selection.
            float totalSales = expectedSalesVal1 + expectedSalesVal2 + expectedSalesVal3 + expectedSalesVal4 + expectedSalesVal5 + expectedSalesVal6 + expectedSalesVal7 + expectedSalesVal8;
            // An empty cost field is treated as 0. The ratio is then 0, or NaN when the divisor is
            // also 0.
            if (enterCost.getText().toString().equals("")) {
                perexpectedIncreaseValue = Float.valueOf("0") / totalexpectedIncreaseValue * 100;
                perSaleSumRatio = Float.valueOf("0") / totalSales * 100;

            } else {
                // Non-numeric text throws NumberFormatException here, which the catch below turns
                // into an alert.
                perexpectedIncreaseValue = Float.valueOf(enterCost.getText().toString()) / totalexpectedIncreaseValue * 100;
                perSaleSumRatio = Float.valueOf(enterCost.getText().toString()) / totalSales * 100;
            }
            // A zero divisor yields infinity or NaN. Float equality treats 0.0 and -0.0 as equal,
            // so a plain zero also lands here. Only the first ratio is tested, yet both labels are
            // set to "0 %".
            if (perexpectedIncreaseValue == -0.0 || Float.isInfinite(perexpectedIncreaseValue) || Float.isNaN(perexpectedIncreaseValue)) {
                setRatioValue.setText("0" + " %");
                setRatioValues.setText("0" + " %");

            } else {
                // String.format without a Locale uses the device's default locale, so the decimal
                // separator may be a comma; 25 becomes "25.00 %" in an English locale.
                setRatioValue.setText(String.format("%.2f", perexpectedIncreaseValue) + " %");
                setRatioValues.setText(String.format("%.2f", perSaleSumRatio) + " %");
            }
        } catch (Exception e) {
            alert("Error in calculating Ratio");
        }
    }

    /**
     * super is not called, so nothing is written to the saved-state bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Dialog for editing the brick, pharmacy and percentage rows of one product slot, P2 to P8. It
     * adds and removes brick/pharmacy/sale-percentage cards at runtime and keeps one list entry per
     * card. productMonitoring picks the slot. Any value other than "P2" to "P8" makes all three
     * buttons do nothing. Its inputs live in static fields written by newInstance, so every
     * instance shares them and the most recent newInstance call wins.
     */
    public static class Frag_ProductMonitoring2 extends DialogFragment implements View.OnClickListener {
        View rootView;
        SharedPreferences sharedpreferences;
        Button addnewProduct;
        Button deletnewProduct;
        int counter = 1;
        int Tagcounter = 0;
        int counter2 = 1;
        int Tagcounter2 = 0;
        int counter3 = 1;
        int Tagcounter3 = 0;
        int counter4 = 1;
        int Tagcounter4 = 0;
        LinearLayout parentLayout;
        TextView productstext;
        Spinner sku1monitoring;
        Button closebtn;
        static int skuId = 0;

        /**
         * These are static, so every instance of this fragment shares them. The three value
         * strings grow with += and have no separator between values. For example, rows with
         * pharmacy IDs "12" and "7" produce "127".
         */
        static String productId;
        static String pharmacyIdValue = "";
        static String activityDurationValue = "";
        static String salePercentagValue = "";
        static String docId;
        static String docCode;

        /**
         * Slot tag, "P2" to "P8". It must be set before the dialog is shown, because every branch
         * of onClick switches on it.
         */
        static String productMonitoring = "";
        static String bricksIdValue = "";
        Database db;
        List<String> brickid = new ArrayList<>();
        List<String> brickname = new ArrayList<>();
        List<String> brickfullname = new ArrayList<>();
        ArrayList<String> pharmacyid = new ArrayList<>();
        ArrayList<String> pharmacyname = new ArrayList<>();

        /**
         * This is the fragment's own list, not the activity's prodSkuid. It is indexed by the
         * selected position of sku1monitoring, so it must hold one SKU per spinner entry, in
         * spinner order.
         */
        ArrayList<String> prodSkuid = new ArrayList<>();
        ArrayList<String> prodSkuname = new ArrayList<>();
        ArrayList<String> prodDistributorPrice = new ArrayList<>();
        ArrayList<String> prodTradePrice = new ArrayList<>();
        ArrayList<String> prodRetailPrice = new ArrayList<>();
        Button sendbutton;
        TextView sku_heading_value;

        LinearLayout p1monitoringLayout;
        LinearLayout p2monitoringLayout;
        LinearLayout p3monitoringLayout;
        LinearLayout p4monitoringLayout;
        LinearLayout firstLayout;
        LinearLayout firstLayout2;
        LinearLayout firstLayout3;
        LinearLayout firstLayout4;
        LinearLayout secondLayout;
        LinearLayout secondLayout2;
        LinearLayout secondLayout3;
        LinearLayout secondLayout4;
        TextView expectedBusineslue;
        LinearLayout parentLayout2;
        LinearLayout parentLayout3;
        LinearLayout parentLayout4;
        TextView product2stext;
        TextView product3stext;
        TextView product4stext;
        TextView overallproductstext;
        Button addnewProduct2;
        Button deletnewProduct2;
        Button addnewProduct3;
        Button deletnewProduct3;
        Button addnewProduct4;
        Button deletnewProduct4;
        TextView expectedIncrementalvalue;


        /**
         * Writes the shared statics before creating the fragment; only num is carried in the
         * arguments bundle.
         */
        static Frag_ProductMonitoring2 newInstance(int num, String pId, int sId, String dId, String code, String productmonitoring, String activityDuration) {
            productId = pId;
            skuId = sId;
            docId = dId;
            docCode = code;
            productMonitoring = productmonitoring;
            activityDurationValue = activityDuration;
            Frag_ProductMonitoring2 fragment = new Frag_ProductMonitoring2();

            // Supply num input as an argument.
            Bundle args = new Bundle();
            args.putInt("num", num);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onResume() {
            super.onResume();
            Window window = getDialog().getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);

        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // Must run before any content is set on the dialog's window, which is why it happens
            // here rather than in onCreateView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // Back presses are consumed. Together with the two non-cancelable settings, neither
            // Back nor a touch outside dismisses the dialog.
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Disable back button..............
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            return dialog;

        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.frag_product_monitoring, container, false);
            sharedpreferences = getActivity().getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            sku_heading_value = (TextView) rootView.findViewById(R.id.sku_heading_value);
            addnewProduct = (Button) rootView.findViewById(R.id.addnewProduct);
            deletnewProduct = (Button) rootView.findViewById(R.id.deletnewProduct);
            productstext = (TextView) rootView.findViewById(R.id.productstext);
            sku1monitoring = (Spinner) rootView.findViewById(R.id.sku1monitoring);
            parentLayout = (LinearLayout) rootView.findViewById(R.id.productmonitoringlayout);
            closebtn = (Button) rootView.findViewById(R.id.closebtn);
            closebtn.setOnClickListener(this);
            deletnewProduct.setOnClickListener(this);
            addnewProduct.setOnClickListener(this);
            // Only "P2" to "P8" change the heading; any other value, including "P1", keeps the
            // layout's own text.
            if (productMonitoring.equals("P2")) {
                sku_heading_value.setText("SKU 2");
            } else if (productMonitoring.equals("P3")) {
                sku_heading_value.setText("SKU 3");
            } else if (productMonitoring.equals("P4")) {
                sku_heading_value.setText("SKU 4");
            } else if (productMonitoring.equals("P5")) {
                sku_heading_value.setText("SKU 5");
            } else if (productMonitoring.equals("P6")) {
                sku_heading_value.setText("SKU 6");
            } else if (productMonitoring.equals("P7")) {
                sku_heading_value.setText("SKU 7");
            } else if (productMonitoring.equals("P8")) {
                sku_heading_value.setText("SKU 8");
            }
            db = new Database(getActivity());
            filldropdownproductmonitoring();

            return rootView;
        }

        /**
         * Builds five parallel lists that each start with a "Select Sku" placeholder, so spinner
         * position i maps to query row i - 1. Columns 1 to 5 of each row are read as id, name,
         * distributor price, trade price and retail price; column 0 is not used. A null result
         * leaves only the placeholder.
         */
        void filldropdownproductmonitoring() {
            prodSkuid = new ArrayList<>();
            prodSkuname = new ArrayList<>();
            prodDistributorPrice = new ArrayList<>();
            prodTradePrice = new ArrayList<>();
            prodRetailPrice = new ArrayList<>();
            prodSkuid.add(0, "Select Sku");
            prodSkuname.add(0, "Select Sku");
            prodDistributorPrice.add(0, "Select Sku");
            prodTradePrice.add(0, "Select Sku");
            prodRetailPrice.add(0, "Select Sku");
            // The database is opened just for this query and closed right after it.
            db.open();
            ArrayList<ArrayList<String>> prodskuDetailed = db.getProductsSku(productId);
            db.close();
            if (prodskuDetailed != null) {
                for (int hk = 0; hk < prodskuDetailed.size(); hk++) {
                    ArrayList<String> productSkuValues = prodskuDetailed.get(hk);
                    prodSkuid.add(productSkuValues.get(1));
                    prodSkuname.add(productSkuValues.get(2));
                    prodDistributorPrice.add(productSkuValues.get(3));
                    prodTradePrice.add(productSkuValues.get(4));
                    prodRetailPrice.add(productSkuValues.get(5));
                }
            }
            ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, prodSkuname);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sku1monitoring.setPrompt("Select Sku");
            sku1monitoring.setAdapter(adapter);
            // skuId is used as a spinner position, not an id value; 0 selects the placeholder.
            sku1monitoring.setSelection(skuId);
        }




        /**
         * The three button checks are separate ifs, not else-ifs. Because the view IDs differ,
         * only one of them matches per click.
         */
        @Override
        public void onClick(View v) {
            // Closing validates the slot's rows and sends them. When the slot has no rows, it only
            // dismisses and disables the units field.
            if (v.getId() == R.id.closebtn) {
                // Cleared first, so values from an earlier close are not sent again.
                pharmacyIdValue = "";
                bricksIdValue = "";
                salePercentagValue = "";
                // Each slot branch below repeats this one with its own list, tag string and units
                // field. All three must stay in step when a slot is added or changed.
                if (productMonitoring.equals("P2")) {

                    // An empty list skips both validation and sending, and goes straight to the
                    // else branch.
                    if (orderProcessSampleAndQuantityArrayList2.size() > 0) {
                        // Rows are checked in list order. The first invalid field shows a message
                        // and returns, which leaves the dialog open.
                        for (int i = 0; i < orderProcessSampleAndQuantityArrayList2.size(); i++) {
                            OrderProcessSampleAndQuantity model = orderProcessSampleAndQuantityArrayList2.get(i);
                            // The single | evaluates all three tests, so getSalesBrickID() is
                            // called three times. A null ID would throw rather than fail the
                            // check. A value of "0" counts as no selection, the same as an empty
                            // string.
                            if (model.getSalesBrickID().equals("0") | model.getSalesBrickID().isEmpty()
                                    | model.getSalesBrickID().equals("")) {
                                Toast.makeText(getActivity(), "Select Brick", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (model.getPharmacyID().equals("0") | model.getPharmacyID().isEmpty()
                                    | model.getPharmacyID().equals("")) {
                                Toast.makeText(getActivity(), "Select Pharmacy", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else if (model.getPercentage().equals("0") | model.getPercentage().isEmpty()
                                    | model.getPercentage().equals("")) {
                                Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // A row is appended only after all three of its checks pass, each value
                            // followed by a comma: pharmacy IDs 12 and 7 give "12,7,".
                            pharmacyIdValue += model.getPharmacyID() + ",";
                            bricksIdValue += model.getSalesBrickID() + ",";
                            salePercentagValue += model.getPercentage() + ",";
                        }

                        // The task starts only after every row has passed, because any failure
                        // returns before this line.
                        BackgroundTaskIncreaseUnit backgroundTaskIncreaseUnit = new BackgroundTaskIncreaseUnit(getActivity());
                        // Argument order: employee ID from preferences ("" if the key is absent),
                        // docId, docCode, productId, the SKU at the spinner position, the slot
                        // tag, pharmacy IDs, brick IDs, sale percentages and activity duration. If
                        // the spinner has no selection, getSelectedItemPosition() returns -1 and
                        // prodSkuid.get throws.
                        backgroundTaskIncreaseUnit.execute(sharedpreferences.getString("empid", ""),docId, docCode,
                                productId,prodSkuid.get(sku1monitoring.getSelectedItemPosition()),"P2", pharmacyIdValue, bricksIdValue, salePercentagValue, activityDurationValue);

                        // getDialog() is null when this fragment is not shown as a dialog, and
                        // dismiss would then throw.
                        getDialog().dismiss();
                        // The units field is enabled only after this slot's rows were sent.
                        sample2expunits.setEnabled(true);
                    }
                    else {

                        getDialog().dismiss();
                        // With no rows there is nothing to send, so the field stays disabled.
                        sample2expunits.setEnabled(false);
                    }
                }  else if (productMonitoring.equals("P3")) {

                    // Same flow as P2, using list 3 and sample3expunits.
                    if (orderProcessSampleAndQuantityArrayList3.size() > 0) {
                        for (int i = 0; i < orderProcessSampleAndQuantityArrayList3.size(); i++) {
                            OrderProcessSampleAndQuantity model = orderProcessSampleAndQuantityArrayList3.get(i);
                            if (model.getSalesBrickID().equals("0") | model.getSalesBrickID().isEmpty()
                                    | model.getSalesBrickID().equals("")) {
                                Toast.makeText(getActivity(), "Select Brick", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (model.getPharmacyID().equals("0") | model.getPharmacyID().isEmpty()
                                    | model.getPharmacyID().equals("")) {
                                Toast.makeText(getActivity(), "Select Pharmacy", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else if (model.getPercentage().equals("0") | model.getPercentage().isEmpty()
                                    | model.getPercentage().equals("")) {
                                Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            pharmacyIdValue += model.getPharmacyID() + ",";
                            bricksIdValue += model.getSalesBrickID() + ",";
                            salePercentagValue += model.getPercentage() + ",";
                        }


                        BackgroundTaskIncreaseUnit backgroundTaskIncreaseUnit = new BackgroundTaskIncreaseUnit(getActivity());
                        // The tag passed here must match the branch's own slot, or the rows are
                        // sent under a different slot.
                        backgroundTaskIncreaseUnit.execute(sharedpreferences.getString("empid", ""),docId, docCode,
                                productId,prodSkuid.get(sku1monitoring.getSelectedItemPosition()),"P3", pharmacyIdValue, bricksIdValue, salePercentagValue, activityDurationValue);

                        getDialog().dismiss();
                        sample3expunits.setEnabled(true);
                    }
                    else {
                        getDialog().dismiss();
                        sample3expunits.setEnabled(false);
                    }
                }
                else if (productMonitoring.equals("P4")) {

                    if (orderProcessSampleAndQuantityArrayList4.size() > 0) {
                        for (int i = 0; i < orderProcessSampleAndQuantityArrayList4.size(); i++) {
                            OrderProcessSampleAndQuantity model = orderProcessSampleAndQuantityArrayList4.get(i);
                            if (model.getSalesBrickID().equals("0") | model.getSalesBrickID().isEmpty()
                                    | model.getSalesBrickID().equals("")) {
                                Toast.makeText(getActivity(), "Select Brick", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (model.getPharmacyID().equals("0") | model.getPharmacyID().isEmpty()
                                    | model.getPharmacyID().equals("")) {
                                Toast.makeText(getActivity(), "Select Pharmacy", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else if (model.getPercentage().equals("0") | model.getPercentage().isEmpty()
                                    | model.getPercentage().equals("")) {
                                Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            pharmacyIdValue += model.getPharmacyID() + ",";
                            bricksIdValue += model.getSalesBrickID() + ",";
                            salePercentagValue += model.getPercentage() + ",";
                        }


                        BackgroundTaskIncreaseUnit backgroundTaskIncreaseUnit = new BackgroundTaskIncreaseUnit(getActivity());
                        backgroundTaskIncreaseUnit.execute(sharedpreferences.getString("empid", ""),docId, docCode,
                                productId,prodSkuid.get(sku1monitoring.getSelectedItemPosition()),"P4", pharmacyIdValue, bricksIdValue, salePercentagValue, activityDurationValue);

                        getDialog().dismiss();
                        sample4expunits.setEnabled(true);
                    }
                    else {
                        getDialog().dismiss();
                        sample4expunits.setEnabled(false);
                    }
                }
                else if (productMonitoring.equals("P5")) {

                    if (orderProcessSampleAndQuantityArrayList5.size() > 0) {
                        for (int i = 0; i < orderProcessSampleAndQuantityArrayList5.size(); i++) {
                            OrderProcessSampleAndQuantity model = orderProcessSampleAndQuantityArrayList5.get(i);
                            if (model.getSalesBrickID().equals("0") | model.getSalesBrickID().isEmpty()
                                    | model.getSalesBrickID().equals("")) {
                                Toast.makeText(getActivity(), "Select Brick", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (model.getPharmacyID().equals("0") | model.getPharmacyID().isEmpty()
                                    | model.getPharmacyID().equals("")) {
                                Toast.makeText(getActivity(), "Select Pharmacy", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else if (model.getPercentage().equals("0") | model.getPercentage().isEmpty()
                                    | model.getPercentage().equals("")) {
                                Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            pharmacyIdValue += model.getPharmacyID() + ",";
                            bricksIdValue += model.getSalesBrickID() + ",";
                            salePercentagValue += model.getPercentage() + ",";
                        }


                        BackgroundTaskIncreaseUnit backgroundTaskIncreaseUnit = new BackgroundTaskIncreaseUnit(getActivity());
                        backgroundTaskIncreaseUnit.execute(sharedpreferences.getString("empid", ""),docId, docCode,
                                productId,prodSkuid.get(sku1monitoring.getSelectedItemPosition()),"P5", pharmacyIdValue, bricksIdValue, salePercentagValue, activityDurationValue);

                        getDialog().dismiss();
                        sample5expunits.setEnabled(true);
                    }
                    else {
                        getDialog().dismiss();
                        sample5expunits.setEnabled(false);
                    }
                }
                else if (productMonitoring.equals("P6")) {

                    if (orderProcessSampleAndQuantityArrayList6.size() > 0) {
                        for (int i = 0; i < orderProcessSampleAndQuantityArrayList6.size(); i++) {
                            OrderProcessSampleAndQuantity model = orderProcessSampleAndQuantityArrayList6.get(i);
                            if (model.getSalesBrickID().equals("0") | model.getSalesBrickID().isEmpty()
                                    | model.getSalesBrickID().equals("")) {
                                Toast.makeText(getActivity(), "Select Brick", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (model.getPharmacyID().equals("0") | model.getPharmacyID().isEmpty()
                                    | model.getPharmacyID().equals("")) {
                                Toast.makeText(getActivity(), "Select Pharmacy", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else if (model.getPercentage().equals("0") | model.getPercentage().isEmpty()
                                    | model.getPercentage().equals("")) {
                                Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            pharmacyIdValue += model.getPharmacyID() + ",";
                            bricksIdValue += model.getSalesBrickID() + ",";
                            salePercentagValue += model.getPercentage() + ",";
                        }


                        BackgroundTaskIncreaseUnit backgroundTaskIncreaseUnit = new BackgroundTaskIncreaseUnit(getActivity());
                        backgroundTaskIncreaseUnit.execute(sharedpreferences.getString("empid", ""),docId, docCode,
                                productId,prodSkuid.get(sku1monitoring.getSelectedItemPosition()),"P6", pharmacyIdValue, bricksIdValue, salePercentagValue, activityDurationValue);

                        getDialog().dismiss();
                        sample6expunits.setEnabled(true);
                    }
                    else {
                        getDialog().dismiss();
                        sample6expunits.setEnabled(false);
                    }
                }
                else if (productMonitoring.equals("P7")) {

                    if (orderProcessSampleAndQuantityArrayList7.size() > 0) {
                        for (int i = 0; i < orderProcessSampleAndQuantityArrayList7.size(); i++) {
                            OrderProcessSampleAndQuantity model = orderProcessSampleAndQuantityArrayList7.get(i);
                            if (model.getSalesBrickID().equals("0") | model.getSalesBrickID().isEmpty()
                                    | model.getSalesBrickID().equals("")) {
                                Toast.makeText(getActivity(), "Select Brick", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (model.getPharmacyID().equals("0") | model.getPharmacyID().isEmpty()
                                    | model.getPharmacyID().equals("")) {
                                Toast.makeText(getActivity(), "Select Pharmacy", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else if (model.getPercentage().equals("0") | model.getPercentage().isEmpty()
                                    | model.getPercentage().equals("")) {
                                Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            pharmacyIdValue += model.getPharmacyID() + ",";
                            bricksIdValue += model.getSalesBrickID() + ",";
                            salePercentagValue += model.getPercentage() + ",";
                        }


                        BackgroundTaskIncreaseUnit backgroundTaskIncreaseUnit = new BackgroundTaskIncreaseUnit(getActivity());
                        backgroundTaskIncreaseUnit.execute(sharedpreferences.getString("empid", ""),docId, docCode,
                                productId,prodSkuid.get(sku1monitoring.getSelectedItemPosition()),"P7", pharmacyIdValue, bricksIdValue, salePercentagValue, activityDurationValue);

                        getDialog().dismiss();
                        sample7expunits.setEnabled(true);
                    }
                    else {
                        getDialog().dismiss();
                        sample7expunits.setEnabled(false);
                    }
                }
                else if (productMonitoring.equals("P8")) {

                    if (orderProcessSampleAndQuantityArrayList8.size() > 0) {
                        for (int i = 0; i < orderProcessSampleAndQuantityArrayList8.size(); i++) {
                            OrderProcessSampleAndQuantity model = orderProcessSampleAndQuantityArrayList8.get(i);
                            if (model.getSalesBrickID().equals("0") | model.getSalesBrickID().isEmpty()
                                    | model.getSalesBrickID().equals("")) {
                                Toast.makeText(getActivity(), "Select Brick", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (model.getPharmacyID().equals("0") | model.getPharmacyID().isEmpty()
                                    | model.getPharmacyID().equals("")) {
                                Toast.makeText(getActivity(), "Select Pharmacy", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else if (model.getPercentage().equals("0") | model.getPercentage().isEmpty()
                                    | model.getPercentage().equals("")) {
                                Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            pharmacyIdValue += model.getPharmacyID() + ",";
                            bricksIdValue += model.getSalesBrickID() + ",";
                            salePercentagValue += model.getPercentage() + ",";
                        }


                        BackgroundTaskIncreaseUnit backgroundTaskIncreaseUnit = new BackgroundTaskIncreaseUnit(getActivity());
                        backgroundTaskIncreaseUnit.execute(sharedpreferences.getString("empid", ""),docId, docCode,
                                productId,prodSkuid.get(sku1monitoring.getSelectedItemPosition()),"P8", pharmacyIdValue, bricksIdValue, salePercentagValue, activityDurationValue);

                        getDialog().dismiss();
                        sample8expunits.setEnabled(true);
                    }
                    else {
                        getDialog().dismiss();
                        sample8expunits.setEnabled(false);
                    }
                }

            }

            // Adding a row first walks the existing rows of the current slot. A percentage that is
            // not a whole number ends the walk with a toast, before the new row is added.
            if (v.getId() == R.id.addnewProduct) {
                // Branches P3 to P8 below repeat this one with their own list.
                if (productMonitoring.equals("P2")) {

                    if (orderProcessSampleAndQuantityArrayList2.size() > 0) {
                        for (int i = 0; i < orderProcessSampleAndQuantityArrayList2.size(); i++){
                            OrderProcessSampleAndQuantity model = orderProcessSampleAndQuantityArrayList2.get(i);

                            // Each row's views are looked up by the tags saved on its model.
                            // findViewWithTag returns null when no child of parentLayout carries
                            // that tag.
                            Spinner bricksSpinner = parentLayout.findViewWithTag(model.getBricksTag());
                            Spinner pharmacySpinner = parentLayout.findViewWithTag(model.getPharmacyTag());
                            EditText salePrecentage = parentLayout.findViewWithTag(model.getSalePrecentageTag());

                            // a stored percentage that is not a number refuses the new row
                            try {
                                Integer.parseInt(model.getPercentage());
                            } catch (NumberFormatException e) {
                                Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    // This call also runs when the list is empty, which is how the first row of a
                    // slot gets created.
                    addNewLayout2(parentLayout, productstext, orderProcessSampleAndQuantityArrayList2);

                }
                else if (productMonitoring.equals("P3")) {

                    if (orderProcessSampleAndQuantityArrayList3.size() > 0) {
                        for (int i = 0; i < orderProcessSampleAndQuantityArrayList3.size(); i++){
                            OrderProcessSampleAndQuantity model = orderProcessSampleAndQuantityArrayList3.get(i);

                            Spinner bricksSpinner = parentLayout.findViewWithTag(model.getBricksTag());
                            Spinner pharmacySpinner = parentLayout.findViewWithTag(model.getPharmacyTag());
                            EditText salePrecentage = parentLayout.findViewWithTag(model.getSalePrecentageTag());

                            // Percentage strings such as "", "12.5" or " 5" throw
                            // NumberFormatException, while "12" passes. Any existing row with such
                            // a value therefore blocks adding another row.
                            try {
                                Integer.parseInt(model.getPercentage());
                            } catch (NumberFormatException e) {
                                Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    addNewLayout2(parentLayout, productstext, orderProcessSampleAndQuantityArrayList3);
                }
                else if (productMonitoring.equals("P4")) {

                    if (orderProcessSampleAndQuantityArrayList4.size() > 0) {
                        for (int i = 0; i < orderProcessSampleAndQuantityArrayList4.size(); i++){
                            OrderProcessSampleAndQuantity model = orderProcessSampleAndQuantityArrayList4.get(i);

                            Spinner bricksSpinner = parentLayout.findViewWithTag(model.getBricksTag());
                            Spinner pharmacySpinner = parentLayout.findViewWithTag(model.getPharmacyTag());
                            EditText salePrecentage = parentLayout.findViewWithTag(model.getSalePrecentageTag());

                            try {
                                Integer.parseInt(model.getPercentage());
                            } catch (NumberFormatException e) {
                                Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    addNewLayout2(parentLayout, productstext, orderProcessSampleAndQuantityArrayList4);
                }
                else if (productMonitoring.equals("P5")) {

                    if (orderProcessSampleAndQuantityArrayList5.size() > 0) {
                        for (int i = 0; i < orderProcessSampleAndQuantityArrayList5.size(); i++){
                            OrderProcessSampleAndQuantity model = orderProcessSampleAndQuantityArrayList5.get(i);

                            Spinner bricksSpinner = parentLayout.findViewWithTag(model.getBricksTag());
                            Spinner pharmacySpinner = parentLayout.findViewWithTag(model.getPharmacyTag());
                            EditText salePrecentage = parentLayout.findViewWithTag(model.getSalePrecentageTag());

                            try {
                                Integer.parseInt(model.getPercentage());
                            } catch (NumberFormatException e) {
                                Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    addNewLayout2(parentLayout, productstext, orderProcessSampleAndQuantityArrayList5);
                }
                else if (productMonitoring.equals("P6")) {

                    if (orderProcessSampleAndQuantityArrayList6.size() > 0) {
                        for (int i = 0; i < orderProcessSampleAndQuantityArrayList6.size(); i++){
                            OrderProcessSampleAndQuantity model = orderProcessSampleAndQuantityArrayList6.get(i);

                            Spinner bricksSpinner = parentLayout.findViewWithTag(model.getBricksTag());
                            Spinner pharmacySpinner = parentLayout.findViewWithTag(model.getPharmacyTag());
                            EditText salePrecentage = parentLayout.findViewWithTag(model.getSalePrecentageTag());

                            try {
                                Integer.parseInt(model.getPercentage());
                            } catch (NumberFormatException e) {
                                Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    addNewLayout2(parentLayout, productstext, orderProcessSampleAndQuantityArrayList6);
                }
                else if (productMonitoring.equals("P7")) {

                    if (orderProcessSampleAndQuantityArrayList7.size() > 0) {
                        for (int i = 0; i < orderProcessSampleAndQuantityArrayList7.size(); i++){
                            OrderProcessSampleAndQuantity model = orderProcessSampleAndQuantityArrayList7.get(i);

                            Spinner bricksSpinner = parentLayout.findViewWithTag(model.getBricksTag());
                            Spinner pharmacySpinner = parentLayout.findViewWithTag(model.getPharmacyTag());
                            EditText salePrecentage = parentLayout.findViewWithTag(model.getSalePrecentageTag());

                            try {
                                Integer.parseInt(model.getPercentage());
                            } catch (NumberFormatException e) {
                                Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    addNewLayout2(parentLayout, productstext, orderProcessSampleAndQuantityArrayList7);
                }
                else if (productMonitoring.equals("P8")) {

                    if (orderProcessSampleAndQuantityArrayList8.size() > 0) {
                        for (int i = 0; i < orderProcessSampleAndQuantityArrayList8.size(); i++){
                            OrderProcessSampleAndQuantity model = orderProcessSampleAndQuantityArrayList8.get(i);

                            Spinner bricksSpinner = parentLayout.findViewWithTag(model.getBricksTag());
                            Spinner pharmacySpinner = parentLayout.findViewWithTag(model.getPharmacyTag());
                            EditText salePrecentage = parentLayout.findViewWithTag(model.getSalePrecentageTag());

                            try {
                                Integer.parseInt(model.getPercentage());
                            } catch (NumberFormatException e) {
                                Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    addNewLayout2(parentLayout, productstext, orderProcessSampleAndQuantityArrayList8);
                }

            }

            // Deleting a row needs no validation and only passes the current slot's list on.
            if (v.getId() == R.id.deletnewProduct) {
                if (productMonitoring.equals("P2")) {
                    // The same parentLayout and productstext are passed for every slot, so the
                    // layout shows only the slot currently selected.
                    deleteNewLayout(parentLayout, productstext, orderProcessSampleAndQuantityArrayList2);

                }
                else if (productMonitoring.equals("P3")) {
                    deleteNewLayout(parentLayout, productstext, orderProcessSampleAndQuantityArrayList3);
                }
                else if (productMonitoring.equals("P4")) {
                    deleteNewLayout(parentLayout, productstext, orderProcessSampleAndQuantityArrayList4);
                }
                else if (productMonitoring.equals("P5")) {
                    deleteNewLayout(parentLayout, productstext, orderProcessSampleAndQuantityArrayList5);
                }
                else if (productMonitoring.equals("P6")) {
                    deleteNewLayout(parentLayout, productstext, orderProcessSampleAndQuantityArrayList6);
                }
                else if (productMonitoring.equals("P7")) {
                    deleteNewLayout(parentLayout, productstext, orderProcessSampleAndQuantityArrayList7);
                }
                else if (productMonitoring.equals("P8")) {
                    deleteNewLayout(parentLayout, productstext, orderProcessSampleAndQuantityArrayList8);
                }
            }





        }

        /**
         * Builds one card with a brick spinner, a pharmacy spinner and a percentage field. It then
         * appends a matching entry to the shared list. The widgets find their entry by tag rather
         * than by index, so each tag must stay unique across rows.
         */
        public void addNewLayout2(LinearLayout parentLayout2,
                                      TextView overallproductstext, final ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList) {

            int width0 = LinearLayout.LayoutParams.MATCH_PARENT;
            int height0 = LinearLayout.LayoutParams.WRAP_CONTENT;
            // This params object is shared by the outer card, the inner layout, the button row and
            // the button. A change to it affects all of them.
            LinearLayout.LayoutParams layoutparams0 = new LinearLayout.LayoutParams(width0, height0, 100.0f);
            layoutparams0.setMargins(5, 5, 5, 5);

            firstLayout2 = new LinearLayout(getActivity());
            firstLayout2.setOrientation(LinearLayout.VERTICAL);
            firstLayout2.setBackgroundResource(R.drawable.card_bg2);
            firstLayout2.setPadding(10, 10, 10, 10);
            firstLayout2.setLayoutParams(layoutparams0);
            firstLayout2.setTag(counter2);
            firstLayout2.setFocusable(true);
            firstLayout2.setWeightSum(100.0f);
            firstLayout2.setFocusableInTouchMode(true);

            secondLayout2 = new LinearLayout(getActivity());
            secondLayout2.setOrientation(LinearLayout.VERTICAL);
            secondLayout2.setPadding(10, 10, 10, 10);
            secondLayout2.setLayoutParams(layoutparams0);
            secondLayout2.setTag(counter2);
            secondLayout2.setFocusable(true);
            secondLayout2.setWeightSum(100.0f);
            secondLayout2.setFocusableInTouchMode(true);

            //Text view Bricks
            TextView text1 = new TextView(getActivity());
            LinearLayout.LayoutParams layoutparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            text1.setPadding(3, 0, 0, 0);
            text1.setLayoutParams(layoutparams1);
            text1.setTextSize(15);
            text1.setTextColor(getResources().getColor(R.color.colorAccent));
            text1.setText("Bricks");

            final Spinner spinbricks = new Spinner(getActivity(), Spinner.MODE_DIALOG);
            LinearLayout.LayoutParams layoutparams11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutparams11.setMargins(5, 10, 5, 10);
            // Tags take the form "<row>~<field>", for example "0~Bricks" for the first row and
            // "1~Bricks" for the second. The same row number is shared by the three widgets of one
            // card.
            spinbricks.setTag(String.valueOf(Tagcounter2)+"~Bricks");
            spinbricks.setLayoutParams(layoutparams11);
            // The card background is applied only from Lollipop onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                spinbricks.setBackgroundResource(R.drawable.card_bg2);
            }

            //Text view pharmacy
            TextView text2 = new TextView(getActivity());
            text2.setPadding(20, 10, 0, 10);
            text2.setLayoutParams(layoutparams1);
            text2.setTextSize(15);
            text2.setTypeface(Typeface.DEFAULT_BOLD);
            text2.setTextColor(getResources().getColor(R.color.colorAccent));
            text2.setText("Pharmacy");

            final Spinner spinpharmacy = new Spinner(getActivity(), Spinner.MODE_DIALOG);
            LinearLayout.LayoutParams layoutparams12 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutparams12.setMargins(5, 10, 5, 10);
            spinpharmacy.setLayoutParams(layoutparams12);
            spinpharmacy.setTag(String.valueOf(Tagcounter2)+"~Pharmacy");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                spinpharmacy.setBackgroundResource(R.drawable.card_bg2);
            }

            //Text view salepercentage
            TextView text3 = new TextView(getActivity());
            text3.setPadding(20, 10, 0, 10);
            text3.setLayoutParams(layoutparams1);
            text3.setTextSize(15);
            text3.setTypeface(Typeface.DEFAULT_BOLD);
            text3.setTextColor(getResources().getColor(R.color.colorAccent));
            text3.setText("Sale Percentage");

            final EditText numberPicker = new EditText(getActivity());
            LinearLayout.LayoutParams layoutparams13 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutparams13.setMargins(15, 10, 0, 10);
            numberPicker.setTextSize(15);

            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(9);
            numberPicker.setLayoutParams(layoutparams13);
            numberPicker.setInputType(InputType.TYPE_DATETIME_VARIATION_NORMAL | InputType.TYPE_CLASS_NUMBER);
            numberPicker.setHint("Enter Sale Percentage");
            numberPicker.setHintTextColor(getResources().getColor(R.color.black_overlay));
            numberPicker.setTextColor(getResources().getColor(R.color.textColor));
            numberPicker.setTag(String.valueOf(Tagcounter2)+"~SalePercentage");
            // setFilters replaces any filters already set, so this array alone decides the limits.
            // The length filter caps entry at 3 characters, enough for "100".
            InputFilter[] fArray = new InputFilter[2];
            fArray[0] = filter;
            fArray[1] = new InputFilter.LengthFilter(3);
            numberPicker.setFilters(fArray);
            numberPicker.setSingleLine(true);
            numberPicker.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The lookup matches the full tag, such as "2~SalePercentage". Every text
                    // change writes the raw text, including an empty string, into that row's
                    // entry.
                    String tag = (String) numberPicker.getTag();
                    tag.split("~");

                    for (int i = 0; i < orderProcessSampleAndQuantityArrayList.size(); i++) {
                         if(orderProcessSampleAndQuantityArrayList.get(i).getSalePrecentageTag().equals(tag))
                         {
                             orderProcessSampleAndQuantityArrayList.get(i).setPercentage(numberPicker.getText().toString());
                         }
                    }

                }
            });

            final LinearLayout buttonLayout = new LinearLayout(getActivity());
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            buttonLayout.setPadding(10, 10, 10, 10);
            buttonLayout.setLayoutParams(layoutparams0);
            buttonLayout.setTag(counter2);
            buttonLayout.setFocusable(true);
            buttonLayout.setWeightSum(100.0f);
            buttonLayout.setFocusableInTouchMode(true);

            Button btn1 = new Button(getActivity());
            btn1.setLayoutParams(layoutparams0);
            btn1.setTag(counter2);
            btn1.setFocusable(true);
            btn1.setFocusableInTouchMode(true);
            buttonLayout.addView(btn1);

            // The spinners are filled and wired before the card is attached and before its entry
            // is appended. Their listeners look the entry up by tag when they run, not at this
            // point.
            FillProductRunTime(spinbricks,spinpharmacy,numberPicker,orderProcessSampleAndQuantityArrayList);

            secondLayout2.addView(text1);
            secondLayout2.addView(spinbricks);
            secondLayout2.addView(text2);
            secondLayout2.addView(spinpharmacy);
            secondLayout2.addView(text3);
            secondLayout2.addView(numberPicker);
            firstLayout2.addView(secondLayout2);

            parentLayout2.addView(firstLayout2);

            // The entry is created after the widgets so that it can copy their tags. Those tags
            // are the keys every listener uses to find this row's entry.
            OrderProcessSampleAndQuantity entry = new OrderProcessSampleAndQuantity();
            entry.setSalePrecentageTag((String) numberPicker.getTag());
            entry.setPharmacyTag((String) spinpharmacy.getTag());
            entry.setBricksTag((String) spinbricks.getTag());

            entry.setPharmacyID("");
            entry.setPharmacyName("");
            // A new row starts with percentage "0" and empty brick and pharmacy values until the
            // user picks them.
            entry.setPercentage("0");
            entry.setSalesBrickID("");
            entry.setSalesBrickName("");

            orderProcessSampleAndQuantityArrayList.add(entry);

            // The counters only ever grow, and deleteNewLayout never lowers them. A row added
            // after a delete therefore gets a fresh number, and its tags cannot collide with an
            // entry still in the list.
            Tagcounter2++;
            counter2++;
            // Adding a card always makes the container visible and hides the placeholder text.
            parentLayout2.setVisibility(View.VISIBLE);
            overallproductstext.setVisibility(View.GONE);
        }

        /**
         * Removes the most recently added card and the last list entry together. This relies on
         * cards and entries being appended in the same order by addNewLayout2. With no cards left,
         * the list is left unchanged and only a toast is shown.
         */
        public void deleteNewLayout(LinearLayout parentLayout,
                                        TextView overallproductstext, ArrayList<OrderProcessSampleAndQuantity> arraylist) {

            int index = parentLayout.getChildCount();

            if (index == 0) {
                overallproductstext.setVisibility(View.VISIBLE);
                parentLayout.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "No View Found to remove", Toast.LENGTH_SHORT).show();
            } else {
                // Removing the only remaining card empties the panel, so the placeholder text is
                // shown again and the container is hidden.
                if (index == 1) {
                    overallproductstext.setVisibility(View.VISIBLE);
                    parentLayout.setVisibility(View.GONE);
                }
                // Both removals target the last position, so the list and the child views stay
                // index-aligned.
                arraylist.remove(arraylist.size() - 1);
                parentLayout.removeViewAt(index - 1);
            }
        }






        /**
         * Rebuilds the brick lists from scratch on each call. Index 0 is a "Select Bricks"
         * placeholder, so spinner position i maps directly to brickid.get(i).
         */
        private void FillProductRunTime(final Spinner spinbricks, final Spinner spinpharmacy,final EditText numberPicker,final ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList) {

            brickid = new ArrayList<String>();
            brickname = new ArrayList<String>();
            brickfullname = new ArrayList<String>();

            brickid.add(0, "Select Bricks");
            brickname.add(0, "Select Bricks");
            brickfullname.add(0, "Select Bricks");

            // DctId is set to "0" just before the check, so the empty-string test always passes
            // and the query always runs.
            DctId = "0";
            if (!DctId.equals("")) {
                db.open();
                ArrayList<ArrayList<String>> brickpharmacydoctorlist = db.getBrickPharmacyDoctors(DctId);
                db.close();

                // On a null result only the placeholder remains, and the spinner offers nothing to
                // choose.
                if (brickpharmacydoctorlist != null) {
                    for (int f = 0; f < brickpharmacydoctorlist.size(); f++) {
                        ArrayList<String> arrayList = brickpharmacydoctorlist.get(f);
                        // Column 0 supplies the ID and column 2 the display name. Adding them in
                        // the same step keeps brickid and brickname parallel.
                        brickid.add(arrayList.get(0));
                        brickname.add(arrayList.get(2));
                    }
                }
            }

            ArrayAdapter<String> bricksdataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, brickname);
            spinbricks.setPrompt("Select Bricks");
            spinbricks.setAdapter(bricksdataAdapter);
            spinbricks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Position 0 is the placeholder. The pharmacy spinner is reset to its own
                    // placeholder only, and the brick on this row's entry is cleared.
                    if (i == 0) {

                        pharmacyid = new ArrayList<String>();
                        pharmacyname = new ArrayList<String>();

                        pharmacyid.add(0, "Select Pharmacy");
                        pharmacyname.add(0, "Select Pharmacy");

                        ArrayAdapter<String> pharmacydataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, pharmacyname);
                        spinpharmacy.setPrompt("Select Pharmacy");
                        spinpharmacy.setAdapter(pharmacydataAdapter);
                        // Each brick selection installs a new pharmacy listener, replacing the one
                        // from any earlier brick choice.
                        spinpharmacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if (i == 0) {

                                    try {
                                        String pharmacyTag = (String) spinpharmacy.getTag();
                                        for (int index = 0; index < orderProcessSampleAndQuantityArrayList.size(); index++) {
                                            OrderProcessSampleAndQuantity entry = orderProcessSampleAndQuantityArrayList.get(index);
                                            String spinpharmacytag = entry.getPharmacyTag();

                                            // Only the entry whose pharmacy tag equals this
                                            // spinner's tag is cleared, which leaves other rows
                                            // untouched.
                                            if (spinpharmacytag.equals(pharmacyTag)) {
                                                entry.setPharmacyID("");
                                                entry.setPharmacyName("");
                                            }
                                        }
                                    } catch (Exception x) {
                                        x.getStackTrace();
                                    }

                                }

                                else {
                                    try {
                                        for (int index = 0; index < orderProcessSampleAndQuantityArrayList.size(); index++) {
                                            String selectPharmacy = (String) spinpharmacy.getSelectedItem();
                                            if (orderProcessSampleAndQuantityArrayList.get(index).getPharmacyName().equals(selectPharmacy)) {
                                                spinpharmacy.setSelection(0);
                                                EditText ed=(EditText)numberPicker.findViewWithTag(numberPicker.getTag(index));
                                                ed.setText("");
                                                Toast.makeText(getActivity(), "This Cannot be selected", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                        String pharmacyTag = (String) spinpharmacy.getTag();
                                        for (int index = 0; index < orderProcessSampleAndQuantityArrayList.size(); index++) {
                                            OrderProcessSampleAndQuantity entry = orderProcessSampleAndQuantityArrayList.get(index);
                                            String spinpharmacytag = entry.getPharmacyTag();

                                            if (spinpharmacytag.equals(pharmacyTag)) {
                                                entry.setPharmacyID(prodSkuid.get(i));
                                                entry.setPharmacyName((String) spinpharmacy.getSelectedItem());
                                            }
                                        }
                                    } catch (Exception x) {
                                        x.getStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        try {
                            String bricksTag = (String) spinbricks.getTag();
                            for (int index = 0; index < orderProcessSampleAndQuantityArrayList.size(); index++) {
                                OrderProcessSampleAndQuantity entry = orderProcessSampleAndQuantityArrayList.get(index);
                                String spinbricktag = entry.getBricksTag();

                                if (spinbricktag.equals(bricksTag)) {
                                    entry.setSalesBrickID("");
                                    entry.setSalesBrickName("");
                                }
                            }
                        } catch (Exception x) {
                            x.getStackTrace();
                        }

                    }



                    else {

                        pharmacyid = new ArrayList<String>();
                        pharmacyname = new ArrayList<String>();

                        pharmacyid.add(0, "Select Pharmacy");
                        pharmacyname.add(0, "Select Pharmacy");

                        //open Database
                        db.open();
                        //pharmacies of the selected brick
                        ArrayList<ArrayList<String>> bricksassociatedpharmalist = db.getBrickPharmacySku(brickid.get(i));

                        //close Database
                        db.close();

                        if (bricksassociatedpharmalist != null) {
                            for (int v = 0; v < bricksassociatedpharmalist.size(); v++) {

                                ArrayList<String> pharmacydata = bricksassociatedpharmalist.get(v);

                                // Column 1 is the pharmacy ID and column 2 the name. They are
                                // appended together so position y in the spinner matches
                                // pharmacyid.get(y).
                                pharmacyid.add(pharmacydata.get(1));

                                pharmacyname.add(pharmacydata.get(2));
                            }
                        }

                        ArrayAdapter<String> pharmacydataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, pharmacyname);
                        pharmacydataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        spinpharmacy.setPrompt("Select Pharmacy");
                        spinpharmacy.setAdapter(pharmacydataAdapter);
                        // This row's list: another row's brick choice replaces the field only.
                        final ArrayList<String> brickPharmacyid = pharmacyid;
                        spinpharmacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int y, long m) {

                                if (y == 0) {

                                    try {
                                        String pharmacyTag = (String) spinpharmacy.getTag();
                                        for (int index = 0; index < orderProcessSampleAndQuantityArrayList.size(); index++) {
                                            OrderProcessSampleAndQuantity entry = orderProcessSampleAndQuantityArrayList.get(index);
                                            String spinpharmacytag = entry.getPharmacyTag();

                                            if (spinpharmacytag.equals(pharmacyTag)) {
                                                entry.setPharmacyID("");
                                                entry.setPharmacyName("");
                                            }
                                        }
                                    } catch (Exception x) {
                                        x.getStackTrace();
                                    }

                                } else {
                                    try {
                                        // A pharmacy already recorded on any row, this row
                                        // included, is rejected by name. The method returns before
                                        // recording, so the entry keeps its earlier values. For
                                        // example, if row 0 already holds a pharmacy and row 1
                                        // picks the same one, row 1 is reset.
                                        for (int index = 0; index < orderProcessSampleAndQuantityArrayList.size(); index++) {
                                            String selectPharmacy = (String) spinpharmacy.getSelectedItem();
                                            if (orderProcessSampleAndQuantityArrayList.get(index).getPharmacyName().equals(selectPharmacy)) {
                                                // Moving back to position 0 fires this listener
                                                // again with y == 0, which clears the pharmacy ID
                                                // and name on this row's entry.
                                                spinpharmacy.setSelection(0);
                                                // This also fires afterTextChanged, so the entry's
                                                // percentage becomes the empty string, not "0".
                                                numberPicker.setText("");
                                                Toast.makeText(getActivity(), "This Cannot be selected", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                        String pharmacyTag = (String) spinpharmacy.getTag();
                                        for (int index = 0; index < orderProcessSampleAndQuantityArrayList.size(); index++) {
                                            OrderProcessSampleAndQuantity entry = orderProcessSampleAndQuantityArrayList.get(index);
                                            String spinpharmacytag = entry.getPharmacyTag();

                                            if (spinpharmacytag.equals(pharmacyTag)) {
                                                // Position y indexes pharmacyid, which is parallel
                                                // to the adapter's pharmacyname list.
                                                entry.setPharmacyID(brickPharmacyid.get(y));
                                                entry.setPharmacyName((String) spinpharmacy.getSelectedItem());
                                            }
                                        }
                                    } catch (Exception x) {
                                        x.getStackTrace();
                                    }
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        // Records the chosen brick on this row's entry, found by the brick
                        // spinner's tag.
                        try {
                            String key = (String) spinbricks.getTag();
                            for (int index = 0; index < orderProcessSampleAndQuantityArrayList.size(); index++) {
                                OrderProcessSampleAndQuantity entry = orderProcessSampleAndQuantityArrayList.get(index);
                                String tag1 = entry.getBricksTag();

                                if (tag1.equals(key)) {
                                    entry.setSalesBrickID(brickid.get(i));
                                    entry.setSalesBrickName((String) spinbricks.getSelectedItem());
                                }
                            }
                        } catch (Exception x) {
                            x.getStackTrace();
                        }

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }
    }

    /**
     * Full-screen, non-cancelable dialog for splitting slot 1's product SKU sales across bricks and
     * pharmacies; rows are added and removed only from the end. Its static fields are shared by
     * every instance.
     */
    public static class Frag_ProductMonitoring extends DialogFragment implements View.OnClickListener {


        Button closebtn,addnewProduct,deletnewProduct,addnewProduct2,deletnewProduct2,addnewProduct3,deletnewProduct3,addnewProduct4,deletnewProduct4;
        LinearLayout firstLayout,parentLayout,firstLayout2,parentLayout2,firstLayout3,parentLayout3,firstLayout4,parentLayout4;
        LinearLayout p1monitoringLayout,p2monitoringLayout,p3monitoringLayout,p4monitoringLayout;
        TextView expectedIncrementalvalue,expectedBusineslue,overallproductstext;
        static int skuId;

        /**
         * These values are static, so they are shared by every instance, and the most recent
         * newInstance call wins.
         */
        static String productId,docCode,docId,salePercentagValue="",bricksIdValue="",pharmacyIdValue="",activityDurationValue="";
        Database db;
        SharedPreferences sharedpreferences;
        View rootView;
        int counter = 1, Tagcounter = 0;
        int counter2 = 1, Tagcounter2 = 0;
        int counter3 = 1, Tagcounter3 = 0;
        int counter4 = 1, Tagcounter4 = 0;
        List<String> brickid = new ArrayList<String>(), brickname = new ArrayList<String>(), brickfullname = new ArrayList<String>();
        ArrayList<String> prodSkuid = new ArrayList<String>(), prodSkuname = new ArrayList<String>(), prodDistributorPrice = new ArrayList<String>(), prodTradePrice = new ArrayList<String>(), prodRetailPrice = new ArrayList<String>(), pharmacyid = new ArrayList<String>(), pharmacyname = new ArrayList<String>();
        TextView sku_heading_value;

        Button sendbutton;
        TextView productstext, product2stext, product3stext, product4stext;

        LinearLayout secondLayout, secondLayout2, secondLayout3, secondLayout4;
        Spinner sku1monitoring;

        /**
         * Only num goes into the arguments bundle; the other values are stored in the static
         * fields above before the fragment is created.
         */
        static Frag_ProductMonitoring newInstance(int num, String proId, int itemSku, String doctorId, String doctorcode, String timeDuration) {
            productId = proId;
            skuId = itemSku;
            docId = doctorId;
            docCode = doctorcode;
            activityDurationValue = timeDuration;
            Frag_ProductMonitoring f = new Frag_ProductMonitoring();
            Bundle args = new Bundle();
            args.putInt("num", num);
            f.setArguments(args);
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onResume() {
            super.onResume();
            Window window = getDialog().getWindow();
            // Applied again on every resume so the dialog keeps its full-screen size each time it
            // is shown.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Both outside touches and cancel are blocked, so only the close button dismisses the
            // dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Swallow the back key so the dialog can only be closed with its button
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.frag_product_monitoring, container, false);
            sharedpreferences = getActivity().getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            sku_heading_value = rootView.findViewById(R.id.sku_heading_value);
            addnewProduct = rootView.findViewById(R.id.addnewProduct);
            deletnewProduct = rootView.findViewById(R.id.deletnewProduct);


            productstext = rootView.findViewById(R.id.productstext);
            sku1monitoring = rootView.findViewById(R.id.sku1monitoring);
            parentLayout = rootView.findViewById(R.id.productmonitoringlayout);

            closebtn = rootView.findViewById(R.id.closebtn);
            closebtn.setOnClickListener(this);
            deletnewProduct.setOnClickListener(this);
            addnewProduct.setOnClickListener(this);

            db = new Database(getActivity());
            filldropdownproductmonitoring();
            sku_heading_value.setText("SKU 1");
            return rootView;
        }

        /**
         * Builds five parallel lists with the same index per SKU; index 0 in each is the "Select
         * Sku" placeholder, so spinner positions line up with all five lists.
         */
        void filldropdownproductmonitoring() {
            prodSkuid = new ArrayList<>();
            prodSkuname = new ArrayList<>();
            prodDistributorPrice = new ArrayList<>();
            prodTradePrice = new ArrayList<>();
            prodRetailPrice = new ArrayList<>();
            prodSkuid.add(0, "Select Sku");
            prodSkuname.add(0, "Select Sku");
            prodDistributorPrice.add(0, "Select Sku");
            prodTradePrice.add(0, "Select Sku");
            prodRetailPrice.add(0, "Select Sku");
            db.open();
            // Row columns 1 to 5 hold id, name, distributor, trade and retail price; column 0 is
            // not read. A null result leaves only the placeholder.
            ArrayList<ArrayList<String>> skuDetails = db.getProductsSku(productId);
            db.close();
            if (skuDetails != null) {
                for (int i = 0; i < skuDetails.size(); i++) {
                    ArrayList<String> row = skuDetails.get(i);
                    prodSkuid.add(row.get(1));
                    prodSkuname.add(row.get(2));
                    prodDistributorPrice.add(row.get(3));
                    prodTradePrice.add(row.get(4));
                    prodRetailPrice.add(row.get(5));
                }
            }
            final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, prodSkuname);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sku1monitoring.setPrompt("Select Sku");
            sku1monitoring.setAdapter(dataAdapter);
            // skuId is used as a spinner position, so 0 selects the placeholder and the first real
            // SKU is 1.
            sku1monitoring.setSelection(skuId);
        }


        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.closebtn) {
                // With no rows, the dialog closes without sending anything and the expense units
                // field is disabled.
                if (orderProcessSampleAndQuantityArrayList.size() > 0) {
                    // Cleared before the loop so values from an earlier close are not appended a
                    // second time.
                    pharmacyIdValue = "";
                    bricksIdValue = "";
                    salePercentagValue = "";
                    for (int i = 0; i < orderProcessSampleAndQuantityArrayList.size(); i++) {
                        OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(i);

                        // A value of "0" or an empty value counts as not chosen. Because | does
                        // not short-circuit, all three calls always run. The first invalid row
                        // shows a toast and returns, leaving the dialog open and nothing sent.
                        if (orderProcessSampleAndQuantity.getSalesBrickID().equals("0") | orderProcessSampleAndQuantity.getSalesBrickID().isEmpty() | orderProcessSampleAndQuantity.getSalesBrickID().equals("")) {
                            Toast.makeText(getActivity(), "Select Brick", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (orderProcessSampleAndQuantity.getPharmacyID().equals("0") | orderProcessSampleAndQuantity.getPharmacyID().isEmpty() | orderProcessSampleAndQuantity.getPharmacyID().equals("")) {
                            Toast.makeText(getActivity(), "Select Pharmacy", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (orderProcessSampleAndQuantity.getPercentage().equals("0") | orderProcessSampleAndQuantity.getPercentage().isEmpty() | orderProcessSampleAndQuantity.getPercentage().equals("")) {
                            Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // Builds three comma lists in row order with a trailing comma; for
                            // example, rows with pharmacy IDs 12 and 7 give "12,7,".
                            pharmacyIdValue = pharmacyIdValue + orderProcessSampleAndQuantity.getPharmacyID() + ",";
                            bricksIdValue = bricksIdValue + orderProcessSampleAndQuantity.getSalesBrickID() + ",";
                            salePercentagValue = salePercentagValue + orderProcessSampleAndQuantity.getPercentage() + ",";

                        }
                    }
                    BackgroundTaskIncreaseUnit services = new BackgroundTaskIncreaseUnit(getActivity());
                    // The SKU id is taken at the spinner position; if the placeholder is still
                    // selected, the string "Select Sku" is sent.
                    services.execute(sharedpreferences.getString("empid", ""), docId, docCode, productId, prodSkuid.get(sku1monitoring.getSelectedItemPosition()), "P1", pharmacyIdValue, bricksIdValue, salePercentagValue,activityDurationValue);
                    this.getDialog().dismiss();
                    // The expense units field is enabled only after a non-empty, fully valid set
                    // of rows has been submitted.
                    sample1expunits.setEnabled(true);
                }else
                {
                    this.getDialog().dismiss();
                    sample1expunits.setEnabled(false);
                }

            }

            if (v.getId() == R.id.addnewProduct) {
                if (orderProcessSampleAndQuantityArrayList.size() > 0) {
                    for (int i = 0; i < orderProcessSampleAndQuantityArrayList.size(); i++) {
                        OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = orderProcessSampleAndQuantityArrayList.get(i);
                        Spinner bricks = (Spinner) parentLayout.findViewWithTag(orderProcessSampleAndQuantity.getBricksTag());
                        Spinner pharmacy = (Spinner) parentLayout.findViewWithTag(orderProcessSampleAndQuantity.getPharmacyTag());
                        EditText samplePercentage = (EditText) parentLayout.findViewWithTag(orderProcessSampleAndQuantity.getSalePrecentageTag());
                        try {
                            Integer intPerc = Integer.parseInt(orderProcessSampleAndQuantity.getPercentage());
                        } catch (NumberFormatException e) {
                            Toast.makeText(getActivity(), "Sales Percentage can't be zero", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // Each press appends exactly one row view and one matching list entry.
                addNewLayout(parentLayout, productstext, orderProcessSampleAndQuantityArrayList);
            }

            if (v.getId() == R.id.deletnewProduct) {

                deleteNewLayout(parentLayout, productstext, orderProcessSampleAndQuantityArrayList);
            }
        }

        /**
         * Builds one row (bricks spinner, pharmacy spinner, percentage field) and appends its
         * model entry. Tags link views to entries, e.g. the first row uses "0~Bricks",
         * "0~Pharmacy" and "0~SalePercentage".
         */
        public void addNewLayout(final LinearLayout parentName, final TextView headingName, final ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList) {
            LinearLayout.LayoutParams paramsFirstLay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 100);
            paramsFirstLay.setMargins(5, 5, 5, 5);

            // firstLayout and secondLayout are overwritten on every call, so they refer only to
            // the most recently added row.
            firstLayout = new LinearLayout(getActivity());
            firstLayout.setOrientation(LinearLayout.VERTICAL);
            firstLayout.setBackgroundResource(R.drawable.card_bg2);
            firstLayout.setPadding(10, 10, 10, 10);
            firstLayout.setLayoutParams(paramsFirstLay);
            firstLayout.setTag(counter);
            firstLayout.setFocusable(true);
            firstLayout.setWeightSum(100);
            firstLayout.setFocusableInTouchMode(true);

            secondLayout = new LinearLayout(getActivity());
            secondLayout.setOrientation(LinearLayout.VERTICAL);
            secondLayout.setPadding(10, 10, 10, 10);
            secondLayout.setLayoutParams(paramsFirstLay);
            secondLayout.setTag(counter);
            secondLayout.setFocusable(true);
            secondLayout.setWeightSum(100);
            secondLayout.setFocusableInTouchMode(true);

            TextView bricksTextview = new TextView(getActivity());
            LinearLayout.LayoutParams paramsBricksTextview = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            bricksTextview.setPadding(3, 0, 0, 0);
            bricksTextview.setLayoutParams(paramsBricksTextview);
            bricksTextview.setTextSize(15);
            bricksTextview.setTextColor(getResources().getColor(R.color.colorAccent));
            bricksTextview.setText("Bricks");

            Spinner Bricks = new Spinner(getActivity(), Spinner.MODE_DIALOG);
            LinearLayout.LayoutParams paramsBricks = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsBricks.setMargins(5, 10, 5, 10);
            // Tagcounter only ever increases and deletion never lowers it, so tags stay unique
            // even after rows are removed and added again.
            Bricks.setTag(String.valueOf(Tagcounter) + "~Bricks");
            Bricks.setLayoutParams(paramsBricks);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Bricks.setBackgroundResource(R.drawable.card_bg2);
            }

            TextView pharmacyTextview = new TextView(getActivity());
            pharmacyTextview.setPadding(20, 10, 0, 10);
            pharmacyTextview.setLayoutParams(paramsBricksTextview);
            pharmacyTextview.setTextSize(15);
            pharmacyTextview.setTypeface(Typeface.DEFAULT_BOLD);
            pharmacyTextview.setTextColor(getResources().getColor(R.color.colorAccent));
            pharmacyTextview.setText("Pharmacy");

            Spinner pharmacy = new Spinner(getActivity(), Spinner.MODE_DIALOG);
            LinearLayout.LayoutParams paramsPharmacy = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsPharmacy.setMargins(5, 10, 5, 10);
            pharmacy.setLayoutParams(paramsPharmacy);
            pharmacy.setTag(String.valueOf(Tagcounter) + "~Pharmacy");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pharmacy.setBackgroundResource(R.drawable.card_bg2);
            }
            TextView salePrecentageTextview = new TextView(getActivity());
            salePrecentageTextview.setPadding(20, 10, 0, 10);
            salePrecentageTextview.setLayoutParams(paramsBricksTextview);
            salePrecentageTextview.setTextSize(15);
            salePrecentageTextview.setTypeface(Typeface.DEFAULT_BOLD);
            salePrecentageTextview.setTextColor(getResources().getColor(R.color.colorAccent));
            salePrecentageTextview.setText("Sale Percentage");

            final EditText numberPicker = new EditText(getActivity());
            LinearLayout.LayoutParams paramsNumberPicker = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsNumberPicker.setMargins(15, 10, 0, 10);
            numberPicker.setTextSize(15);
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(9);
            numberPicker.setLayoutParams(paramsNumberPicker);
            numberPicker.setInputType(InputType.TYPE_CLASS_NUMBER);
            numberPicker.setHint("Enter Sale Percentage");
            numberPicker.setHintTextColor(getResources().getColor(R.color.black_overlay));
            numberPicker.setTextColor(getResources().getColor(R.color.textColor));
            numberPicker.setTag(String.valueOf(Tagcounter) + "~SalePercentage");
            // LengthFilter(3) limits input to three digits, so 100 is the largest value of full
            // length.
            numberPicker.setFilters(new InputFilter[]{CsrExeActivity.filter, new InputFilter.LengthFilter(3)});
            numberPicker.setSingleLine(true);
            numberPicker.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Looks up the entry by this field's tag, not by position, so the match still
                    // holds after earlier rows are deleted.
                    String tag = (String) numberPicker.getTag();
                    String[] arrTag = tag.split("~");
                    for (int i = 0; i < orderProcessSampleAndQuantityArrayList.size(); i++) {
                        if (orderProcessSampleAndQuantityArrayList.get(i).getSalePrecentageTag().equals(tag)) {
                            // The raw text is stored as-is; clearing the field stores "", which
                            // close treats as no percentage.
                            orderProcessSampleAndQuantityArrayList.get(i).setPercentage(numberPicker.getText().toString());
                        }
                    }
                }
            });

            LinearLayout deleteButtonLayout = new LinearLayout(getActivity());
            deleteButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
            deleteButtonLayout.setPadding(10, 10, 10, 10);
            deleteButtonLayout.setLayoutParams(paramsFirstLay);
            deleteButtonLayout.setTag(counter);
            deleteButtonLayout.setFocusable(true);
            deleteButtonLayout.setWeightSum(100);
            deleteButtonLayout.setFocusableInTouchMode(true);

            Button b = new Button(getActivity());
            b.setLayoutParams(paramsFirstLay);
            b.setTag(counter);
            b.setFocusable(true);
            b.setFocusableInTouchMode(true);
            deleteButtonLayout.addView(b);

            //............................Fill data into bricks------------------//
            FillProductRunTime(Bricks, pharmacy, numberPicker, orderProcessSampleAndQuantityArrayList);
            //----------------------------------------------------//
            secondLayout.addView(bricksTextview);
            secondLayout.addView(Bricks);

            secondLayout.addView(pharmacyTextview);
            secondLayout.addView(pharmacy);

            secondLayout.addView(salePrecentageTextview);
            secondLayout.addView(numberPicker);

            firstLayout.addView(secondLayout);
            // The row view is appended to the parent in the same step as the entry is appended to
            // the list, which keeps child order and list order the same.
            parentName.addView(firstLayout);

            OrderProcessSampleAndQuantity orderProcessSampleAndQuantity = new OrderProcessSampleAndQuantity();
            orderProcessSampleAndQuantity.setSalePrecentageTag((String) numberPicker.getTag());
            orderProcessSampleAndQuantity.setPharmacyTag((String) pharmacy.getTag());
            orderProcessSampleAndQuantity.setBricksTag((String) Bricks.getTag());
            // New entries start with empty IDs and a percentage of "0", so they fail close
            // validation until the user fills them in.
            orderProcessSampleAndQuantity.setPharmacyID("");
            orderProcessSampleAndQuantity.setPharmacyName("");
            orderProcessSampleAndQuantity.setPercentage("0");
            orderProcessSampleAndQuantity.setSalesBrickID("");
            orderProcessSampleAndQuantity.setSalesBrickName("");
            orderProcessSampleAndQuantityArrayList.add(orderProcessSampleAndQuantity);
            Tagcounter++;
            counter++;
            parentName.setVisibility(View.VISIBLE);
            headingName.setVisibility(View.GONE);
        }

        /**
         * Removes only the last row and the last list entry; this relies on view order and list
         * order matching.
         */
        public void deleteNewLayout(LinearLayout parentName, TextView headingName, ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList) {
            int countLayout = parentName.getChildCount();

            // With no rows, the list is left unchanged and only a toast is shown.
            if (countLayout == 0) {
                headingName.setVisibility(View.VISIBLE);
                parentName.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "No View Found to remove", Toast.LENGTH_SHORT).show();
            } else {
                // Removing the last remaining row brings the empty heading back and hides the row
                // container.
                if (countLayout == 1) {

                    headingName.setVisibility(View.VISIBLE);
                    parentName.setVisibility(View.GONE);
                }
                //removing object from ArrayList to remove View
                orderProcessSampleAndQuantityArrayList.remove(orderProcessSampleAndQuantityArrayList.size() - 1);
                parentName.removeViewAt(countLayout - 1);
            }

        }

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

                        // This row's list: another row's brick choice replaces the field only.
                        final ArrayList<String> brickPharmacyid = pharmacyid;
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
                                                orderProcessSampleAndQuantityArrayList.get(jj).setPharmacyID(brickPharmacyid.get(j));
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
                String employeeId = params[0];
                String doctorId = params[1];
                String doctorCode = params[2];
                String productId = params[3];
                String skuId = params[4];
                String productMonitoring = params[5];
                String pharmacyIds = params[6];
                String brickIds = params[7];
                String salePercentages = params[8];
                String activityDuration = params[9];

                // The date is sent as day-month-year with two-digit day and month. For example,
                // the 5th of March is sent as 05-03 followed by the four-digit year.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String currentDate = sdf.format(Calendar.getInstance().getTime());

                // The slot tag only selects which counter is updated; it is not part of the request
                String url = ExtraClass.url + "MobileService.svc/getDoctorSalesByProductSkuandMonth/" + employeeId + "/" + doctorId + "/" + doctorCode + "/" + productId + "/" + skuId + "/" + currentDate + "/" + pharmacyIds + "/" + brickIds + "/" + salePercentages + "/" + activityDuration;

                HttpGet httpGet = new HttpGet(url.trim());
                httpGet.setHeader("Content-type", "application/octet-stream");
                HttpClient httpClient = new DefaultHttpClient();

                try {

                    HttpResponse httpResponse = httpClient.execute(httpGet);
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
                            // The slot tag picks which counter receives SoldUnits. A tag outside
                            // P1 to P8 updates nothing.
                            if (productMonitoring.equals("P1")) {
                                // SoldUnits is read as a string and parsed. A non-numeric value
                                // throws NumberFormatException, the outer catch swallows it, and
                                // the counter keeps its old value.
                                soldUnits = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            } else if (productMonitoring.equals("P2")) {
                                soldUnits2 = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            } else if (productMonitoring.equals("P3")) {
                                soldUnits3 = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            } else if (productMonitoring.equals("P4")) {
                                soldUnits4 = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            } else if (productMonitoring.equals("P5")) {
                                soldUnits5 = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            } else if (productMonitoring.equals("P6")) {
                                soldUnits6 = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            } else if (productMonitoring.equals("P7")) {
                                soldUnits7 = Integer.valueOf(jObject.getString("SoldUnits")) ;
                            } else if (productMonitoring.equals("P8")) {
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
                        // A body that is not a JSON object leaves the counters unchanged and is
                        // reported like any other failed reply.
                        e1.printStackTrace();
                        activitys.runOnUiThread(new Runnable() {
                            public void run() {
                                alert("Error getting data");
                            }
                        });
                    }

                } catch (IOException e) {
                    // A request that fails, such as with no network, is reported the same way
                    activitys.runOnUiThread(new Runnable() {
                        public void run() {
                            alert("Error getting data");
                        }
                    });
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
     * Waits off the UI thread for a location fix, then saves the visit with its coordinates, mock
     * flag and RunningApplicationPackages to the local database.
     */
    public class GPSLocation extends AsyncTask<Void, Void, ArrayList<String>> implements LocationManagerInterface {

        ProgressDialog progressDialog;
        volatile double latitude =0.0;
        volatile double longitude =0.0;
        boolean isMockEnables =false;
        CSRMainDataObject data;
        SmartLocationManager mLocationManager;
        volatile boolean isBundleData;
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
            // No fix can come then, so the task is cancelled before doInBackground waits for one.
            if (ActivityCompat.checkSelfPermission(CsrExeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(CsrExeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                AlertBox();
                progressDialog.dismiss();
                cancel(true);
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

    }}
