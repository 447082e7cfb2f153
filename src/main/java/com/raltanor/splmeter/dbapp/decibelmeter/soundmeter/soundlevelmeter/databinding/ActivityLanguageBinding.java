/*
 * Wraps the layout activity_language and exposes its root ConstraintLayout, two ImageViews and a
 * RecyclerView through final fields. The inflate methods inflate without attaching, optionally add
 * the root to a parent, and then call bind, which looks up the three ids in order and throws on
 * the first one missing.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RecyclerView rcvLang;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivCheck, @NonNull RecyclerView rcvLang) {
    this.rootView = rootView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivCheck = ivCheck;
    this.rcvLang = rcvLang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching happens below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // If rcv_lang is missing, both image lookups succeed, id is left holding R.id.rcv_lang, and
    // the break leads to the throw, whose message ends with id/rcv_lang.
    missingId: {
      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rcv_lang;
      RecyclerView rcvLang = ViewBindings.findChildViewById(rootView, id);
      if (rcvLang == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though all three views were
      // found.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, ivArrowLeft, ivCheck,
          rcvLang);
    }
    // Turns the failing id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
