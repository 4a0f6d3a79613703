/*
 * Gives typed access to the views of the search_product_filter layout, whose root is a
 * LinearLayout containing, among others, a Material RangeSlider and a RecyclerView. Both inflate
 * overloads end in bind, which finds ten child views by ID and stops at the first absent one with
 * an exception naming it. Otherwise bind passes the views, with the root, to the private
 * constructor. All fields are final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.slider.RangeSlider;

public final class SearchProductFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSeeResults;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * A Material RangeSlider; the view with this ID must be a RangeSlider or a subclass, or the
   * lookup assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RangeSlider rsPrices;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup, and only its presence is
   * checked.
   */
  @NonNull
  public final View vSeparator1;

  private SearchProductFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSeeResults, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull RangeSlider rsPrices, @NonNull RecyclerView rvFilters, @NonNull TextView tvApply,
      @NonNull TextView tvClear, @NonNull TextView tvGroupPrice, @NonNull TextView tvTitle,
      @NonNull View vSeparator1) {
    this.rootView = rootView;
    this.clSeeResults = clSeeResults;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.rsPrices = rsPrices;
    this.rvFilters = rvFilters;
    this.tvApply = tvApply;
    this.tvClear = tvClear;
    this.tvGroupPrice = tvGroupPrice;
    this.tvTitle = tvTitle;
    this.vSeparator1 = vSeparator1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the view is added to it directly
   * after being inflated unattached.
   */
  @NonNull
  public static SearchProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_product_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchProductFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checks follow this order, so if both cl_seeResults and tv_title were absent, the message
      // would name cl_seeResults.
      id = R.id.cl_seeResults;
      ConstraintLayout clSeeResults = ViewBindings.findChildViewById(rootView, id);
      if (clSeeResults == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rs_prices;
      RangeSlider rsPrices = ViewBindings.findChildViewById(rootView, id);
      if (rsPrices == null) {
        break missingId;
      }

      id = R.id.rv_filters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_groupPrice;
      TextView tvGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_separator1;
      View vSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten lookups pass; a different root
      // type throws ClassCastException at this point.
      return new SearchProductFilterBinding((LinearLayout) rootView, clSeeResults, ivBack, ivClose,
          rsPrices, rvFilters, tvApply, tvClear, tvGroupPrice, tvTitle, vSeparator1);
    }
    // id still holds the last ID tried, which is the one that failed, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
