/*
 * Gives typed access to the sixteen child views of the item_my_groups layout under its
 * ConstraintLayout root: ImageViews, a MaterialButton, TextViews and a plain separator View.
 * inflate builds the tree, and bind looks up every child by id in field order. bind constructs the
 * binding only after all sixteen lookups succeed, so no field of an existing instance can be null.
 * If any id is missing, bind throws a NullPointerException naming the first absent id. The class
 * only holds references and sets no text, images or visibility on any view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class ItemMyGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGroupCreator;

  @NonNull
  public final ImageView ivProduct;

  /**
   * The three status images are bound as independent fields. This class changes none of them, so
   * each keeps whatever visibility and drawable the layout declares until a caller sets them.
   */
  @NonNull
  public final ImageView ivStatusGray;

  @NonNull
  public final ImageView ivStatusGreen;

  @NonNull
  public final ImageView ivStatusRed;

  /**
   * Declared as MaterialButton, so the view with id mb_groupDetails must be that class or a
   * subclass; otherwise bind fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final MaterialButton mbGroupDetails;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupCreator;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final TextView tvGroupUntil;

  @NonNull
  public final TextView tvImageLetter;

  @NonNull
  public final TextView tvIndividual;

  @NonNull
  public final TextView tvIndividualPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, so a view of any class with id v_separator satisfies the lookup.
   */
  @NonNull
  public final View vSeparator;

  private ItemMyGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGroupCreator, @NonNull ImageView ivProduct,
      @NonNull ImageView ivStatusGray, @NonNull ImageView ivStatusGreen,
      @NonNull ImageView ivStatusRed, @NonNull MaterialButton mbGroupDetails,
      @NonNull TextView tvGroup, @NonNull TextView tvGroupCreator, @NonNull TextView tvGroupPrice,
      @NonNull TextView tvGroupUntil, @NonNull TextView tvImageLetter,
      @NonNull TextView tvIndividual, @NonNull TextView tvIndividualPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvStatus, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivGroupCreator = ivGroupCreator;
    this.ivProduct = ivProduct;
    this.ivStatusGray = ivStatusGray;
    this.ivStatusGreen = ivStatusGreen;
    this.ivStatusRed = ivStatusRed;
    this.mbGroupDetails = mbGroupDetails;
    this.tvGroup = tvGroup;
    this.tvGroupCreator = tvGroupCreator;
    this.tvGroupPrice = tvGroupPrice;
    this.tvGroupUntil = tvGroupUntil;
    this.tvImageLetter = tvImageLetter;
    this.tvIndividual = tvIndividual;
    this.tvIndividualPrice = tvIndividualPrice;
    this.tvProductName = tvProductName;
    this.tvStatus = tvStatus;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so the returned view is its own root, which bind
   * requires. attachToParent true then adds it through addView, and a null parent in that case
   * fails.
   */
  @NonNull
  public static ItemMyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGroupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The sixteen lookups run in field order. For example, with iv_product and tv_status both
    // absent, the break fires at iv_product, the second lookup, and the message names only
    // iv_product.
    missingId: {
      id = R.id.iv_groupCreator;
      ImageView ivGroupCreator = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCreator == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_status_gray;
      ImageView ivStatusGray = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusGray == null) {
        break missingId;
      }

      id = R.id.iv_status_green;
      ImageView ivStatusGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusGreen == null) {
        break missingId;
      }

      id = R.id.iv_status_red;
      ImageView ivStatusRed = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusRed == null) {
        break missingId;
      }

      id = R.id.mb_groupDetails;
      // findChildViewById casts generically, so a view with this id that is not a MaterialButton
      // throws ClassCastException on this assignment rather than giving null.
      MaterialButton mbGroupDetails = ViewBindings.findChildViewById(rootView, id);
      if (mbGroupDetails == null) {
        break missingId;
      }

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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // v_separator is the last check; reaching the return below means all sixteen views were
      // found.
      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; a root of another type throws ClassCastException
      // even though every child lookup passed.
      return new ItemMyGroupsBinding((ConstraintLayout) rootView, ivGroupCreator, ivProduct,
          ivStatusGray, ivStatusGreen, ivStatusRed, mbGroupDetails, tvGroup, tvGroupCreator,
          tvGroupPrice, tvGroupUntil, tvImageLetter, tvIndividual, tvIndividualPrice, tvProductName,
          tvStatus, vSeparator);
    }
    // The id left in id is the one that failed; getResourceName turns it into a package:type/entry
    // string and throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
