/*
 * Holds typed references to every view with an id in R.layout.fragment_sound_meter, so callers
 * reach the chart, meter view, control icons and text labels without repeated lookups. Callers get
 * an instance through inflate, which inflates the layout and hands its root to bind, or they call
 * bind directly on a tree that is already inflated. bind looks up twenty-one child views in a
 * fixed order and throws on the first one that is absent, so an instance exists only when all of
 * them were found. The instance holds no other state, and every field is final.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.CustomTextView;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util.SoundMeterView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the screen's top
 * view through getRoot.
 */
public final class FragmentSoundMeterBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns. bind casts the root it receives to
   * LinearLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCameraSensor;

  @NonNull
  public final LinearLayout btnShowResult;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llAvg;

  @NonNull
  public final ConstraintLayout llChart;

  @NonNull
  public final LinearLayout llMax;

  @NonNull
  public final LinearLayout llMin;

  @NonNull
  public final RelativeLayout nativeSound;

  @NonNull
  public final SoundMeterView soundView;

  @NonNull
  public final CustomTextView tvAvg;

  @NonNull
  public final TextView tvDb;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final CustomTextView tvMax;

  @NonNull
  public final CustomTextView tvMin;

  @NonNull
  public final TextView tvPeak;

  @NonNull
  public final CustomTextView tvValue;

  /**
   * Private, so every instance passes through bind and its null checks first; it only stores its
   * arguments.
   */
  private FragmentSoundMeterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCameraSensor, @NonNull LinearLayout btnShowResult,
      @NonNull LineChart chart, @NonNull FrameLayout frAdsMain, @NonNull Guideline guideline,
      @NonNull ImageView ivPause, @NonNull ImageView ivReset, @NonNull ImageView ivSave,
      @NonNull LinearLayout llAvg, @NonNull ConstraintLayout llChart, @NonNull LinearLayout llMax,
      @NonNull LinearLayout llMin, @NonNull RelativeLayout nativeSound,
      @NonNull SoundMeterView soundView, @NonNull CustomTextView tvAvg, @NonNull TextView tvDb,
      @NonNull TextView tvDuration, @NonNull CustomTextView tvMax, @NonNull CustomTextView tvMin,
      @NonNull TextView tvPeak, @NonNull CustomTextView tvValue) {
    this.rootView = rootView;
    this.btnCameraSensor = btnCameraSensor;
    this.btnShowResult = btnShowResult;
    this.chart = chart;
    this.frAdsMain = frAdsMain;
    this.guideline = guideline;
    this.ivPause = ivPause;
    this.ivReset = ivReset;
    this.ivSave = ivSave;
    this.llAvg = llAvg;
    this.llChart = llChart;
    this.llMax = llMax;
    this.llMin = llMin;
    this.nativeSound = nativeSound;
    this.soundView = soundView;
    this.tvAvg = tvAvg;
    this.tvDb = tvDb;
    this.tvDuration = tvDuration;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvPeak = tvPeak;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params cannot come from a container, and the root stays
   * unattached.
   */
  @NonNull
  public static FragmentSoundMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_sound_meter, parent, false);
    // Attaching is done by hand here instead. Passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added. If a view is missing, the exception comes after the root
    // has already joined parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree of this layout, whoever inflated it. A missing view ends in a
   * NullPointerException that names its resource, not a null field.
   */
  @NonNull
  public static FragmentSoundMeterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the return at the end of the block. Any break skips
    // that return and lands on the throw below, with id still holding the failing lookup's id. For
    // example, if btn_camera_sensor is found but btn_show_result is not, id equals
    // R.id.btn_show_result at the break, and later views are never searched.
    missingId: {
      id = R.id.btn_camera_sensor;
      LinearLayout btnCameraSensor = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraSensor == null) {
        break missingId;
      }

      id = R.id.btn_show_result;
      LinearLayout btnShowResult = ViewBindings.findChildViewById(rootView, id);
      if (btnShowResult == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ll_avg;
      LinearLayout llAvg = ViewBindings.findChildViewById(rootView, id);
      if (llAvg == null) {
        break missingId;
      }

      id = R.id.ll_chart;
      ConstraintLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.ll_max;
      LinearLayout llMax = ViewBindings.findChildViewById(rootView, id);
      if (llMax == null) {
        break missingId;
      }

      id = R.id.ll_min;
      LinearLayout llMin = ViewBindings.findChildViewById(rootView, id);
      if (llMin == null) {
        break missingId;
      }

      id = R.id.nativeSound;
      RelativeLayout nativeSound = ViewBindings.findChildViewById(rootView, id);
      if (nativeSound == null) {
        break missingId;
      }

      id = R.id.sound_view;
      SoundMeterView soundView = ViewBindings.findChildViewById(rootView, id);
      if (soundView == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      CustomTextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_db;
      TextView tvDb = ViewBindings.findChildViewById(rootView, id);
      if (tvDb == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_max;
      CustomTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      CustomTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_peak;
      TextView tvPeak = ViewBindings.findChildViewById(rootView, id);
      if (tvPeak == null) {
        break missingId;
      }

      id = R.id.tv_value;
      CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The cast needs the layout's
      // top view to be a LinearLayout.
      return new FragmentSoundMeterBinding((LinearLayout) rootView, btnCameraSensor, btnShowResult,
          chart, frAdsMain, guideline, ivPause, ivReset, ivSave, llAvg, llChart, llMax, llMin,
          nativeSound, soundView, tvAvg, tvDb, tvDuration, tvMax, tvMin, tvPeak, tvValue);
    }
    // Turns the integer id back into its resource name for the message. Resources throws
    // NotFoundException instead if the id is unknown to it.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks that the view would otherwise have become null in a @NonNull
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
