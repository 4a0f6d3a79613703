/*
 * Keeps references to the views of the item_home_group layout: a title row with a see-all text, a
 * title and two RecyclerViews, under a LinearLayout root. inflate builds the layout and passes it
 * to bind, which finds the five children by id and builds the holder, or throws at the first one
 * missing, so every field of an instance is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemHomeGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleSeeAll;

  /**
   * The holder only stores these lists; nothing here sets an adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleSeeAll, @NonNull RecyclerView rvFilters,
      @NonNull RecyclerView rvGroups, @NonNull TextView tvSeeAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleSeeAll = clTitleSeeAll;
    this.rvFilters = rvFilters;
    this.rvGroups = rvGroups;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params and the view is added once,
    // below, when attachToParent is true. A null parent then fails.
    View root = inflater.inflate(R.layout.item_home_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGroupBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The checks run cl_title_seeAll, rv_filters, rv_groups, tv_seeAll, tvTitle. If rv_groups is
    // missing, two succeed and the message names rv_groups.
    missingId: {
      id = R.id.cl_title_seeAll;
      ConstraintLayout clTitleSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (clTitleSeeAll == null) {
        break missingId;
      }

      id = R.id.rv_filters;
      // A view with this id that is not a RecyclerView throws ClassCastException here rather than
      // the missing-view error.
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.tv_seeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeGroupBinding((LinearLayout) rootView, clTitleSeeAll, rvFilters, rvGroups,
          tvSeeAll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
