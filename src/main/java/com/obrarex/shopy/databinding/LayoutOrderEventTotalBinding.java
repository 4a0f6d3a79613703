/*
 * Binds the LinearLayout-rooted order event total layout, resolving its product cost and total
 * text views once in bind, which inflate calls on the tree it has just built from
 * layout_order_event_total.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class LayoutOrderEventTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductCost;

  @NonNull
  public final TextView tvTotal;

  private LayoutOrderEventTotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductCost, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvProductCost = tvProductCost;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderEventTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderEventTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not the parent;
    // attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.layout_order_event_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderEventTotalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // tv_product_cost is checked before tv_total, so when both are absent only tv_product_cost
      // is reported.
      id = R.id.tv_product_cost;
      TextView tvProductCost = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCost == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutOrderEventTotalBinding((LinearLayout) rootView, tvProductCost, tvTotal);
    }
    // Example message: Missing required view with ID: com.obrarex.shopy:id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
