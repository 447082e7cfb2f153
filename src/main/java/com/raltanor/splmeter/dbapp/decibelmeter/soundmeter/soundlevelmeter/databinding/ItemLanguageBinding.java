/*
 * Binds R.layout.item_language, exposing an icon, a text label and the item container. inflate
 * loads the layout and passes its root to bind. bind resolves two child ids and throws
 * NullPointerException naming the first one that is absent.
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

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLang;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvLang;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icLang,
      @NonNull LinearLayout layoutItem, @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.icLang = icLang;
    this.layoutItem = layoutItem;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the item root. Attaching, if requested, happens
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only icLang and tvLang are searched by id. layoutItem is taken without any lookup or null
    // check.
    missingId: {
      id = R.id.icLang;
      ImageView icLang = ViewBindings.findChildViewById(rootView, id);
      if (icLang == null) {
        break missingId;
      }

      // layoutItem is the root itself, so it is cast directly rather than searched for among the
      // children. layoutItem and getRoot therefore return the same view.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ItemLanguageBinding((LinearLayout) rootView, icLang, layoutItem, tvLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
