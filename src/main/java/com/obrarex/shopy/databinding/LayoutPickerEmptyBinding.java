/*
 * Binds the LinearLayout-rooted empty picker layout, which carries the same section and text ids
 * as LayoutPickerDataBinding but neither of its two add TextViews. inflate builds the tree from
 * layout_picker_empty and passes it to bind, which checks five child ids and takes layoutPicker as
 * the root itself. layoutPicker and getRoot therefore return the same object, and no field can be
 * null in a built instance.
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

public final class LayoutPickerEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBtAddPickerData;

  @NonNull
  public final LinearLayout layoutPicker;

  @NonNull
  public final LinearLayout layoutPickerData;

  @NonNull
  public final LinearLayout layoutPickerInfo;

  @NonNull
  public final TextView tvPickerId;

  @NonNull
  public final TextView tvPickerName;

  private LayoutPickerEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBtAddPickerData, @NonNull LinearLayout layoutPicker,
      @NonNull LinearLayout layoutPickerData, @NonNull LinearLayout layoutPickerInfo,
      @NonNull TextView tvPickerId, @NonNull TextView tvPickerName) {
    this.rootView = rootView;
    this.layoutBtAddPickerData = layoutBtAddPickerData;
    this.layoutPicker = layoutPicker;
    this.layoutPickerData = layoutPickerData;
    this.layoutPickerInfo = layoutPickerInfo;
    this.tvPickerId = tvPickerId;
    this.tvPickerName = tvPickerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view returned is this layout's root; attaching, when
    // requested, is done afterwards by addView.
    View root = inflater.inflate(R.layout.layout_picker_empty, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerEmptyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // layout_bt_add_picker_data is looked up first, so if it and tv_picker_name are both absent
      // only layout_bt_add_picker_data is named.
      id = R.id.layout_bt_add_picker_data;
      LinearLayout layoutBtAddPickerData = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtAddPickerData == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so it stands in for layoutPicker by cast
      // and throws ClassCastException if it is not a LinearLayout.
      LinearLayout layoutPicker = (LinearLayout) rootView;

      id = R.id.layout_picker_data;
      LinearLayout layoutPickerData = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickerData == null) {
        break missingId;
      }

      id = R.id.layout_picker_info;
      LinearLayout layoutPickerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickerInfo == null) {
        break missingId;
      }

      id = R.id.tv_picker_id;
      TextView tvPickerId = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerId == null) {
        break missingId;
      }

      id = R.id.tv_picker_name;
      TextView tvPickerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerName == null) {
        break missingId;
      }

      // rootView and layoutPicker are passed as one shared reference.
      return new LayoutPickerEmptyBinding((LinearLayout) rootView, layoutBtAddPickerData,
          layoutPicker, layoutPickerData, layoutPickerInfo, tvPickerId, tvPickerName);
    }
    // Example: an absent info section gives Missing required view with ID:
    // com.obrarex.shopy:id/layout_picker_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
