/*
 * Wraps the views of the activity_permission layout so callers reach them as typed fields instead
 * of repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which hand the new tree to bind, or passes an existing tree straight to bind. bind resolves all
 * nine child views by id in a fixed order and builds an instance only once every one is found.
 * Otherwise it throws before any object exists, so a live instance never holds a null field.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; the cast in bind is what guarantees this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RelativeLayout layoutAudio;

  @NonNull
  public final RelativeLayout nativePermission;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvExit;

  /**
   * Private, so bind is the only path that creates an instance; it passes views it has already
   * found, and the constructor only stores them.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frAdsMain, @NonNull ImageView ivAudio, @NonNull ImageView ivLock,
      @NonNull RelativeLayout layoutAudio, @NonNull RelativeLayout nativePermission,
      @NonNull ScrollView scroll, @NonNull TextView tv1, @NonNull TextView tvContinue,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.frAdsMain = frAdsMain;
    this.ivAudio = ivAudio;
    this.ivLock = ivLock;
    this.layoutAudio = layoutAudio;
    this.nativePermission = nativePermission;
    this.scroll = scroll;
    this.tv1 = tv1;
    this.tvContinue = tvContinue;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached tree whose root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the parent's type without adding the view. Attaching is done by hand below, so a parent must
    // be supplied whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Falling out of this block means a lookup failed and id holds that view's id; success leaves
    // only through the return inside it.
    missingId: {
      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.layoutAudio;
      RelativeLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.nativePermission;
      RelativeLayout nativePermission = ViewBindings.findChildViewById(rootView, id);
      if (nativePermission == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when all
      // children exist.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, frAdsMain, ivAudio, ivLock,
          layoutAudio, nativePermission, scroll, tv1, tvContinue, tvExit);
    }
    // For example, with iv_lock and scroll both absent, iv_lock is checked first, so the message
    // names it in getResourceName's package:id/iv_lock form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
