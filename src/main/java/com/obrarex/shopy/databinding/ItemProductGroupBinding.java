/*
 * Wraps the item_product_group layout: a ConstraintLayout root holding two MaterialButtons, two
 * vertical Guidelines, a creator ImageView, three RoundedImageViews, a product ImageView and
 * twelve TextViews, twenty-one children in all. Either inflate overload builds the tree and calls
 * bind, and bind can also wrap a view inflated elsewhere. bind looks the children up one at a time
 * in alphabetical field order, keeping the current ID in a shared local. It constructs the binding
 * only after every lookup has succeeded. The first absent child stops the process with a
 * NullPointerException naming its ID, so no binding exists with a null field.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemProductGroupBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btJoin;

  @NonNull
  public final MaterialButton btTime;

  @NonNull
  public final Guideline glVertical60;

  @NonNull
  public final Guideline glVertical70;

  @NonNull
  public final ImageView ivGroupCreator;

  /**
   * Three member views, each with its own ID and its own lookup. bind requires all three to be
   * present in the layout, whatever the caller later shows in them.
   */
  @NonNull
  public final RoundedImageView ivGroupMember1;

  @NonNull
  public final RoundedImageView ivGroupMember2;

  @NonNull
  public final RoundedImageView ivGroupMember3;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupCreator;

  @NonNull
  public final TextView tvGroupNeed;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final TextView tvGroupUntil;

  /**
   * tvImageLetter uses the same R.id.tv_image_letter as ItemParticipantBinding. Because IDs are
   * shared by name across layouts, which view is found depends only on the rootView passed to
   * bind.
   */
  @NonNull
  public final TextView tvImageLetter;

  @NonNull
  public final TextView tvImageLetter1;

  @NonNull
  public final TextView tvImageLetter2;

  @NonNull
  public final TextView tvImageLetter3;

  @NonNull
  public final TextView tvIndividual;

  @NonNull
  public final TextView tvIndividualPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Takes all twenty-one views plus the root. Several arguments share a type (twelve TextViews,
   * three RoundedImageViews), so the call in bind must keep this exact order or views would be
   * swapped without a compile error.
   */
  private ItemProductGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btJoin, @NonNull MaterialButton btTime,
      @NonNull Guideline glVertical60, @NonNull Guideline glVertical70,
      @NonNull ImageView ivGroupCreator, @NonNull RoundedImageView ivGroupMember1,
      @NonNull RoundedImageView ivGroupMember2, @NonNull RoundedImageView ivGroupMember3,
      @NonNull ImageView ivProduct, @NonNull TextView tvGroup, @NonNull TextView tvGroupCreator,
      @NonNull TextView tvGroupNeed, @NonNull TextView tvGroupPrice, @NonNull TextView tvGroupUntil,
      @NonNull TextView tvImageLetter, @NonNull TextView tvImageLetter1,
      @NonNull TextView tvImageLetter2, @NonNull TextView tvImageLetter3,
      @NonNull TextView tvIndividual, @NonNull TextView tvIndividualPrice,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.btJoin = btJoin;
    this.btTime = btTime;
    this.glVertical60 = glVertical60;
    this.glVertical70 = glVertical70;
    this.ivGroupCreator = ivGroupCreator;
    this.ivGroupMember1 = ivGroupMember1;
    this.ivGroupMember2 = ivGroupMember2;
    this.ivGroupMember3 = ivGroupMember3;
    this.ivProduct = ivProduct;
    this.tvGroup = tvGroup;
    this.tvGroupCreator = tvGroupCreator;
    this.tvGroupNeed = tvGroupNeed;
    this.tvGroupPrice = tvGroupPrice;
    this.tvGroupUntil = tvGroupUntil;
    this.tvImageLetter = tvImageLetter;
    this.tvImageLetter1 = tvImageLetter1;
    this.tvImageLetter2 = tvImageLetter2;
    this.tvImageLetter3 = tvImageLetter3;
    this.tvIndividual = tvIndividual;
    this.tvIndividualPrice = tvIndividualPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point, and attaching is left to addView
    // below. This way the inflater returns the inflated view itself rather than the parent, which
    // bind needs in order to cast it.
    View root = inflater.inflate(R.layout.item_product_group, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // bt_join is checked first, so when several views are missing the message names the one
      // whose field sorts earliest.
      id = R.id.bt_join;
      MaterialButton btJoin = ViewBindings.findChildViewById(rootView, id);
      if (btJoin == null) {
        break missingId;
      }

      id = R.id.bt_time;
      MaterialButton btTime = ViewBindings.findChildViewById(rootView, id);
      if (btTime == null) {
        break missingId;
      }

      // Guidelines are located by ID like any other child, so removing one from the layout makes
      // bind throw just as a missing text view would.
      id = R.id.gl_vertical_60;
      Guideline glVertical60 = ViewBindings.findChildViewById(rootView, id);
      if (glVertical60 == null) {
        break missingId;
      }

      id = R.id.gl_vertical_70;
      Guideline glVertical70 = ViewBindings.findChildViewById(rootView, id);
      if (glVertical70 == null) {
        break missingId;
      }

      id = R.id.iv_groupCreator;
      ImageView ivGroupCreator = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCreator == null) {
        break missingId;
      }

      id = R.id.iv_groupMember1;
      RoundedImageView ivGroupMember1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupMember1 == null) {
        break missingId;
      }

      id = R.id.iv_groupMember2;
      RoundedImageView ivGroupMember2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupMember2 == null) {
        break missingId;
      }

      id = R.id.iv_groupMember3;
      RoundedImageView ivGroupMember3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupMember3 == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      // R.id.tv_group, tv_groupPrice, tv_individual and tv_individualPrice are the same constants
      // ItemProductBinding looks up. Each binding finds its own copies only because the search
      // starts from its own rootView.
      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_groupCreator;
      TextView tvGroupCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCreator == null) {
        break missingId;
      }

      // Worked case: if tv_groupNeed is absent, the eleven lookups from bt_join through
      // tv_groupCreator succeed, this twelfth one returns null, and the break leaves id as
      // R.id.tv_groupNeed. The remaining nine views are never searched.
      id = R.id.tv_groupNeed;
      TextView tvGroupNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNeed == null) {
        break missingId;
      }

      id = R.id.tv_groupPrice;
      TextView tvGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      id = R.id.tv_groupUntil;
      TextView tvGroupUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupUntil == null) {
        break missingId;
      }

      id = R.id.tv_image_letter;
      TextView tvImageLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLetter == null) {
        break missingId;
      }

      id = R.id.tv_image_letter_1;
      TextView tvImageLetter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLetter1 == null) {
        break missingId;
      }

      id = R.id.tv_image_letter_2;
      TextView tvImageLetter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLetter2 == null) {
        break missingId;
      }

      id = R.id.tv_image_letter_3;
      TextView tvImageLetter3 = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLetter3 == null) {
        break missingId;
      }

      id = R.id.tv_individual;
      TextView tvIndividual = ViewBindings.findChildViewById(rootView, id);
      if (tvIndividual == null) {
        break missingId;
      }

      id = R.id.tv_individualPrice;
      TextView tvIndividualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIndividualPrice == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups are non-null; the ConstraintLayout cast throws
      // ClassCastException if the layout's root is some other type.
      return new ItemProductGroupBinding((ConstraintLayout) rootView, btJoin, btTime, glVertical60,
          glVertical70, ivGroupCreator, ivGroupMember1, ivGroupMember2, ivGroupMember3, ivProduct,
          tvGroup, tvGroupCreator, tvGroupNeed, tvGroupPrice, tvGroupUntil, tvImageLetter,
          tvImageLetter1, tvImageLetter2, tvImageLetter3, tvIndividual, tvIndividualPrice,
          tvProductName);
    }
    // getResourceName maps the int back to its package:type/name string, so the worked case above
    // yields a message ending in :id/tv_groupNeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
