/*
 * Wraps the item_places_list layout, a LinearLayout root with a primary and a secondary TextView.
 * Either inflate overload builds the tree and calls bind. bind finds both text views and returns
 * the binding, or throws a NullPointerException with the resource name of the first absent one.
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

public final class ItemPlacesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrimaryText;

  @NonNull
  public final TextView tvSecondaryText;

  private ItemPlacesListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrimaryText,
      @NonNull TextView tvSecondaryText) {
    this.rootView = rootView;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlacesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlacesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is added to below when attachToParent is
    // true, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_places_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlacesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_primary_text;
      TextView tvPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryText == null) {
        break missingId;
      }

      id = R.id.tv_secondary_text;
      TextView tvSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type fails with
      // ClassCastException even after both lookups succeed.
      return new ItemPlacesListBinding((LinearLayout) rootView, tvPrimaryText, tvSecondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
