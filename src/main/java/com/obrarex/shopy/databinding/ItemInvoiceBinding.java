/*
 * Binds the item_invoice layout, whose LinearLayout root contains two TextViews that are found by
 * id. layoutInvoiceData is not looked up: it is the root itself, so getRoot and layoutInvoiceData
 * return the same object. inflate produces the root, and bind checks it and throws with the name
 * of the first missing id.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view it receives.
   */
  @NonNull
  public final LinearLayout layoutInvoiceData;

  @NonNull
  public final TextView tvBottomAddress;

  @NonNull
  public final TextView tvTitleInvoice;

  private ItemInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutInvoiceData, @NonNull TextView tvBottomAddress,
      @NonNull TextView tvTitleInvoice) {
    this.rootView = rootView;
    this.layoutInvoiceData = layoutInvoiceData;
    this.tvBottomAddress = tvBottomAddress;
    this.tvTitleInvoice = tvTitleInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by a cast rather than a lookup, because findChildViewById searches only descendants
      // and would never match the root. A root that is not a LinearLayout throws
      // ClassCastException here, before any id is checked.
      LinearLayout layoutInvoiceData = (LinearLayout) rootView;

      // If tv_bottom_address is missing, id stays R.id.tv_bottom_address and tv_title_invoice is
      // never checked.
      id = R.id.tv_bottom_address;
      TextView tvBottomAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAddress == null) {
        break missingId;
      }

      id = R.id.tv_title_invoice;
      TextView tvTitleInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInvoice == null) {
        break missingId;
      }

      return new ItemInvoiceBinding((LinearLayout) rootView, layoutInvoiceData, tvBottomAddress,
          tvTitleInvoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
