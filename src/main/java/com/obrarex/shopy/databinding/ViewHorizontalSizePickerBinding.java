/*
 * Wraps the view_horizontal_size_picker layout: a FrameLayout root with one RecyclerView child
 * found by ID. Either inflate overload leads to bind. bind then either builds the binding from the
 * root and that one child, or throws an exception naming the missing ID. Unlike a layout whose
 * root is the list, this list sits one level below the root.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ViewHorizontalSizePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child reference kept; any other views in the layout are reachable only through
   * getRoot.
   */
  @NonNull
  public final RecyclerView rvSizePicker;

  private ViewHorizontalSizePickerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSizePicker) {
    this.rootView = rootView;
    this.rvSizePicker = rvSizePicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalSizePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws before bind runs.
   */
  @NonNull
  public static ViewHorizontalSizePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_horizontal_size_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalSizePickerBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.rv_size_picker;
      RecyclerView rvSizePicker = ViewBindings.findChildViewById(rootView, id);
      if (rvSizePicker == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once the child was found; any other root type throws
      // ClassCastException here.
      return new ViewHorizontalSizePickerBinding((FrameLayout) rootView, rvSizePicker);
    }
    // With a single lookup, id can only be the rv_size_picker ID at this point, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
