package com.application.bmc.cclpharmacsr.Activities.OrderProcess;
import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.application.bmc.cclpharmacsr.Models.OrderProcessSampleAndQuantity;
import com.application.bmc.cclpharmacsr.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity for one order-process step. Product slots P2 to P8 each have a static row list and a
 * units field. The static dialog fragment below reaches these directly, so they must be assigned
 * before the dialog is used.
 */
public class CsrExeActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener,LocationListener, View.OnClickListener {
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
    Button addnewProduct;
    Button deletnewProduct;
    LinearLayout parentLayout;
    TextView productstext;
    SharedPreferences sharedpreferences;
    List<String> docId = new ArrayList<>();
    ArrayList<String> prodSkuid = new ArrayList<>();

    /**
     * Dialog for editing the brick, pharmacy and percentage rows of one product slot.
     * productMonitoring picks the slot. Any value other than "P2" to "P8" makes all three buttons
     * do nothing.
     */
    public static class Frag_ProductMonitoring2 extends DialogFragment implements View.OnClickListener {


        /**
         * This is the fragment's own list, not the activity's prodSkuid. It is indexed by the
         * selected position of sku1monitoring, so it must hold one SKU per spinner entry, in
         * spinner order.
         */
        ArrayList<String> prodSkuid = new ArrayList<>();



        Spinner sku1monitoring;

        SharedPreferences sharedpreferences;




        LinearLayout parentLayout;
        Button addnewProduct, deletnewProduct, closebtn;
        TextView productstext;



        /**
         * These are static, so every instance of this fragment shares them. The three value
         * strings grow with += and have no separator between values. For example, rows with
         * pharmacy IDs "12" and "7" produce "127".
         */
        static String productId, docId, docCode, pharmacyIdValue="", bricksIdValue="", salePercentagValue="", activityDurationValue="";
        /**
         * Slot tag, "P2" to "P8". It must be set before the dialog is shown, because every branch
         * of onClick switches on it.
         */
        static String productMonitoring = "";




        /**
         * The three button checks are separate ifs, not else-ifs. Because the view IDs differ,
         * only one of them matches per click.
         */
        @Override
        public void onClick(View v) {
            // Closing validates the slot's rows and sends them. When the slot has no rows, it only
            // dismisses and disables the units field.
            if (v.getId() == R.id.closebtn) {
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
                            // A row is appended only after all three of its checks pass.
                            pharmacyIdValue += model.getPharmacyID();
                            bricksIdValue += model.getSalesBrickID();
                            salePercentagValue += model.getPercentage();
                        }

                        // The task starts only after every row has passed, because any failure
                        // returns before this line.
                        BackgroundTaskIncreaseUnit backgroundTaskIncreaseUnit = new BackgroundTaskIncreaseUnit(getActivity());
                        // Argument order: employee ID from preferences ("" if the key is absent),
                        // docId, docCode, productId, the SKU at the spinner position, the slot
                        // tag, pharmacy IDs, brick IDs, and activity duration. If the spinner has
                        // no selection, getSelectedItemPosition() returns -1 and prodSkuid.get
                        // throws.
                        backgroundTaskIncreaseUnit.execute(sharedpreferences.getString("empid", ""),docId, docCode,
                                productId,prodSkuid.get(sku1monitoring.getSelectedItemPosition()),"P2", pharmacyIdValue, bricksIdValue, activityDurationValue);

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

                            pharmacyIdValue += model.getPharmacyID();
                            bricksIdValue += model.getSalesBrickID();
                            salePercentagValue += model.getPercentage();
                        }


                        BackgroundTaskIncreaseUnit backgroundTaskIncreaseUnit = new BackgroundTaskIncreaseUnit(getActivity());
                        // The tag passed here must match the branch's own slot, or the rows are
                        // sent under a different slot.
                        backgroundTaskIncreaseUnit.execute(sharedpreferences.getString("empid", ""),docId, docCode,
                                productId,prodSkuid.get(sku1monitoring.getSelectedItemPosition()),"P3", pharmacyIdValue, bricksIdValue, activityDurationValue);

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
                            pharmacyIdValue += model.getPharmacyID();
                            bricksIdValue += model.getSalesBrickID();
                            salePercentagValue += model.getPercentage();
                        }


                        BackgroundTaskIncreaseUnit backgroundTaskIncreaseUnit = new BackgroundTaskIncreaseUnit(getActivity());
                        backgroundTaskIncreaseUnit.execute(sharedpreferences.getString("empid", ""),docId, docCode,
                                productId,prodSkuid.get(sku1monitoring.getSelectedItemPosition()),"P4", pharmacyIdValue, bricksIdValue, activityDurationValue);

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
                            pharmacyIdValue += model.getPharmacyID();
                            bricksIdValue += model.getSalesBrickID();
                            salePercentagValue += model.getPercentage();
                        }


                        BackgroundTaskIncreaseUnit backgroundTaskIncreaseUnit = new BackgroundTaskIncreaseUnit(getActivity());
                        backgroundTaskIncreaseUnit.execute(sharedpreferences.getString("empid", ""),docId, docCode,
                                productId,prodSkuid.get(sku1monitoring.getSelectedItemPosition()),"P5", pharmacyIdValue, bricksIdValue, activityDurationValue);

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
                            pharmacyIdValue += model.getPharmacyID();
                            bricksIdValue += model.getSalesBrickID();
                            salePercentagValue += model.getPercentage();
                        }


                        BackgroundTaskIncreaseUnit backgroundTaskIncreaseUnit = new BackgroundTaskIncreaseUnit(getActivity());
                        backgroundTaskIncreaseUnit.execute(sharedpreferences.getString("empid", ""),docId, docCode,
                                productId,prodSkuid.get(sku1monitoring.getSelectedItemPosition()),"P6", pharmacyIdValue, bricksIdValue, activityDurationValue);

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
                            pharmacyIdValue += model.getPharmacyID();
                            bricksIdValue += model.getSalesBrickID();
                            salePercentagValue += model.getPercentage();
                        }


                        BackgroundTaskIncreaseUnit backgroundTaskIncreaseUnit = new BackgroundTaskIncreaseUnit(getActivity());
                        backgroundTaskIncreaseUnit.execute(sharedpreferences.getString("empid", ""),docId, docCode,
                                productId,prodSkuid.get(sku1monitoring.getSelectedItemPosition()),"P7", pharmacyIdValue, bricksIdValue, activityDurationValue);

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
                            pharmacyIdValue += model.getPharmacyID();
                            bricksIdValue += model.getSalesBrickID();
                            salePercentagValue += model.getPercentage();
                        }


                        BackgroundTaskIncreaseUnit backgroundTaskIncreaseUnit = new BackgroundTaskIncreaseUnit(getActivity());
                        backgroundTaskIncreaseUnit.execute(sharedpreferences.getString("empid", ""),docId, docCode,
                                productId,prodSkuid.get(sku1monitoring.getSelectedItemPosition()),"P8", pharmacyIdValue, bricksIdValue, activityDurationValue);

                        getDialog().dismiss();
                        sample8expunits.setEnabled(true);
                    }
                    else {
                        getDialog().dismiss();
                        sample8expunits.setEnabled(false);
                    }
                }

            }

            // Adding a row first walks the existing rows of the current slot. An exception thrown
            // during the walk leaves onClick before the new row is added.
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

                            // throws when a stored percentage is not a number
                            Integer.parseInt(model.getPercentage());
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
                            Integer.parseInt(model.getPercentage());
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

                            Integer.parseInt(model.getPercentage());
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

                            Integer.parseInt(model.getPercentage());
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

                            Integer.parseInt(model.getPercentage());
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

                            Integer.parseInt(model.getPercentage());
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

                            Integer.parseInt(model.getPercentage());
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
    }
}
