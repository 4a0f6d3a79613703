/*
 * Binds the bottom_sheet_reject_product_order layout, giving typed access to its remove button,
 * content card, close and item images and three text views. Callers either inflate the layout or
 * bind an existing root, and both go through bind. bind resolves the seven children in a fixed
 * order below the root and builds the binding only when every one is found. The first absent view
 * stops the search and is named in a NullPointerException.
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
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetRejectProductOrderBinding implements ViewBinding {
  /**
   * The same LinearLayout as bottomSheetRejectProduct; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetRejectProduct;

  @NonNull
  public final MaterialButton btnRemoveProduct;

  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView txtDetailProduct;

  @NonNull
  public final TextView txtNameProduct;

  @NonNull
  public final TextView txtProduct;

  private BottomSheetRejectProductOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetRejectProduct, @NonNull MaterialButton btnRemoveProduct,
      @NonNull MaterialCardView cardContent, @NonNull ImageView ivClose,
      @NonNull ImageView ivItemImage, @NonNull TextView txtDetailProduct,
      @NonNull TextView txtNameProduct, @NonNull TextView txtProduct) {
    this.rootView = rootView;
    this.bottomSheetRejectProduct = bottomSheetRejectProduct;
    this.btnRemoveProduct = btnRemoveProduct;
    this.cardContent = cardContent;
    this.ivClose = ivClose;
    this.ivItemImage = ivItemImage;
    this.txtDetailProduct = txtDetailProduct;
    this.txtNameProduct = txtNameProduct;
    this.txtProduct = txtProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRejectProductOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRejectProductOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the addView below is the only place the root joins
    // the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_reject_product_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRejectProductOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root stands for itself and needs no search, but this cast throws ClassCastException if
      // it is not a LinearLayout.
      LinearLayout bottomSheetRejectProduct = (LinearLayout) rootView;

      id = R.id.btn_remove_product;
      MaterialButton btnRemoveProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveProduct == null) {
        break missingId;
      }

      id = R.id.card_content;
      // MaterialCardView is checked by the assignment, so a view of another class under
      // card_content fails with ClassCastException, not the missing-view message.
      MaterialCardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.txt_detail_product;
      TextView txtDetailProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailProduct == null) {
        break missingId;
      }

      id = R.id.txtNameProduct;
      // Example: with the five earlier views found, a layout without this id leaves id at
      // R.id.txtNameProduct, and txt_product is never searched.
      TextView txtNameProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtNameProduct == null) {
        break missingId;
      }

      id = R.id.txt_product;
      TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      // The cast repeats the one above on the same object, so it cannot fail here.
      return new BottomSheetRejectProductOrderBinding((LinearLayout) rootView,
          bottomSheetRejectProduct, btnRemoveProduct, cardContent, ivClose, ivItemImage,
          txtDetailProduct, txtNameProduct, txtProduct);
    }
    // The name comes from the recorded id, never from a view, since no view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
