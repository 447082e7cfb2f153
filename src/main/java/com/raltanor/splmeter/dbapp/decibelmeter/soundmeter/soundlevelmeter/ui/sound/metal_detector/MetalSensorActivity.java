/*
 * Reads the magnetometer while the screen is in the foreground and turns each reading into a field
 * strength. It keeps a running min, max and average, adds the reading to a time chart and the
 * gauge view, and raises an alert when the strength passes a threshold kept in SPUtils. initView
 * prepares the tone, font, stats and chart before any sensor event can arrive. onResume and
 * onPause register and unregister the listener. resetValues wipes the stats and rebuilds the
 * chart, and the control buttons only flip flags that onSensorChanged reads. Native and banner ads
 * are loaded in their own containers, apart from the sensor path.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.metal_detector;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ads.sapp.admob.Admob;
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
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityMetalSensorBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.DialogThresholdBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SPUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Reads the magnetometer while shown and displays x, y, z and the field strength in µT, with
 * min, max and average since the start or the last reset, a chart and a gauge. Above the saved
 * threshold the screen shows an alert and beeps while the sound is on.
 */
public class MetalSensorActivity extends BaseActivity<ActivityMetalSensorBinding> implements SensorEventListener {
    /**
     * Used when no threshold has been saved yet, and shown as the dialog hint in that case.
     */
    private static final float DEFAULT_THRESHOLD = 60f;

    private SensorManager sensorManager;
    private Sensor magneticSensor;
    private ToneGenerator toneGenerator;
    private Typeface typeface;

    /**
     * Both flags are flipped only by their buttons. isPause makes onSensorChanged drop readings,
     * and isSound only gates the beep; the visual alert still shows when sound is off.
     */
    private boolean isPause = false;
    private boolean isSound = true;
    private float threshold;

    /**
     * Running statistics since the start or the last reset. valueCount of 0 tells onSensorChanged
     * that the next reading must seed min and max instead of being compared with the zeros left by
     * resetValues.
     */
    private float minValue;
    private float maxValue;
    private float totalValue;
    private int valueCount;
    /**
     * The zero point of the chart's x axis in wall-clock milliseconds, so chart positions are
     * seconds since the start or the last reset.
     */
    private long startTime;

    @Override
    public ActivityMetalSensorBinding getBinding() {
        return ActivityMetalSensorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        EventTracking.logEvent(this, "metal_detector_view");
        loadNativeMetal();
        loadBannerCollapsible();
        // Loaded once here; showThresholdDialog updates both this field and the saved value, so
        // the activity never needs to read it again.
        threshold = SPUtils.getFloat(this, SPUtils.THRESH_OLD_METAL, DEFAULT_THRESHOLD);
        // The font must be loaded before resetValues, because resetValues calls initChart, which
        // applies it to both axis label sets.
        typeface = ResourcesCompat.getFont(this, R.font.pro__400);
        // Tone volume 100 on the music stream. The generator lives as long as the activity and is
        // released in onDestroy.
        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        binding.done.setVisibility(View.INVISIBLE);
        // Puts the statistics, labels, gauge and chart into their empty state before the listener
        // is registered in onResume.
        resetValues();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Without the sensor, only a message is shown; onResume registers nothing, so every value
        // stays at the zeros set above.
        if (magneticSensor == null) {
            Toast.makeText(this, getString(R.string.no_magnetic_sensor), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void bindView() {
        binding.ivArrowLeft.setOnClickListener(v -> {
            EventTracking.logEvent(this, "metal_detector_back_click");
            onBack();
        });
        binding.ivInfo.setOnClickListener(v -> {
            EventTracking.logEvent(this, "metal_detector_info_click");
            startActivity(new Intent(this, InfoMetalActivity.class));
        });
        binding.ivThreshold.setOnClickListener(v -> {
            EventTracking.logEvent(this, "metal_detector_threshold_click");
            showThresholdDialog();
        });
        binding.ivSound.setOnClickListener(v -> {
            isSound = !isSound;
            binding.ivSound.setImageResource(isSound ? R.drawable.ic_sound_on : R.drawable.ic_sound_off);
        });
        binding.ivPause.setOnClickListener(v -> {
            isPause = !isPause;
            binding.ivPause.setImageResource(isPause ? R.drawable.ic_resume : R.drawable.ic_pause);
        });
        binding.ivReset.setOnClickListener(v -> {
            EventTracking.logEvent(this, "metal_detector_reset_click");
            resetValues();
            Toast.makeText(this, getString(R.string.reset_successfully), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (magneticSensor != null) {
            // SENSOR_DELAY_UI asks for a rate suited to screen updates. Registering here and
            // unregistering in onPause means no readings are processed while another screen is in
            // front.
            sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        toneGenerator.release();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings that arrive while paused are thrown away rather than added to the statistics.
        // startTime keeps running, so after resuming the chart continues at the later elapsed time
        // and leaves a gap in x.
        if (isPause) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Strength is the length of the x, y, z vector: for x = 30, y = 40, z = 0 it is sqrt(900 +
        // 1600) = 50.
        float value = (float) Math.sqrt(x * x + y * y + z * z);

        // The first reading after a reset becomes both min and max. For readings 50, 45 and 70
        // that gives min 45, max 70 and average 165 / 3 = 55.
        if (valueCount == 0) {
            minValue = value;
            maxValue = value;
        } else {
            minValue = Math.min(minValue, value);
            maxValue = Math.max(maxValue, value);
        }
        totalValue += value;
        valueCount++;

        binding.tvX.setText(format(x));
        binding.tvY.setText(format(y));
        binding.tvZ.setText(format(z));
        // valueCount was raised just above and is at least 1, so the average never divides by
        // zero.
        showValues(value, minValue, maxValue, totalValue / valueCount);
        binding.metalView.setValue(value);
        updateChart(value);

        // The check is strict, so a reading exactly equal to the threshold clears the alert. Every
        // reading above it starts a new 150 ms beep, so the tone repeats for as long as the
        // strength stays high.
        if (value > threshold) {
            binding.done.setVisibility(View.VISIBLE);
            if (isSound) {
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            }
        } else {
            binding.done.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @SuppressLint("DefaultLocale")
    private String format(float value) {
        // String.format follows the default locale, where the decimal mark may be a comma. The
        // replace makes 12.34 show as "12.3" in every locale. %.1f uses no grouping, so the only
        // comma it can produce is the decimal mark.
        return String.format("%.1f", value).replace(",", ".");
    }

    private void showValues(float value, float min, float max, float avg) {
        binding.tvValue.setText(format(value));
        binding.tvMin.setText(format(min));
        binding.tvMax.setText(format(max));
        binding.tvAvg.setText(format(avg));
    }

    /**
     * Clears min, max, average and the chart; the next reading starts a new series.
     */
    private void resetValues() {
        // Zeroing valueCount is what makes the next reading seed min and max.
        minValue = 0;
        maxValue = 0;
        totalValue = 0;
        valueCount = 0;
        // Resetting the clock here makes the rebuilt chart start again at 0 s.
        startTime = System.currentTimeMillis();
        binding.tvX.setText(format(0));
        binding.tvY.setText(format(0));
        binding.tvZ.setText(format(0));
        showValues(0, 0, 0, 0);
        binding.metalView.setValue(0);
        // clear drops the old data set, and initChart installs a new empty one for updateChart to
        // append to.
        binding.chart.clear();
        initChart();
    }

    private void showThresholdDialog() {
        Dialog dialog = new Dialog(this);
        DialogThresholdBinding dialogBinding = DialogThresholdBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The current threshold appears only as a hint, so the field starts empty and OK with
        // nothing typed is rejected.
        dialogBinding.edt.setHint(format(threshold));

        dialogBinding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.btnOk.setOnClickListener(v -> {
            // An empty or non-numeric entry is refused and the old threshold kept.
            float value;
            try {
                // Float.parseFloat accepts signs and exponents, so "75", " 75.5 " after trim, "-3"
                // and "1e2" all pass.
                value = Float.parseFloat(dialogBinding.edt.getText().toString().trim());
            } catch (NumberFormatException e) {
                Toast.makeText(this, getString(R.string.enter_valid_threshold), Toast.LENGTH_SHORT).show();
                return;
            }
            // Any parsed number is kept, including 0 or a negative value. Either one makes every
            // reading above it raise the alert, and the new value takes effect from the next
            // reading.
            threshold = value;
            SPUtils.setFloat(this, SPUtils.THRESH_OLD_METAL, value);
            Toast.makeText(this, getString(R.string.set_successfully), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Converts dp to pixels with the screen density and rounds half up: 38 dp at density 2.75 is
     * 104.5, which becomes 105 px.
     */
    public int dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    private void initChart() {
        // The left and bottom offsets leave room for the y labels drawn outside the chart and for
        // the x labels at the bottom, and the right offset is zero because the right axis is
        // disabled.
        binding.chart.setViewPortOffsets(dpToPx(38, this), dpToPx(10, this), 0, dpToPx(18, this));
        binding.chart.setTouchEnabled(false);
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
        xAxis.setValueFormatter(new ValueFormatter() {
            @SuppressLint("DefaultLocale")
            @Override
            public String getFormattedValue(float value) {
                // Elapsed seconds are printed without decimals, rounding half up, and any negative
                // position is shown as 0: 12.6 becomes "13 s".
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
        // The same range as the gauge; stronger fields are drawn clipped.
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(SPUtils.getDisplayTypeMax());

        binding.chart.getAxisRight().setEnabled(false);

        // The one data set at index 0 starts empty; updateChart appends every reading to it.
        LineDataSet lineDataSet = new LineDataSet(new ArrayList<>(), "Magnetic field");
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.setColor(Color.parseColor("#FFE400"));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.bg_chart));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        // The fill reaches down to -10, below the axis minimum of 0, so the fill drawable covers
        // the whole area under the line down to the bottom edge.
        lineDataSet.setFillFormatter((dataSet, dataProvider) -> -10f);

        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);

        binding.chart.setData(lineData);
        binding.chart.getLegend().setEnabled(false);
        binding.chart.invalidate();
    }

    /**
     * Adds the reading at the seconds elapsed since the start or the last reset.
     */
    private void updateChart(float value) {
        // Both checks cover the time before initChart has installed data, or right after a clear,
        // so a reading never goes into a missing set.
        LineData lineData = binding.chart.getData();
        if (lineData != null) {
            ILineDataSet set = lineData.getDataSetByIndex(0);
            if (set != null) {
                // x is the elapsed time in seconds: a reading taken 2,500 ms after the reset is
                // placed at 2.5. Entries keep building up until the next reset clears them.
                lineData.addEntry(new Entry((System.currentTimeMillis() - startTime) / 1000f, value), 0);
                lineData.notifyDataChanged();
                binding.chart.notifyDataSetChanged();
                binding.chart.moveViewToX(lineData.getEntryCount());
            }
        }
    }

    /**
     * Hides the container when offline, when no native IDs are set, when the remote flag is off,
     * or when CheckAds says ads are off. Otherwise a loading layout shows until the ad arrives.
     */
    public void loadNativeMetal() {
        try {
            if (!IsNetWork.haveNetworkConnectionUMP(this)
                    || ConstantIdAds.listIDAdsNativeAll.size() == 0
                    || !ConstantRemote.native_metal
                    || !CheckAds.getInstance().isShowAds(this)) {
                binding.nativeMetal.setVisibility(View.GONE);
                return;
            }
            // A loading layout fills the container first, so space is held while the request runs.
            @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_load_small_above, null);
            binding.nativeMetal.removeAllViews();
            binding.nativeMetal.addView(adView);
            Admob.getInstance().loadNativeAd(this, ConstantIdAds.listIDAdsNativeAll, new AdCallback() {
                @Override
                public void onAdFailedToLoad(@Nullable LoadAdError i) {
                    // On failure the whole container is hidden, loading layout included.
                    binding.nativeMetal.setVisibility(View.GONE);
                }

                @Override
                public void onUnifiedNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                    // The loaded ad goes into a second layout that replaces the loading one.
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(MetalSensorActivity.this).inflate(R.layout.layout_native_show_small_above, null);
                    binding.nativeMetal.removeAllViews();
                    binding.nativeMetal.addView(adView);
                    Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView);
                    CheckAds.checkAds(adView, "OT");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            binding.nativeMetal.setVisibility(View.GONE);
        }
    }

    private void loadBannerCollapsible() {
        // All three conditions must hold for the banner to show. Unlike the native ad, the
        // CheckAds setting is not consulted here.
        if (IsNetWork.haveNetworkConnectionUMP(this)
                && ConstantIdAds.listIDAdsBannerCollapsible.size() != 0
                && ConstantRemote.banner_collapsible_metal) {
            Admob.getInstance().loadCollapsibleBannerFloor(this, ConstantIdAds.listIDAdsBannerCollapsible, "bottom");
            binding.rlBanner.setVisibility(View.VISIBLE);
        } else {
            binding.rlBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBack() {
        // The caller receives RESULT_OK however the screen is left, whether from the arrow or
        // through onBack.
        setResult(RESULT_OK);
        finishThisActivity();
    }
}
