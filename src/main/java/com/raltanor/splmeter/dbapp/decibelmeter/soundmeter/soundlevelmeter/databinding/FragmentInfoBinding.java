/*
 * Binds the fragment_info layout to a LinearLayout root and twenty-five children, exposed as final
 * fields. An inflate overload inflates the layout, optionally adds it to a parent, then passes the
 * root to bind. bind checks each id in the order of the constructor parameters, and a constructed
 * binding therefore never has a null field. The first id not found stops the chain and is reported
 * by name in a NullPointerException. The ordering matters when several views are missing, because
 * only the first one in the sequence is reported.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three btnIn fields and the three viewIn fields are all LinearLayouts. bind checks the
   * btnIn group near the start and the viewIn group last.
   */
  @NonNull
  public final LinearLayout btnIn401;

  @NonNull
  public final LinearLayout btnIn402;

  @NonNull
  public final LinearLayout btnIn403;

  /**
   * frAdsMain is the only FrameLayout and nativeSound the only RelativeLayout; each must have
   * exactly that type or a subclass at its id, otherwise the lookup fails with ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final ImageView ivAa1;

  @NonNull
  public final ImageView ivAa2;

  @NonNull
  public final ImageView ivAa3;

  @NonNull
  public final RelativeLayout nativeSound;

  /**
   * The thirteen view fields are typed only as View, so any widget type at those ids passes bind;
   * a caller must cast one to use methods of a narrower type.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view100;

  @NonNull
  public final View view110;

  @NonNull
  public final View view120;

  @NonNull
  public final View view130;

  @NonNull
  public final View view140;

  @NonNull
  public final View view20;

  @NonNull
  public final View view30;

  @NonNull
  public final View view40;

  @NonNull
  public final View view50;

  @NonNull
  public final View view60;

  @NonNull
  public final View view70;

  @NonNull
  public final View view80;

  @NonNull
  public final View view90;

  @NonNull
  public final LinearLayout viewIn401;

  @NonNull
  public final LinearLayout viewIn402;

  @NonNull
  public final LinearLayout viewIn403;

  /**
   * The constructor takes the root plus twenty-five children and stores them without checks; it is
   * private, so bind is the only way to reach it with values already checked against null.
   */
  private FragmentInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnIn401,
      @NonNull LinearLayout btnIn402, @NonNull LinearLayout btnIn403,
      @NonNull FrameLayout frAdsMain, @NonNull ImageView ivAa1, @NonNull ImageView ivAa2,
      @NonNull ImageView ivAa3, @NonNull RelativeLayout nativeSound, @NonNull View view0,
      @NonNull View view100, @NonNull View view110, @NonNull View view120, @NonNull View view130,
      @NonNull View view140, @NonNull View view20, @NonNull View view30, @NonNull View view40,
      @NonNull View view50, @NonNull View view60, @NonNull View view70, @NonNull View view80,
      @NonNull View view90, @NonNull LinearLayout viewIn401, @NonNull LinearLayout viewIn402,
      @NonNull LinearLayout viewIn403) {
    this.rootView = rootView;
    this.btnIn401 = btnIn401;
    this.btnIn402 = btnIn402;
    this.btnIn403 = btnIn403;
    this.frAdsMain = frAdsMain;
    this.ivAa1 = ivAa1;
    this.ivAa2 = ivAa2;
    this.ivAa3 = ivAa3;
    this.nativeSound = nativeSound;
    this.view0 = view0;
    this.view100 = view100;
    this.view110 = view110;
    this.view120 = view120;
    this.view130 = view130;
    this.view140 = view140;
    this.view20 = view20;
    this.view30 = view30;
    this.view40 = view40;
    this.view50 = view50;
    this.view60 = view60;
    this.view70 = view70;
    this.view80 = view80;
    this.view90 = view90;
    this.viewIn401 = viewIn401;
    this.viewIn402 = viewIn402;
    this.viewIn403 = viewIn403;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which leaves the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attachment happens only through
    // addView below; attachToParent true with a null parent throws NullPointerException at that
    // call.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the lookup in progress, so the final id after a break is
    // the one that failed. With btn_in4_02 absent, the search stops after two lookups and the
    // twenty-three later ids are never searched.
    missingId: {
      id = R.id.btn_in4_01;
      LinearLayout btnIn401 = ViewBindings.findChildViewById(rootView, id);
      if (btnIn401 == null) {
        break missingId;
      }

      id = R.id.btn_in4_02;
      LinearLayout btnIn402 = ViewBindings.findChildViewById(rootView, id);
      if (btnIn402 == null) {
        break missingId;
      }

      id = R.id.btn_in4_03;
      LinearLayout btnIn403 = ViewBindings.findChildViewById(rootView, id);
      if (btnIn403 == null) {
        break missingId;
      }

      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.iv_aa_1;
      ImageView ivAa1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAa1 == null) {
        break missingId;
      }

      id = R.id.iv_aa_2;
      ImageView ivAa2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAa2 == null) {
        break missingId;
      }

      id = R.id.iv_aa_3;
      ImageView ivAa3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAa3 == null) {
        break missingId;
      }

      id = R.id.nativeSound;
      RelativeLayout nativeSound = ViewBindings.findChildViewById(rootView, id);
      if (nativeSound == null) {
        break missingId;
      }

      id = R.id.view_0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // view_100 through view_140 are checked before view_20. If both view_140 and view_20 are
      // missing, the message names view_140, not the one with the smaller number.
      id = R.id.view_100;
      View view100 = ViewBindings.findChildViewById(rootView, id);
      if (view100 == null) {
        break missingId;
      }

      id = R.id.view_110;
      View view110 = ViewBindings.findChildViewById(rootView, id);
      if (view110 == null) {
        break missingId;
      }

      id = R.id.view_120;
      View view120 = ViewBindings.findChildViewById(rootView, id);
      if (view120 == null) {
        break missingId;
      }

      id = R.id.view_130;
      View view130 = ViewBindings.findChildViewById(rootView, id);
      if (view130 == null) {
        break missingId;
      }

      id = R.id.view_140;
      View view140 = ViewBindings.findChildViewById(rootView, id);
      if (view140 == null) {
        break missingId;
      }

      id = R.id.view_20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view_30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view_40;
      View view40 = ViewBindings.findChildViewById(rootView, id);
      if (view40 == null) {
        break missingId;
      }

      id = R.id.view_50;
      View view50 = ViewBindings.findChildViewById(rootView, id);
      if (view50 == null) {
        break missingId;
      }

      id = R.id.view_60;
      View view60 = ViewBindings.findChildViewById(rootView, id);
      if (view60 == null) {
        break missingId;
      }

      id = R.id.view_70;
      View view70 = ViewBindings.findChildViewById(rootView, id);
      if (view70 == null) {
        break missingId;
      }

      id = R.id.view_80;
      View view80 = ViewBindings.findChildViewById(rootView, id);
      if (view80 == null) {
        break missingId;
      }

      id = R.id.view_90;
      View view90 = ViewBindings.findChildViewById(rootView, id);
      if (view90 == null) {
        break missingId;
      }

      id = R.id.view_in4_01;
      LinearLayout viewIn401 = ViewBindings.findChildViewById(rootView, id);
      if (viewIn401 == null) {
        break missingId;
      }

      id = R.id.view_in4_02;
      LinearLayout viewIn402 = ViewBindings.findChildViewById(rootView, id);
      if (viewIn402 == null) {
        break missingId;
      }

      id = R.id.view_in4_03;
      LinearLayout viewIn403 = ViewBindings.findChildViewById(rootView, id);
      if (viewIn403 == null) {
        break missingId;
      }

      // All twenty-five lookups succeeded; the cast still throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentInfoBinding((LinearLayout) rootView, btnIn401, btnIn402, btnIn403,
          frAdsMain, ivAa1, ivAa2, ivAa3, nativeSound, view0, view100, view110, view120, view130,
          view140, view20, view30, view40, view50, view60, view70, view80, view90, viewIn401,
          viewIn402, viewIn403);
    }
    // The exception message is built from the resource name of id, so it identifies the missing
    // view by its entry name, for example view_in4_03 when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
