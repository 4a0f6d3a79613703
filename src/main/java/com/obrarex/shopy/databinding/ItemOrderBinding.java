/*
 * Binds the item_order layout: a ConstraintLayout root holding a MaterialButton, a RecyclerView,
 * four TextViews and a plain View. inflate builds the tree, and bind resolves the seven children
 * by id in declaration order, constructing the binding only when all are present. A missing child
 * makes bind throw a NullPointerException naming its id. The nested RecyclerView is only
 * referenced here; no adapter or layout manager is set on it, so it shows no items until a caller
 * supplies them.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbDetails;

  /**
   * A list nested inside this item; it stays empty until a caller gives it an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Plain View type, so any view class with id v_separator is accepted. ItemMyGroupsBinding uses
   * the same id name, but each bind searches only below its own rootView, so the two do not
   * interfere.
   */
  @NonNull
  public final View vSeparator;

  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton mbDetails,
      @NonNull RecyclerView rvProducts, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderType, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.mbDetails = mbDetails;
    this.rvProducts = rvProducts;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderType = tvOrderType;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the return value is the item's root and not parent; parent
   * is used only for layout params. When attachToParent is true, parent must be non-null for
   * addView.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks go mb_details, rv_products, tv_orderDate, tv_orderId, tv_orderPrice,
    // tv_orderType, v_separator. If only tv_orderId is absent, three lookups pass, id becomes
    // R.id.tv_orderId, the break fires, and that name appears in the message.
    missingId: {
      id = R.id.mb_details;
      // The generic lookup casts to MaterialButton; if the view with this id is of another class,
      // a ClassCastException is thrown here instead of the missing-view error.
      MaterialButton mbDetails = ViewBindings.findChildViewById(rootView, id);
      if (mbDetails == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_orderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_orderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_orderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_orderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with a different root type throws
      // ClassCastException after all seven lookups pass.
      return new ItemOrderBinding((ConstraintLayout) rootView, mbDetails, rvProducts, tvOrderDate,
          tvOrderId, tvOrderPrice, tvOrderType, vSeparator);
    }
    // getResourceName turns the failing numeric id into a readable package:type/entry name; an id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
