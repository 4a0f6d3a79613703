/*
 * Binds the layout_ship_address_data layout, whose LinearLayout root holds a text view for adding
 * a shipping address. inflate builds the tree and passes it to bind, which checks that the text
 * view exists and otherwise throws with that id's resource name.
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

public final class LayoutShipAddressDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: the layout's root itself, exposed under this name.
   */
  @NonNull
  public final LinearLayout layoutShippingAddresses;

  @NonNull
  public final TextView tvAddShippingAddress;

  private LayoutShipAddressDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutShippingAddresses, @NonNull TextView tvAddShippingAddress) {
    this.rootView = rootView;
    this.layoutShippingAddresses = layoutShippingAddresses;
    this.tvAddShippingAddress = tvAddShippingAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShipAddressDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShipAddressDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; attaching happens
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ship_address_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShipAddressDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, since this name refers to the root view itself. A
      // root that is not a LinearLayout throws ClassCastException before any id is checked.
      LinearLayout layoutShippingAddresses = (LinearLayout) rootView;

      id = R.id.tv_add_shipping_address;
      TextView tvAddShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShippingAddress == null) {
        break missingId;
      }

      return new LayoutShipAddressDataBinding((LinearLayout) rootView, layoutShippingAddresses,
          tvAddShippingAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
