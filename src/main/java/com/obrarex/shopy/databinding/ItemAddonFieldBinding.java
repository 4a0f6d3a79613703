/*
 * Turns the item_addon_field layout into a typed holder of its root LinearLayout and one EditText.
 * Both inflate overloads funnel into bind(), which resolves the child by id and is the only caller
 * of the private constructor, so every instance holds non-null fields.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemAddonFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddonValue;

  private ItemAddonFieldBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddonValue) {
    this.rootView = rootView;
    this.etAddonValue = etAddonValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddonFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddonFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and it
    // returns the layout's own root rather than the parent, which is the view bind() needs.
    View root = inflater.inflate(R.layout.item_addon_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddonFieldBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_addonValue;
      EditText etAddonValue = ViewBindings.findChildViewById(rootView, id);
      if (etAddonValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind() is given a root that is not a
      // LinearLayout.
      return new ItemAddonFieldBinding((LinearLayout) rootView, etAddonValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
