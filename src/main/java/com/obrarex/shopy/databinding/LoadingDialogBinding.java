/*
 * Binds the loading_dialog layout: a LinearLayout root with a progress bar and a message text
 * view. inflate builds the tree and passes it to bind. bind finds both views by id and throws,
 * naming the missing one, if either lookup fails.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView loadingMsg;

  private LoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loader,
      @NonNull TextView loadingMsg) {
    this.rootView = rootView;
    this.loader = loader;
    this.loadingMsg = loadingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back for bind; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is checked first, so if both views are missing, the message names loader.
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loading_msg;
      TextView loadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsg == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A root that is not a LinearLayout
      // then throws ClassCastException.
      return new LoadingDialogBinding((LinearLayout) rootView, loader, loadingMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
