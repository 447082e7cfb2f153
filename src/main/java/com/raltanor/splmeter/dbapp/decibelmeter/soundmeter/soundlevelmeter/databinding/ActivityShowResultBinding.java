/*
 * Gives typed access to the eleven child views of the activity_show_result layout, whose root is a
 * LinearLayout rather than a ConstraintLayout. Both inflate overloads end in bind, which is also
 * the entry point for an already inflated tree. bind resolves the children in field order and
 * builds the object only when none is missing, so every public field is non-null once an instance
 * exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

public final class ActivityShowResultBinding implements ViewBinding {
  /**
   * Stored as LinearLayout so getRoot can return that type; the cast in bind enforces it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnMeasureMore;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final RelativeLayout nativeResult;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a view, so the constructor needs no null
   * checks of its own.
   */
  private ActivityShowResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMeasureMore, @NonNull FrameLayout frAdsMain,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivResult,
      @NonNull RelativeLayout nativeResult, @NonNull TextView tv01, @NonNull TextView tv02,
      @NonNull TextView tv03, @NonNull TextView tv04, @NonNull TextView tv05,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMeasureMore = btnMeasureMore;
    this.frAdsMain = frAdsMain;
    this.ivArrowLeft = ivArrowLeft;
    this.ivResult = ivResult;
    this.nativeResult = nativeResult;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, giving a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so the parent only supplies layout params. The addView below
    // attaches when asked and then needs a non-null parent; attaching does not change what bind
    // returns.
    View root = inflater.inflate(R.layout.activity_show_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Any break from this block leaves id set to the lookup that failed; the five numbered text
    // views are checked in order from tv_01 to tv_05.
    missingId: {
      id = R.id.btn_measure_more;
      LinearLayout btnMeasureMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasureMore == null) {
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

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.native_result;
      RelativeLayout nativeResult = ViewBindings.findChildViewById(rootView, id);
      if (nativeResult == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_04;
      TextView tv04 = ViewBindings.findChildViewById(rootView, id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_05;
      TextView tv05 = ViewBindings.findChildViewById(rootView, id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all eleven
      // children were found.
      return new ActivityShowResultBinding((LinearLayout) rootView, btnMeasureMore, frAdsMain,
          ivArrowLeft, ivResult, nativeResult, tv01, tv02, tv03, tv04, tv05, tvTitle);
    }
    // If btn_measure_more is absent, the very first lookup breaks out, so the message names
    // package:id/btn_measure_more and no later view is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
