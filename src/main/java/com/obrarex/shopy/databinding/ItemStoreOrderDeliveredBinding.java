/*
 * Gives typed access to the views of the item_store_order_delivered layout. inflate builds the
 * view tree from that layout and passes its root to bind, which finds nine child views by ID and
 * hands them to the private constructor. Every instance comes through bind, so each public field
 * points at a view that was actually found in the tree. getRoot returns the top-level
 * ConstraintLayout, which callers place on screen.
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
 * Each instance covers one inflated tree, and its final fields cannot be repointed, so a different
 * tree needs a new bind call.
 */
public final class ItemStoreOrderDeliveredBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the ConstraintLayout that bind casts
   * the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDateDispatched;

  @NonNull
  public final TextView txtDeliveryMethod;

  @NonNull
  public final TextView txtIdOrder;

  @NonNull
  public final TextView txtItems;

  @NonNull
  public final TextView txtNumberGuide;

  @NonNull
  public final TextView txtStatus;

  /**
   * Only bind calls this, and only after all nine lookups returned a view, so no argument is null
   * here.
   */
  private ItemStoreOrderDeliveredBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContent, @NonNull ProgressBar progress,
      @NonNull TextView txtAmount, @NonNull TextView txtDateDispatched,
      @NonNull TextView txtDeliveryMethod, @NonNull TextView txtIdOrder,
      @NonNull TextView txtItems, @NonNull TextView txtNumberGuide, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.progress = progress;
    this.txtAmount = txtAmount;
    this.txtDateDispatched = txtDateDispatched;
    this.txtDeliveryMethod = txtDeliveryMethod;
    this.txtIdOrder = txtIdOrder;
    this.txtItems = txtItems;
    this.txtNumberGuide = txtNumberGuide;
    this.txtStatus = txtStatus;
  }

  /**
   * Returns the same object bind received, not a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout attributes from the XML do not become LayoutParams until
   * the view is added to some container.
   */
  @NonNull
  public static ItemStoreOrderDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOrderDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent is used only to build
    // matching LayoutParams, and the view is attached by hand below. That way bind gets the
    // layout's own root, which inflate would not return if it attached the view itself.
    View root = inflater.inflate(R.layout.item_store_order_delivered, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemStoreOrderDeliveredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the error
    // code below. id is set before each lookup, so after a break it still holds the ID that was
    // not found.
    missingId: {
      id = R.id.card_content;
      MaterialCardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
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

      id = R.id.txt_date_dispatched;
      TextView txtDateDispatched = ViewBindings.findChildViewById(rootView, id);
      if (txtDateDispatched == null) {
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

      id = R.id.txt_number_guide;
      TextView txtNumberGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberGuide == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new ItemStoreOrderDeliveredBinding((ConstraintLayout) rootView, cardContent, progress,
          txtAmount, txtDateDispatched, txtDeliveryMethod, txtIdOrder, txtItems, txtNumberGuide,
          txtStatus);
    }
    // Lookups run in field order and stop at the first gap. If card_content and progress were both
    // absent, only card_content would be named. getResourceName gives the package:type/entry form
    // of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a null field, so the binding is
    // never half-filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
