/*
 * Turns the no-internet dialog layout into a typed holder. inflate builds the view tree and passes
 * its root to bind, which looks up the Try again text view by id and either returns a holder that
 * wraps the root and that child or throws, naming the missing id. Callers such as NoInternetDialog
 * then reach the button through the public field and the whole tree through getRoot.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

/**
 * Holds the views of R.layout.dialog_no_internet.
 */
public final class DialogNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTryAgain;

  private DialogNoInternetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent is passed only so the root gets layout params
    // sized for it, and attaching is done by hand below so that bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that finds nothing breaks out with its id still stored in id.
    missingId: {
      id = R.id.tv_try_again;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      return new DialogNoInternetBinding((LinearLayout) rootView, tvTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
