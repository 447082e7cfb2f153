/*
 * Maps R.layout.activity_info_metal onto typed fields. inflate builds the tree and passes its root
 * to bind. bind checks the eight required ids in field order and builds an instance only when all
 * are present; otherwise it throws, naming the first absent id.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

/**
 * Holds the views of R.layout.activity_info_metal. Every field is non-null once bind returns.
 */
public final class ActivityInfoMetalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final RelativeLayout nativeMetal;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView txt;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ActivityInfoMetalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowLeft, @NonNull RelativeLayout nativeMetal, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.ivArrowLeft = ivArrowLeft;
    this.nativeMetal = nativeMetal;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoMetalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ values are ignored and the caller must add the root to
    // the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoMetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; true would return parent instead.
    // attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_info_metal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoMetalBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the first view that was not found.
    missingId: {
      // Example: if tv_3 is absent, ivArrowLeft, nativeMetal, tv1 and tv2 are found, id stays at
      // R.id.tv_3, and tv4, tv5 and txt are never looked up.
      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      // This id is written nativeMetal in camel case, unlike the snake-case ids around it, so the
      // layout must use that exact spelling.
      id = R.id.nativeMetal;
      RelativeLayout nativeMetal = ViewBindings.findChildViewById(rootView, id);
      if (nativeMetal == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityInfoMetalBinding((ConstraintLayout) rootView, ivArrowLeft, nativeMetal,
          tv1, tv2, tv3, tv4, tv5, txt);
    }
    // Names the id the block stopped at, in package:id/name form, so the message shows which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
