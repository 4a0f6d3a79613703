/*
 * Binds the item_size_type layout, whose LinearLayout root is exposed both through getRoot and as
 * layoutSelectSize, alongside a SizePickerView child. bind requires only the size_picker child.
 * The root needs no lookup because it is itself the select-size layout.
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

import com.obrarex.shopy.R;
import com.obrarex.shopy.ui.view.product.SizePickerView;

public final class ItemSizeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, stored under a second name.
   */
  @NonNull
  public final LinearLayout layoutSelectSize;

  @NonNull
  public final SizePickerView sizePicker;

  private ItemSizeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSelectSize, @NonNull SizePickerView sizePicker) {
    this.rootView = rootView;
    this.layoutSelectSize = layoutSelectSize;
    // Both layout fields therefore point at one LinearLayout, so changing layoutSelectSize changes
    // the root.
    this.sizePicker = sizePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSizeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_size_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizeTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    LinearLayout layoutSelectSize = (LinearLayout) rootView;

    int id;
    // Only size_picker is searched for, and if it is absent the exception names size_picker. The
    // cast of rootView to LinearLayout happens before this check, so a root that is not a
    // LinearLayout fails first with ClassCastException.
    missingId: {
      id = R.id.size_picker;
      SizePickerView sizePicker = ViewBindings.findChildViewById(rootView, id);
      if (sizePicker == null) {
        break missingId;
      }

      return new ItemSizeTypeBinding((LinearLayout) rootView, layoutSelectSize, sizePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
