/*
 * Gives the metal-sensor screen typed access to its ConstraintLayout root and twenty-seven
 * children, among them an MPAndroidChart LineChart, a MetalSensorView, seven ImageViews, six
 * LinearLayouts and seven CustomTextViews. Callers obtain an instance from either inflate overload
 * or from bind on an existing tree; every path ends in bind. bind resolves ids in field
 * declaration order and either hands all the views to the private constructor or throws for the
 * first one it cannot find. Because the fields are final and set once, every later access goes
 * through them without further id lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.CustomTextView;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.metal_detector.MetalSensorView;

public final class ActivityMetalSensorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class under the banner id passes; every narrower field
   * below fails with ClassCastException in bind if its layout class changes.
   */
  @NonNull
  public final View banner;

  /**
   * bind only locates the chart; axes, data and styling are left to whoever uses this binding.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView done;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivThreshold;

  @NonNull
  public final LinearLayout llAvg;

  @NonNull
  public final LinearLayout llMin;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final LinearLayout llXAxis;

  @NonNull
  public final LinearLayout llYAxis;

  @NonNull
  public final LinearLayout llZAxis;

  @NonNull
  public final MetalSensorView metalView;

  @NonNull
  public final RelativeLayout nativeMetal;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tv;

  /**
   * Typed to the app's CustomTextView rather than TextView, so each of the seven ids from tv_avg
   * to tv_z must use that class in the layout or bind fails on assignment.
   */
  @NonNull
  public final CustomTextView tvAvg;

  @NonNull
  public final CustomTextView tvMax;

  @NonNull
  public final CustomTextView tvMin;

  @NonNull
  public final CustomTextView tvValue;

  @NonNull
  public final CustomTextView tvX;

  @NonNull
  public final CustomTextView tvY;

  @NonNull
  public final CustomTextView tvZ;

  /**
   * Takes all 28 views positionally and is reached only from bind, so adding a view means a new
   * field, parameter, assignment and lookup kept in matching order.
   */
  private ActivityMetalSensorBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull LineChart chart, @NonNull ImageView done, @NonNull FrameLayout frAdsMain,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivInfo, @NonNull ImageView ivPause,
      @NonNull ImageView ivReset, @NonNull ImageView ivSound, @NonNull ImageView ivThreshold,
      @NonNull LinearLayout llAvg, @NonNull LinearLayout llMin, @NonNull LinearLayout llValue,
      @NonNull LinearLayout llXAxis, @NonNull LinearLayout llYAxis, @NonNull LinearLayout llZAxis,
      @NonNull MetalSensorView metalView, @NonNull RelativeLayout nativeMetal,
      @NonNull RelativeLayout rlBanner, @NonNull TextView tv, @NonNull CustomTextView tvAvg,
      @NonNull CustomTextView tvMax, @NonNull CustomTextView tvMin,
      @NonNull CustomTextView tvValue, @NonNull CustomTextView tvX, @NonNull CustomTextView tvY,
      @NonNull CustomTextView tvZ) {
    this.rootView = rootView;
    this.banner = banner;
    this.chart = chart;
    this.done = done;
    this.frAdsMain = frAdsMain;
    this.ivArrowLeft = ivArrowLeft;
    this.ivInfo = ivInfo;
    this.ivPause = ivPause;
    this.ivReset = ivReset;
    this.ivSound = ivSound;
    this.ivThreshold = ivThreshold;
    this.llAvg = llAvg;
    this.llMin = llMin;
    this.llValue = llValue;
    this.llXAxis = llXAxis;
    this.llYAxis = llYAxis;
    this.llZAxis = llZAxis;
    this.metalView = metalView;
    this.nativeMetal = nativeMetal;
    this.rlBanner = rlBanner;
    this.tv = tv;
    this.tvAvg = tvAvg;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvValue = tvValue;
    this.tvX = tvX;
    this.tvY = tvY;
    this.tvZ = tvZ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent: the root gets no container layout params and is not
   * attached.
   */
  @NonNull
  public static ActivityMetalSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetalSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so root stays the layout's own view for bind;
    // attaching during inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_metal_sensor, parent, false);
    // attachToParent true demands a non-null parent, because parent is dereferenced here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMetalSensorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break from any failed lookup leaves this block, skipping the return, and lands on the
    // error path with id naming the failed view.
    missingId: {
      id = R.id.banner;
      // Checks run in field declaration order, which decides which id is reported when several are
      // absent.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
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

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_threshold;
      ImageView ivThreshold = ViewBindings.findChildViewById(rootView, id);
      if (ivThreshold == null) {
        break missingId;
      }

      id = R.id.ll_avg;
      LinearLayout llAvg = ViewBindings.findChildViewById(rootView, id);
      if (llAvg == null) {
        break missingId;
      }

      id = R.id.ll_min;
      LinearLayout llMin = ViewBindings.findChildViewById(rootView, id);
      if (llMin == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.ll_x_axis;
      LinearLayout llXAxis = ViewBindings.findChildViewById(rootView, id);
      if (llXAxis == null) {
        break missingId;
      }

      id = R.id.ll_y_axis;
      LinearLayout llYAxis = ViewBindings.findChildViewById(rootView, id);
      if (llYAxis == null) {
        break missingId;
      }

      id = R.id.ll_z_axis;
      LinearLayout llZAxis = ViewBindings.findChildViewById(rootView, id);
      if (llZAxis == null) {
        break missingId;
      }

      id = R.id.metal_view;
      // The lookup's result type is inferred from this variable, so a layout that places another
      // class under metal_view fails here with ClassCastException rather than returning null.
      MetalSensorView metalView = ViewBindings.findChildViewById(rootView, id);
      if (metalView == null) {
        break missingId;
      }

      id = R.id.nativeMetal;
      RelativeLayout nativeMetal = ViewBindings.findChildViewById(rootView, id);
      if (nativeMetal == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      CustomTextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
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

      id = R.id.tv_value;
      CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_x;
      CustomTextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.tv_y;
      CustomTextView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      // Last of the 27 checks; passing it means every child exists.
      id = R.id.tv_z;
      CustomTextView tvZ = ViewBindings.findChildViewById(rootView, id);
      if (tvZ == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; neighbours such as tvAvg through tvZ
      // share a type, so a swap still compiles but binds the wrong views.
      return new ActivityMetalSensorBinding((ConstraintLayout) rootView, banner, chart, done,
          frAdsMain, ivArrowLeft, ivInfo, ivPause, ivReset, ivSound, ivThreshold, llAvg, llMin,
          llValue, llXAxis, llYAxis, llZAxis, metalView, nativeMetal, rlBanner, tv, tvAvg, tvMax,
          tvMin, tvValue, tvX, tvY, tvZ);
    }
    // If tv_value and tv_z are both absent, the checks stop at tv_value: id equals R.id.tv_value,
    // tv_z is never examined, and only tv_value appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not catch it; a layout and binding that disagree
    // fail on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
