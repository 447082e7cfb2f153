/*
 * Wraps the main screen layout: its ConstraintLayout root and ten children become final fields,
 * namely two ConstraintLayouts, four ImageViews, a FrameLayout, two RelativeLayouts and a plain
 * View. Both inflate overloads funnel into bind, which checks each child id in turn and either
 * builds the instance through the private constructor or throws for the first missing id. Nothing
 * changes after construction, so one instance stays tied to one inflated tree.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so any widget class under the banner id satisfies it; the narrower fields
   * instead fail with ClassCastException in bind if the layout changes their class.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final ConstraintLayout btnMetal;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ConstraintLayout btnSound;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoSoundMeter;

  @NonNull
  public final RelativeLayout nativeHome1;

  @NonNull
  public final RelativeLayout rlBanner;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull ConstraintLayout btnMetal, @NonNull ImageView btnSetting,
      @NonNull ConstraintLayout btnSound, @NonNull FrameLayout frAdsMain,
      @NonNull ImageView ivSetting, @NonNull ImageView logo, @NonNull ImageView logoSoundMeter,
      @NonNull RelativeLayout nativeHome1, @NonNull RelativeLayout rlBanner) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnMetal = btnMetal;
    this.btnSetting = btnSetting;
    this.btnSound = btnSound;
    this.frAdsMain = frAdsMain;
    this.ivSetting = ivSetting;
    this.logo = logo;
    this.logoSoundMeter = logoSoundMeter;
    this.nativeHome1 = nativeHome1;
    this.rlBanner = rlBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root view gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the return and
    // lands on the error path below.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_metal;
      ConstraintLayout btnMetal = ViewBindings.findChildViewById(rootView, id);
      if (btnMetal == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_sound;
      ConstraintLayout btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      // The same fr_ads_main id is also used by the other bindings; R.id constants are app-wide,
      // and the search stays inside this rootView, so it finds this layout's view.
      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_sound_meter;
      ImageView logoSoundMeter = ViewBindings.findChildViewById(rootView, id);
      if (logoSoundMeter == null) {
        break missingId;
      }

      id = R.id.nativeHome1;
      RelativeLayout nativeHome1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeHome1 == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      // Argument order must match the constructor; several neighbours share a type, such as
      // btnMetal and btnSound, so a swap still compiles but wires fields to the wrong views.
      return new ActivityMainBinding((ConstraintLayout) rootView, banner, btnMetal, btnSetting,
          btnSound, frAdsMain, ivSetting, logo, logoSoundMeter, nativeHome1, rlBanner);
    }
    // If nativeHome1 is absent, the eight lookups before it succeeded and id still holds
    // R.id.nativeHome1, so that id is reported even when rlBanner is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
