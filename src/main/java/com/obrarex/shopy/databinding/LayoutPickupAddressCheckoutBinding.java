/*
 * Binds the LinearLayout-rooted pickup address checkout layout, exposing a FrameLayout map
 * container and a RecyclerView of addresses. inflate builds the tree from
 * layout_pickup_address_checkout and hands it to bind, which finds both children before
 * constructing, so neither field is ever null.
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

public final class LayoutPickupAddressCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pickupMapContainer;

  @NonNull
  public final RecyclerView rvPickupAddresses;

  private LayoutPickupAddressCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pickupMapContainer, @NonNull RecyclerView rvPickupAddresses) {
    this.rootView = rootView;
    this.pickupMapContainer = pickupMapContainer;
    this.rvPickupAddresses = rvPickupAddresses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickupAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickupAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this root, not the parent, which bind relies on.
    View root = inflater.inflate(R.layout.layout_pickup_address_checkout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickupAddressCheckoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // The map container is checked first, so if both children are absent the message names
      // pickup_map_container.
      id = R.id.pickup_map_container;
      FrameLayout pickupMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupMapContainer == null) {
        break missingId;
      }

      id = R.id.rv_pickup_addresses;
      RecyclerView rvPickupAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvPickupAddresses == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutPickupAddressCheckoutBinding((LinearLayout) rootView, pickupMapContainer,
          rvPickupAddresses);
    }
    // Example: Missing required view with ID: com.obrarex.shopy:id/rv_pickup_addresses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
