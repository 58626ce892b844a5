package com.application.bmc.cclpharmacsr.Activities.OrderProcess;

import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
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

/**
 * The activity itself receives Google API client connection callbacks, location updates and view
 * clicks, so it must stay registered for all three.
 */
public class CsrExeActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, View.OnClickListener {

    File photoFile;
    /**
     * Static view references are shared by every instance of this activity, so they hold whichever
     * views were assigned last.
     */
    static EditText date1;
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
     * Static, so one set of these fields is shared by all instances. The suffixes 1 to 8 recur
     * across the spinners, lists, counts and sale values.
     */
    static EditText sample1expunits;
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
     * Static lists persist across instances of the activity until they are reassigned.
     */
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList2;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList3;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList4;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList5;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList6;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList7;
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList8;
    LinearLayout bricksmorningevening;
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
     * Static, shared by all instances, and 0 until assigned.
     */
    static int calValueSet;
    private int year;
    private int month;
    private int day;

    /**
     * Static counters start at 0 and keep their value for as long as the class stays loaded.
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
     * Static, so a value set by one instance is seen by the next.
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
    List<String> monthNumber = new ArrayList<>();
    List<String> monthValue = new ArrayList<>();
    List<String> stet = new ArrayList<>();
    List<String> stet1 = new ArrayList<>();
    ArrayList<String> ShiftSessionid = new ArrayList<>();
    ArrayList<String> ShiftSessionName = new ArrayList<>();
    ArrayList<String> medRapsid = new ArrayList<>();
    ArrayList<String> medRapsName = new ArrayList<>();
    List<String> prodid = new ArrayList<>();
    List<String> prodname = new ArrayList<>();
    List<String> prodfullname = new ArrayList<>();
    List<String> brickid = new ArrayList<>();
    List<String> brickname = new ArrayList<>();
    List<String> brickfullname = new ArrayList<>();
    List<String> prodSkuid1 = new ArrayList<>();
    List<String> prodSkuname1 = new ArrayList<>();
    List<String> prodSkfullname1 = new ArrayList<>();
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
    ArrayList<String> prodSkuid = new ArrayList<>();
    ArrayList<String> prodSkuname = new ArrayList<>();
    ArrayList<String> prodDistributorPrice = new ArrayList<>();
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
    boolean isplan = false;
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

}
