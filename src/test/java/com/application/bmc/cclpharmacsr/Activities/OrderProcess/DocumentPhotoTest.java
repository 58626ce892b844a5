/*
 * A single Robolectric test follows a document photo from the camera request into CsrExeActivity's
 * document list, then checks row reuse in the list adapter. The camera button starts an
 * image-capture intent whose EXTRA_OUTPUT content URI points at the file from getImagePath. The
 * test writes a real JPEG there, as a camera would, and returns RESULT_OK; the activity then adds
 * the path to statusList and shows it in the documents RecyclerView. Native graphics mode is what
 * lets Bitmap.compress write actual image data for the adapter to load.
 */
package com.application.bmc.cclpharmacsr.Activities.OrderProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.application.bmc.cclpharmacsr.Activities.OrderProcess.Adapter.ImgViewAdapter;
import com.application.bmc.cclpharmacsr.Models.ImgView;
import com.application.bmc.cclpharmacsr.R;
import com.application.bmc.cclpharmacsr.Start;
import com.application.bmc.cclpharmacsr.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentPhotoTest {

    @Test
    public void aCameraPhotoEndsInTheDocumentList() throws Exception {
        Start.deviceSettings();
        TestData.fill(RuntimeEnvironment.getApplication());
        TestData.forgetFileProviderRoots();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        CsrExeActivity activity = Robolectric.buildActivity(CsrExeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no documents yet, the empty view is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyview).getVisibility());

        activity.findViewById(R.id.saveDocBtn).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file exists before any result arrives, so the camera only has to write into it.
        File photo = activity.getImagePath();
        assertTrue(photo.exists());
        assertEquals("com.application.bmc.cclpharmacsr.provider", output.getAuthority());
        assertTrue(output.getPath().endsWith(photo.getName()));

        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // No data intent is passed, so the activity must take the photo from its own file rather
        // than from the result.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // Polls up to 200 times, 25 ms apart, because the entry may appear only after work started
        // by the result posts back to the main looper.
        for (int i = 0; i < 200 && activity.statusList.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, activity.statusList.size());
        assertEquals(photo.getAbsolutePath(), activity.statusList.get(0).getImagefilename());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.documents)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyview).getVisibility());

        // A row reused for an entry with no file drops the photo it was still loading.
        RecyclerView documents = activity.findViewById(R.id.documents);
        ImgViewAdapter adapter = (ImgViewAdapter) documents.getAdapter();
        // A holder is bound to the photo entry, which starts loading it, then rebound at once to
        // an entry with an empty file name. After 40 polls the image view must be empty, so the
        // first load did not land in the reused row.
        ImgViewAdapter.MyViewHolder row = adapter.onCreateViewHolder(documents, 0);
        adapter.onBindViewHolder(row, 0);
        activity.statusList.add(new ImgView("none", ""));
        adapter.onBindViewHolder(row, 1);
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(((ImageView) row.itemView.findViewById(R.id.imgView)).getDrawable());
    }
}
