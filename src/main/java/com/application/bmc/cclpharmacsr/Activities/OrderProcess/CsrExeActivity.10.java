package com.application.bmc.cclpharmacsr.Activities.OrderProcess;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.application.bmc.cclpharmacsr.Activities.ExtraClass;
import com.application.bmc.cclpharmacsr.Activities.OrderProcess.Adapter.ImgViewAdapter;
import com.application.bmc.cclpharmacsr.Models.CSRMainDataObject;
import com.application.bmc.cclpharmacsr.Models.CSRProductsObject;
import com.application.bmc.cclpharmacsr.Models.CSRRequiredItemsObject;
import com.application.bmc.cclpharmacsr.Models.ImgView;
import com.application.bmc.cclpharmacsr.Models.InstructForExecution;
import com.application.bmc.cclpharmacsr.Models.OrderProcessSampleAndQuantity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * Form screen that collects up to eight product rows, a doctor, dates, cost, instructions and
 * attached photos, then packs them with location and device details into a CSRMainDataObject.
 */
public class CsrExeActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener
{


    TextView increasedUnit1, increasedUnit2, increasedUnit3, increasedUnit4, increasedUnit5, increasedUnit6, increasedUnit7, increasedUnit8;
    Gson gson;
    ArrayList<InstructForExecution> instructForExecutionArrayList;

    ArrayList<CSRProductsObject> csrProductsObjectArrayList;
    CSRMainDataObject CSRMainDataObject;
    ArrayList<CSRRequiredItemsObject> bricksWorkedObjectArrayList;
    List<String> monthValue = new ArrayList<>();
    List<String> prodid = new ArrayList<>();
    List<String> doccode = new ArrayList<>();
    List<String> docname = new ArrayList<>();
    List<String> docId = new ArrayList<>();



    SharedPreferences sharedpreferences;

    String formattedExecutionDateToSend, dateReqOn;
    String date;
    String deviceId,version;
    private Location mLastLocation;
    String RunningApplicationPackages = "";

    List<String> appsMain;
    List<String> prodSkuid2 = new ArrayList<>();
    List<String> prodSkuid3 = new ArrayList<>();
    List<String> prodSkuid4 = new ArrayList<>();
    List<String> prodSkuid5 = new ArrayList<>();
    List<String> prodSkuid6 = new ArrayList<>();
    List<String> prodSkuid7 = new ArrayList<>();
    List<String> prodSkuid8 = new ArrayList<>();
    ArrayList<String> prodSkuid = new ArrayList<>();

    static EditText date1;
    static TextView date2;
    static EditText sample1expunits, sample2expunits, sample3expunits, sample4expunits, sample5expunits, sample6expunits, sample7expunits, sample8expunits;

    Spinner instruct, timeduration, product1, sample1, product2, sample2, product3, sample3, product4, sample4,
            product5, sample5, product6, sample6, product7, sample7, product8, sample8, doctor;
    EditText enterCost, enterDrName;

    boolean isMockEnable = false;

    /**
     * These per-row lists are static, so they are shared by every instance of this activity and
     * keep their contents for as long as the process lives. Row n's list is serialized into
     * product n's monitoring object.
     */
    static ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList = null,
            orderProcessSampleAndQuantityArrayList2 = null,
            orderProcessSampleAndQuantityArrayList3 = null,
            orderProcessSampleAndQuantityArrayList4 = null,
            orderProcessSampleAndQuantityArrayList5 = null,
            orderProcessSampleAndQuantityArrayList6 = null,
            orderProcessSampleAndQuantityArrayList7 = null,
            orderProcessSampleAndQuantityArrayList8 = null;



    File photoFile;

    /**
     * Builds CSRMainDataObject from the current form state. mLastLocation must already hold a fix,
     * and fakeCallDetection should have run first so that isMockEnable, RunningApplicationPackages
     * and version are filled in.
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
        double Latitude = mLastLocation.getLatitude();
        double Longitude = mLastLocation.getLongitude();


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

    List<ImgView> statusList;
    TextView emptyview;
    ImgViewAdapter adapter;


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
     * scan runs only if isMockEnable is already true, because this branch never sets the flag.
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
                // A value of "0" means mock locations are off. Any other value sets the flag and
                // triggers the package scan.
                if (Settings.Secure.getString(CsrExeActivity.this.getContentResolver(), "mock_location").equals("0")) {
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

}
