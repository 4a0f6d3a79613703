/*
 * Binds the item_card layout: a ConstraintLayout root with two LinearLayouts found by the ids
 * rowBG and rowFG. Both inflate overloads delegate to bind(), which requires the two children in
 * that order and returns a holder only once both are found.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rowBG;

  @NonNull
  public final LinearLayout rowFG;

  private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout rowBG,
      @NonNull LinearLayout rowFG) {
    this.rootView = rootView;
    this.rowBG = rowBG;
    this.rowFG = rowFG;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the method returns the layout root, not parent.
    // Attachment, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // If rowBG is absent the block exits at once and rowFG is never looked up, so the message
      // names rowBG even when both are absent.
      id = R.id.rowBG;
      LinearLayout rowBG = ViewBindings.findChildViewById(rootView, id);
      if (rowBG == null) {
        break missingId;
      }

      id = R.id.rowFG;
      LinearLayout rowFG = ViewBindings.findChildViewById(rootView, id);
      if (rowFG == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups succeed, and a wrong root type
      // then fails with ClassCastException.
      return new ItemCardBinding((ConstraintLayout) rootView, rowBG, rowFG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
