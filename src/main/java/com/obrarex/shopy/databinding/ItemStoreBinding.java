/*
 * Binds the item_store layout, a ConstraintLayout root with a RoundedImageView from the makeramen
 * library and two TextViews, tvImageLetter and tvItemItemName. Both inflate overloads end in bind.
 * bind resolves the three children in order and throws with the first absent id, so the holder is
 * built only when all three exist.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivItemItemImage;

  @NonNull
  public final TextView tvImageLetter;

  @NonNull
  public final TextView tvItemItemName;

  private ItemStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivItemItemImage, @NonNull TextView tvImageLetter,
      @NonNull TextView tvItemItemName) {
    this.rootView = rootView;
    this.ivItemItemImage = ivItemItemImage;
    this.tvImageLetter = tvImageLetter;
    this.tvItemItemName = tvItemItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent supplies layout params. Attaching happens only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is iv_item_item_image, tv_image_letter, tv_item_item_name. For example, if the
    // image view is present but tv_image_letter is not, the scan stops there, tv_item_item_name is
    // never looked up, and the message names tv_image_letter.
    missingId: {
      id = R.id.iv_item_item_image;
      RoundedImageView ivItemItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemItemImage == null) {
        break missingId;
      }

      id = R.id.tv_image_letter;
      TextView tvImageLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLetter == null) {
        break missingId;
      }

      id = R.id.tv_item_item_name;
      TextView tvItemItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemItemName == null) {
        break missingId;
      }

      // This is an unchecked cast: a root of another type throws ClassCastException instead of the
      // missing-view error.
      return new ItemStoreBinding((ConstraintLayout) rootView, ivItemItemImage, tvImageLetter,
          tvItemItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
