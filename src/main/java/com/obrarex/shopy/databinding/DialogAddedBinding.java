/*
 * Turns the dialog_added layout into a holder of typed view references. Both inflate overloads
 * build the tree and pass its root to bind, which can also run on a tree inflated elsewhere. bind
 * finds four required children by ID in a fixed order and either wraps them with the root or
 * throws, naming the first one missing.
 */
package com.obrarex.shopy.databinding;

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

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class DialogAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardAdded;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialButton mbContinue;

  @NonNull
  public final TextView tvTitle;

  private DialogAddedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardAdded,
      @NonNull ImageView ivClose, @NonNull MaterialButton mbContinue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCardAdded = ivCardAdded;
    this.ivClose = ivClose;
    this.mbContinue = mbContinue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters and
    // the addView below does any attaching. Passing attachToParent true with a null parent throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.dialog_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddedBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so breaking out of this block leaves id set to the
    // first missing view's ID.
    missingId: {
      id = R.id.iv_cardAdded;
      ImageView ivCardAdded = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAdded == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mb_continue;
      MaterialButton mbContinue = ViewBindings.findChildViewById(rootView, id);
      if (mbContinue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddedBinding((LinearLayout) rootView, ivCardAdded, ivClose, mbContinue,
          tvTitle);
    }
    // Example: iv_cardAdded is found and iv_close is absent, so id holds iv_close and
    // getResourceName yields its package:id/iv_close name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
