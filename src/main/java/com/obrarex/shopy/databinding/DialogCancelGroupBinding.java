/*
 * Binds the dialog_cancel_group layout into a holder with five required child views. The inflate
 * overloads create the tree and delegate to bind, which searches the IDs in declaration order and
 * stops at the first one absent, reporting it in a NullPointerException. Otherwise every final
 * field is non-null for the binding's lifetime.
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

public final class DialogCancelGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView mbCheck;

  @NonNull
  public final MaterialButton mbClose;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  private DialogCancelGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView mbCheck, @NonNull MaterialButton mbClose, @NonNull TextView tvDetails,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mbCheck = mbCheck;
    this.mbClose = mbClose;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is a separate addView, so bind always receives
    // the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_cancel_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mb_check;
      // findChildViewById is generic, so if the view with this ID is not an ImageView the
      // assignment throws ClassCastException rather than reaching the null check.
      ImageView mbCheck = ViewBindings.findChildViewById(rootView, id);
      if (mbCheck == null) {
        break missingId;
      }

      id = R.id.mb_close;
      MaterialButton mbClose = ViewBindings.findChildViewById(rootView, id);
      if (mbClose == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five references are captured once here; the fields are final and are not refreshed if
      // the tree changes later.
      return new DialogCancelGroupBinding((LinearLayout) rootView, ivClose, mbCheck, mbClose,
          tvDetails, tvTitle);
    }
    // id still holds the ID whose lookup failed, e.g. mb_close when iv_close and mb_check were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
