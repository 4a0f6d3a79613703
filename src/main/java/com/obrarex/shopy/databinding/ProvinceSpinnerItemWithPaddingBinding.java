/*
 * Wraps the province_spinner_item_with_padding layout, whose root is a single TextView with no
 * children to look up. bind null-checks and casts that root. inflate creates the layout and
 * optionally attaches it before binding.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrarex.shopy.R;

public final class ProvinceSpinnerItemWithPaddingBinding implements ViewBinding {
  private final TextView rootView;

  private ProvinceSpinnerItemWithPaddingBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceSpinnerItemWithPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceSpinnerItemWithPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true, the explicit addView
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.province_spinner_item_with_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceSpinnerItemWithPaddingBinding bind(@NonNull View rootView) {
    // A null argument fails with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    return new ProvinceSpinnerItemWithPaddingBinding((TextView) rootView);
  }
}
