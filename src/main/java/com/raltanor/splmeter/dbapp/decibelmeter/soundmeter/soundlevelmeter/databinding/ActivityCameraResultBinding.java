/*
 * Holds typed references to the views of the activity_camera_result layout. The root is a
 * LinearLayout and there are ten required children, including an ExoPlayer PlayerView and an
 * AppCompatImageView. inflate loads the layout and hands its root to bind. bind looks up every
 * child by ID and passes them to the private constructor, or throws naming the first ID it could
 * not find. The fields are final, so a binding always refers to the one view tree it was built
 * from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

public final class ActivityCameraResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final RelativeLayout nativeItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PlayerView videoResult;

  @NonNull
  public final RelativeLayout viewVideo;

  private ActivityCameraResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnShare, @NonNull FrameLayout frAdsMain,
      @NonNull AppCompatImageView icPlay, @NonNull ImageView ivArrowLeft, @NonNull ImageView ivHome,
      @NonNull ImageView ivResult, @NonNull RelativeLayout nativeItem, @NonNull TextView tvTitle,
      @NonNull PlayerView videoResult, @NonNull RelativeLayout viewVideo) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.frAdsMain = frAdsMain;
    this.icPlay = icPlay;
    this.ivArrowLeft = ivArrowLeft;
    this.ivHome = ivHome;
    this.ivResult = ivResult;
    this.nativeItem = nativeItem;
    this.tvTitle = tvTitle;
    this.videoResult = videoResult;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is inflated without layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's root, which bind
    // casts to LinearLayout; when attachToParent is true, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_camera_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraResultBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are absent. For example, if both
    // iv_home and tv_title are missing, the break happens at iv_home, since it is checked first,
    // and tv_title is never searched.
    missingId: {
      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.icPlay;
      // The lookup's return type follows the variable, so a view of another class at icPlay throws
      // ClassCastException here instead of reaching the missing-view path.
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.native_item;
      RelativeLayout nativeItem = ViewBindings.findChildViewById(rootView, id);
      if (nativeItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_result;
      // PlayerView comes from the ExoPlayer UI library, so the layout has to declare that exact
      // class, or a subclass, at video_result.
      PlayerView videoResult = ViewBindings.findChildViewById(rootView, id);
      if (videoResult == null) {
        break missingId;
      }

      id = R.id.view_video;
      RelativeLayout viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The LinearLayout cast ties bind to this layout's root type; passing some other inflated
      // view fails here even if all ten children were found.
      return new ActivityCameraResultBinding((LinearLayout) rootView, btnShare, frAdsMain, icPlay,
          ivArrowLeft, ivHome, ivResult, nativeItem, tvTitle, videoResult, viewVideo);
    }
    // getResourceName turns the numeric ID left in id into its package, type and entry name, so
    // the exception text names the view by its resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
