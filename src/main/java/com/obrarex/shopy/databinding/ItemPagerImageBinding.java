/*
 * Wraps the item_pager_image layout, whose root is a ConstraintLayout holding one rounded photo
 * view, and gives callers typed access to both. Both inflate overloads end in bind, and bind can
 * also be called on a view inflated elsewhere. bind either returns a binding with the photo set or
 * throws a NullPointerException naming the missing ID.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPagerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivProductPhoto;

  private ItemPagerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivProductPhoto) {
    this.rootView = rootView;
    this.ivProductPhoto = ivProductPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater lets it build layout params for that container, while
    // false keeps the view detached. Attaching happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_productPhoto;
      RoundedImageView ivProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemPagerImageBinding((ConstraintLayout) rootView, ivProductPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
