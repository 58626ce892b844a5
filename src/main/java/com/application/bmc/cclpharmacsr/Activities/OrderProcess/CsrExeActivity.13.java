package com.application.bmc.cclpharmacsr.Activities.OrderProcess;

import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

public class CsrExeActivity extends AppCompatActivity  implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener, View.OnClickListener {



    Database db;

        List<String> brickid = new ArrayList<String>(), brickname = new ArrayList<String>(), brickfullname = new ArrayList<String>();
        ArrayList<String> pharmacyid = new ArrayList<String>(), pharmacyname = new ArrayList<String>();
        ArrayList<String> prodSkuid=new ArrayList<String>();
        /**
         * The list is static, so it is shared by every instance of the activity and its fragments.
         */
        static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList;

        static String DctId;

    /**
     * Dialog fragment that adds and removes brick/pharmacy/sale-percentage cards at runtime. It
     * keeps one list entry per card.
     */
    public static class Frag_ProductMonitoring2 extends DialogFragment implements View.OnClickListener {

        LinearLayout firstLayout2,secondLayout2;
        int counter2 = 1;
        int Tagcounter2=0;
        Database db;

        List<String> brickid = new ArrayList<String>();
        List<String> brickname = new ArrayList<String>();
        List<String> brickfullname = new ArrayList<String>();
        ArrayList<String> pharmacyid = new ArrayList<String>();
        ArrayList<String> pharmacyname = new ArrayList<String>();
        ArrayList<String> prodSkuid = new ArrayList<String>();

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
                    String toetag = (String) numberPicker.getTag();
                    toetag.split("~");

                    for (int i = 0; i < orderProcessSampleAndQuantityArrayList.size(); i++) {
                         if(orderProcessSampleAndQuantityArrayList.get(i).getSalePrecentageTag().equals(toetag))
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
            OrderProcessSampleAndQuantity listener = new OrderProcessSampleAndQuantity();
            listener.setSalePrecentageTag((String) numberPicker.getTag());
            listener.setPharmacyTag((String) spinpharmacy.getTag());
            listener.setBricksTag((String) spinbricks.getTag());

            listener.setPharmacyID("");
            listener.setPharmacyName("");
            // A new row starts with percentage "0" and empty brick and pharmacy values until the
            // user picks them.
            listener.setPercentage("0");
            listener.setSalesBrickID("");
            listener.setSalesBrickName("");

            orderProcessSampleAndQuantityArrayList.add(listener);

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
                                        String pharmacytekey = (String) spinpharmacy.getTag();
                                        for (int index = 0; index < orderProcessSampleAndQuantityArrayList.size(); index++) {
                                            OrderProcessSampleAndQuantity observableObject = orderProcessSampleAndQuantityArrayList.get(index);
                                            String spinpharmacytag = observableObject.getPharmacyTag();

                                            // Only the entry whose pharmacy tag equals this
                                            // spinner's tag is cleared, which leaves other rows
                                            // untouched.
                                            if (spinpharmacytag.equals(pharmacytekey)) {
                                                OrderProcessSampleAndQuantity DTO = orderProcessSampleAndQuantityArrayList.get(index);
                                                DTO.setPharmacyID("");
                                                DTO.setPharmacyName("");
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
                                        String pharmacytekey = (String) spinpharmacy.getTag();
                                        for (int index = 0; index < orderProcessSampleAndQuantityArrayList.size(); index++) {
                                            OrderProcessSampleAndQuantity listener = orderProcessSampleAndQuantityArrayList.get(index);
                                            String OrderListerpharmacytag = listener.getPharmacyTag();

                                            if (OrderListerpharmacytag.equals(pharmacytekey)) {
                                                OrderProcessSampleAndQuantity listenertype = orderProcessSampleAndQuantityArrayList.get(index);
                                                listenertype.setPharmacyID(prodSkuid.get(i));
                                                listenertype.setPharmacyName((String) spinpharmacy.getSelectedItem());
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
                            String brickkstekey = (String) spinbricks.getTag();
                            for (int index = 0; index < orderProcessSampleAndQuantityArrayList.size(); index++) {
                                OrderProcessSampleAndQuantity observableObject = orderProcessSampleAndQuantityArrayList.get(index);
                                String spinbricktag = observableObject.getBricksTag();

                                if (spinbricktag.equals(brickkstekey)) {
                                    OrderProcessSampleAndQuantity DTO = orderProcessSampleAndQuantityArrayList.get(index);
                                    DTO.setSalesBrickID("");
                                    DTO.setSalesBrickName("");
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
                        spinpharmacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int y, long m) {

                                if (y == 0) {

                                    try {
                                        String pharmacytekey = (String) spinpharmacy.getTag();
                                        for (int index = 0; index < orderProcessSampleAndQuantityArrayList.size(); index++) {
                                            OrderProcessSampleAndQuantity observableObject = orderProcessSampleAndQuantityArrayList.get(index);
                                            String spinpharmacytag = observableObject.getPharmacyTag();

                                            if (spinpharmacytag.equals(pharmacytekey)) {
                                                OrderProcessSampleAndQuantity DTO = orderProcessSampleAndQuantityArrayList.get(index);
                                                DTO.setPharmacyID("");
                                                DTO.setPharmacyName("");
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
                                        String pharmacytekey = (String) spinpharmacy.getTag();
                                        for (int index = 0; index < orderProcessSampleAndQuantityArrayList.size(); index++) {
                                            OrderProcessSampleAndQuantity listener = orderProcessSampleAndQuantityArrayList.get(index);
                                            String OrderListerpharmacytag = listener.getPharmacyTag();

                                            if (OrderListerpharmacytag.equals(pharmacytekey)) {
                                                OrderProcessSampleAndQuantity listenertype = orderProcessSampleAndQuantityArrayList.get(index);
                                                // Position y indexes pharmacyid, which is parallel
                                                // to the adapter's pharmacyname list.
                                                listenertype.setPharmacyID(pharmacyid.get(y));
                                                listenertype.setPharmacyName((String) spinpharmacy.getSelectedItem());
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
                                OrderProcessSampleAndQuantity observableObject = orderProcessSampleAndQuantityArrayList.get(index);
                                String tag1 = observableObject.getBricksTag();

                                if (tag1.equals(key)) {
                                    OrderProcessSampleAndQuantity DTO = orderProcessSampleAndQuantityArrayList.get(index);
                                    DTO.setSalesBrickID(brickid.get(i));
                                    DTO.setSalesBrickName((String) spinbricks.getSelectedItem());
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
     * Dialog fragment holding the buttons and containers for up to four product monitoring panels.
     * Its static fields are shared by every instance.
     */
    public static class Frag_ProductMonitoring extends DialogFragment implements View.OnClickListener {


        Button closebtn,addnewProduct,deletnewProduct,addnewProduct2,deletnewProduct2,addnewProduct3,deletnewProduct3,addnewProduct4,deletnewProduct4;
        LinearLayout firstLayout,parentLayout,firstLayout2,parentLayout2,firstLayout3,parentLayout3,firstLayout4,parentLayout4;
        LinearLayout p1monitoringLayout,p2monitoringLayout,p3monitoringLayout,p4monitoringLayout;
        TextView expectedIncrementalvalue,expectedBusineslue,overallproductstext;
        static int skuId;
        static String productId,docCode,docId,salePercentagValue="",bricksIdValue="",pharmacyIdValue="",activityDurationValue="";
        Database db;

    }

}
