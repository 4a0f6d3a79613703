/*
 * Binds the dialog_cart layout, which has fourteen required children: three ConstraintLayouts, a
 * Guideline, two image views, five text views, two buttons and a RecyclerView. inflate builds the
 * tree and passes its root to bind, which resolves every child by ID before constructing the
 * holder, so a returned binding has no null field. A missing ID aborts at the first failure in
 * lookup order with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class DialogCartBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout; bind casts to it and getRoot returns it with that narrower
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCartBody;

  @NonNull
  public final ConstraintLayout clCheckout;

  @NonNull
  public final ConstraintLayout clNoCart;

  /**
   * Guideline is a view from the ConstraintLayout library, so findChildViewById locates it like
   * any other child.
   */
  @NonNull
  public final Guideline glVerticalHalf;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoCart;

  @NonNull
  public final TextView ivNoCartDescription;

  @NonNull
  public final TextView ivNoCartTitle;

  @NonNull
  public final MaterialButton mbAddMore;

  @NonNull
  public final MaterialButton mbCheckout;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvSubTotalTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found; the
   * argument order matches the lookup order in bind.
   */
  private DialogCartBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCartBody, @NonNull ConstraintLayout clCheckout,
      @NonNull ConstraintLayout clNoCart, @NonNull Guideline glVerticalHalf,
      @NonNull ImageView ivClose, @NonNull ImageView ivNoCart,
      @NonNull TextView ivNoCartDescription, @NonNull TextView ivNoCartTitle,
      @NonNull MaterialButton mbAddMore, @NonNull MaterialButton mbCheckout,
      @NonNull RecyclerView rvCart, @NonNull TextView tvSubTotal,
      @NonNull TextView tvSubTotalTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCartBody = clCartBody;
    this.clCheckout = clCheckout;
    this.clNoCart = clNoCart;
    this.glVerticalHalf = glVerticalHalf;
    this.ivClose = ivClose;
    this.ivNoCart = ivNoCart;
    this.ivNoCartDescription = ivNoCartDescription;
    this.ivNoCartTitle = ivNoCartTitle;
    this.mbAddMore = mbAddMore;
    this.mbCheckout = mbCheckout;
    this.rvCart = rvCart;
    this.tvSubTotal = tvSubTotal;
    this.tvSubTotalTitle = tvSubTotalTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but not attached, the inflater still uses parent to build the root's
    // layout parameters; attaching afterwards via addView keeps bind receiving the inflated root
    // instead of parent.
    View root = inflater.inflate(R.layout.dialog_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null check jump to the shared error path with id left at the
    // failed lookup.
    missingId: {
      id = R.id.cl_cartBody;
      ConstraintLayout clCartBody = ViewBindings.findChildViewById(rootView, id);
      if (clCartBody == null) {
        break missingId;
      }

      id = R.id.cl_checkout;
      ConstraintLayout clCheckout = ViewBindings.findChildViewById(rootView, id);
      if (clCheckout == null) {
        break missingId;
      }

      id = R.id.cl_noCart;
      ConstraintLayout clNoCart = ViewBindings.findChildViewById(rootView, id);
      if (clNoCart == null) {
        break missingId;
      }

      // Example: if cl_cartBody, cl_checkout and cl_noCart are found but gl_vertical_half is not,
      // the break here skips the remaining ten lookups and the message names gl_vertical_half.
      id = R.id.gl_vertical_half;
      Guideline glVerticalHalf = ViewBindings.findChildViewById(rootView, id);
      if (glVerticalHalf == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_noCart;
      ImageView ivNoCart = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCart == null) {
        break missingId;
      }

      id = R.id.iv_noCartDescription;
      // Assigned as TextView; a view of another class under this ID throws ClassCastException at
      // the assignment, before the null check.
      TextView ivNoCartDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCartDescription == null) {
        break missingId;
      }

      id = R.id.iv_noCartTitle;
      TextView ivNoCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCartTitle == null) {
        break missingId;
      }

      id = R.id.mb_addMore;
      MaterialButton mbAddMore = ViewBindings.findChildViewById(rootView, id);
      if (mbAddMore == null) {
        break missingId;
      }

      id = R.id.mb_checkout;
      MaterialButton mbCheckout = ViewBindings.findChildViewById(rootView, id);
      if (mbCheckout == null) {
        break missingId;
      }

      // The RecyclerView is bound only as a reference; no adapter or layout manager is set here.
      id = R.id.rv_cart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.tv_subTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_subTotalTitle;
      TextView tvSubTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrong root type would
      // be.
      return new DialogCartBinding((LinearLayout) rootView, clCartBody, clCheckout, clNoCart,
          glVerticalHalf, ivClose, ivNoCart, ivNoCartDescription, ivNoCartTitle, mbAddMore,
          mbCheckout, rvCart, tvSubTotal, tvSubTotalTitle, tvTitle);
    }
    // getResourceName maps the numeric ID to its package:type/name form, and concat appends it to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
