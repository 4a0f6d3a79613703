/*
 * Wraps a row layout whose root is a FrameLayout: inflate builds the tree, and bind looks up
 * eleven child views (two inner ConstraintLayouts, two images, add and remove buttons, and five
 * texts) and keeps them in final fields. Callers then set texts, images and click listeners
 * through these fields instead of searching by id. A missing child makes bind throw with the
 * resource name of the first absent id, so the layout and this binding must keep the same ids.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.obrarex.shopy.R;

/**
 * Binds R.layout.item_cart; every listed view must be present or bind throws.
 */
public final class ItemCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clItemCart;

  @NonNull
  public final ConstraintLayout clSwipeBtn;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final MaterialButton mbAdd;

  @NonNull
  public final MaterialButton mbRemove;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPurchaseType;

  @NonNull
  public final TextView tvType;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ItemCartBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clItemCart, @NonNull ConstraintLayout clSwipeBtn, @NonNull ImageView ivDelete, @NonNull ImageView ivProduct, @NonNull MaterialButton mbAdd, @NonNull MaterialButton mbRemove, @NonNull TextView tvCount, @NonNull TextView tvItemPrice, @NonNull TextView tvName, @NonNull TextView tvPurchaseType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clItemCart = clItemCart;
    this.clSwipeBtn = clSwipeBtn;
    this.ivDelete = ivDelete;
    this.ivProduct = ivProduct;
    this.mbAdd = mbAdd;
    this.mbRemove = mbRemove;
    this.tvCount = tvCount;
    this.tvItemPrice = tvItemPrice;
    this.tvName = tvName;
    this.tvPurchaseType = tvPurchaseType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the result the row's FrameLayout rather than parent;
    // when attachToParent is true, addView does it and parent must be non-null.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order, and id holds the last one tried, so a break reports the
    // first missing view: e.g. with both ConstraintLayouts and both images found but no
    // R.id.mb_add, the message names mb_add.
    missingId: {
      id = R.id.cl_itemCart;
      ConstraintLayout clItemCart = ViewBindings.findChildViewById(rootView, id);
      if (clItemCart == null) {
        break missingId;
      }

      id = R.id.cl_swipeBtn;
      ConstraintLayout clSwipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (clSwipeBtn == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.mb_add;
      MaterialButton mbAdd = ViewBindings.findChildViewById(rootView, id);
      if (mbAdd == null) {
        break missingId;
      }

      id = R.id.mb_remove;
      MaterialButton mbRemove = ViewBindings.findChildViewById(rootView, id);
      if (mbRemove == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_purchase_type;
      TextView tvPurchaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the root to be a FrameLayout and throws
      // ClassCastException otherwise.
      return new ItemCartBinding((FrameLayout) rootView, clItemCart, clSwipeBtn, ivDelete, ivProduct, mbAdd, mbRemove, tvCount, tvItemPrice, tvName, tvPurchaseType, tvType);
    }
    // Reached only through a break; the resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
