/*
 * Holds typed references into the FrameLayout-rooted installment picker layout: add and remove
 * buttons, the pick row, and the no-stock and quantity texts. inflate builds the tree from
 * layout_installment_picker and passes its root to bind, which checks that each of the five
 * children exists before any field is set. The fields are final and set once, so they always point
 * at the views of the tree bind was given.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutInstallmentPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btAdd;

  @NonNull
  public final MaterialButton btRemove;

  @NonNull
  public final LinearLayout layoutPick;

  @NonNull
  public final TextView tvNoStock;

  @NonNull
  public final TextView tvQuantity;

  private LayoutInstallmentPickerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btAdd, @NonNull MaterialButton btRemove,
      @NonNull LinearLayout layoutPick, @NonNull TextView tvNoStock, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btRemove = btRemove;
    this.layoutPick = layoutPick;
    this.tvNoStock = tvNoStock;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstallmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root carries no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstallmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching with true would make inflate return the parent,
    // and bind would look for these ids in the wrong tree.
    View root = inflater.inflate(R.layout.layout_installment_picker, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstallmentPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Order matters for the error: if both buttons are absent, the message names bt_add, never
      // bt_remove.
      id = R.id.bt_add;
      MaterialButton btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_remove;
      MaterialButton btRemove = ViewBindings.findChildViewById(rootView, id);
      if (btRemove == null) {
        break missingId;
      }

      id = R.id.layout_pick;
      LinearLayout layoutPick = ViewBindings.findChildViewById(rootView, id);
      if (layoutPick == null) {
        break missingId;
      }

      id = R.id.tv_no_stock;
      TextView tvNoStock = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStock == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five lookups succeed; a root of another
      // type throws ClassCastException here.
      return new LayoutInstallmentPickerBinding((FrameLayout) rootView, btAdd, btRemove, layoutPick,
          tvNoStock, tvQuantity);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null, e.g.
    // com.obrarex.shopy:id/tv_quantity after the last check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
