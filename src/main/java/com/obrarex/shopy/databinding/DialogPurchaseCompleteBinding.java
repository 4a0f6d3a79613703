/*
 * Turns the dialog_purchase_complete layout into an object with one typed field per required view.
 * inflate builds the view tree from that layout and hands its root to bind. bind looks up each
 * child by id in a fixed order and either builds an instance holding all of them or throws an
 * exception naming the first id it could not find. The constructor is private, so inflate and bind
 * are the only ways to get an instance, and every public field is non-null once one exists.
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

public final class DialogPurchaseCompleteBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts it to LinearLayout only after all five child lookups
   * succeed, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mbCheck;

  @NonNull
  public final MaterialButton mbGoHome;

  @NonNull
  public final MaterialButton mbStatus;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogPurchaseCompleteBinding(@NonNull LinearLayout rootView, @NonNull ImageView mbCheck,
      @NonNull MaterialButton mbGoHome, @NonNull MaterialButton mbStatus,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mbCheck = mbCheck;
    this.mbGoHome = mbGoHome;
    this.mbStatus = mbStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater uses parent only to
    // build layout parameters. Adding the view by hand keeps the returned View as the layout's own
    // root; with true, inflate would return parent instead, and bind would search from the wrong
    // view.
    View root = inflater.inflate(R.layout.dialog_purchase_complete, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mb_check;
      ImageView mbCheck = ViewBindings.findChildViewById(rootView, id);
      if (mbCheck == null) {
        break missingId;
      }

      id = R.id.mb_goHome;
      MaterialButton mbGoHome = ViewBindings.findChildViewById(rootView, id);
      if (mbGoHome == null) {
        break missingId;
      }

      id = R.id.mb_status;
      MaterialButton mbStatus = ViewBindings.findChildViewById(rootView, id);
      if (mbStatus == null) {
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

      return new DialogPurchaseCompleteBinding((LinearLayout) rootView, mbCheck, mbGoHome, mbStatus,
          tvSubTitle, tvTitle);
    }
    // Converts the int id of the failed lookup into its package:type/entry resource name. For
    // example, if only the status button is absent, the message ends in id/mb_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
