/*
 * Binds the item_sizes layout, a ConstraintLayout root with EU and US size TextViews, a separator
 * TextView and two plain View separators. inflate builds the tree and passes it to bind. bind
 * resolves all five children by id and only then builds the holder, so a binding never exists with
 * a missing field.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemSizesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEu;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvUs;

  /**
   * vSeparatorH and vSeparatorV are typed as plain View, so callers get no widget-specific methods
   * without casting.
   */
  @NonNull
  public final View vSeparatorH;

  @NonNull
  public final View vSeparatorV;

  private ItemSizesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEu,
      @NonNull TextView tvSeparator, @NonNull TextView tvUs, @NonNull View vSeparatorH,
      @NonNull View vSeparatorV) {
    this.rootView = rootView;
    this.tvEu = tvEu;
    this.tvSeparator = tvSeparator;
    this.tvUs = tvUs;
    this.vSeparatorH = vSeparatorH;
    this.vSeparatorV = vSeparatorV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only on request. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked in the order tv_eu, tv_separator, tv_us, v_separatorH, v_separatorV,
    // and the first null stops the scan. For example, if tv_eu and tv_separator are found but
    // tv_us is absent, id is tv_us at the break and the last two are never looked up.
    missingId: {
      id = R.id.tv_eu;
      TextView tvEu = ViewBindings.findChildViewById(rootView, id);
      if (tvEu == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      TextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.tv_us;
      TextView tvUs = ViewBindings.findChildViewById(rootView, id);
      if (tvUs == null) {
        break missingId;
      }

      id = R.id.v_separatorH;
      View vSeparatorH = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorH == null) {
        break missingId;
      }

      id = R.id.v_separatorV;
      View vSeparatorV = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked, so a root of another type throws
      // ClassCastException after all five lookups succeed.
      return new ItemSizesBinding((ConstraintLayout) rootView, tvEu, tvSeparator, tvUs, vSeparatorH,
          vSeparatorV);
    }
    // The thrown NullPointerException carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
