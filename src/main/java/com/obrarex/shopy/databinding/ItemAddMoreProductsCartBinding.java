/*
 * Wraps a one-button layout whose root is a LinearLayout: inflate builds the tree, and bind finds
 * the button under the root and keeps it in mbAddMore. Without that button bind throws rather than
 * return a binding.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.obrarex.shopy.R;

/**
 * Binds R.layout.item_add_more_products_cart; every listed view must be present or bind throws.
 */
public final class ItemAddMoreProductsCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbAddMore;

  private ItemAddMoreProductsCartBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton mbAddMore) {
    this.rootView = rootView;
    this.mbAddMore = mbAddMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMoreProductsCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMoreProductsCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the inflated LinearLayout; addView below
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_more_products_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMoreProductsCartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the exception below can name it if the button is missing.
    missingId: {
      id = R.id.mb_add_more;
      MaterialButton mbAddMore = ViewBindings.findChildViewById(rootView, id);
      if (mbAddMore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemAddMoreProductsCartBinding((LinearLayout) rootView, mbAddMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
