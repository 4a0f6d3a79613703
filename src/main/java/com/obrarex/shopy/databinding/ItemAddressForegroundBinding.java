/*
 * Binds the item_address_foreground layout: a root LinearLayout holding a radio button and two
 * text views. Inflation and binding are split, so a view already inflated elsewhere can be wrapped
 * by calling bind() directly. Both paths share the same lookup and failure handling.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemAddressForegroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNombre;

  private ItemAddressForegroundBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton rbAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvNombre) {
    this.rootView = rootView;
    this.rbAddress = rbAddress;
    this.tvAddress = tvAddress;
    this.tvNombre = tvNombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressForegroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result stands alone until the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_foreground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressForegroundBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The three children are required in this order, and the first absent one ends the block
      // with id still set to it.
      id = R.id.rb_address;
      AppCompatRadioButton rbAddress = ViewBindings.findChildViewById(rootView, id);
      if (rbAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_nombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so each field refers to a view inside this root.
      return new ItemAddressForegroundBinding((LinearLayout) rootView, rbAddress, tvAddress,
          tvNombre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout lacking one of these ids must catch
    // NullPointerException, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
