/*
 * Binds layout_event_address with the same shape as the delivery address binding: a LinearLayout
 * root that is also exposed as layoutDeliveryAddress, a nested LinearLayout and two text views.
 * Inflation ends in bind, which reuses the root, finds the other three views in order, and throws
 * a NullPointerException naming the first absent ID. Field names match the delivery address
 * binding, but the views come from the layout_event_address file.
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

public final class LayoutEventAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root itself, so it is the same object getRoot returns.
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
   * Private constructor fed only by bind, which passes the root for both the first and second
   * parameters.
   */
  private LayoutEventAddressBinding(@NonNull LinearLayout rootView,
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
  public static LayoutEventAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; parent contributes only layout parameters. Attaching
    // through addView when attachToParent is true requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_event_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID, so a break exits with id naming the missing view. The check
    // order is layout_pickup_addresses, tv_address, tv_place.
    missingId: {
      // A cast rather than a lookup, because this ID is on the root, which a descendant search
      // would not find.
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

      return new LayoutEventAddressBinding((LinearLayout) rootView, layoutDeliveryAddress,
          layoutPickupAddresses, tvAddress, tvPlace);
    }
    // Reports the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
