/*
 * Keeps references to the views of the item_filters layout: a LinearLayout, a subtitle, a title
 * and a separator View, under a ConstraintLayout root. A caller inflates through inflate, or
 * passes an existing view to bind, which finds the four children by id and returns the holder only
 * if all are present.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llOrderBy;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSeparator2;

  /**
   * Private, so every instance comes from bind and holds the four views it found, none of them
   * null.
   */
  private ItemFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llOrderBy,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.llOrderBy = llOrderBy;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiltersBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw. id holds the id
    // of the lookup that failed.
    missingId: {
      id = R.id.ll_orderBy;
      LinearLayout llOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBy == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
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

      // The root must be a ConstraintLayout; the lookups never check its type.
      return new ItemFiltersBinding((ConstraintLayout) rootView, llOrderBy, tvSubTitle, tvTitle,
          vSeparator2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
