/*
 * Holds typed references into the item_shipping_method layout: a LinearLayout root, a RadioGroup,
 * an AppCompatRadioButton and a name TextView. inflate creates the view tree and hands it to bind.
 * bind resolves the three children by id in a fixed order and throws, naming the first id it could
 * not find, instead of returning a partial binding.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemShippingMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbShippingMethod;

  @NonNull
  public final RadioGroup rgShippingMethod;

  @NonNull
  public final TextView tvName;

  private ItemShippingMethodBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton rbShippingMethod, @NonNull RadioGroup rgShippingMethod,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rbShippingMethod = rbShippingMethod;
    this.rgShippingMethod = rgShippingMethod;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the layout params come from the parent. When
    // attachToParent is true, the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shipping_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup order is rb_shipping_method, rg_shipping_method, tv_name. For example, if only
    // the radio group is missing, id holds rg_shipping_method at the break, and that name appears
    // in the message.
    missingId: {
      id = R.id.rb_shipping_method;
      AppCompatRadioButton rbShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (rbShippingMethod == null) {
        break missingId;
      }

      id = R.id.rg_shipping_method;
      RadioGroup rgShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgShippingMethod == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemShippingMethodBinding((LinearLayout) rootView, rbShippingMethod,
          rgShippingMethod, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
