/*
 * Binds the fragment_calibration layout to a LinearLayout root and nine child views, exposed as
 * final fields. Inflation and binding happen in a fixed order: an inflate overload inflates the
 * layout, optionally adds it to a parent, then hands the root to bind. bind looks up the nine ids
 * one after another and constructs the binding only when every lookup succeeds. Otherwise it
 * throws NullPointerException naming the first absent id.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

public final class FragmentCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although the name starts with iv, this field is a TextView, and bind assigns the lookup to a
   * TextView. A view of another type at iv_bang therefore fails with ClassCastException, not with
   * the missing-view message.
   */
  @NonNull
  public final TextView ivBang;

  /**
   * ivMinus and ivPlus are the only ImageView fields; every other child here is a TextView.
   */
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvCali;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvPeak;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSum;

  private FragmentCalibrationBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBang,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlus, @NonNull TextView tvCali,
      @NonNull TextView tvDone, @NonNull TextView tvPeak, @NonNull TextView tvReset,
      @NonNull TextView tvResult, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.ivBang = ivBang;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvCali = tvCali;
    this.tvDone = tvDone;
    this.tvPeak = tvPeak;
    this.tvReset = tvReset;
    this.tvResult = tvResult;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment, so the returned root has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching is left to the addView call
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalibrationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the labelled break leaves id on the failing
    // lookup. For example, if tv_peak and tv_sum are both absent, the search stops at tv_peak and
    // tv_reset, tv_result and tv_sum are never checked.
    missingId: {
      id = R.id.iv_bang;
      TextView ivBang = ViewBindings.findChildViewById(rootView, id);
      if (ivBang == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tv_cali;
      TextView tvCali = ViewBindings.findChildViewById(rootView, id);
      if (tvCali == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_peak;
      TextView tvPeak = ViewBindings.findChildViewById(rootView, id);
      if (tvPeak == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCalibrationBinding((LinearLayout) rootView, ivBang, ivMinus, ivPlus,
          tvCali, tvDone, tvPeak, tvReset, tvResult, tvSum);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // carries a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
