/*
 * Maps R.layout.activity_detail_item_sound onto typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up the ten required views once, in field order, so callers
 * reach each view through a field instead of searching the tree again. getRoot returns the
 * LinearLayout that bind received.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

/**
 * Typed holder for the ten views of R.layout.activity_detail_item_sound, whose root is a
 * LinearLayout. bind throws rather than building an instance with a null field.
 */
public final class ActivityDetailItemSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final RelativeLayout nativeDetail;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from inflate or bind, and both pass through every lookup
   * first.
   */
  private ActivityDetailItemSoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivChart,
      @NonNull RelativeLayout nativeDetail, @NonNull TextView tvAvg,
      @NonNull TextView tvDescription, @NonNull TextView tvDuration, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivChart = ivChart;
    this.nativeDetail = nativeDetail;
    this.tvAvg = tvAvg;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied and nothing is
    // attached; the caller adds getRoot() to the screen, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return parent instead of
    // the layout's root, and bind would then search from the wrong view. parent is still passed so
    // the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.activity_detail_item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailItemSoundBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Example: if tv_avg is absent, the checks for iv_arrow_left, iv_chart and native_detail pass,
    // id is left at R.id.tv_avg, and the break skips the remaining lookups. The exception then
    // names tv_avg, and later missing views go unreported.
    missingId: {
      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_chart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.native_detail;
      RelativeLayout nativeDetail = ViewBindings.findChildViewById(rootView, id);
      if (nativeDetail == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, and it throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityDetailItemSoundBinding((LinearLayout) rootView, ivArrowLeft, ivChart,
          nativeDetail, tvAvg, tvDescription, tvDuration, tvMax, tvMin, tvTime, tvTitle);
    }
    // Reached only through a break. getResourceName turns the first missing id into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
