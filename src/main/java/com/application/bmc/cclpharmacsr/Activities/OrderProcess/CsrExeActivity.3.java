package com.application.bmc.cclpharmacsr.Activities.OrderProcess;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.SpinnerListener;
import com.application.bmc.cclpharmacsr.Activities.Database;
import com.application.bmc.cclpharmacsr.Models.CSRItems;
import com.application.bmc.cclpharmacsr.Models.CSRRequiredItemsObject;
import com.application.bmc.cclpharmacsr.Models.InstructForExecution;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen whose dropdowns collect the time window, duration, required items and execution
 * instruction; it also receives Google API client connection and location callbacks.
 */
public class CsrExeActivity extends AppCompatActivity  implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener, View.OnClickListener {

    /**
     * Parallel lists: monthNumber holds the labels shown, monthValue the value at the same index,
     * with index 0 the placeholder in both.
     */
    List<String> monthNumber = new ArrayList<>();
    List<String> monthValue = new ArrayList<>();

    List<String> stet = new ArrayList<>();
    List<String> stet1 = new ArrayList<>();

    EditText enterCost;
    Spinner et, st, timeduration, instruct;
    MultiSpinnerSearch giftItem;
    static EditText sample1expunits, sample2expunits, sample3expunits, sample4expunits, sample5expunits, sample6expunits, sample7expunits, sample8expunits;

    int endtime, starttime;
    /**
     * When false, the next selection event of the matching spinner is ignored, so a selection set
     * from code does not run that spinner's own correction logic.
     */
    boolean endime, startime;

    Database db;

    ArrayList<CSRItems> csrItemsArrayList;

    ArrayList<CSRRequiredItemsObject> bricksWorkedObjectArrayList;

    ArrayList<KeyPairBoolData> bricksNameeve;

    ArrayList<InstructForExecution> instructForExecutionArrayList;

    /**
     * When true, choosing a start time no longer moves the end time.
     */
    boolean isplan = false;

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

}
