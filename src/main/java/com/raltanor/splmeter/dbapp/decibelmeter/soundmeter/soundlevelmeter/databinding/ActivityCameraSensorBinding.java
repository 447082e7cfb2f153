/*
 * Holds typed references to the views of the activity_camera_sensor layout. The root is a
 * LinearLayout and there are twenty required children: a CameraView from the otaliastudios camera
 * library, an overlay frame, image buttons, layouts, plain text views and one CustomTextView.
 * inflate loads the layout and passes its root to bind. bind finds each child by ID in a fixed
 * order and hands them all to the private constructor, or throws naming the first one it could not
 * locate. Callers reach the views through the public final fields and the root through getRoot.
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

import com.otaliastudios.cameraview.CameraView;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.CustomTextView;

public final class ActivityCameraSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class at the banner ID is accepted, and callers need a cast
   * for anything beyond View methods.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final FrameLayout frOver;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout llChooseItem;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlCamera;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvPeak;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSelect;

  /**
   * Typed as CustomTextView, so callers can call setColors on it directly without a cast.
   */
  @NonNull
  public final CustomTextView tvTimeVideo;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvVideo;

  private ActivityCameraSensorBinding(@NonNull LinearLayout rootView, @NonNull View banner,
      @NonNull CameraView camera, @NonNull FrameLayout frOver, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCancel, @NonNull ImageView ivRotate,
      @NonNull LinearLayout llChooseItem, @NonNull RelativeLayout rlBanner,
      @NonNull RelativeLayout rlCamera, @NonNull TextView tvAvg, @NonNull TextView tvDate,
      @NonNull TextView tvDuration, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvPeak, @NonNull TextView tvPhoto, @NonNull TextView tvSelect,
      @NonNull CustomTextView tvTimeVideo, @NonNull TextView tvValue, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.banner = banner;
    this.camera = camera;
    this.frOver = frOver;
    this.ivCamera = ivCamera;
    this.ivCancel = ivCancel;
    this.ivRotate = ivRotate;
    this.llChooseItem = llChooseItem;
    this.rlBanner = rlBanner;
    this.rlCamera = rlCamera;
    this.tvAvg = tvAvg;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvPeak = tvPeak;
    this.tvPhoto = tvPhoto;
    this.tvSelect = tvSelect;
    this.tvTimeVideo = tvTimeVideo;
    this.tvValue = tvValue;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and the caller must attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; the
    // optional addView afterwards is the only attachment.
    View root = inflater.inflate(R.layout.activity_camera_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSensorBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups share one pattern: set id, search, and break on null. Because id is
    // overwritten before each search, after a break it holds exactly the ID that failed. For
    // example, if every view through rl_camera is found but tv_avg is absent, id equals
    // R.id.tv_avg when control reaches the message below.
    missingId: {
      id = R.id.banner;
      // Nothing of a specific type is needed here, so this lookup can only fail by absence, never
      // by a class mismatch.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.camera;
      // CameraView is a library view, so the layout must use that class or a subclass at this ID,
      // or the assignment throws ClassCastException.
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.frOver;
      FrameLayout frOver = ViewBindings.findChildViewById(rootView, id);
      if (frOver == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.llChooseItem;
      LinearLayout llChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (llChooseItem == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rl_camera;
      RelativeLayout rlCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tv_peak;
      TextView tvPeak = ViewBindings.findChildViewById(rootView, id);
      if (tvPeak == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvTimeVideo;
      // The layout must declare CustomTextView at tvTimeVideo; a plain TextView there throws
      // ClassCastException rather than the missing-view exception.
      CustomTextView tvTimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeVideo == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // All twenty arguments are non-null here, because each null check above breaks out before
      // this point; the LinearLayout cast still requires the layout's root type.
      return new ActivityCameraSensorBinding((LinearLayout) rootView, banner, camera, frOver,
          ivCamera, ivCancel, ivRotate, llChooseItem, rlBanner, rlCamera, tvAvg, tvDate, tvDuration,
          tvMax, tvMin, tvPeak, tvPhoto, tvSelect, tvTimeVideo, tvValue, tvVideo);
    }
    // getResourceName resolves the failed ID to its full resource name; the thrown
    // NullPointerException carries that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
