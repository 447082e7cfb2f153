/*
 * Polls a Recorder every 100 ms through a Handler, turns its peak amplitude into a decibel
 * reading, keeps a running average, refreshes the readout text views and appends one point per
 * reading to a scrolling line chart. The shared isPause flag gates whether each tick queues the
 * next one, and the pause, reset and save buttons all work through it. Saving reads the shown min,
 * max and average text back as floats, captures the chart layout as PNG bytes and inserts a
 * SoundItems row unless that title already exists. onResume starts recording and the poll loop,
 * and onPause drops pending ticks and deletes the recording. Navigation to the result and camera
 * screens may first show an interstitial, gated on network, remote flags and elapsed time.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ads.sapp.admob.Admob;
import com.ads.sapp.ads.CommonAd;
import com.ads.sapp.ads.CommonAdCallback;
import com.ads.sapp.funtion.AdCallback;
import com.ads.sapp.util.CheckAds;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantRemote;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.IsNetWork;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.FragmentSoundMeterBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.camera.CameraSensorActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.result.ShowResultActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.SoundMeter2Activity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.database.SoundMeterDatabaseHelper;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util.FileUtil;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util.Recorder;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util.World;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SPUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class SoundMeterFragment extends BaseFragment<FragmentSoundMeterBinding> {
    /**
     * Message code for every poll tick; sendEmptyMessageDelayed, removeMessages and hasMessages
     * all key on this one value, so a single queued tick stands for the running loop.
     */
    private static final int msgWhat = 0x1001;

    /**
     * Delay in milliseconds between ticks; the 0.1 s x spacing per chart entry in updateData
     * matches this 100 ms cadence.
     */
    private static final int refreshTime = 100;
    private Recorder recorder;
    /**
     * When true, handleMessage returns at once and startListen queues nothing, so the loop stops
     * until something sets it false and calls startListen.
     */
    private boolean isPause = false;

    /**
     * Sum of every accepted reading since the last reset; divided by soundLevelCount to give
     * averageDb.
     */
    private float totalSoundLevel = 0;

    float currentDb;
    float averageDb;
    private int soundLevelCount = 0;
    /**
     * Wall-clock start of the session in milliseconds, stored with each saved row; set in initView
     * and again by resetMeter.
     */
    private long startTime;
    /**
     * Whole seconds covered by the chart, derived from its entry count in updateData and saved
     * with each row.
     */
    long duration;
    private Typeface typeface;

    public SoundMeterFragment() {
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // The message being handled has already left the queue, so hasMessages is true only if
            // another tick is also pending; returning then drops this tick without re-queueing,
            // leaving a single polling chain instead of two.
            if (isPause || hasMessages(msgWhat)) {
                return;
            }

            // Readings of 0 or less, or 10000 and above, are skipped; 0 would make log10 give
            // negative infinity.
            float volume = recorder.getMax();
            if (volume > 0 && volume < 10000) {
                // For example a max of 1000 gives log10 3, times 20, so 60; that raw value goes
                // through World.setDbCount and its return becomes currentDb.
                currentDb = World.setDbCount((float) Math.log10(volume) * 20.0f);
                // Running average example: readings 50, 60 and 70 give a total of 180 over a count
                // of 3, so averageDb is 60.0.
                totalSoundLevel += currentDb;
                soundLevelCount++;
                averageDb = totalSoundLevel / soundLevelCount;

                // The comma-to-dot replace matters: saveRecording parses tvMin, tvMax and tvAvg
                // with Float.parseFloat, so those three must stay bare numbers with a dot and no
                // unit suffix, in Latin digits whatever the device locale.
                binding.tvValue.setText(String.format("%.1f dB", currentDb).replace(",","."));
                // Max and min add the calibration offset stored under "value_cali", which defaults
                // to 0 when none was saved.
                binding.tvMax.setText(String.format(Locale.US, "%.1f",
                        World.MAX + SPUtils.getFloat(requireContext(),"value_cali",0.0f)).replace(",","."));
                binding.tvMin.setText(String.format(Locale.US, "%.1f",
                        World.MIN + SPUtils.getFloat(requireContext(),"value_cali",0.0f)).replace(",","."));
                binding.tvAvg.setText(String.format(Locale.US, "%.1f", averageDb).replace(",","."));
                // Peak is shown as World.MAX plus 3 plus the calibration offset, with a " dB"
                // suffix; saveRecording never parses this view.
                binding.tvPeak.setText(String.format("%.1f",World.MAX+3 + SPUtils.getFloat(requireContext(),"value_cali",0.0f)).replace(",",".") +" dB");
                binding.soundView.refresh();
                // Cuts to one decimal by truncation, not rounding: 63.47 becomes 634 and then
                // 63.4.
                int roundedValue = (int) (currentDb * 10);
                float finalValue = (float) roundedValue / 10;
                // Stores the latest truncated reading under "value_sound" for any code that reads
                // that key.
                SPUtils.setFloat(requireContext(), "value_sound", finalValue);
                updateData(currentDb);
            }

            // Re-queues even when the reading was out of range, so the loop keeps running through
            // silence; startListen still checks isPause.
            startListen();
        }


    };

    /**
     * Setting the flag first means a tick that is already running will not queue another one;
     * removing the message drops a tick that is still waiting.
     */
    private void pauseMeter() {
        isPause = true;
        handler.removeMessages(msgWhat);
    }

    /**
     * startListen queues a tick only when isPause is already false, so callers must clear the flag
     * first for polling to restart.
     */
    private void resumeMeter() {
        startListen();
    }

    /**
     * Zeros the running sum and count and World's statistics, rebuilds the chart with a fresh
     * empty data set and restarts startTime; these texts carry no calibration offset.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void resetMeter() {
        binding.soundView.refresh();
        totalSoundLevel = 0;
        soundLevelCount = 0;
        World.reset();
        SPUtils.setFloat(requireContext(),"value_sound",0);
        binding.tvValue.setText(String.format("%.1f", World.dbCount).replace(",","."));
        binding.tvMax.setText(String.format(Locale.US, "%.1f", World.MAX).replace(",","."));
        binding.tvMin.setText(String.format(Locale.US, "%.1f", World.MIN).replace(",","."));
        binding.tvAvg.setText(String.format(Locale.US, "%.1f", World.getAvg()).replace(",","."));

        // Clearing drops the chart data, so initChart must run again or updateData would find no
        // LineData and plot nothing.
        binding.chart.clear();
        initChart();

        startTime = System.currentTimeMillis();
        binding.tvPeak.setText(String.format("%.1f", World.MAX+3).replace(",",".") + " dB");
    }

    @Override
    public void bindView() {
        // Clears the pause flag before resetMeter and startListen so the restarted loop is allowed
        // to queue its first tick.
        binding.ivReset.setOnClickListener(view -> {
            EventTracking.logEvent(requireActivity(), "sound_meter_reset_click");
            binding.ivPause.setImageResource(R.drawable.ic_pause);
            isPause = false;
            resetMeter();
            startListen();
        });
        binding.ivSave.setOnClickListener(view -> {
            EventTracking.logEvent(requireActivity(), "sound_meter_save_click");
            // Remembers whether the meter was running before the dialog opened; the dialog's
            // cancel, save and dismiss paths resume only when this is true.
            checkPause = !isPause;
            pauseMeter();
            isPause = true;
            binding.ivPause.setImageResource(R.drawable.ic_resume);
            showSaveDialog();
        });

        binding.ivPause.setOnClickListener(view -> {
            isPause = !isPause;
            if (isPause) {
                EventTracking.logEvent(requireActivity(), "sound_meter_play_click",
                        "", "Pause");
                pauseMeter();
                binding.ivPause.setImageResource(R.drawable.ic_resume);
            } else {
                EventTracking.logEvent(requireActivity(), "sound_meter_play_click",
                        "", "Play");
                resumeMeter();
                binding.ivPause.setImageResource(R.drawable.ic_pause);
            }
        });

        // Shows an interstitial only when there is a network, at least one interstitial id, the
        // remote flag is on, enough seconds have passed since app start and since the last
        // interstitial, and an ad is cached; each branch that skips the ad calls startToShowResult
        // directly, and a thrown exception does too.
        binding.btnShowResult.setOnClickListener(view -> {
            EventTracking.logEvent(requireActivity(), "sound_meter_show_result_click");
            if (IsNetWork.haveNetworkConnectionUMP(requireContext()) && ConstantIdAds.listIDAdsInterAll.size() != 0 && ConstantRemote.inter_sound_result) {
                if ((System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start > ConstantRemote.interval_interstitial_from_start_old * 1000L)) {
                    if ((System.currentTimeMillis() - ConstantRemote.time_interval_old > ConstantRemote.interval_between_interstitial * 1000L)) {
                        try {
                            if (ConstantIdAds.inter_all != null) {
                                CommonAd.getInstance().forceShowInterstitial(requireContext(), ConstantIdAds.inter_all, new CommonAdCallback() {
                                    @Override
                                    public void onAdClosedByTime() {
                                        super.onAdClosedByTime();
                                        ConstantRemote.time_interval_old = System.currentTimeMillis();
                                        ConstantIdAds.inter_all = null;
                                        loadInterAll();

                                    }

                                    @Override
                                    public void onNextAction() {
                                        startToShowResult();
                                    }
                                }, true);
                            } else {
                                startToShowResult();
                            }
                        } catch (Exception e) {
                            startToShowResult();
                        }
                    } else {
                        startToShowResult();
                    }
                } else {
                    startToShowResult();
                }
            } else {
                startToShowResult();
            }
        });

        // Same ad gating as the result button but keyed on inter_sound_camera; every path launches
        // the camera screen through resultLauncher, so a RESULT_OK coming back reloads the ads.
        binding.btnCameraSensor.setOnClickListener(view -> {

            EventTracking.logEvent(requireActivity(), "sound_meter_camera_sensor_click");
            if (IsNetWork.haveNetworkConnectionUMP(requireContext()) && ConstantIdAds.listIDAdsInterAll.size() != 0 && ConstantRemote.inter_sound_camera) {
                if ((System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start > ConstantRemote.interval_interstitial_from_start_old * 1000L)) {
                    if ((System.currentTimeMillis() - ConstantRemote.time_interval_old > ConstantRemote.interval_between_interstitial * 1000L)) {
                        try {
                            if (ConstantIdAds.inter_all != null) {
                                CommonAd.getInstance().forceShowInterstitial(requireContext(), ConstantIdAds.inter_all, new CommonAdCallback() {
                                    @Override
                                    public void onAdClosedByTime() {
                                        super.onAdClosedByTime();
                                        ConstantRemote.time_interval_old = System.currentTimeMillis();
                                        ConstantIdAds.inter_all = null;
                                        loadInterAll();

                                    }

                                    @Override
                                    public void onNextAction() {
                                        resultLauncher.launch(new Intent(requireContext(),
                                                CameraSensorActivity.class));
                                    }
                                }, true);
                            } else {
                                resultLauncher.launch(new Intent(requireContext(),
                                        CameraSensorActivity.class));
                            }
                        } catch (Exception e) {
                            resultLauncher.launch(new Intent(requireContext(),
                                    CameraSensorActivity.class));
                        }
                    } else {
                        resultLauncher.launch(new Intent(requireContext(),
                                CameraSensorActivity.class));
                    }
                } else {
                    resultLauncher.launch(new Intent(requireContext(),
                            CameraSensorActivity.class));
                }
            } else {
                resultLauncher.launch(new Intent(requireContext(),
                        CameraSensorActivity.class));
            }
        });

    }

    /**
     * Queues one tick refreshTime ms ahead; handleMessage calls this again at its end, which keeps
     * the loop going.
     */
    private void startListen() {
        if (!isPause) {
            handler.sendEmptyMessageDelayed(msgWhat, refreshTime);
        }
    }

    /**
     * Rounds dp times screen density to whole pixels; for example 38 dp at density 2.75 is 104.5,
     * which Math.round makes 105.
     */
    public int dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }


    private void initChart() {

        // A 38 dp left offset leaves room for the y-axis labels and an 18 dp bottom offset leaves
        // room for the x-axis labels; the right edge gets no offset because the right axis is
        // turned off.
        binding.chart.setViewPortOffsets(dpToPx(38, requireActivity()), dpToPx(10, requireActivity()), 0, dpToPx(18, requireActivity()));

        // With touch off, the drag and scale settings below have no effect for the user; the view
        // moves only through moveViewToX in updateData.
        binding.chart.setTouchEnabled(false);

        // enable dragging, disable scaling
        binding.chart.setDragEnabled(true);
        binding.chart.setScaleEnabled(false);
        binding.chart.setPinchZoom(false);

        binding.chart.setDrawGridBackground(false);
        binding.chart.getDescription().setEnabled(false);

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setTypeface(typeface);
        xAxis.setTextSize(10);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setGridColor(Color.parseColor("#E4D342"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setTextColor(Color.parseColor("#E4D342"));
        // X values are seconds, since entries are 0.1 apart; negative values show as zero, so -0.4
        // prints "0 s".
        xAxis.setValueFormatter(new ValueFormatter() {
            @SuppressLint("DefaultLocale")
            @Override
            public String getFormattedValue(float value) {
                return String.format("%.0f s", value < 0 ? 0 : value);
            }
        });

        YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(Color.parseColor("#E4D342"));
        leftAxis.setTypeface(typeface);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(Color.parseColor("#E4D342"));
        leftAxis.setTextSize(10);
        // The y range is fixed at 0 to 140 dB, so points above 140 fall outside the plot.
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(140);

        binding.chart.getAxisRight().setEnabled(false);

        // Starts with one empty LINEAR data set at index 0, which updateData appends to; createSet
        // is used only when that index holds no set.
        ArrayList<Entry> entryArrayList = new ArrayList<>();
        LineDataSet lineDataSet = new LineDataSet(entryArrayList, "Sound Level");
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.setColor(Color.parseColor("#FFE400"));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_chart));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        // Fills down to -10, below the 0 axis minimum, so the filled area reaches the bottom edge
        // of the plot.
        lineDataSet.setFillFormatter((dataSet, dataProvider) -> -10f);

        LineData lineData = new LineData(lineDataSet);
        lineData.setValueTextSize(9f);
        lineData.setDrawValues(false);

        binding.chart.setData(lineData);
        binding.chart.getLegend().setEnabled(false);
        binding.chart.invalidate();
    }

    /**
     * X for each new point is the entry count before it is added times 0.1, so the first point
     * sits at 0.0 and the tenth at 0.9; a missing LineData, such as after chart.clear without
     * initChart, means nothing is plotted.
     */
    private void updateData(float db) {
        LineData lineData = binding.chart.getData();
        Log.e("check_data", "data: " + lineData);
        if (lineData != null) {
            ILineDataSet set = lineData.getDataSetByIndex(0);
            if (set == null) {
                set = createSet();
                lineData.addDataSet(set);
            }
            lineData.addEntry(new Entry(set.getEntryCount() * 0.1f, db), 0);

            // Runs after addEntry, so the count includes the new point; 15 entries give 1.5, which
            // the cast makes 1 second.
            duration = (long) (set.getEntryCount() * 0.1f);
            binding.tvDuration.setText(setTextDuration((int) duration));

            lineData.notifyDataChanged();
            binding.chart.notifyDataSetChanged();

            binding.chart.moveViewToX(lineData.getEntryCount());

        }

    }

    /**
     * Splits seconds into hours, minutes and seconds and drops leading zero units: 7 gives "07s",
     * 65 gives "01m 05s", 3725 gives "01h 02m 05s".
     */
    @SuppressLint("DefaultLocale")
    private String setTextDuration(int time) {
        String output;
        int hour, min, second;
        hour = time / 3600;
        min = (time % 3600) / 60;
        second = time % 60;
        if (hour == 0) {
            if (min == 0) {
                output = String.format("%02ds", second);
            } else {
                output = String.format("%02dm %02ds", min, second);
            }
        } else {
            output = String.format("%02dh %02dm %02ds", hour, min, second);
        }
        return output;
    }

    /**
     * Fallback data set using cubic bezier; it sets no color or fill drawable, so it keeps the
     * library defaults unlike the set built in initChart.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "Sound Level");
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.2f);
        set.setDrawFilled(true);
        set.setDrawCircles(false);
        set.setHighlightEnabled(false);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setFillFormatter((dataSet, dataProvider) -> -10f);

        return set;
    }

    /**
     * bitmap to byte
     */
    private byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Capture the chart layout as a bitmap
     */
    private Bitmap captureCombinedImage() {
        View combinedLayout = binding.llChart;

        combinedLayout.measure(View.MeasureSpec.makeMeasureSpec(combinedLayout.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(combinedLayout.getHeight(), View.MeasureSpec.EXACTLY));
        combinedLayout.layout(combinedLayout.getLeft(), combinedLayout.getTop(), combinedLayout.getRight(), combinedLayout.getBottom());

        combinedLayout.setDrawingCacheEnabled(true);
        combinedLayout.buildDrawingCache();
        Bitmap combinedImage = Bitmap.createBitmap(combinedLayout.getDrawingCache());
        combinedLayout.setDrawingCacheEnabled(false);

        return combinedImage;
    }

    /**
     * Reads min, max and average back from their text views rather than from fields, so it saves
     * what the user sees; returns false both when the title already exists and when the insert
     * fails.
     */
    private boolean saveRecording(String title) {
        String min = binding.tvMin.getText().toString();
        float valueMin = Float.parseFloat(min);

        String max = binding.tvMax.getText().toString();
        float valueMax = Float.parseFloat(max);

        String avg = binding.tvAvg.getText().toString();
        float valueAvg = Float.parseFloat(avg);

        // The description is chosen from the shown average, for example 65.3 maps to the 60 to 70
        // band.
        String description = getDescription(valueAvg);

        Bitmap bitmap = captureCombinedImage();
        byte[] imageInByte = getBytesFromBitmap(bitmap);

        SoundMeterDatabaseHelper soundMeterDatabaseHelper = new SoundMeterDatabaseHelper(requireActivity());
        SQLiteDatabase db = soundMeterDatabaseHelper.getWritableDatabase();

        // Looks for an existing row with the same title; any match skips the insert, which keeps
        // titles unique in SoundItems.
        Cursor cursor = db.query("SoundItems", new String[]{"title"},
                "title = ?", new String[]{title}, null, null, null);

        if (cursor.getCount() == 0) {
            cursor.close();
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("startTime", startTime);
            values.put("duration", duration);
            values.put("min", valueMin);
            values.put("max", valueMax);
            values.put("avg", valueAvg);
            values.put("description", description);
            values.put("image", imageInByte);

            // SQLiteDatabase.insert returns -1 when the row could not be written, which drives the
            // error toast below.
            long newRowId = db.insert("SoundItems", null, values);
            db.close();

            if (newRowId != -1) {
                Toast.makeText(requireActivity(), getString(R.string.recording_saved), Toast.LENGTH_SHORT).show();
                return true;
            } else {
                Toast.makeText(requireActivity(), getString(R.string.error_saving_recording), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            db.close();
            cursor.close();
            return false;
        }


    }

    /**
     * Set by the save button before the meter is paused; true means the meter was running and
     * should resume when the dialog closes.
     */
    private boolean checkPause;

    /**
     * Full-screen dialog with a transparent background; setCancelable(false) means back or an
     * outside tap cannot close it, so only cancel or a successful save dismiss it.
     */
    private void showSaveDialog() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_set_name_record);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText edtName = dialog.findViewById(R.id.edt_name);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView btnSave = dialog.findViewById(R.id.btn_save);
        ImageView btnClear = dialog.findViewById(R.id.btn_clear);

        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading space is trimmed away and the cursor moved to the end, so " ab"
                // becomes "ab"; setText re-enters this callback with the trimmed text, and trim
                // also strips trailing spaces.
                String strName = s.toString();
                if (strName.startsWith(" ")) {
                    edtName.setText(strName.trim());
                    edtName.setSelection(edtName.getText().length());
                    btnClear.setVisibility(View.INVISIBLE);
                }
                // The clear button shows only for non-empty text that does not start with a space.
                if (s.length() > 0 && s.charAt(0) != ' ') {
                    btnClear.setVisibility(View.VISIBLE);
                } else {
                    btnClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        btnClear.setOnClickListener(view -> edtName.setText(""));

        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (checkPause) {
                resumeMeter();
                isPause = false;
                binding.ivPause.setImageResource(R.drawable.ic_pause);
            }
        });

        btnSave.setOnClickListener(view -> {
            // The title is trimmed before the empty check, so an all-space name counts as empty
            // and prompts for a name.
            String title = edtName.getText().toString().trim();
            if (!title.isEmpty()) {
                boolean checkSave = saveRecording(title);
                if (checkSave) {
                    dialog.dismiss();
                    if (checkPause) {
                        resumeMeter();
                        isPause = false;
                        binding.ivPause.setImageResource(R.drawable.ic_pause);
                    }
                } else {
                    // On a false result the dialog stays open, so the user can enter another title
                    // and save again.
                    Toast.makeText(requireActivity(), getString(R.string.title_already_exists), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(requireActivity(), getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show();
            }
        });

        // Runs on every dismiss, including after save and cancel, so the resume also happens from
        // here once dismissal completes.
        dialog.setOnDismissListener(dialogInterface -> {
            if (checkPause) {
                resumeMeter();
                isPause = false;
                binding.ivPause.setImageResource(R.drawable.ic_pause);
            }
        });
        dialog.setCancelable(false);

        dialog.show();
    }

    /**
     * Function to get the description based on the average decibel value
     */
    private String getDescription(float db) {
        String description;
        if (db >= 0 && db < 20) {
            description = getString(R.string.normal_breathing);
        } else if (db >= 20 && db < 30) {
            description = getString(R.string.rustling_leaves_mosquito);
        } else if (db >= 30 && db < 40) {
            description = getString(R.string.whisper_rustling_leaves);
        } else if (db >= 40 && db < 50) {
            description = getString(R.string.moderate_stream);
        } else if (db >= 50 && db < 60) {
            description = getString(R.string.refrigerator);
        } else if (db >= 60 && db < 70) {
            description = getString(R.string.conversation_quite_office);
        } else if (db >= 70 && db < 80) {
            description = getString(R.string.car_city_traffic);
        } else if (db >= 80 && db < 90) {
            description = getString(R.string.truck_city_traffic_noise);
        } else if (db >= 90 && db < 100) {
            description = getString(R.string.hairdryer_lawnmower);
        } else if (db >= 100 && db < 110) {
            description = getString(R.string.helicopter_train);
        } else if (db >= 110 && db < 120) {
            description = getString(R.string.trombone);
        } else if (db >= 120 && db < 130) {
            description = getString(R.string.police_siren_boom_box);
        } else if (db >= 130 && db < 140) {
            description = getString(R.string.jet_takeoff_shotgun_firing);
        } else if (db >= 140) {
            description = getString(R.string.fireworks);
        } else {
            description = getString(R.string.unknown);
        }
        return description;
    }

    @Override
    public FragmentSoundMeterBinding setBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentSoundMeterBinding.inflate(inflater, container, false);
    }


    /**
     * Only RESULT_OK from the result or camera screen reloads the native ad here and asks the host
     * activity to reload its ads; other results are ignored.
     */
    ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            loadNativeSound();
            onReloadAds();
        }
    });

    private void onReloadAds() {
        // Reloading is delegated only when the host is SoundMeter2Activity; any other host is
        // skipped.
        if (requireActivity() instanceof SoundMeter2Activity) {
            ((SoundMeter2Activity) requireActivity()).reloadAds();
        }
    }

    private void startToShowResult() {
        // Sends the current reading plus calibration, for example 60.0 plus 2.5 gives 62.5; if
        // launch throws, startActivity opens the screen with no result callback.
        float valueDb = currentDb + SPUtils.getFloat(requireContext(), "value_cali", 0.0f);
        Intent intent = new Intent(requireContext(), ShowResultActivity.class);
        intent.putExtra("value_db", valueDb);
        try {
            resultLauncher.launch(intent);
        } catch (Exception e) {
            startActivity(intent);
        }
    }

    @Override
    public void initView() {
        loadNativeSound();
        loadInterAll();
        startTime = System.currentTimeMillis();
        // The recorder has to exist before startRecording runs from onResume.
        recorder = new Recorder();
        typeface = ResourcesCompat.getFont(requireActivity(), R.font.pro__400);
        initChart();
    }

    /**
     * Puts a placeholder layout into the container at once and swaps in the populated ad view when
     * the ad loads; any failed condition, load error or exception hides the container.
     */
    public void loadNativeSound() {
        try {
            if (IsNetWork.haveNetworkConnectionUMP(requireContext()) && ConstantIdAds.listIDAdsNativeAll.size() != 0 && ConstantRemote.native_sound) {
                if (CheckAds.getInstance().isShowAds(requireContext())) {

                    NativeAdView adView = (NativeAdView) LayoutInflater.from(requireContext())
                            .inflate(R.layout.layout_native_load_small_right, null);
                    binding.nativeSound.removeAllViews();
                    binding.nativeSound.addView(adView);


                    Admob.getInstance().loadNativeAd(requireContext(), ConstantIdAds.listIDAdsNativeAll, new AdCallback() {

                        @Override
                        public void onAdFailedToLoad(@Nullable LoadAdError i) {
                            binding.nativeSound.setVisibility(View.GONE);
                        }

                        @Override
                        public void onUnifiedNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {

                            NativeAdView adView = (NativeAdView) LayoutInflater.from(requireContext())
                                    .inflate(R.layout.layout_native_show_small_right, null);
                            binding.nativeSound.removeAllViews();
                            binding.nativeSound.addView(adView);
                            Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView);
                            CheckAds.checkAds(adView,"OT");
                        }
                    });
                } else {
                    binding.nativeSound.setVisibility(View.GONE);
                }

            } else {
                binding.nativeSound.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.nativeSound.setVisibility(View.GONE);
        }
    }

    /**
     * Requests an interstitial only when none is cached; the cache is a static field, so every
     * screen that reads ConstantIdAds.inter_all shares it.
     */
    private void loadInterAll() {
        if (IsNetWork.haveNetworkConnectionUMP(requireContext()) && ConstantIdAds.inter_all == null && ConstantIdAds.listIDAdsInterAll.size() != 0) {
            ConstantIdAds.inter_all = CommonAd.getInstance().getInterstitialAds(requireContext(), ConstantIdAds.listIDAdsInterAll);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            recorder.deleteRecording();
            handler.hasMessages(msgWhat);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            handler.removeMessages(msgWhat);
            recorder.deleteRecording();
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        startRecording(FileUtil.createFile("sound_meter.amr", requireActivity()));
    }


    /**
     * On success the poll loop starts, still gated by isPause; on failure World.dbCount is zeroed
     * and the sound view refreshed so it shows no stale reading, and a toast tells the user; a
     * thrown exception shows a different toast.
     */
    public void startRecording(File file) {
        try {
            recorder.setmFile(file);
            boolean startSuccess = recorder.startRecording();
            if (startSuccess) {
                startListen();
            } else {
                World.dbCount = 0;
                binding.soundView.refresh();
                Toast.makeText(requireActivity(),
                        getString(R.string.failed_recoding),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(requireActivity(), getString(R.string.something_wrong),
                    Toast.LENGTH_SHORT).show();
            e.getStackTrace();
        }
    }

}
