/*
 * Tests the live meter page of SoundMeter2Activity against a MediaRecorder shadow whose
 * getMaxAmplitude returns a level the test sets. Each test advances the paused main looper to
 * drive the meter's updates in simulated time. HistoryTest and SoundMeterTabsTest share the static
 * helpers open, page, run, number, points and save, so their behaviour binds those files too.
 * Every test first resets World and sets the amplitude to 1000. The tests cover the smoothed rise
 * of the readings, pause and resume, reset, saving with name checks and under another digit
 * locale, the needle bitmap's size, and the result screen.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaRecorder;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.result.ShowResultActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment.SoundMeterFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.database.SoundItemDAO;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util.SoundMeterView;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util.World;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundMeterFragmentTest.ShadowMic.class)
public class SoundMeterFragmentTest {

    /** Robolectric's MediaRecorder, with the microphone's loudness set by the test. */
    @Implements(MediaRecorder.class)
    public static class ShadowMic extends ShadowMediaRecorder {
        /**
         * The field is static, so tests set it without reaching the shadow instance. It also stays
         * set from one test to the next, which is why every setUp writes it.
         */
        static int amplitude;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }
    }

    @Before
    public void setUp() {
        // World is the app's own static state and outlives a test.
        World.reset();
        ShadowMic.amplitude = 1000;
    }

    /**
     * Grants audio, camera and media-audio first, so the activity's permission checks pass. Idling
     * the looper then runs the work posted during startup before a test looks at the pages.
     */
    static SoundMeter2Activity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO);
        SoundMeter2Activity activity = Robolectric.buildActivity(SoundMeter2Activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(SoundMeter2Activity activity, int position) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Advances the main looper's clock by millis and runs every task due in that span, so run(100)
     * runs what the meter schedules in a tenth of a second.
     */
    static void run(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Strips the " dB" suffix that tvValue and tvPeak carry, so it works on those and on the bare
     * numbers of tvMin, tvMax and tvAvg alike: "12.0 dB" and "12.0" both give 12.0.
     */
    static float number(TextView view) {
        return Float.parseFloat(view.getText().toString().replace(" dB", ""));
    }

    /**
     * Counts the entries in the chart's data. One update after 100 ms gives 1, so the tests use it
     * to tell whether updates ran.
     */
    static int points(SoundMeterFragment meter) {
        return meter.binding.chart.getData().getEntryCount();
    }

    /** Taps save, types the name and taps the dialog's save. */
    static Dialog save(SoundMeterFragment meter, String name) {
        // The dialog is fetched after the tap, because ShadowDialog reports the most recently
        // shown dialog.
        meter.binding.ivSave.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
        dialog.findViewById(R.id.btn_save).performClick();
        // Runs whatever the save posts before the caller checks the toast or the database.
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void meterRisesFromTheMicrophone() {
        SoundMeterFragment meter = page(open(), 0);
        assertEquals("Min", ((TextView) meter.binding.llMin.getChildAt(0)).getText().toString());
        assertEquals("Max", ((TextView) meter.binding.llMax.getChildAt(0)).getText().toString());
        run(100);
        // 1000 is 60 dB; the first smoothed step from 0 is a fifth of it.
        assertEquals("12.0 dB", meter.binding.tvValue.getText().toString());
        assertEquals("12.0", meter.binding.tvMin.getText().toString());
        assertEquals("12.0", meter.binding.tvMax.getText().toString());
        assertEquals("12.0", meter.binding.tvAvg.getText().toString());
        assertEquals("15.0 dB", meter.binding.tvPeak.getText().toString());
        assertEquals(1, points(meter));

        run(1000);
        float value = number(meter.binding.tvValue);
        // After another second the smoothed value is between 40 and 60 and still climbing, so the
        // max equals the current value while the min stays at the first step, 12.0.
        assertTrue(value > 40 && value < 60);
        assertEquals(value, number(meter.binding.tvMax), 0.001);
        assertEquals("12.0", meter.binding.tvMin.getText().toString());
        float avg = number(meter.binding.tvAvg);
        // The average includes the early low readings, so it lags below the current value.
        assertTrue(avg > 12 && avg < value);
        // Peak reads 3 dB above the value; the 0.051 tolerance covers the one-decimal rounding of
        // both texts.
        assertEquals(value + 3, number(meter.binding.tvPeak), 0.051);
        assertTrue(points(meter) > 5);

        // A steady 60 dB settles at 60, neither above it nor wobbling about it.
        run(5000);
        for (int tick = 0; tick < 3; tick++) {
            run(100);
            assertEquals("60.0 dB", meter.binding.tvValue.getText().toString());
        }
    }

    @Test
    public void pauseStopsTheReadingsAndResumeRestartsThem() {
        SoundMeterFragment meter = page(open(), 0);
        run(500);
        // The same icon toggles, and this first tap pauses.
        meter.binding.ivPause.performClick();
        int points = points(meter);
        String value = meter.binding.tvValue.getText().toString();
        run(2000);
        // While paused, neither the chart nor the value changes over two seconds.
        assertEquals(points, points(meter));
        assertEquals(value, meter.binding.tvValue.getText().toString());

        meter.binding.ivPause.performClick();
        run(1000);
        assertTrue(points(meter) > points + 5);
        // Resumed readings keep climbing from where they stopped toward 60.
        assertTrue(number(meter.binding.tvValue) > Float.parseFloat(value.replace(" dB", "")));
    }

    @Test
    public void resetZeroesTheReadings() {
        SoundMeterFragment meter = page(open(), 0);
        run(2000);
        meter.binding.ivReset.performClick();
        // Reset shows a bare "0.0", without the " dB" suffix that the running value carries.
        assertEquals("0.0", meter.binding.tvValue.getText().toString());
        assertEquals("0.0", meter.binding.tvMax.getText().toString());
        assertEquals(0, points(meter));

        // Readings and the average start again from nothing.
        run(100);
        assertEquals("12.0 dB", meter.binding.tvValue.getText().toString());
        assertEquals("12.0", meter.binding.tvAvg.getText().toString());
        assertEquals(1, points(meter));
    }

    @Test
    public void saveNeedsANewNonEmptyName() {
        SoundMeter2Activity activity = open();
        SoundMeterFragment meter = page(activity, 0);
        run(1000);
        // A first save under a new name shows the saved toast and closes its dialog.
        Dialog first = save(meter, "Kitchen");
        assertEquals(activity.getString(R.string.recording_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(!first.isShowing());

        // A repeated title is refused, and the dialog stays open for another name.
        Dialog again = save(meter, "Kitchen");
        assertEquals(activity.getString(R.string.title_already_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isShowing());

        ((EditText) again.findViewById(R.id.edt_name)).setText("");
        again.findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new SoundItemDAO(activity).getAllSoundItems().size());
    }

    /** Arabic (Egypt) formats numbers in Arabic-Indic digits; the save parses the readings it shows. */
    @Test
    public void saveUnderALocaleWithOtherDigits() {
        // The JVM default locale is global, so finally restores it even when an assertion fails.
        Locale system = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            SoundMeter2Activity activity = open();
            run(1000);
            save(page(activity, 0), "Kitchen");
            assertEquals(activity.getString(R.string.recording_saved), ShadowToast.getTextOfLatestToast());
            // The one stored row shows that the save parsed the Arabic-Indic digits it displayed.
            assertEquals(1, new SoundItemDAO(activity).getAllSoundItems().size());
        } finally {
            Locale.setDefault(system);
        }
    }

    /** The needle is scaled to the view's width and height, again after a drawn frame and a resize. */
    @Test
    public void needleFitsTheViewAfterEveryResize() throws Exception {
        SoundMeterFragment meter = page(open(), 0);
        run(1000);
        SoundMeterView view = meter.binding.soundView;
        // The field is private in SoundMeterView, so reflection reads it; renaming that field
        // breaks this test.
        Field needle = SoundMeterView.class.getDeclaredField("bitmap");
        needle.setAccessible(true);
        // Laying the view out at new bounds changes its size, and the needle bitmap is rescaled to
        // 300 by 200.
        view.layout(0, 0, 300, 200);
        assertEquals(300, ((Bitmap) needle.get(view)).getWidth());
        assertEquals(200, ((Bitmap) needle.get(view)).getHeight());
        // A frame drawn between the two resizes checks that drawing does not keep the bitmap at
        // its first size.
        view.draw(new Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
        view.layout(0, 0, 400, 240);
        assertEquals(400, ((Bitmap) needle.get(view)).getWidth());
        assertEquals(240, ((Bitmap) needle.get(view)).getHeight());
    }

    @Test
    public void showResultOpensTheResultForTheCurrentLevel() {
        SoundMeter2Activity activity = open();
        SoundMeterFragment meter = page(activity, 0);
        run(2000);
        meter.binding.btnShowResult.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ShowResultActivity.class.getName(), intent.getComponent().getClassName());
        // value_db is the extra the result screen reads. The default of -1 would show up as a
        // mismatch if the extra were missing.
        float db = intent.getFloatExtra("value_db", -1);
        // The 0.051 tolerance allows for the one-decimal text of tvValue.
        assertEquals(number(meter.binding.tvValue), db, 0.051);

        // About 59 dB: the 50 to 60 dB band.
        ShowResultActivity result = Robolectric.buildActivity(ShowResultActivity.class, intent).setup().get();
        assertEquals(result.getString(R.string.tv_01_4), result.binding.tv01.getText().toString());
        assertEquals(result.getString(R.string.tv_02_4), result.binding.tv02.getText().toString());
    }
}
