/*
 * Inflates or wraps the item_product_variant layout and exposes its ConstraintLayout root and two
 * TextViews, tvName and tvOutStock, as final fields. Both inflate overloads pass the new view tree
 * to bind. bind looks up each child by id and throws instead of building an instance if one is
 * absent, so every field is non-null once a binding exists.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemProductVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutStock;

  private ItemProductVariantBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvOutStock) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvOutStock = tvOutStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params without attaching it. When attachToParent is true, the root is added below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_product_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductVariantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The children are checked in the order tv_name, then tv_outStock. If both are missing, the
    // exception names tv_name, because the first null breaks out with id still holding that value.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_outStock;
      TextView tvOutStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutStock == null) {
        break missingId;
      }

      return new ItemProductVariantBinding((ConstraintLayout) rootView, tvName, tvOutStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
