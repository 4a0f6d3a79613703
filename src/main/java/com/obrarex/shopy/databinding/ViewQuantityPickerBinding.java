/*
 * Binds the view_quantity_picker layout: a FrameLayout root with two MaterialButtons, a
 * LinearLayout and two TextViews found by ID. Both inflation paths funnel into bind. bind resolves
 * the five children in a fixed order and throws on the first one it cannot find; otherwise it
 * stores them, with the root, through the private constructor. All fields are final, so a binding
 * always refers to the one tree it was built from.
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

public final class ViewQuantityPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btAdd and btRemove are typed as MaterialButton, so a plain Button with either ID would fail in
   * bind with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final MaterialButton btAdd;

  @NonNull
  public final MaterialButton btRemove;

  @NonNull
  public final LinearLayout layoutPick;

  /**
   * Both text views must exist in the layout; bind does not treat either as optional.
   */
  @NonNull
  public final TextView tvNoStock;

  @NonNull
  public final TextView tvQuantity;

  private ViewQuantityPickerBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btAdd,
      @NonNull MaterialButton btRemove, @NonNull LinearLayout layoutPick,
      @NonNull TextView tvNoStock, @NonNull TextView tvQuantity) {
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

  /**
   * Leaves the root detached and without layout params derived from a parent.
   */
  @NonNull
  public static ViewQuantityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated view is added to it
   * directly before binding.
   */
  @NonNull
  public static ViewQuantityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_quantity_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuantityPickerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Order here decides the reported ID: with bt_add and tv_quantity both missing, the message
      // names bt_add.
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

      // Reached only after all five lookups succeed; the FrameLayout cast on the root comes last.
      return new ViewQuantityPickerBinding((FrameLayout) rootView, btAdd, btRemove, layoutPick,
          tvNoStock, tvQuantity);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
