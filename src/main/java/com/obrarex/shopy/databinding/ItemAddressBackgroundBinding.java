/*
 * Wraps the item_address_background layout: its root LinearLayout plus two RelativeLayouts and an
 * ImageView found by id. Either inflate overload ends in bind(). bind() looks up the three
 * children in a fixed order and builds the holder only when all three are present. Otherwise it
 * throws, naming the first one that is missing.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemAddressBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deleteDirection;

  @NonNull
  public final RelativeLayout editDirection;

  @NonNull
  public final ImageView imgEdit;

  private ItemAddressBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deleteDirection, @NonNull RelativeLayout editDirection,
      @NonNull ImageView imgEdit) {
    this.rootView = rootView;
    this.deleteDirection = deleteDirection;
    this.editDirection = editDirection;
    this.imgEdit = imgEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so its
    // layout_* attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBackgroundBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run delete_direction, edit_direction, img_edit. If both the first and the last are
      // absent, only delete_direction is reported, because the block exits at the first gap.
      id = R.id.delete_direction;
      RelativeLayout deleteDirection = ViewBindings.findChildViewById(rootView, id);
      if (deleteDirection == null) {
        break missingId;
      }

      id = R.id.edit_direction;
      RelativeLayout editDirection = ViewBindings.findChildViewById(rootView, id);
      if (editDirection == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      return new ItemAddressBackgroundBinding((LinearLayout) rootView, deleteDirection,
          editDirection, imgEdit);
    }
    // getResourceName turns the int id into its full resource name, so the message reads as
    // package:id/name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
