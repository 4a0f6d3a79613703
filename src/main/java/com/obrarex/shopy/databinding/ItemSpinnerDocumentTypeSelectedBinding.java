/*
 * Binds item_spinner_document_type_selected, whose whole layout is one TextView that serves as the
 * root. There are no children to resolve, so bind only rejects null and casts the view to
 * TextView.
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

public final class ItemSpinnerDocumentTypeSelectedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSpinnerDocumentTypeSelectedBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDocumentTypeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDocumentTypeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, then added to parent only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_spinner_document_type_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDocumentTypeSelectedBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check keeps getRoot from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemSpinnerDocumentTypeSelectedBinding((TextView) rootView);
  }
}
