/*
 * Wraps the item_product_2 layout, whose root is a MaterialCardView containing a details button, a
 * LinearLayout, two ImageViews, a ProgressBar and three TextViews. Callers inflate through one of
 * the two inflate methods or hand an existing view to bind. Every path ends in bind, which
 * resolves the eight children one after another and builds the binding only when each is present.
 * On the first absent child it throws a NullPointerException naming that child's resource ID, so a
 * binding never holds a null view.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemProduct2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDetails;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivStoreLogo;

  @NonNull
  public final ProgressBar pbProduct;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private; the only caller is bind, which passes the views in the same order as the fields are
   * declared.
   */
  private ItemProduct2Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDetails, @NonNull LinearLayout itemLayout,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivStoreLogo,
      @NonNull ProgressBar pbProduct, @NonNull TextView tvDescription, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.itemLayout = itemLayout;
    this.ivItemImage = ivItemImage;
    this.ivStoreLogo = ivStoreLogo;
    this.pbProduct = pbProduct;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProduct2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProduct2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the item_product_2 layout; the parent, if given, only shapes the layout params until
    // addView attaches the view below.
    View root = inflater.inflate(R.layout.item_product_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProduct2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Children are checked in alphabetical order of their field names, from btn_details to
    // tv_price. For example, if both pb_product and tv_name were absent, the block stops at
    // pb_product, the fifth check, and only that ID is reported.
    missingId: {
      id = R.id.btn_details;
      MaterialButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_store_logo;
      ImageView ivStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.pb_product;
      ProgressBar pbProduct = ViewBindings.findChildViewById(rootView, id);
      if (pbProduct == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemProduct2Binding((MaterialCardView) rootView, btnDetails, itemLayout,
          ivItemImage, ivStoreLogo, pbProduct, tvDescription, tvName, tvPrice);
    }
    // getResourceName turns the int ID into its package:type/name form, so the message ends in
    // :id/pb_product rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
