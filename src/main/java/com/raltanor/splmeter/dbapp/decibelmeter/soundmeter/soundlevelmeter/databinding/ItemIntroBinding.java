/*
 * Binds R.layout.item_intro to typed fields: title and content text, an intro image, a close icon
 * and several container layouts. inflate loads the layout, optionally adds it to a parent, and
 * then calls bind. bind looks up ten child views in order and throws on the first one it cannot
 * find, naming its resource. Instances are immutable holders with no behavior beyond getRoot.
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

public final class ItemIntroBinding implements ViewBinding {
  /**
   * Top view of item_intro. bind casts it to ConstraintLayout, while the other bindings in this
   * package expect a LinearLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAdsIntro;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final RelativeLayout nativeFull;

  @NonNull
  public final RelativeLayout nativeIntro;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewAds;

  @NonNull
  public final RelativeLayout viewBottom;

  @NonNull
  public final ConstraintLayout viewIntro;

  /**
   * Private, so an instance exists only after bind has found all ten views.
   */
  private ItemIntroBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAdsIntro,
      @NonNull ImageView ivClose, @NonNull ImageView ivIntro, @NonNull RelativeLayout nativeFull,
      @NonNull RelativeLayout nativeIntro, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout viewAds, @NonNull RelativeLayout viewBottom,
      @NonNull ConstraintLayout viewIntro) {
    this.rootView = rootView;
    this.frAdsIntro = frAdsIntro;
    this.ivClose = ivClose;
    this.ivIntro = ivIntro;
    this.nativeFull = nativeFull;
    this.nativeIntro = nativeIntro;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewAds = viewAds;
    this.viewBottom = viewBottom;
    this.viewIntro = viewIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the returned view is always the item root,
    // never the parent. The parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_intro, parent, false);
    // A true flag with a null parent fails here with NullPointerException, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first absent view breaks out with its id left in id, so only
    // that one view is reported even if several are missing.
    missingId: {
      id = R.id.fr_ads_intro;
      FrameLayout frAdsIntro = ViewBindings.findChildViewById(rootView, id);
      if (frAdsIntro == null) {
        break missingId;
      }

      // ivClose, nativeFull and nativeIntro use camel-case ids while the others use underscores.
      // Each R.id name must match the layout's id exactly.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.nativeFull;
      RelativeLayout nativeFull = ViewBindings.findChildViewById(rootView, id);
      if (nativeFull == null) {
        break missingId;
      }

      id = R.id.nativeIntro;
      RelativeLayout nativeIntro = ViewBindings.findChildViewById(rootView, id);
      if (nativeIntro == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_ads;
      ConstraintLayout viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      RelativeLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_intro;
      ConstraintLayout viewIntro = ViewBindings.findChildViewById(rootView, id);
      if (viewIntro == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ItemIntroBinding((ConstraintLayout) rootView, frAdsIntro, ivClose, ivIntro,
          nativeFull, nativeIntro, tvContent, tvTitle, viewAds, viewBottom, viewIntro);
    }
    // Maps the failing integer id back to its resource name, so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
