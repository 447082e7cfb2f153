/*
 * Typed holder for the home-screen permission dialog: three image views for camera, audio and file
 * access, plus the OK text. bind runs four id lookups in a fixed order (camera, audio, file, OK)
 * against the root passed from inflate or from a caller that inflated the layout itself. It builds
 * the holder only when every lookup succeeds; any absent view ends binding with a
 * NullPointerException carrying the resource name of the first id not found.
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
 * Holds the views of R.layout.dialog_permission_in_home: the three permission switches and OK.
 */
public final class DialogPermissionInHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivGrantAudio;

  @NonNull
  public final ImageView ivGrantFile;

  @NonNull
  public final TextView tvOk;

  private DialogPermissionInHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivGrantAudio, @NonNull ImageView ivGrantFile, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivGrantAudio = ivGrantAudio;
    this.ivGrantFile = ivGrantFile;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionInHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionInHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to parent afterwards only on request, which keeps the
    // returned root the layout's own LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_permission_in_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionInHomeBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that finds nothing breaks out with its id still stored in id.
    missingId: {
      // Example: if the layout lacked iv_grant_file, the first two lookups succeed, id then holds
      // R.id.iv_grant_file, the break leaves the block and that name appears in the exception.
      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_grant_audio;
      ImageView ivGrantAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivGrantAudio == null) {
        break missingId;
      }

      id = R.id.iv_grant_file;
      ImageView ivGrantFile = ViewBindings.findChildViewById(rootView, id);
      if (ivGrantFile == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogPermissionInHomeBinding((LinearLayout) rootView, ivCamera, ivGrantAudio,
          ivGrantFile, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
