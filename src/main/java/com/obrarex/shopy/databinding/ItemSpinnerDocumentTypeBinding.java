/*
 * Binds item_spinner_document_type, a layout whose root is itself a TextView. The binding holds
 * only that root and exposes it through getRoot. bind needs no child lookups: it checks the view
 * for null and casts it.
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

public final class ItemSpinnerDocumentTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSpinnerDocumentTypeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when requested. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_spinner_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDocumentTypeBinding bind(@NonNull View rootView) {
    // Casting null to TextView would succeed. This explicit check throws a NullPointerException
    // naming rootView instead of building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSpinnerDocumentTypeBinding((TextView) rootView);
  }
}
