/*
 * Holds typed references to the language-start layout's root and five child views so callers skip
 * repeated id lookups. Either inflate overload creates the view tree and ends in bind, or a caller
 * hands an already inflated tree straight to bind. bind resolves the children in a fixed order,
 * stores them with the root in one immutable instance, and throws for the first absent child;
 * getRoot then yields the ConstraintLayout to place on screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

public final class ActivityLanguageStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout nativeLang;

  @NonNull
  public final RecyclerView rcvLangStart;

  @NonNull
  public final TextView tvLang;

  private ActivityLanguageStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frAdsMain, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout nativeLang, @NonNull RecyclerView rcvLangStart,
      @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.frAdsMain = frAdsMain;
    this.ivCheck = ivCheck;
    this.nativeLang = nativeLang;
    this.rcvLangStart = rcvLangStart;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching: parent only supplies layout params, and adding root
    // below keeps it as the layout's own view, which inflating attached would replace with the
    // parent.
    View root = inflater.inflate(R.layout.activity_language_start, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.nativeLang;
      RelativeLayout nativeLang = ViewBindings.findChildViewById(rootView, id);
      if (nativeLang == null) {
        break missingId;
      }

      id = R.id.rcv_lang_start;
      RecyclerView rcvLangStart = ViewBindings.findChildViewById(rootView, id);
      if (rcvLangStart == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new ActivityLanguageStartBinding((ConstraintLayout) rootView, frAdsMain, ivCheck,
          nativeLang, rcvLangStart, tvLang);
    }
    // Reached only through a break, so id is the view that was not found; if iv_check is absent,
    // id is R.id.iv_check and the message ends in id/iv_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
