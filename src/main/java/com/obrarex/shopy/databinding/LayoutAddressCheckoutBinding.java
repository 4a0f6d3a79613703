/*
 * Binds layout_address_checkout: a LinearLayout root with a FrameLayout container and a
 * RecyclerView. Inflation, with or without a parent, feeds the new root to bind. Bind checks
 * mapContainer and then rv_addresses, and returns an instance only when both are present;
 * otherwise it throws and names the missing ID.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class LayoutAddressCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final RecyclerView rvAddresses;

  /**
   * Private; bind is its only caller and passes it views it has already checked for null.
   */
  private LayoutAddressCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mapContainer, @NonNull RecyclerView rvAddresses) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.rvAddresses = rvAddresses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call, and parent only shapes the root's layout
    // parameters. The later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_address_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is recorded in id before its search, so a break carries the missing ID out of the
    // block. If both children are absent, mapContainer is the one reported.
    missingId: {
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.rv_addresses;
      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root class throws ClassCastException here.
      return new LayoutAddressCheckoutBinding((LinearLayout) rootView, mapContainer, rvAddresses);
    }
    // Turns the ID into a resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
