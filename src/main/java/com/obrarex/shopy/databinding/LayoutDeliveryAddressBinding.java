/*
 * Binds layout_delivery_address: a LinearLayout root with the ID layout_delivery_address, holding
 * a nested LinearLayout and two text views. Inflate builds the tree and hands its root to bind.
 * Bind reuses the root as layoutDeliveryAddress, finds the other three views by ID in order, and
 * throws for the first one missing. A returned instance has all four public fields set, with
 * layoutDeliveryAddress and getRoot giving the same object.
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

public final class LayoutDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always identical to rootView, since it is taken from the root and never searched for.
   */
  @NonNull
  public final LinearLayout layoutDeliveryAddress;

  @NonNull
  public final LinearLayout layoutPickupAddresses;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPlace;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as
   * layoutDeliveryAddress.
   */
  private LayoutDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDeliveryAddress,
      @NonNull LinearLayout layoutPickupAddresses, @NonNull TextView tvAddress,
      @NonNull TextView tvPlace) {
    this.rootView = rootView;
    this.layoutDeliveryAddress = layoutDeliveryAddress;
    this.layoutPickupAddresses = layoutPickupAddresses;
    this.tvAddress = tvAddress;
    this.tvPlace = tvPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; parent is passed only for layout parameters. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each child lookup, so breaking out leaves it set to the missing ID.
    // layout_pickup_addresses is checked before tv_address and tv_place.
    missingId: {
      // The root carries this ID itself, and the child search only reaches descendants, so the
      // root is cast instead of looked up.
      LinearLayout layoutDeliveryAddress = (LinearLayout) rootView;

      id = R.id.layout_pickup_addresses;
      LinearLayout layoutPickupAddresses = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickupAddresses == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      return new LayoutDeliveryAddressBinding((LinearLayout) rootView, layoutDeliveryAddress,
          layoutPickupAddresses, tvAddress, tvPlace);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
