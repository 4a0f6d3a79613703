/*
 * Binds the pickup address data layout, whose only named view is its LinearLayout root, so bind
 * performs no child lookups and layoutPickupAddresses and getRoot always return the same object.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrarex.shopy.R;

public final class LayoutPickupAddressDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPickupAddresses;

  private LayoutPickupAddressDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPickupAddresses) {
    this.rootView = rootView;
    this.layoutPickupAddresses = layoutPickupAddresses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickupAddressDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickupAddressDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.layout_pickup_address_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickupAddressDataBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime and casting null succeeds in Java, so without this check
    // a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the view named layout_pickup_addresses; a non-LinearLayout root throws
    // ClassCastException here.
    LinearLayout layoutPickupAddresses = (LinearLayout) rootView;
    return new LayoutPickupAddressDataBinding((LinearLayout) rootView, layoutPickupAddresses);
  }
}
