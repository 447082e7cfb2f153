/*
 * Covers the calibration and info tabs of SoundMeter2Activity. It switches tabs with the
 * activity's buttons and runs the looper so the pager settles, using SoundMeterFragmentTest's
 * helpers with the same reset World and fixed mic level. The calibration tests check that Done
 * stores the chosen offset under "value_cali", that the meter adds that offset to its min and max,
 * and that the offset stops at plus and minus 50 with a toast. The info test checks that each
 * section toggles open and closed.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new;

import static com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.SoundMeterFragmentTest.number;
import static com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.SoundMeterFragmentTest.open;
import static com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.SoundMeterFragmentTest.page;
import static com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.SoundMeterFragmentTest.run;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment.CalibrationFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment.InfoFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment.SoundMeterFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util.World;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundMeterFragmentTest.ShadowMic.class)
public class SoundMeterTabsTest {

    @Before
    public void setUp() {
        // Each test starts from a reset World and the same mic level as the meter tests.
        World.reset();
        SoundMeterFragmentTest.ShadowMic.amplitude = 1000;
    }

    @Test
    public void calibrationDoneStoresTheOffsetThatMinAndMaxInclude() {
        SoundMeter2Activity activity = open();
        run(1000);
        // The meter runs for a second before calibrating, so min and max already hold readings
        // when the offset is applied.
        activity.binding.btnCali.performClick();
        run(1000);
        // Position 2 is the calibration page of the pager.
        CalibrationFragment calibration = page(activity, 2);
        // Three taps of plus at 0.1 each give an offset of 0.3.
        for (int i = 0; i < 3; i++) {
            calibration.binding.ivPlus.performClick();
        }
        calibration.binding.tvDone.performClick();
        assertEquals(0.3f, SPUtils.getFloat(activity, "value_cali", 0f), 0.0001);

        // Back on the meter tab, a second of readings lets min and max take up the stored offset.
        activity.binding.btnSm.performClick();
        run(1000);
        SoundMeterFragment meter = page(activity, 0);
        // The lowest reading was the first step, 12.0.
        assertEquals("12.3", meter.binding.tvMin.getText().toString());
        // The max is the current value plus the 0.3 offset; the tolerance covers one-decimal
        // rounding.
        assertEquals(number(meter.binding.tvValue) + 0.3f, number(meter.binding.tvMax), 0.051);
    }

    @Test
    public void calibrationStopsAtFiftyEitherWay() {
        SoundMeter2Activity activity = open();
        activity.binding.btnCali.performClick();
        run(1000);
        CalibrationFragment calibration = page(activity, 2);
        // 501 taps are one more than the 500 steps of 0.1 that reach +50, so the last tap hits the
        // limit and shows the toast.
        for (int i = 0; i < 501; i++) {
            calibration.binding.ivPlus.performClick();
        }
        assertEquals("Maximum reached", ShadowToast.getTextOfLatestToast());
        // tvSum holds the sign and tvCali the magnitude, so the two texts joined read "+50.0".
        assertEquals("+50.0", calibration.binding.tvSum.getText() + "" + calibration.binding.tvCali.getText());
        // 1001 taps cover the 1000 steps from +50 down to -50, plus one more that hits the
        // minimum.
        for (int i = 0; i < 1001; i++) {
            calibration.binding.ivMinus.performClick();
        }
        assertEquals("Minimum reached", ShadowToast.getTextOfLatestToast());
        assertEquals("-50.0", calibration.binding.tvSum.getText() + "" + calibration.binding.tvCali.getText());
    }

    @Test
    public void infoSectionsOpenAndClose() {
        SoundMeter2Activity activity = open();
        activity.binding.btnIn4.performClick();
        run(1000);
        // Position 1 is the info page of the pager.
        InfoFragment info = page(activity, 1);
        // Each pair holds a header button and the body view that it shows and hides.
        View[][] sections = {
                {info.binding.btnIn401, info.binding.viewIn401},
                {info.binding.btnIn402, info.binding.viewIn402},
                {info.binding.btnIn403, info.binding.viewIn403}};
        for (View[] section : sections) {
            assertEquals(View.GONE, section[1].getVisibility());
            section[0].performClick();
            assertEquals(View.VISIBLE, section[1].getVisibility());
            section[0].performClick();
            assertEquals(View.GONE, section[1].getVisibility());
        }
    }
}
