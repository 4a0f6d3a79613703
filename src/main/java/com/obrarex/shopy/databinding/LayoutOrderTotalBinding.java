/*
 * Binds the LinearLayout-rooted order total layout and exposes four text views: shipping cost,
 * product cost, coupon total and total, as named by their ids. inflate creates the tree from
 * layout_order_total and hands its root to bind; bind resolves all four children before
 * constructing, so either every field is set or an exception is thrown and no instance exists.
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

public final class LayoutOrderTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCostoEnvio;

  @NonNull
  public final TextView tvCostoProductos;

  @NonNull
  public final TextView tvCouponTotal;

  @NonNull
  public final TextView tvTotal;

  private LayoutOrderTotalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCostoEnvio,
      @NonNull TextView tvCostoProductos, @NonNull TextView tvCouponTotal,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvCostoEnvio = tvCostoEnvio;
    this.tvCostoProductos = tvCostoProductos;
    this.tvCouponTotal = tvCouponTotal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs; returning the
    // parent would make bind look up ids across the whole parent tree.
    View root = inflater.inflate(R.layout.layout_order_total, parent, false);
    // Requires a non-null parent when true, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTotalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Checked in order tv_costo_envio, tv_costo_productos, tv_coupon_total, tv_total; only the
      // first absent one is ever reported.
      id = R.id.tv_costo_envio;
      TextView tvCostoEnvio = ViewBindings.findChildViewById(rootView, id);
      if (tvCostoEnvio == null) {
        break missingId;
      }

      id = R.id.tv_costo_productos;
      TextView tvCostoProductos = ViewBindings.findChildViewById(rootView, id);
      if (tvCostoProductos == null) {
        break missingId;
      }

      id = R.id.tv_coupon_total;
      TextView tvCouponTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child was
      // found.
      return new LayoutOrderTotalBinding((LinearLayout) rootView, tvCostoEnvio, tvCostoProductos,
          tvCouponTotal, tvTotal);
    }
    // If only the coupon view is absent, id is still R.id.tv_coupon_total and the message ends
    // with com.obrarex.shopy:id/tv_coupon_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
