/*
 * Binds the LinearLayout-rooted picker data layout, exposing an add control that is a TextView,
 * its LinearLayout wrapper, the data and info sections, and id, name and add texts. inflate builds
 * the tree from layout_picker_data and calls bind, which checks six child ids in a fixed order and
 * reports the first absent one. layoutPicker is the root itself rather than a child, so
 * layoutPicker and getRoot always return the same object. All fields are final and set together,
 * so a built instance never holds a null view.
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

public final class LayoutPickerDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAddPickerData;

  @NonNull
  public final LinearLayout layoutBtAddPickerData;

  @NonNull
  public final LinearLayout layoutPicker;

  @NonNull
  public final LinearLayout layoutPickerData;

  @NonNull
  public final LinearLayout layoutPickerInfo;

  @NonNull
  public final TextView tvAddPickerData;

  @NonNull
  public final TextView tvPickerId;

  @NonNull
  public final TextView tvPickerName;

  private LayoutPickerDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btAddPickerData, @NonNull LinearLayout layoutBtAddPickerData,
      @NonNull LinearLayout layoutPicker, @NonNull LinearLayout layoutPickerData,
      @NonNull LinearLayout layoutPickerInfo, @NonNull TextView tvAddPickerData,
      @NonNull TextView tvPickerId, @NonNull TextView tvPickerName) {
    this.rootView = rootView;
    this.btAddPickerData = btAddPickerData;
    this.layoutBtAddPickerData = layoutBtAddPickerData;
    this.layoutPicker = layoutPicker;
    this.layoutPickerData = layoutPickerData;
    this.layoutPickerInfo = layoutPickerInfo;
    this.tvAddPickerData = tvAddPickerData;
    this.tvPickerId = tvPickerId;
    this.tvPickerName = tvPickerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no container layout params and must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true LayoutInflater returns the parent, and bind would
    // then cast the parent and search its whole tree.
    View root = inflater.inflate(R.layout.layout_picker_data, parent, false);
    // If true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Order is bt_add_picker_data, layout_bt_add_picker_data, layout_picker_data,
      // layout_picker_info, tv_add_picker_data, tv_picker_id, tv_picker_name; with the button and
      // name both absent, only bt_add_picker_data is reported.
      id = R.id.bt_add_picker_data;
      TextView btAddPickerData = ViewBindings.findChildViewById(rootView, id);
      if (btAddPickerData == null) {
        break missingId;
      }

      id = R.id.layout_bt_add_picker_data;
      LinearLayout layoutBtAddPickerData = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtAddPickerData == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root is taken by cast; a
      // non-LinearLayout root throws ClassCastException here, before the remaining lookups run.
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

      id = R.id.tv_add_picker_data;
      TextView tvAddPickerData = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPickerData == null) {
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

      // rootView and layoutPicker are the same object, passed twice so both the root and the named
      // field refer to it.
      return new LayoutPickerDataBinding((LinearLayout) rootView, btAddPickerData,
          layoutBtAddPickerData, layoutPicker, layoutPickerData, layoutPickerInfo, tvAddPickerData,
          tvPickerId, tvPickerName);
    }
    // id still holds the id that failed, e.g. com.obrarex.shopy:id/tv_picker_id when only that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
