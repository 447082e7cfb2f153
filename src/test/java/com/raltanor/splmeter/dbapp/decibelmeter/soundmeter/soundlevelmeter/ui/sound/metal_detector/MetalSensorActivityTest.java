/*
 * Drives the metal detector screen under Robolectric, reached the way a user reaches it: through
 * the home screen's button. It then checks what the screen shows for magnetometer readings the
 * test makes up. A Robolectric magnetometer is added before each test. feed pushes one x, y, z
 * reading to the listeners on the shared SensorManager and runs the main looper, so the views are
 * updated before any assertion reads them. Each test opens a fresh screen with openFromHome and
 * reads views by id through text and assertStats.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.metal_detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.MainActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class MetalSensorActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    /**
     * Created by Robolectric. The screen can only find it after addMagnetometer adds it to the
     * manager, and feed tags every event with it.
     */
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    @Before
    public void addMagnetometer() {
        // Runs before every test so the screen finds a magnetometer when it opens.
        // noMagnetometer_toastAndValuesStayZero removes it again before opening the screen.
        shadowOf(sensorManager).addSensor(magnetometer);
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock. Work that
        // clicks and sensor callbacks post has then happened before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home, then the Metal detector button, as a user opens it. */
    private MetalSensorActivity openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_metal).performClick();
        idle();
        // This is null when the click started nothing. In that case the next line fails with a
        // NullPointerException rather than an assertion message.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MetalSensorActivity.class.getName(), started.getComponent().getClassName());
        // The screen is built from the intent the home screen sent, so any extras in it reach
        // MetalSensorActivity as they would in the app.
        return Robolectric.buildActivity(MetalSensorActivity.class, started).setup().get();
    }

    private void feed(float x, float y, float z) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[]{x, y, z})
                .setTimestamp(System.nanoTime()).build());
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Compares exact text, so each value is expected to be printed with one decimal, such as 35.0.
     */
    private static void assertStats(Activity a, String min, String max, String avg) {
        assertEquals(min, text(a, R.id.tv_min));
        assertEquals(max, text(a, R.id.tv_max));
        assertEquals(avg, text(a, R.id.tv_avg));
    }

    @Test
    public void reading_showsStrengthAxesAndStats_andChartGrows() {
        MetalSensorActivity activity = openFromHome();
        // The strength is the vector length: sqrt(30² + 40² + 0²) = 50, shown as 50.0. The axis
        // views show the raw values.
        feed(30, 40, 0);
        assertEquals("50.0", text(activity, R.id.tv_value));
        assertEquals("30.0", text(activity, R.id.tv_x));
        assertEquals("40.0", text(activity, R.id.tv_y));
        assertEquals("0.0", text(activity, R.id.tv_z));
        feed(0, 0, 20);
        // The second reading has strength 20, so min is 20, max is 50 and the average is (50 + 20)
        // / 2 = 35.
        assertStats(activity, "20.0", "50.0", "35.0");
        assertEquals(2, activity.binding.chart.getData().getEntryCount());
    }

    @Test
    public void threshold_refusesNonNumbers_savesNumber_alertAndBeepFollowIt() {
        MetalSensorActivity activity = openFromHome();
        activity.findViewById(R.id.iv_threshold).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edt = dialog.findViewById(R.id.edt);
        // An empty entry and a non-number must each leave the dialog open, show the same toast and
        // write nothing to preferences.
        for (String bad : new String[]{"", "abc"}) {
            edt.setText(bad);
            dialog.findViewById(R.id.btn_ok).performClick();
            assertEquals(app.getString(R.string.enter_valid_threshold), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            assertFalse(SPUtils.getPref(app).contains(SPUtils.THRESH_OLD_METAL));
        }
        edt.setText("40");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(40f, SPUtils.getFloat(app, SPUtils.THRESH_OLD_METAL, 0f), 0f);

        View done = activity.findViewById(R.id.done);
        // Strength 50 is above the saved threshold of 40, so the alert view shows and one tone
        // plays.
        feed(30, 40, 0);
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        // Strength sqrt(18² + 24²) = 30 is below 40, so the alert is no longer visible. The test
        // does not fix whether it is hidden or gone.
        feed(18, 24, 0);
        assertFalse(done.getVisibility() == View.VISIBLE);

        // Sound off: the alert still shows, with no beep.
        activity.findViewById(R.id.iv_sound).performClick();
        feed(30, 40, 0);
        assertEquals(View.VISIBLE, done.getVisibility());
        // The count is still one tone, so neither the reading of 30 nor this reading with sound
        // off played another.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
    }

    @Test
    public void pauseHoldsValues_resetZeroesStats() {
        MetalSensorActivity activity = openFromHome();
        feed(30, 40, 0);
        activity.findViewById(R.id.iv_pause).performClick();
        // This reading of 10 arrives while paused, and the value stays at 50.0.
        feed(0, 0, 10);
        assertEquals("50.0", text(activity, R.id.tv_value));
        activity.findViewById(R.id.iv_pause).performClick();
        feed(0, 0, 10);
        // The average of 30 is (50 + 10) / 2, so the reading fed while paused was not counted.
        // Counting it would give (50 + 10 + 10) / 3, about 23.3.
        assertStats(activity, "10.0", "50.0", "30.0");

        activity.findViewById(R.id.iv_reset).performClick();
        assertStats(activity, "0.0", "0.0", "0.0");
        assertEquals(0, activity.binding.chart.getData().getEntryCount());
        feed(0, 0, 20);
        // The first reading after reset gives 20 for min, max and average, so no earlier reading
        // is left in the average.
        assertStats(activity, "20.0", "20.0", "20.0");
    }

    @Test
    public void info_opensInfoMetal_whoseBackReturns_andBackReturnsOk() {
        MetalSensorActivity activity = openFromHome();
        activity.findViewById(R.id.iv_info).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoMetalActivity.class.getName(), started.getComponent().getClassName());
        InfoMetalActivity info = Robolectric.buildActivity(InfoMetalActivity.class, started).setup().get();
        info.findViewById(R.id.iv_arrow_left).performClick();
        assertTrue(info.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());

        // The back press goes through the dispatcher, as a system back does. The screen is
        // expected to finish with RESULT_OK, like the info screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void noMagnetometer_toastAndValuesStayZero() {
        shadowOf(sensorManager).removeSensor(magnetometer);
        MetalSensorActivity activity = openFromHome();
        assertEquals(app.getString(R.string.no_magnetic_sensor), ShadowToast.getTextOfLatestToast());
        // The activity itself is checked as the listener. With no sensor found, it registered
        // none.
        assertFalse(shadowOf(sensorManager).hasListener(activity));
        assertEquals("0.0", text(activity, R.id.tv_value));
    }
}
