/*
 * Typed holder for the rating dialog layout, used by RatingDialog, which reads the five star
 * images and the Later and Rate texts through its fields. inflate produces the tree and passes its
 * root to bind, which checks seven ids in order: star 1 through star 5, then later, then rate. A
 * holder is built only if all seven are present; otherwise the method throws, naming the first
 * absent id, and no partial holder ever exists.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

/**
 * Holds the views of R.layout.dialog_rating: five stars and the Later and Rate buttons.
 */
public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Star fields are numbered 1 to 5; RatingDialog puts them into an array in this order, so array
   * index i holds ivStar(i+1) and stands for a rating of i+1.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvRate;

  private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4,
      @NonNull ImageView ivStar5, @NonNull TextView tvLater, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.tvLater = tvLater;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; this is the form RatingDialog uses from
    // createBinding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that finds nothing breaks out with its id still stored in id.
    missingId: {
      id = R.id.iv_star_1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star_4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star_5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a different root type fails here
      // with a ClassCastException rather than at an id lookup.
      return new DialogRatingBinding((LinearLayout) rootView, ivStar1, ivStar2, ivStar3, ivStar4,
          ivStar5, tvLater, tvRate);
    }
    // id holds whichever lookup broke out, for example R.id.tv_later when all five stars exist but
    // the Later text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
