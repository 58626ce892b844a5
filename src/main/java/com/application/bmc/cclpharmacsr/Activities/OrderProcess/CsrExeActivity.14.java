package com.application.bmc.cclpharmacsr.Activities.OrderProcess;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Activities.ExtraClass;
import com.application.bmc.cclpharmacsr.Models.OrderProcessSampleAndQuantity;
import com.application.bmc.cclpharmacsr.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity shell for order processing; its static sample list and sample1expunits field are read
 * and changed directly by the nested monitoring dialog.
 */
public class CsrExeActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener {
    /**
     * One entry per brick/pharmacy/percentage row in the dialog, kept in the same order as the
     * rows on screen; it must be non-null before any dialog button is pressed.
     */
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList;
    static EditText sample1expunits;
    public static DisplayMetrics metrics;
    SharedPreferences sharedpreferences;
    Database db;
    Button addnewProduct, deletnewProduct;
    TextView productstext;
    LinearLayout parentLayout;
    List<String> brickid = new ArrayList<String>(), brickname = new ArrayList<String>(), brickfullname = new ArrayList<String>(), docId = new ArrayList<String>();
    ArrayList<String> prodSkuid = new ArrayList<String>(), prodSkuname = new ArrayList<String>(), prodDistributorPrice = new ArrayList<String>(), prodTradePrice = new ArrayList<String>(), prodRetailPrice = new ArrayList<String>(), pharmacyid = new ArrayList<String>(), pharmacyname = new ArrayList<String>();

    /**
     * Full-screen, non-cancelable dialog for splitting one product SKU's sales across bricks and
     * pharmacies; rows are added and removed only from the end.
     */
    public static class Frag_ProductMonitoring extends DialogFragment implements View.OnClickListener {
        static int skuId;
        /**
         * These values are static, so they are shared by every instance, and the most recent
         * newInstance call wins.
         */
        static String productId, docId, docCode, activityDurationValue = "";
        SharedPreferences sharedpreferences;
        View rootView;
        int counter = 1, Tagcounter = 0;
        int counter2 = 1, Tagcounter2 = 0;
        int counter3 = 1, Tagcounter3 = 0;
        int counter4 = 1, Tagcounter4 = 0;
        List<String> brickid = new ArrayList<String>(), brickname = new ArrayList<String>(), brickfullname = new ArrayList<String>();
        ArrayList<String> prodSkuid = new ArrayList<String>(), prodSkuname = new ArrayList<String>(), prodDistributorPrice = new ArrayList<String>(), prodTradePrice = new ArrayList<String>(), prodRetailPrice = new ArrayList<String>(), pharmacyid = new ArrayList<String>(), pharmacyname = new ArrayList<String>();
        TextView sku_heading_value;
        Button addnewProduct, deletnewProduct, closebtn, sendbutton;
        TextView productstext, product2stext, product3stext, product4stext;
        LinearLayout parentLayout, firstLayout, secondLayout, secondLayout2, secondLayout3, secondLayout4;
        Database db;
        Spinner sku1monitoring;
        static String pharmacyIdValue="", bricksIdValue="", salePercentagValue ="";

        /**
         * Only num goes into the arguments bundle; the other values are stored in the static
         * fields above before the fragment is created.
         */
        static Frag_ProductMonitoring newInstance(int num, String proId, int itemSku, String entryId, String doctorcode, String timeDuration) {
            productId = proId;
            skuId = itemSku;
            docId = entryId;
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
            int width = metrics.widthPixels;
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
                        Integer intPerc = Integer.parseInt(orderProcessSampleAndQuantity.getPercentage());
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
    }
}
