/*
 * Binds the dialog_complete_group layout into a holder of six required children: three image
 * views, a button and two text views. inflate creates the tree and calls bind, which resolves the
 * IDs in declaration order and either builds the binding or throws for the first ID not found. The
 * same bind also works on a tree inflated elsewhere.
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

public final class DialogCompleteGroupBinding implements ViewBinding {
  /**
   * Private and final; getRoot is the only accessor, returning it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfeti;

  @NonNull
  public final MaterialButton mbClose;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvSubTitle;

  private DialogCompleteGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivClose, @NonNull ImageView ivConfeti, @NonNull MaterialButton mbClose,
      @NonNull TextView tvDetails, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.ivConfeti = ivConfeti;
    this.mbClose = mbClose;
    this.tvDetails = tvDetails;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompleteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to generate the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_complete_group, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteGroupBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: iv_check, iv_close, iv_confeti, mb_close, tv_details, tv_subTitle. If both
    // iv_close and tv_details are missing, iv_close is the one reported.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Each lookup searches under rootView, so the view must be a descendant of the root.
      id = R.id.iv_confeti;
      ImageView ivConfeti = ViewBindings.findChildViewById(rootView, id);
      if (ivConfeti == null) {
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

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null.
      return new DialogCompleteGroupBinding((LinearLayout) rootView, ivCheck, ivClose, ivConfeti,
          mbClose, tvDetails, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
