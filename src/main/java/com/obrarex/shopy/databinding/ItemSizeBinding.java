/*
 * Binds the item_size layout, a FrameLayout root containing a size TextView and an ImageView,
 * ivSizeSelected. An instance is built only through bind, called directly or through inflate. bind
 * checks both children before building the holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSizeSelected;

  @NonNull
  public final TextView tvSize;

  private ItemSizeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSizeSelected,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivSizeSelected = ivSizeSelected;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching, then added to parent only when attachToParent is
    // true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // iv_sizeSelected is checked first and tv_size second. The id variable carries whichever
    // lookup failed out of the labeled block and into the exception message.
    missingId: {
      id = R.id.iv_sizeSelected;
      ImageView ivSizeSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSizeSelected == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemSizeBinding((FrameLayout) rootView, ivSizeSelected, tvSize);
    }
    // This is reached only through a break. getResourceName converts the failing numeric id into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
