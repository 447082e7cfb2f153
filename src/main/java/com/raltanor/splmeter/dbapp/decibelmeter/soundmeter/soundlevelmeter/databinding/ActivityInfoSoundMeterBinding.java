/*
 * Wraps the view tree of the layout activity_info_sound_meter and gives typed, final access to its
 * root ConstraintLayout and to thirty-two child views found by id. Callers either inflate the
 * layout through one of the two inflate methods or hand an already inflated root to bind. Both
 * inflate paths end in bind, which is the only caller of the private constructor. bind checks each
 * required id in turn and fails on the first one that is absent, so an instance exists only when
 * every field points at a real view.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

public final class ActivityInfoSoundMeterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final ImageView gone;

  @NonNull
  public final ImageView img130;

  @NonNull
  public final ImageView img140;

  @NonNull
  public final ImageView iv0;

  @NonNull
  public final ImageView iv100;

  @NonNull
  public final ImageView iv110;

  @NonNull
  public final ImageView iv120;

  @NonNull
  public final ImageView iv20;

  @NonNull
  public final ImageView iv30;

  @NonNull
  public final ImageView iv40;

  @NonNull
  public final ImageView iv50;

  @NonNull
  public final ImageView iv60;

  @NonNull
  public final ImageView iv70;

  @NonNull
  public final ImageView iv80;

  @NonNull
  public final ImageView iv90;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout nativeSound;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as its
   * lookups; the constructor stores the arguments as given and checks nothing itself.
   */
  private ActivityInfoSoundMeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frAdsMain, @NonNull ImageView gone, @NonNull ImageView img130,
      @NonNull ImageView img140, @NonNull ImageView iv0, @NonNull ImageView iv100,
      @NonNull ImageView iv110, @NonNull ImageView iv120, @NonNull ImageView iv20,
      @NonNull ImageView iv30, @NonNull ImageView iv40, @NonNull ImageView iv50,
      @NonNull ImageView iv60, @NonNull ImageView iv70, @NonNull ImageView iv80,
      @NonNull ImageView iv90, @NonNull ImageView ivBack, @NonNull RelativeLayout nativeSound,
      @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv11,
      @NonNull TextView tv12, @NonNull TextView tv13, @NonNull TextView tv14,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9) {
    this.rootView = rootView;
    this.frAdsMain = frAdsMain;
    this.gone = gone;
    this.img130 = img130;
    this.img140 = img140;
    this.iv0 = iv0;
    this.iv100 = iv100;
    this.iv110 = iv110;
    this.iv120 = iv120;
    this.iv20 = iv20;
    this.iv30 = iv30;
    this.iv40 = iv40;
    this.iv50 = iv50;
    this.iv60 = iv60;
    this.iv70 = iv70;
    this.iv80 = iv80;
    this.iv90 = iv90;
    this.ivBack = ivBack;
    this.nativeSound = nativeSound;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoSoundMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without parent layout
    // parameters and left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoSoundMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here; parent is passed only so it can build layout
    // parameters for the root. Attaching separately below keeps root as the layout's own top view,
    // whereas inflate with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_info_sound_meter, parent, false);
    // With attachToParent true the parent must be non-null; a null parent makes addView fail with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoSoundMeterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labelled block ends in a return, so control reaches the lines after it only through a
    // break, that is, only when a lookup came back null.
    missingId: {
      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.gone;
      ImageView gone = ViewBindings.findChildViewById(rootView, id);
      if (gone == null) {
        break missingId;
      }

      id = R.id.img_130;
      ImageView img130 = ViewBindings.findChildViewById(rootView, id);
      if (img130 == null) {
        break missingId;
      }

      id = R.id.img_140;
      ImageView img140 = ViewBindings.findChildViewById(rootView, id);
      if (img140 == null) {
        break missingId;
      }

      // If iv_0 is absent, the four lookups before it succeed, id is left holding R.id.iv_0, and
      // the break skips every later lookup, so the error names iv_0 even if later views are
      // missing too.
      id = R.id.iv_0;
      ImageView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.iv_100;
      ImageView iv100 = ViewBindings.findChildViewById(rootView, id);
      if (iv100 == null) {
        break missingId;
      }

      id = R.id.iv_110;
      ImageView iv110 = ViewBindings.findChildViewById(rootView, id);
      if (iv110 == null) {
        break missingId;
      }

      id = R.id.iv_120;
      ImageView iv120 = ViewBindings.findChildViewById(rootView, id);
      if (iv120 == null) {
        break missingId;
      }

      id = R.id.iv_20;
      ImageView iv20 = ViewBindings.findChildViewById(rootView, id);
      if (iv20 == null) {
        break missingId;
      }

      id = R.id.iv_30;
      ImageView iv30 = ViewBindings.findChildViewById(rootView, id);
      if (iv30 == null) {
        break missingId;
      }

      id = R.id.iv_40;
      ImageView iv40 = ViewBindings.findChildViewById(rootView, id);
      if (iv40 == null) {
        break missingId;
      }

      id = R.id.iv_50;
      ImageView iv50 = ViewBindings.findChildViewById(rootView, id);
      if (iv50 == null) {
        break missingId;
      }

      id = R.id.iv_60;
      ImageView iv60 = ViewBindings.findChildViewById(rootView, id);
      if (iv60 == null) {
        break missingId;
      }

      id = R.id.iv_70;
      ImageView iv70 = ViewBindings.findChildViewById(rootView, id);
      if (iv70 == null) {
        break missingId;
      }

      id = R.id.iv_80;
      ImageView iv80 = ViewBindings.findChildViewById(rootView, id);
      if (iv80 == null) {
        break missingId;
      }

      id = R.id.iv_90;
      ImageView iv90 = ViewBindings.findChildViewById(rootView, id);
      if (iv90 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nativeSound;
      RelativeLayout nativeSound = ViewBindings.findChildViewById(rootView, id);
      if (nativeSound == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Ids are checked in text order, so tv_10 through tv_14 come before tv_2; when several views
      // are missing, the one reported is the first in this order.
      id = R.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv_14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two views of the same
      // type here would still compile but would put them in the wrong fields.
      return new ActivityInfoSoundMeterBinding((ConstraintLayout) rootView, frAdsMain, gone, img130,
          img140, iv0, iv100, iv110, iv120, iv20, iv30, iv40, iv50, iv60, iv70, iv80, iv90, ivBack,
          nativeSound, tv1, tv10, tv11, tv12, tv13, tv14, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9);
    }
    // getResourceName gives the full name of the id in package:type/entry form, so the message
    // names the missing view instead of showing its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
