/*
 * Wraps the view_horizontal_color_picker layout, whose top element is itself the RecyclerView, so
 * no child lookups are needed. bind checks for null and then casts the same view twice, once as
 * the root and once as rvColorPicker, so both fields point at one object.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrarex.shopy.R;

public final class ViewHorizontalColorPickerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; setting an adapter through either reference affects the one list.
   */
  @NonNull
  public final RecyclerView rvColorPicker;

  private ViewHorizontalColorPickerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvColorPicker) {
    this.rootView = rootView;
    this.rvColorPicker = rvColorPicker;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_horizontal_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalColorPickerBinding bind(@NonNull View rootView) {
    // An explicit check, because no child lookup runs that would otherwise fail first; a null root
    // gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a RecyclerView.
    RecyclerView rvColorPicker = (RecyclerView) rootView;

    return new ViewHorizontalColorPickerBinding((RecyclerView) rootView, rvColorPicker);
  }
}
