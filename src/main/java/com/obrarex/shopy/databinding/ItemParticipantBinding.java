/*
 * Wraps the item_participant layout: a ConstraintLayout root holding a rounded image, a letter
 * TextView and a name TextView. The inflate overloads create the tree and pass it to bind, which
 * resolves the three children in the order image, letter, name. It returns a binding only when all
 * three exist; otherwise it throws a NullPointerException naming the first ID not found. The
 * fields are final, so a binding keeps the same views for its life.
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

public final class ItemParticipantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivItemItemImage;

  @NonNull
  public final TextView tvImageLetter;

  @NonNull
  public final TextView tvItemItemName;

  /**
   * Private, so instances come only out of bind once every lookup has passed.
   */
  private ItemParticipantBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_item_item_image;
      RoundedImageView ivItemItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemItemImage == null) {
        break missingId;
      }

      // If the image was found but this view is absent, the break leaves id as tv_image_letter and
      // tv_item_item_name is never looked up.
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

      return new ItemParticipantBinding((ConstraintLayout) rootView, ivItemItemImage,
          tvImageLetter, tvItemItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
