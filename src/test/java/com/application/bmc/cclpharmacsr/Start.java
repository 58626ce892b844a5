/*
 * Holds the launch helpers other Robolectric tests share, alongside its own run. Both run and the
 * tests call deviceSettings before launching, then call follow to start an activity and each one
 * after it. follow calls launch for every intent and print for every screen it leaves. print only
 * prints and draws when the static printing flag is on, and only run sets it, so tests that call
 * follow write nothing. The flag is never set back to false, so a later follow in the same JVM
 * would also print.
 */
package com.application.bmc.cclpharmacsr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.bmc.cclpharmacsr.Activities.ExtraClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.BackendServer;

/**
 * Runs the app as a phone would, in its host Robolectric, against the stubs server: launches the
 * launcher activity, follows each activity that the app starts, prints each screen's title and
 * texts and writes a PNG of it under target/screens/, and stops when the app waits for input.
 * Not part of the test command: `mvn -B test -Dtest=Start` (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    private static boolean printing;

    @Test
    public void run() throws Exception {
        // Both ExtraClass.url and ExtraClass.urlCall point at the server here, while SplashTest
        // sets only url.
        BackendServer server = new BackendServer(0);
        ExtraClass.url = server.url();
        ExtraClass.urlCall = server.url();
        deviceSettings();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The package manager is asked for the app's launcher activity, as the home screen would
        // ask; get(0) throws if the manifest declares none.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Setting the class name gives the intent a component, which launch needs to load the
        // activity class.
        main.setClassName(main.getPackage(), launchers.get(0).activityInfo.name);
        printing = true;
        follow(main, 3000);
        server.stop();
    }

    /** What a real device has and Robolectric leaves unset. */
    public static void deviceSettings() {
        // A value of "0" means mock locations are not allowed.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, "0");
        // A fixed ANDROID_ID makes every run report the same device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a1e7b3d4c60");
    }

    /**
     * Starts the intent's activity and each one that it, and they, start, letting the main looper
     * run, until it has had nothing to do for quietMillis. Gives the activities in the order shown.
     */
    public static List<Activity> follow(Intent intent, long quietMillis) throws InterruptedException {
        List<Activity> shown = new java.util.ArrayList<>();
        ActivityController<? extends Activity> controller = launch(intent);
        shown.add(controller.get());
        // quietSince restarts on any pending looper work and on every new activity. With
        // quietMillis 3000, follow returns 3 s after the last such event, however long the app
        // keeps working.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < quietMillis) {
            // The real sleep gives other threads, such as network calls, time to finish and post
            // back to the main looper.
            Thread.sleep(50);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            // idle runs everything due on the main looper, including callbacks that the background
            // threads have just posted.
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric does not start activities itself; it only records the intent, and this
            // call takes it from that queue.
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            // Intents without a component, such as implicit ones for other apps, are dropped,
            // because launch needs a class name.
            if (next != null && next.getComponent() != null) {
                // The screen is numbered before it is left; the first activity prints as 1, since
                // the list already holds it.
                print(controller.get(), shown.size());
                // The old activity is paused and stopped but not destroyed, as when a new screen
                // covers it.
                controller.pause().stop();
                controller = launch(next);
                shown.add(controller.get());
                quietSince = System.currentTimeMillis();
            }
        }
        // The screen still showing when the looper goes quiet is printed last, with a number equal
        // to the list size.
        print(controller.get(), shown.size());
        return shown;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) {
        try {
            // The activity class is loaded by its component name, so it must be on the test
            // classpath; a missing class becomes an IllegalStateException.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs the activity through create, start, resume and visible, and the idle that
            // follows runs whatever those steps posted.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity, int number) {
        if (!printing) {
            return;
        }
        System.out.println("== Screen " + number + ": " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        texts(root);
        File dir = new File("target/screens");
        dir.mkdirs();
        // 720x1280 px is the 360x640 dp of @Config at xhdpi (2x), so the PNG has the size of the
        // configured screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Drawing into the bitmap gives real pixels only because of @GraphicsMode NATIVE.
        root.draw(new Canvas(bitmap));
        // For example, the first screen of a Splash launch is written to
        // target/screens/1-Splash.png.
        File png = new File(dir, number + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("   (" + png + ")");
    }

    private static void texts(View view) {
        // INVISIBLE and GONE views are both skipped, together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text is preferred, then the hint in brackets; an empty field with hint "Mobile"
            // prints "[Mobile]", and a view with neither prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println("   " + shown);
            }
        }
        // Children are walked depth-first in child order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
