/*
 * Maps R.layout.activity_sound_meter2 onto sixteen typed fields. inflate builds the tree and
 * passes its root to bind. bind finds each required view by id, in the order the fields are
 * declared, and returns an instance only when all sixteen are found, so code using the binding
 * never checks for null. Any missing view ends the lookups with an exception that names it.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

/**
 * Holds direct references to the views of R.layout.activity_sound_meter2: the pager, the title
 * bar and the four buttons of the bottom bar. Each field is non-null because bind checks every
 * lookup.
 */
public final class ActivitySoundMeter2Binding implements ViewBinding {
  /**
   * The layout's own root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCali;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final LinearLayout btnIn4;

  @NonNull
  public final LinearLayout btnSm;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivCali;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivIn4;

  @NonNull
  public final ImageView ivSm;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvCali;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvIn4;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds only the pager reference; any adapter or page callback is set by the code that uses the
   * binding.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private: instances come only from bind, which has already checked every argument.
   */
  private ActivitySoundMeter2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCali, @NonNull LinearLayout btnHistory, @NonNull LinearLayout btnIn4,
      @NonNull LinearLayout btnSm, @NonNull ImageView ivArrowLeft, @NonNull ImageView ivCali,
      @NonNull ImageView ivHistory, @NonNull ImageView ivIn4, @NonNull ImageView ivSm,
      @NonNull RelativeLayout rlBanner, @NonNull TextView tvCali, @NonNull TextView tvHistory,
      @NonNull TextView tvIn4, @NonNull TextView tvSm, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnCali = btnCali;
    this.btnHistory = btnHistory;
    this.btnIn4 = btnIn4;
    this.btnSm = btnSm;
    this.ivArrowLeft = ivArrowLeft;
    this.ivCali = ivCali;
    this.ivHistory = ivHistory;
    this.ivIn4 = ivIn4;
    this.ivSm = ivSm;
    this.rlBanner = rlBanner;
    this.tvCali = tvCali;
    this.tvHistory = tvHistory;
    this.tvIn4 = tvIn4;
    this.tvSm = tvSm;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundMeter2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are dropped, and the view stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundMeter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root; with true it would
    // return parent, and bind would look for the sixteen ids starting from the wrong view.
    View root = inflater.inflate(R.layout.activity_sound_meter2, parent, false);
    // Attaches by hand only when asked; addView is called on parent directly, so parent must not
    // be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundMeter2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Example: with both btnCali and viewPager2 absent, the first check breaks at once with id =
      // R.id.btnCali. Only btnCali is named, and the other fifteen lookups never run.
      id = R.id.btnCali;
      LinearLayout btnCali = ViewBindings.findChildViewById(rootView, id);
      if (btnCali == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      LinearLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnIn4;
      LinearLayout btnIn4 = ViewBindings.findChildViewById(rootView, id);
      if (btnIn4 == null) {
        break missingId;
      }

      id = R.id.btnSm;
      LinearLayout btnSm = ViewBindings.findChildViewById(rootView, id);
      if (btnSm == null) {
        break missingId;
      }

      // This layout's id is ivArrowLeft in camel case, while other layouts use iv_arrow_left for a
      // field of the same name; each binding must use its own layout's ids.
      id = R.id.ivArrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivCali;
      ImageView ivCali = ViewBindings.findChildViewById(rootView, id);
      if (ivCali == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivIn4;
      ImageView ivIn4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIn4 == null) {
        break missingId;
      }

      id = R.id.ivSm;
      ImageView ivSm = ViewBindings.findChildViewById(rootView, id);
      if (ivSm == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tvCali;
      TextView tvCali = ViewBindings.findChildViewById(rootView, id);
      if (tvCali == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvIn4;
      TextView tvIn4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIn4 == null) {
        break missingId;
      }

      id = R.id.tvSm;
      TextView tvSm = ViewBindings.findChildViewById(rootView, id);
      if (tvSm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when all sixteen views exist.
      return new ActivitySoundMeter2Binding((ConstraintLayout) rootView, btnCali, btnHistory,
          btnIn4, btnSm, ivArrowLeft, ivCali, ivHistory, ivIn4, ivSm, rlBanner, tvCali, tvHistory,
          tvIn4, tvSm, tvTitle, viewPager2);
    }
    // Runs only after a break. id then holds the first absent view, turned into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
