/*
 * Gives typed access to the dialog_group_purchase layout: its root LinearLayout plus eight
 * required views (two images, a button, four text views and a plain view). inflate builds the view
 * tree and hands it to bind. bind checks each id in a fixed order and constructs the binding only
 * when all of them resolve. Callers show getRoot and then read or configure the public fields
 * directly.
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

public final class DialogGroupPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardAdded;

  @NonNull
  public final ImageView ivEllipse;

  @NonNull
  public final MaterialButton mbContinue;

  @NonNull
  public final TextView tvConfirmPurchase;

  @NonNull
  public final TextView tvMinTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDrawer;

  private DialogGroupPurchaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardAdded,
      @NonNull ImageView ivEllipse, @NonNull MaterialButton mbContinue,
      @NonNull TextView tvConfirmPurchase, @NonNull TextView tvMinTitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View vDrawer) {
    this.rootView = rootView;
    this.ivCardAdded = ivCardAdded;
    this.ivEllipse = ivEllipse;
    this.mbContinue = mbContinue;
    this.tvConfirmPurchase = tvConfirmPurchase;
    this.tvMinTitle = tvMinTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vDrawer = vDrawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the inflater is always told not to
    // attach. The explicit addView below does the attaching, and it throws NullPointerException
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_group_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so breaking out leaves it equal to the first id that
    // was not found. For example, if iv_cardAdded and iv_ellipse resolve but mb_continue does not,
    // the exception reports mb_continue.
    missingId: {
      id = R.id.iv_cardAdded;
      ImageView ivCardAdded = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAdded == null) {
        break missingId;
      }

      id = R.id.iv_ellipse;
      ImageView ivEllipse = ViewBindings.findChildViewById(rootView, id);
      if (ivEllipse == null) {
        break missingId;
      }

      // This layout uses the id mb_continue, whereas the group-created and group-joined bindings
      // look up mbContinue for their field of the same name.
      id = R.id.mb_continue;
      MaterialButton mbContinue = ViewBindings.findChildViewById(rootView, id);
      if (mbContinue == null) {
        break missingId;
      }

      id = R.id.tv_confirmPurchase;
      TextView tvConfirmPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPurchase == null) {
        break missingId;
      }

      id = R.id.tv_minTitle;
      TextView tvMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTitle == null) {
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

      // vDrawer is typed as a plain View, so any widget type under this id satisfies the lookup;
      // only its presence is required.
      id = R.id.v_drawer;
      View vDrawer = ViewBindings.findChildViewById(rootView, id);
      if (vDrawer == null) {
        break missingId;
      }

      // The cast holds only when rootView is this layout's root LinearLayout; otherwise it throws
      // ClassCastException.
      return new DialogGroupPurchaseBinding((LinearLayout) rootView, ivCardAdded, ivEllipse,
          mbContinue, tvConfirmPurchase, tvMinTitle, tvSubTitle, tvTitle, vDrawer);
    }
    // The missing id is reported by resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
