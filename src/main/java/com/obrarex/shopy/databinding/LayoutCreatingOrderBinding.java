/*
 * Binds layout_creating_order, whose ConstraintLayout root is its only bound view. Inflation
 * passes the root to bind, which rejects null and wraps the root. Because the root has the ID
 * layoutCreating, that field and getRoot return the same object.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrarex.shopy.R;

public final class LayoutCreatingOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutCreating;

  private LayoutCreatingOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCreating) {
    this.rootView = rootView;
    this.layoutCreating = layoutCreating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; the explicit addView that follows does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_creating_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatingOrderBinding bind(@NonNull View rootView) {
    // With no child lookups, an explicit null check is the only guard against a missing root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; the cast throws ClassCastException if the root is not a
    // ConstraintLayout.
    ConstraintLayout layoutCreating = (ConstraintLayout) rootView;

    return new LayoutCreatingOrderBinding((ConstraintLayout) rootView, layoutCreating);
  }
}
