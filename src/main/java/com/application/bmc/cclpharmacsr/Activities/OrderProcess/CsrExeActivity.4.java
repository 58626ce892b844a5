package com.application.bmc.cclpharmacsr.Activities.OrderProcess;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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

/**
 * Screen with eight product slots, each a product spinner paired with a SKU spinner. The first
 * four slots also drive a monitoring spinner and layout. Picking a product loads its SKUs from the
 * local database into per-slot parallel lists. It also installs a SKU listener that rejects a SKU
 * already taken by another slot and requires a doctor to be chosen first.
 */
public class CsrExeActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        View.OnClickListener {

	Database db;

	/**
	 * DctId is static, so it is shared by every instance of this activity.
	 */
	static String DctId;

	Spinner doctor;

	Spinner product1, product2, product3, product4, product5, product6, product7, product8;

	/**
	 * prodid and prodname are parallel: index N of each describes the product at spinner position
	 * N.
	 */
	List<String> prodid = new ArrayList<String>();
	List<String> prodname = new ArrayList<String>();
	List<String> prodfullname = new ArrayList<String>();

	Spinner sample1, sample2, sample3, sample4, sample5, sample6, sample7, sample8;

	Spinner product1monitoring, product2monitoring, product3monitoring, product4monitoring;

	Button product_monitoring, btn_product_monitoring2;
	Button btn_product_monitoring3, btn_product_monitoring4, btn_product_monitoring5, btn_product_monitoring6, btn_product_monitoring7, btn_product_monitoring8;

	TextView overallproductstext;
	LinearLayout p1monitoringLayout, p2monitoringLayout, p3monitoringLayout, p4monitoringLayout;

	/**
	 * The units fields are static, so every instance of this activity sees the same eight
	 * references.
	 */
	static EditText sample1expunits, sample2expunits, sample3expunits, sample4expunits;
	static EditText sample5expunits, sample6expunits, sample7expunits, sample8expunits;

	/**
	 * Sold unit counts per slot. Each is set back to 0 when its product or SKU returns to the
	 * placeholder.
	 */
	static int soldUnits, soldUnits2, soldUnits3, soldUnits4, soldUnits5, soldUnits6, soldUnits7, soldUnits8;

	/**
	 * Per-slot order lists, one per slot number. Each is replaced with an empty list when its
	 * product spinner returns to the placeholder.
	 */
	static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList, orderProcessSampleAndQuantityArrayList2;
	static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList3, orderProcessSampleAndQuantityArrayList4;
	static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList5, orderProcessSampleAndQuantityArrayList6;
	static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList7, orderProcessSampleAndQuantityArrayList8;

	/**
	 * prodSkuname1 backs the shared placeholder adapter the SKU spinners start with.
	 */
	List<String> prodSkuid1 = new ArrayList<String>();
		List<String> prodSkuname1 = new ArrayList<String>();
	/**
	 * Slot 1's SKU data lists are parallel, so the same index gives a SKU's id, name and three
	 * prices. They are rebuilt whenever product1 changes.
	 */
	ArrayList<String> prodSkuid = new ArrayList<String>();
	ArrayList<String> prodSkuname = new ArrayList<String>();
	ArrayList<String> prodDistributorPrice = new ArrayList<String>();
	ArrayList<String> prodTradePrice = new ArrayList<String>();
	ArrayList<String> prodRetailPrice = new ArrayList<String>();

	List<String> prodSkuid2 = new ArrayList<String>();
		List<String> prodSkuname2 = new ArrayList<String>();
	ArrayList<String> prodDistributorPrice2 = new ArrayList<String>();
	ArrayList<String> prodTradePrice2 = new ArrayList<String>();
	ArrayList<String> prodRetailPrice2 = new ArrayList<String>();

	List<String> prodSkuid3 = new ArrayList<String>();
		List<String> prodSkuname3 = new ArrayList<String>();
	ArrayList<String> prodDistributorPrice3 = new ArrayList<String>();
	ArrayList<String> prodTradePrice3 = new ArrayList<String>();
	ArrayList<String> prodRetailPrice3 = new ArrayList<String>();

	List<String> prodSkuid4 = new ArrayList<String>();
		List<String> prodSkuname4 = new ArrayList<String>();
	ArrayList<String> prodDistributorPrice4 = new ArrayList<String>();
	ArrayList<String> prodTradePrice4 = new ArrayList<String>();
	ArrayList<String> prodRetailPrice4 = new ArrayList<String>();

	List<String> prodSkuid5 = new ArrayList<String>();
		List<String> prodSkuname5 = new ArrayList<String>();
	ArrayList<String> prodDistributorPrice5 = new ArrayList<String>();
	ArrayList<String> prodTradePrice5 = new ArrayList<String>();
	ArrayList<String> prodRetailPrice5 = new ArrayList<String>();

	List<String> prodSkuid6 = new ArrayList<String>();
		List<String> prodSkuname6 = new ArrayList<String>();
	ArrayList<String> prodDistributorPrice6 = new ArrayList<String>();
	ArrayList<String> prodTradePrice6 = new ArrayList<String>();
	ArrayList<String> prodRetailPrice6 = new ArrayList<String>();

	List<String> prodSkuid7 = new ArrayList<String>();
		List<String> prodSkuname7 = new ArrayList<String>();
	ArrayList<String> prodTradePrice7 = new ArrayList<String>();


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
								if (productPositionList.get(i) == Integer.parseInt(prodSkuid1.get(prod1SelectedItemValue))) {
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

}
