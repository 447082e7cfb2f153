/*
 * Binds R.layout.item_rcv_ads, holding its LinearLayout root plus a FrameLayout and a
 * RelativeLayout found by id. inflate loads the layout unattached, optionally adds it to a parent,
 * and then calls bind. bind throws NullPointerException naming the first of the two ids it cannot
 * find.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

public final class ItemRcvAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final RelativeLayout nativeItem;

  /**
   * Private, so instances only come from bind once both views were found.
   */
  private ItemRcvAdsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frAdsMain,
      @NonNull RelativeLayout nativeItem) {
    this.rootView = rootView;
    this.frAdsMain = frAdsMain;
    this.nativeItem = nativeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_rcv_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // fr_ads_main is also an id in fragment_sound_meter. The search covers only the views under
      // this root, so the two layouts do not mix.
      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.native_item;
      RelativeLayout nativeItem = ViewBindings.findChildViewById(rootView, id);
      if (nativeItem == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null. The cast requires the root to be a
      // LinearLayout.
      return new ItemRcvAdsBinding((LinearLayout) rootView, frAdsMain, nativeItem);
    }
    // id still holds the failed lookup's value. For example, if fr_ads_main was found but
    // native_item was not, it is R.id.native_item, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
