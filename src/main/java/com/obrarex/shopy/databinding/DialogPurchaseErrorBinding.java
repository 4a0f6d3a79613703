/*
 * Turns the dialog_purchase_error layout into an object with typed references to its five required
 * child views. The flow matches the other bindings: inflate builds the tree, bind checks and
 * collects the children in a set order, and the private constructor stores them. A missing view
 * stops bind at the first absent id and raises a NullPointerException instead of returning a
 * partly filled object. getRoot gives callers the LinearLayout to show.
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

public final class DialogPurchaseErrorBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one or binding fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mbCheck;

  @NonNull
  public final MaterialButton mbContinue;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogPurchaseErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView mbCheck,
      @NonNull MaterialButton mbContinue, @NonNull TextView tvDetails,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mbCheck = mbCheck;
    this.mbContinue = mbContinue;
    this.tvDetails = tvDetails;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML get no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout's root rather than parent. The root is
    // still measured with parent's layout parameters when a parent is given.
    View root = inflater.inflate(R.layout.dialog_purchase_error, parent, false);
    // When attachToParent is true a null parent triggers a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records the id before the lookup so that a break leaves id pointing at the view
      // that failed. If mb_check and mbContinue are found but tv_details is not, id holds
      // R.id.tv_details.
      id = R.id.mb_check;
      ImageView mbCheck = ViewBindings.findChildViewById(rootView, id);
      if (mbCheck == null) {
        break missingId;
      }

      id = R.id.mbContinue;
      MaterialButton mbContinue = ViewBindings.findChildViewById(rootView, id);
      if (mbContinue == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPurchaseErrorBinding((LinearLayout) rootView, mbCheck, mbContinue,
          tvDetails, tvSubTitle, tvTitle);
    }
    // getResourceName yields the readable package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
