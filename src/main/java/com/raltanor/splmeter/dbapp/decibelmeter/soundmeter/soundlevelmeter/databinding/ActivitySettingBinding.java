/*
 * Maps the activity_setting layout to seventeen typed child views plus its ConstraintLayout root.
 * Creation always ends in bind: the inflate overloads build the tree and hand it over, while a
 * caller holding an existing tree calls bind directly. bind checks the children one by one in
 * field order and stops at the first absent one. An instance therefore exists only when every
 * field can be filled, and the fields are final, so they never change afterwards.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the lookup accepts any widget with the banner id, and callers get no
   * type-specific methods without a cast.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final ConstraintLayout constraintLanguage;

  @NonNull
  public final ImageView gone;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final ConstraintLayout layoutAbout;

  @NonNull
  public final ConstraintLayout layoutRate;

  @NonNull
  public final ConstraintLayout layoutShare;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvChangeLanguage;

  @NonNull
  public final TextView txtSetting;

  /**
   * Takes all seventeen children in the same order bind finds them. Adding a view to the layout
   * means extending this list, the fields, the lookups in bind and the call at its end together.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull ConstraintLayout constraintLanguage, @NonNull ImageView gone,
      @NonNull ImageView ivAbout, @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivLine, @NonNull ImageView ivRate, @NonNull ImageView ivShare,
      @NonNull ImageView ivTranslate, @NonNull ConstraintLayout layoutAbout,
      @NonNull ConstraintLayout layoutRate, @NonNull ConstraintLayout layoutShare,
      @NonNull RelativeLayout rlBanner, @NonNull TextView tvAbout,
      @NonNull TextView tvChangeLanguage, @NonNull TextView txtSetting) {
    this.rootView = rootView;
    this.banner = banner;
    this.constraintLanguage = constraintLanguage;
    this.gone = gone;
    this.ivAbout = ivAbout;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivLine = ivLine;
    this.ivRate = ivRate;
    this.ivShare = ivShare;
    this.ivTranslate = ivTranslate;
    this.layoutAbout = layoutAbout;
    this.layoutRate = layoutRate;
    this.layoutShare = layoutShare;
    this.rlBanner = rlBanner;
    this.tvAbout = tvAbout;
    this.tvChangeLanguage = tvChangeLanguage;
    this.txtSetting = txtSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind; no new lookup is done.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater only uses the parent for layout params. The explicit
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The block is labelled so any failed lookup can jump past the constructor call straight to
    // the error report.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.constraint_language;
      ConstraintLayout constraintLanguage = ViewBindings.findChildViewById(rootView, id);
      if (constraintLanguage == null) {
        break missingId;
      }

      id = R.id.gone;
      // The lookup is generic, so a view with this id but of another type fails the cast at this
      // assignment with ClassCastException, not with the missing-view error.
      ImageView gone = ViewBindings.findChildViewById(rootView, id);
      if (gone == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_rate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.layout_about;
      ConstraintLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_rate;
      ConstraintLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layout_share;
      ConstraintLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      // rlBanner is checked after layout_share and before tv_about; the checking order only
      // decides which id is reported when several are absent.
      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_change_language;
      TextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.txt_setting;
      TextView txtSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtSetting == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout means a root of any other type throws here, after all
      // children were found.
      return new ActivitySettingBinding((ConstraintLayout) rootView, banner, constraintLanguage,
          gone, ivAbout, ivArrowLeft, ivArrowRight, ivLine, ivRate, ivShare, ivTranslate,
          layoutAbout, layoutRate, layoutShare, rlBanner, tvAbout, tvChangeLanguage, txtSetting);
    }
    // Example: if tv_about and txt_setting are both absent, tv_about comes first in the checks, so
    // the message ends with package:id/tv_about.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
