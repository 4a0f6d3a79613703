/*
 * Keeps references to the views of the item_filter_value layout: a selection image, a
 * LinearLayout, a title and a separator View, under a ConstraintLayout root. inflate creates the
 * layout and hands it to bind, which finds the four children by id and builds the holder, or
 * throws naming the first one it cannot find.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemFilterValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIsSelected;

  @NonNull
  public final LinearLayout llOrderBy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so a widget of any class with the v_separator2 id passes the lookup.
   */
  @NonNull
  public final View vSeparator2;

  private ItemFilterValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIsSelected, @NonNull LinearLayout llOrderBy, @NonNull TextView tvTitle,
      @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.ivIsSelected = ivIsSelected;
    this.llOrderBy = llOrderBy;
    this.tvTitle = tvTitle;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the view is added at most once, by the addView that follows when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterValueBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The checks run iv_isSelected, ll_orderBy, tvTitle, v_separator2. A layout missing the last
    // two fails on tvTitle.
    missingId: {
      id = R.id.iv_isSelected;
      ImageView ivIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivIsSelected == null) {
        break missingId;
      }

      id = R.id.ll_orderBy;
      // A view with this id that is not a LinearLayout fails with ClassCastException rather than
      // the missing-view error.
      LinearLayout llOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_separator2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      return new ItemFilterValueBinding((ConstraintLayout) rootView, ivIsSelected, llOrderBy,
          tvTitle, vSeparator2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
