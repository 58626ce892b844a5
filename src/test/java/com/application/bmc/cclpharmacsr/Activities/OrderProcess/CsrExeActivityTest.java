/*
 * Starts CsrExeActivity under Robolectric after TestData.fill has stored sample data, then checks
 * what the form shows. That covers the title, today's date in both date fields, the doctor,
 * product and instruction lists, the duration prompt and the gift-item hint. It also checks that
 * picking a doctor fills in the doctor's qualification, speciality and phone.
 */
package com.application.bmc.cclpharmacsr.Activities.OrderProcess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.application.bmc.cclpharmacsr.R;
import com.application.bmc.cclpharmacsr.TestData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CsrExeActivityTest {

    private CsrExeActivity activity;

    @Before
    public void setUp() {
        TestData.fill(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(CsrExeActivity.class).setup().get();
        // Runs work posted to the main looper during setup before any assertion reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Spinner spinner(int id) {
        return (Spinner) activity.findViewById(id);
    }

    private static String item(Spinner spinner, int position) {
        return spinner.getAdapter().getItem(position).toString();
    }

    @Test
    public void formOpensWithTodayAndTheDownloadedLists() {
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, hence the +1. Nothing is zero-padded, so the third month's
        // ninth day gives 3/9/ followed by the year.
        String today = (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH) + "/" + c.get(Calendar.YEAR);
        assertEquals("Ali Raza", activity.getTitle().toString());
        assertEquals(today, ((EditText) activity.findViewById(R.id.date1)).getText().toString());
        assertEquals(today, ((TextView) activity.findViewById(R.id.date2)).getText().toString());

        Spinner doctor = spinner(R.id.doctor);
        // Position 1 is read as the first downloaded entry, and three entries are expected in all.
        assertEquals(3, doctor.getAdapter().getCount());
        // A doctor's label joins code and name with a hyphen.
        assertEquals("D01-Ahmed Khan", item(doctor, 1));
        Spinner product = spinner(R.id.product1);
        assertEquals(3, product.getAdapter().getCount());
        assertEquals("Cardiol", item(product, 1));
        assertEquals("Deliver to Clinic", item(spinner(R.id.instruct), 1));
        assertEquals("Select Act Duration", item(spinner(R.id.timeduration), 0));
        assertEquals(true, spinner(R.id.timeduration).getAdapter().getCount() > 1);
        MultiSpinnerSearch items = (MultiSpinnerSearch) activity.findViewById(R.id.giftItem);
        assertEquals("Select Item Required", items.getText().toString());
    }

    @Test
    public void choosingADoctorShowsItsDetails() {
        spinner(R.id.doctor).setSelection(2);
        // Spinner posts its selection callback, so the looper is idled before the detail views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("FCPS", ((TextView) activity.findViewById(R.id.docQualification)).getText().toString());
        assertEquals("Paediatrics", ((TextView) activity.findViewById(R.id.docSpeciality)).getText().toString());
        assertEquals("03007654321", ((TextView) activity.findViewById(R.id.docPhoneNum)).getText().toString());
    }
}
