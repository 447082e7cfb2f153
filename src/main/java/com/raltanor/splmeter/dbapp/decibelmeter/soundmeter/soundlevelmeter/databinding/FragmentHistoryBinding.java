/*
 * Binds the fragment_history layout to a ConstraintLayout root and seven children of mixed types:
 * two RelativeLayouts, three ImageViews, a nested ConstraintLayout and a RecyclerView. inflate
 * inflates the layout and passes the root to bind. bind checks the children in a fixed order and
 * builds the binding only after all seven are found. A missing child ends the sequence with a
 * NullPointerException that names its id.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnDelete and rlSelect are typed as RelativeLayout, so the layout must place a RelativeLayout
   * or a subclass at those ids; a different type fails with ClassCastException during the lookup.
   */
  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final ImageView ivMultipleSelect;

  @NonNull
  public final ImageView ivSingleSelect;

  /**
   * noData is a ConstraintLayout nested under the root ConstraintLayout and is bound on its own;
   * it is not the object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout noData;

  @NonNull
  public final RecyclerView rcvListSound;

  @NonNull
  public final RelativeLayout rlSelect;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnDelete, @NonNull ImageView imgNoData,
      @NonNull ImageView ivMultipleSelect, @NonNull ImageView ivSingleSelect,
      @NonNull ConstraintLayout noData, @NonNull RecyclerView rcvListSound,
      @NonNull RelativeLayout rlSelect) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgNoData = imgNoData;
    this.ivMultipleSelect = ivMultipleSelect;
    this.ivSingleSelect = ivSingleSelect;
    this.noData = noData;
    this.rcvListSound = rcvListSound;
    this.rlSelect = rlSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still supplying parent applies the parent's layout params
    // without adding the view, so addView below is the only attach step and cannot add the root
    // twice.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces a flag: every null check breaks to the same throw, and id still
    // names the lookup that failed. With img_no_data absent, the error names img_no_data and the
    // later four ids are not searched.
    missingId: {
      id = R.id.btn_delete;
      RelativeLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.iv_multiple_select;
      ImageView ivMultipleSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMultipleSelect == null) {
        break missingId;
      }

      id = R.id.iv_single_select;
      ImageView ivSingleSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleSelect == null) {
        break missingId;
      }

      id = R.id.noData;
      ConstraintLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rcv_list_sound;
      RecyclerView rcvListSound = ViewBindings.findChildViewById(rootView, id);
      if (rcvListSound == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, btnDelete, imgNoData,
          ivMultipleSelect, ivSingleSelect, noData, rcvListSound, rlSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
