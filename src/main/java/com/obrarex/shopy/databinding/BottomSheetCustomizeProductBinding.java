/*
 * Wraps the bottom_sheet_customize_product layout in an object that holds typed references to its
 * required views, so callers skip repeated lookups. Both inflate overloads inflate the layout and
 * pass the root to bind, and callers with an already inflated root call bind directly. Every route
 * ends in bind, which checks each required child before the constructor runs. All fields are
 * final, so one binding stays tied to the view tree it was built from.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetCustomizeProductBinding implements ViewBinding {
  /**
   * Same object as bottomSheetCustomize; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetCustomize;

  @NonNull
  public final MaterialButton btSaveAddons;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAddonValues;

  @NonNull
  public final RecyclerView rvCustomizeItems;

  @NonNull
  public final FrameLayout separatorView;

  @NonNull
  public final TextView tvTotal;

  private BottomSheetCustomizeProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetCustomize, @NonNull MaterialButton btSaveAddons,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvAddonValues,
      @NonNull RecyclerView rvCustomizeItems, @NonNull FrameLayout separatorView,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bottomSheetCustomize = bottomSheetCustomize;
    this.btSaveAddons = btSaveAddons;
    this.ivClose = ivClose;
    this.rvAddonValues = rvAddonValues;
    this.rvCustomizeItems = rvCustomizeItems;
    this.separatorView = separatorView;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCustomizeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCustomizeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params, and attaching is
    // left to the addView below so it happens once; a true flag with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_customize_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCustomizeProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a LinearLayout throws
      // ClassCastException instead of the missing-view message.
      LinearLayout bottomSheetCustomize = (LinearLayout) rootView;

      id = R.id.bt_save_addons;
      // Lookups run in a fixed order and stop at the first gap: if rv_addon_values is absent, the
      // button and close icon are found, id stays R.id.rv_addon_values and the break skips the
      // rest.
      MaterialButton btSaveAddons = ViewBindings.findChildViewById(rootView, id);
      if (btSaveAddons == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_addon_values;
      RecyclerView rvAddonValues = ViewBindings.findChildViewById(rootView, id);
      if (rvAddonValues == null) {
        break missingId;
      }

      id = R.id.rv_customize_items;
      RecyclerView rvCustomizeItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomizeItems == null) {
        break missingId;
      }

      id = R.id.separator_view;
      FrameLayout separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new BottomSheetCustomizeProductBinding((LinearLayout) rootView,
          bottomSheetCustomize, btSaveAddons, ivClose, rvAddonValues, rvCustomizeItems,
          separatorView, tvTotal);
    }
    // Reached only through a break; getResourceName turns the failed id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
