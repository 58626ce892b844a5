package com.application.bmc.cclpharmacsr.Activities.OrderProcess;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Activities.ExtraClass;
import com.application.bmc.cclpharmacsr.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.util.ArrayList;
import java.util.List;

public class CsrExeActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener,
        View.OnClickListener {


    public static DisplayMetrics metrics;
    EditText enterCost;
    TextView setRatioValue;
    TextView setRatioValues;
    LinearLayout parentLayout;
    TextView productstext;
    Spinner sample1;
    Spinner sample2;
    Spinner sample3;
    Spinner sample4;
    Spinner sample5;
    Spinner sample6;
    Spinner sample7;
    Spinner sample8;
    Button addnewProduct;
    Button deletnewProduct;
    Database db;
    SharedPreferences sharedpreferences;
    List<String> brickid = new ArrayList<>();
    List<String> brickname = new ArrayList<>();
    List<String> brickfullname = new ArrayList<>();
    List<String> docId = new ArrayList<>();
    ArrayList<String> prodSkuid = new ArrayList<>();
    ArrayList<String> prodSkuname = new ArrayList<>();
    ArrayList<String> prodDistributorPrice = new ArrayList<>();
    ArrayList<String> prodTradePrice = new ArrayList<>();
    ArrayList<String> prodRetailPrice = new ArrayList<>();
    ArrayList<String> pharmacyid = new ArrayList<>();
    ArrayList<String> pharmacyname = new ArrayList<>();
    String RunningApplicationPackages = "";
    String version;
    List<String> appsMain;
    float totalexpectedIncreaseValue = 0;
    float perSkuSaleValeu = 0;
    float perSkuSaleValeu2 = 0;
    float perSkuSaleValeu3 = 0;
    float perSkuSaleValeu4 = 0;
    float perSkuSaleValeu5 = 0;
    float perSkuSaleValeu6 = 0;
    float perSkuSaleValeu7 = 0;
    float perSkuSaleValeu8 = 0;
    float expectedSalesVal1 = 0;
    float expectedSalesVal2 = 0;
    float expectedSalesVal3 = 0;
    float expectedSalesVal4 = 0;
    float expectedSalesVal5 = 0;
    float expectedSalesVal6 = 0;
    float expectedSalesVal7 = 0;
    float expectedSalesVal8 = 0;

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
     * Dialog for choosing one SKU of a product. Its inputs live in static fields written by
     * newInstance, so every instance shares them and the most recent newInstance call wins.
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
        static String productId;
        static String pharmacyIdValue = "";
        static String activityDurationValue = "";
        static String salePercentagValue = "";
        static String docId;
        static String docCode;
        static String productMonitoring = "";
        static String bricksIdValue = "";
        Database db;
        List<String> brickid = new ArrayList<>();
        List<String> brickname = new ArrayList<>();
        List<String> brickfullname = new ArrayList<>();
        ArrayList<String> pharmacyid = new ArrayList<>();
        ArrayList<String> pharmacyname = new ArrayList<>();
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
            int width = (int) (metrics.widthPixels);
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

    }


}
