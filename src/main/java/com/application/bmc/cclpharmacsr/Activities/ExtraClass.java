/*
 * Holds static members that the screens share: the preferences file name, the backend base URLs, a
 * flag set by the saved-calls list, a daily append-only log, a chooser for mailing files, and a
 * menu dialog that routes to the request form, the saved calls or a refresh. No instance state is
 * kept, so each caller passes its own Context or Activity.
 */
package com.application.bmc.cclpharmacsr.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.application.bmc.cclpharmacsr.Activities.OrderProcess.CsrExeActivity;
import com.application.bmc.cclpharmacsr.Activities.SavedCalls.listofcachedcalls;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the screens share: the prefs file's name, the backend's base URLs and the error log.
 */
public class ExtraClass {

    /**
     * Name passed to getSharedPreferences; Login writes username, empid and MobileNumber under it.
     */
    public static final String MyPREFERENCES = "MyPrefs";

    /**
     * The backend's base URLs, ending in "/". Not final, so that a setting can point them at
     * another host.
     */
    public static String url = "http://localhost:8080/";
    public static String urlCall = "http://localhost:8080/";

    /**
     * Whether the saved-calls list shows real calls (false while it shows its placeholder row).
     */
    public static boolean isOk;

    /**
     * Appends the message to today's log, getExternalCacheDir()/CCLCSRLogs/Logs_ddMMyyyy.log,
     * creating the folder and the file even for an empty message.
     */
    public static void Log(String message, Context context) {
        File root = new File(context.getExternalCacheDir() + "/" + "CCLCSRLogs");
        if (!root.exists()) {
            root.mkdirs();
        }
        // ddMMyyyy puts the day first in eight digits, so each calendar day gets its own file.
        String date = new SimpleDateFormat("ddMMyyyy").format(new Date());
        File file = new File(root, "Logs_" + date + ".log");
        // The true flag makes the writer append. Nothing is added between messages, so two calls
        // with "first " and "second" leave "first second". An IOException is only printed, so a
        // failed log never reaches the caller.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers to mail the files at the paths, shared through the app's FileProvider, with that
     * subject and text.
     */
    public static void sendReport(Context context, String subject, String body, List<String> paths) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (String path : paths) {
            // The authority is the package name plus ".provider" and must match a FileProvider in
            // the manifest. getUriForFile throws IllegalArgumentException for a path outside that
            // provider's configured roots.
            uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path)));
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the receiving app read the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Send Report"));
    }

    /**
     * A dialog listing the places of the program: the CSR request form, the saved calls and a
     * data refresh.
     */
    public static void BottomSheet(final Activity activity) {
        String[] places = {"CSR Request", "Saved Calls", "Refresh Data"};
        new AlertDialog.Builder(activity)
                .setTitle("Menu")
                .setItems(places, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into places. Any index other than 0 and 1 goes to the
                        // refresh, and the RefreshData built for the activity is not kept.
                        if (which == 0) {
                            activity.startActivity(new Intent(activity, CsrExeActivity.class));
                        } else if (which == 1) {
                            activity.startActivity(new Intent(activity, listofcachedcalls.class));
                        } else {
                            new RefreshData(activity);
                        }
                    }
                })
                .show();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
