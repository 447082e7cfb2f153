/*
 * Holds typed references to the views of the activity_about layout. inflate loads the layout, bind
 * looks up each required child by ID, and the private constructor stores them in final fields next
 * to the root ConstraintLayout. Instances come only from inflate or bind, and a layout lacking any
 * of the five IDs fails inside bind rather than later at the first use.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gone;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvPrivatePolicy;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gone,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView logo, @NonNull TextView tvPrivatePolicy,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.gone = gone;
    this.ivArrowLeft = ivArrowLeft;
    this.logo = logo;
    this.tvPrivatePolicy = tvPrivatePolicy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root rather than the parent, which is what bind needs; the root is then attached by
    // hand.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so at the first null the break leaves id
    // naming that view. For example, with gone and ivArrowLeft found but logo absent, the message
    // ends in the resource name for R.id.logo.
    missingId: {
      id = R.id.gone;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup; in that case this first check fails and the error names gone.
      ImageView gone = ViewBindings.findChildViewById(rootView, id);
      if (gone == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_private_policy;
      TextView tvPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root; any other view type
      // throws ClassCastException here.
      return new ActivityAboutBinding((ConstraintLayout) rootView, gone, ivArrowLeft, logo,
          tvPrivatePolicy, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
