/*
 * Binds the item_store_order_products layout, which has a card, an image, text views, and a radio
 * group with two buttons. inflate creates the tree and calls bind. bind searches under the root
 * for nine IDs and builds the object only if every one is found. Because the two radio buttons and
 * their group are looked up separately, callers get direct references to each button as well as to
 * the group. getRoot exposes the top-level ConstraintLayout, which is separate from the
 * contentAvailability ConstraintLayout inside it.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances exist only through bind, and the fields are final, so each binding stays attached to
 * the tree it was created from.
 */
public final class ItemStoreOrderProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardContent;

  /**
   * A second ConstraintLayout inside the root, found by its own ID. It is distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout contentAvailability;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * radioNo and radioYes are separate fields from radioGroup, so callers can check or change
   * either button without searching the group's children.
   */
  @NonNull
  public final AppCompatRadioButton radioNo;

  @NonNull
  public final AppCompatRadioButton radioYes;

  @NonNull
  public final TextView txtAvailability;

  @NonNull
  public final TextView txtDetailProduct;

  @NonNull
  public final TextView txtProduct;

  /**
   * bind passes views it has already null-checked, in the same order as the fields.
   */
  private ItemStoreOrderProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContent, @NonNull ConstraintLayout contentAvailability,
      @NonNull ImageView ivItemImage, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton radioNo, @NonNull AppCompatRadioButton radioYes,
      @NonNull TextView txtAvailability, @NonNull TextView txtDetailProduct,
      @NonNull TextView txtProduct) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.contentAvailability = contentAvailability;
    this.ivItemImage = ivItemImage;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.txtAvailability = txtAvailability;
    this.txtDetailProduct = txtDetailProduct;
    this.txtProduct = txtProduct;
  }

  /**
   * Returns the root given to bind, which bind has already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOrderProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no LayoutParams are built from the layout's root attributes at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOrderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. Attaching,
    // if requested, happens next through addView.
    View root = inflater.inflate(R.layout.item_store_order_products, parent, false);
    // Needs a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the nine IDs in field order and throws on the first miss. Results are assigned to
   * typed locals, so a view with a matching ID but another class fails with ClassCastException at
   * that assignment. For example, a plain RadioButton under radio_no fails where an
   * AppCompatRadioButton is expected.
   */
  @NonNull
  public static ItemStoreOrderProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from inside this block jumps past the return to the error path, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.card_content;
      MaterialCardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.content_availability;
      ConstraintLayout contentAvailability = ViewBindings.findChildViewById(rootView, id);
      if (contentAvailability == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // This ID is written radioGroup, unlike the underscore style of the others. The lookup uses
      // exactly R.id.radioGroup, so renaming it in the layout breaks this binding.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The buttons are found by searching under rootView, so they are resolved even though they
      // sit inside radioGroup rather than directly under the root.
      id = R.id.radio_no;
      AppCompatRadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      AppCompatRadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.txt_availability;
      TextView txtAvailability = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailability == null) {
        break missingId;
      }

      id = R.id.txt_detail_product;
      TextView txtDetailProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailProduct == null) {
        break missingId;
      }

      id = R.id.txt_product;
      TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      // Only reached when all nine lookups found a view. The cast assumes the tree's root is a
      // ConstraintLayout.
      return new ItemStoreOrderProductsBinding((ConstraintLayout) rootView, cardContent,
          contentAvailability, ivItemImage, radioGroup, radioNo, radioYes, txtAvailability,
          txtDetailProduct, txtProduct);
    }
    // Gives the readable resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers expecting a resource-related
    // exception will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
