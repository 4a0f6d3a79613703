/*
 * Ties the item_store_order_new layout to a binding object with eight named child views. Either
 * inflate path creates the tree and calls bind, which resolves each child by ID in turn. bind
 * builds the object only when every lookup succeeds and throws on the first one that fails. The
 * result holds the root, returned by getRoot, plus final references that stay tied to that one
 * tree.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is assigned once in the private constructor, whose only caller is bind.
 */
public final class ItemStoreOrderNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final TextView confirmShipmentDate;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDateCreated;

  @NonNull
  public final TextView txtDeliveryMethod;

  @NonNull
  public final TextView txtIdOrder;

  @NonNull
  public final TextView txtItems;

  /**
   * All eight views reaching here were already checked for null in bind.
   */
  private ItemStoreOrderNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContent, @NonNull TextView confirmShipmentDate,
      @NonNull ProgressBar progress, @NonNull TextView txtAmount, @NonNull TextView txtDateCreated,
      @NonNull TextView txtDeliveryMethod, @NonNull TextView txtIdOrder,
      @NonNull TextView txtItems) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.confirmShipmentDate = confirmShipmentDate;
    this.progress = progress;
    this.txtAmount = txtAmount;
    this.txtDateCreated = txtDateCreated;
    this.txtDeliveryMethod = txtDeliveryMethod;
    this.txtIdOrder = txtIdOrder;
    this.txtItems = txtItems;
  }

  /**
   * Callers add this root to a parent or return it as a list item or screen content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the layout's width and height attributes become
    // LayoutParams of the parent's kind without attaching the view yet.
    View root = inflater.inflate(R.layout.item_store_order_new, parent, false);
    // A null parent together with attachToParent true fails at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree that was inflated elsewhere, as long as it has all eight IDs and its
   * root is a ConstraintLayout. Otherwise the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemStoreOrderNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so a break from any check leaves it naming
    // the absent view.
    missingId: {
      id = R.id.card_content;
      MaterialCardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      // Every lookup is required. A layout variant without confirm_shipment_date makes bind throw
      // rather than leave the field null.
      id = R.id.confirm_shipment_date;
      TextView confirmShipmentDate = ViewBindings.findChildViewById(rootView, id);
      if (confirmShipmentDate == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_date_created;
      TextView txtDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCreated == null) {
        break missingId;
      }

      id = R.id.txt_delivery_method;
      TextView txtDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.txt_id_order;
      TextView txtIdOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtIdOrder == null) {
        break missingId;
      }

      id = R.id.txt_items;
      TextView txtItems = ViewBindings.findChildViewById(rootView, id);
      if (txtItems == null) {
        break missingId;
      }

      // Reached only when no check broke out of the block, so all eight references are non-null.
      return new ItemStoreOrderNewBinding((ConstraintLayout) rootView, cardContent,
          confirmShipmentDate, progress, txtAmount, txtDateCreated, txtDeliveryMethod, txtIdOrder,
          txtItems);
    }
    // Turns the numeric ID into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
