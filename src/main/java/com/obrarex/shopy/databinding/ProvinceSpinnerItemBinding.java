/*
 * Wraps the province_spinner_item layout, whose root is itself a TextView with no child views to
 * look up, so bind only checks for null and casts. inflate builds the layout, attaches it to
 * parent when asked, and then binds the root.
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

public final class ProvinceSpinnerItemBinding implements ViewBinding {
  private final TextView rootView;

  private ProvinceSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.province_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceSpinnerItemBinding bind(@NonNull View rootView) {
    // Checks the argument despite the annotation, failing with a message that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new ProvinceSpinnerItemBinding((TextView) rootView);
  }
}
