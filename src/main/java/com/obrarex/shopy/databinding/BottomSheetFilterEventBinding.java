/*
 * Binds the bottom_sheet_filter_event layout, giving typed access to its close icon and its two
 * sort-order rows. inflate produces the view tree and bind checks the three required children
 * under the root in order. The binding is built only when all three are present; otherwise bind
 * throws with the missing view's resource name.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class BottomSheetFilterEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout bottomSheetEvent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutSortHighToLow;

  @NonNull
  public final LinearLayout layoutSortLowToHigh;

  private BottomSheetFilterEventBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetEvent, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutSortHighToLow, @NonNull LinearLayout layoutSortLowToHigh) {
    this.rootView = rootView;
    this.bottomSheetEvent = bottomSheetEvent;
    this.ivClose = ivClose;
    this.layoutSortHighToLow = layoutSortHighToLow;
    this.layoutSortLowToHigh = layoutSortLowToHigh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_filter_event, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; inflation itself never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      LinearLayout bottomSheetEvent = (LinearLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_sort_high_to_low;
      // Both sort rows are typed LinearLayout, so a view of another class under that id throws
      // ClassCastException on assignment.
      LinearLayout layoutSortHighToLow = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortHighToLow == null) {
        break missingId;
      }

      id = R.id.layout_sort_low_to_high;
      LinearLayout layoutSortLowToHigh = ViewBindings.findChildViewById(rootView, id);
      // If only this row is missing, id is R.id.layout_sort_low_to_high when the break leaves the
      // block.
      if (layoutSortLowToHigh == null) {
        break missingId;
      }

      return new BottomSheetFilterEventBinding((LinearLayout) rootView, bottomSheetEvent, ivClose,
          layoutSortHighToLow, layoutSortLowToHigh);
    }
    // Only a break reaches here, with id naming the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
