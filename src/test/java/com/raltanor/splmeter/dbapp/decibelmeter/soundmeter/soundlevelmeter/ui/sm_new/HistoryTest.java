package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new;

import static com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.SoundMeterFragmentTest.open;
import static com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.SoundMeterFragmentTest.page;
import static com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.SoundMeterFragmentTest.run;
import static com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.SoundMeterFragmentTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment.HistoryFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment.SoundMeterFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.activity.DetailItemSoundActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.database.SoundItemDAO;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util.World;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundMeterFragmentTest.ShadowMic.class)
public class HistoryTest {
    SoundMeter2Activity activity;
    String avg;

    /** Measures 5 s of a steady 60 dB, saves it as "Kitchen" and opens the History tab. */
    @Before
    public void saveKitchenAndOpenHistory() {
        World.reset();
        SoundMeterFragmentTest.ShadowMic.amplitude = 1000;
        activity = open();
        SoundMeterFragment meter = page(activity, 0);
        run(5000);
        save(meter, "Kitchen");
        avg = meter.binding.tvAvg.getText().toString();
        activity.binding.btnHistory.performClick();
        run(1000);
    }

    private View row() {
        HistoryFragment history = page(activity, 3);
        return history.binding.rcvListSound.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void historyListsTheSavedRecording() {
        HistoryFragment history = page(activity, 3);
        assertEquals(1, history.binding.rcvListSound.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, history.binding.noData.getVisibility());
        View row = row();
        assertEquals("Kitchen", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(avg, ((TextView) row.findViewById(R.id.tv_avg)).getText().toString());
        // An average of about 55 dB.
        assertEquals(activity.getString(R.string.refrigerator),
                ((TextView) row.findViewById(R.id.tv_description)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.iv_chart)).getDrawable()).getBitmap());
    }

    @Test
    public void selectAndDeleteRemovesTheRecording() {
        HistoryFragment history = page(activity, 3);
        history.binding.ivSingleSelect.performClick();
        run(100);
        row().findViewById(R.id.ic_select_item).performClick();
        assertEquals(View.VISIBLE, history.binding.btnDelete.getVisibility());
        history.binding.btnDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        run(100);
        assertEquals(0, history.binding.rcvListSound.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.binding.noData.getVisibility());
        assertTrue(new SoundItemDAO(activity).getAllSoundItems().isEmpty());
    }

    @Test
    public void tappingARowOpensItsDetail() {
        row().performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DetailItemSoundActivity.class.getName(), intent.getComponent().getClassName());

        DetailItemSoundActivity detail = Robolectric.buildActivity(DetailItemSoundActivity.class, intent).setup().get();
        assertEquals("Kitchen", detail.binding.tvTitle.getText().toString());
        assertEquals(detail.getString(R.string.detail_avg, Float.parseFloat(avg)), detail.binding.tvAvg.getText().toString());
        assertEquals(detail.getString(R.string.refrigerator), detail.binding.tvDescription.getText().toString());
        assertTrue(detail.binding.tvMin.getText().toString().endsWith(" dB"));
        assertNotNull(((BitmapDrawable) detail.binding.ivChart.getDrawable()).getBitmap());
        assertEquals(View.GONE, detail.binding.nativeDetail.getVisibility());

        detail.binding.ivArrowLeft.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }
}
