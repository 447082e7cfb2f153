/*
 * Checks the History tab of SoundMeter2Activity against recordings saved from the meter tab,
 * reusing SoundMeterFragmentTest's open, page, run and save helpers and its ShadowMic. Each test
 * starts from the @Before state: World is reset, the mic reads a fixed 1000, one recording named
 * Kitchen holds five seconds of readings, and the History tab is open. Tests cover the row's
 * content, single select and delete, select-all with an ad row in the list, and opening a row's
 * detail screen. After each test the static native ad id list is emptied, because one test fills
 * it.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment.HistoryFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment.SoundMeterFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.activity.DetailItemSoundActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.database.SoundItemDAO;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.model.SoundItem;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util.World;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundMeterFragmentTest.ShadowMic.class)
public class HistoryTest {
    SoundMeter2Activity activity;
    /**
     * Average text the meter showed right after the save, used as the expected average on the row
     * and in the detail screen.
     */
    String avg;

    /** Measures 5 s of a steady 60 dB, saves it as "Kitchen" and opens the History tab. */
    @Before
    public void saveKitchenAndOpenHistory() {
        World.reset();
        SoundMeterFragmentTest.ShadowMic.amplitude = 1000;
        activity = open();
        SoundMeterFragment meter = page(activity, 0);
        // Five seconds of simulated main-looper time lets the smoothed reading climb close to the
        // steady level before the save.
        run(5000);
        save(meter, "Kitchen");
        avg = meter.binding.tvAvg.getText().toString();
        activity.binding.btnHistory.performClick();
        // Lets the pager switch to the History page and the list load its rows.
        run(1000);
    }

    @After
    public void clearAdIds() {
        // listIDAdsNativeAll is static, so an id added by one test would otherwise stay in place
        // for every test that runs after it.
        ConstantIdAds.listIDAdsNativeAll = new ArrayList<>();
    }

    /**
     * Returns the first row's view. findViewHolderForAdapterPosition gives null for a position
     * that is not laid out, so this relies on row 0 being on screen.
     */
    private View row() {
        // Position 3 is the History page of the pager.
        HistoryFragment history = page(activity, 3);
        return history.binding.rcvListSound.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void historyListsTheSavedRecording() {
        HistoryFragment history = page(activity, 3);
        assertEquals(1, history.binding.rcvListSound.getAdapter().getItemCount());
        // When the list has rows, the empty-state view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, history.binding.noData.getVisibility());
        View row = row();
        assertEquals("Kitchen", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(avg, ((TextView) row.findViewById(R.id.tv_avg)).getText().toString());
        // An average of about 55 dB.
        assertEquals(activity.getString(R.string.refrigerator),
                ((TextView) row.findViewById(R.id.tv_description)).getText().toString());
        // The cast requires the row's chart image to be a BitmapDrawable with a real bitmap behind
        // it.
        assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.iv_chart)).getDrawable()).getBitmap());
    }

    @Test
    public void selectAndDeleteRemovesTheRecording() {
        HistoryFragment history = page(activity, 3);
        // Enters selection mode; the short run lets the list rebind with its select icons before a
        // row is tapped.
        history.binding.ivSingleSelect.performClick();
        run(100);
        row().findViewById(R.id.ic_select_item).performClick();
        assertEquals(View.VISIBLE, history.binding.btnDelete.getVisibility());
        history.binding.btnDelete.performClick();
        // The confirm button of the delete dialog also has the id btn_save. The run after it lets
        // the list refresh.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        run(100);
        assertEquals(0, history.binding.rcvListSound.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.binding.noData.getVisibility());
        // Reads the database rather than the adapter, so the delete is shown to have reached
        // storage.
        assertTrue(new SoundItemDAO(activity).getAllSoundItems().isEmpty());
    }

    /**
     * With list ads on, three recordings show an ad at position 2. Select-all takes the recordings
     * alone: a second tap clears them, and a recording taken out of it is not deleted.
     */
    @Test
    public void selectAllWithAnAdInTheList_togglesAndDeletesOnlyTheChosenRecordings() {
        // Both settings are in place before open(), so the new activity sees them when it builds
        // its list.
        SPUtils.setInt(activity, SPUtils.CONSENT_CHECK, 1);
        ConstantIdAds.listIDAdsNativeAll.add("native-all");
        SoundMeter2Activity withAds = open();
        SoundMeterFragment meter = page(withAds, 0);
        // One second of readings; both saves reuse this same measurement.
        run(1000);
        save(meter, "Office");
        save(meter, "Street");
        withAds.binding.btnHistory.performClick();
        run(1000);
        HistoryFragment history = page(withAds, 3);
        RecyclerView list = history.binding.rcvListSound;
        // Three recordings plus one ad row make four adapter items.
        assertEquals(4, list.getAdapter().getItemCount());
        history.binding.ivSingleSelect.performClick();
        run(100);
        // Rows in saving order: Kitchen (id 1), Office (id 2, as the ad placeholder), the ad, Street.
        Runnable tapOffice = () -> {
            // Scrolling and then running the looper lays out row 1, so its view holder exists when
            // it is looked up.
            list.scrollToPosition(1);
            run(100);
            View office = list.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("Office", ((TextView) office.findViewById(R.id.tv_title)).getText().toString());
            office.findViewById(R.id.ic_select_item).performClick();
        };
        tapOffice.run();
        // Two taps on select-all: the first selects every recording, and the second clears all of
        // them, including Office, which was tapped by hand, so the delete button hides.
        history.binding.ivMultipleSelect.performClick();
        history.binding.ivMultipleSelect.performClick();
        assertEquals(View.GONE, history.binding.btnDelete.getVisibility());

        // Office is tapped, select-all then selects the rest, and a third tap on Office takes it
        // back out, leaving Kitchen and Street to be deleted.
        tapOffice.run();
        history.binding.ivMultipleSelect.performClick();
        tapOffice.run();
        history.binding.btnDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        run(100);
        List<SoundItem> left = new SoundItemDAO(withAds).getAllSoundItems();
        // Only Office survives, so select-all counted the ad row as nothing to delete and kept the
        // recording that was taken out of it.
        assertEquals(1, left.size());
        assertEquals("Office", left.get(0).getTitle());
    }

    @Test
    public void tappingARowOpensItsDetail() {
        row().performClick();
        // The row opens its detail for a result, so the intent comes from the for-result queue.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DetailItemSoundActivity.class.getName(), intent.getComponent().getClassName());

        // The detail screen is built from the recorded intent, so it shows whatever the row put
        // into that intent.
        DetailItemSoundActivity detail = Robolectric.buildActivity(DetailItemSoundActivity.class, intent).setup().get();
        assertEquals("Kitchen", detail.binding.tvTitle.getText().toString());
        // detail_avg formats the parsed float, so avg must be text that Float.parseFloat accepts.
        assertEquals(detail.getString(R.string.detail_avg, Float.parseFloat(avg)), detail.binding.tvAvg.getText().toString());
        assertEquals(detail.getString(R.string.refrigerator), detail.binding.tvDescription.getText().toString());
        assertTrue(detail.binding.tvMin.getText().toString().endsWith(" dB"));
        assertNotNull(((BitmapDrawable) detail.binding.ivChart.getDrawable()).getBitmap());
        assertEquals(View.GONE, detail.binding.nativeDetail.getVisibility());

        // The back arrow sets RESULT_OK before the detail finishes.
        detail.binding.ivArrowLeft.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }
}
