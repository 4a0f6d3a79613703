/*
 * Exposes the twelve required children of the fragment_search_product layout as typed final fields
 * under a ConstraintLayout root. The children include a search field, a product list, a progress
 * bar, an empty-state section, several image controls and five text views. inflate creates the
 * tree and forwards it to bind. bind resolves every id in declaration order and builds the binding
 * only if none is missing; otherwise it throws with the first absent id. Once built, the binding's
 * references never change.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

/**
 * Binds R.layout.fragment_search_product; every listed view must be present or bind throws.
 */
public final class FragmentSearchProductBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot and obtained by casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from rootView. bind requires it to exist but
   * does not touch its visibility.
   */
  @NonNull
  public final ConstraintLayout clNoProducts;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivOpenCart;

  /**
   * Declared as an ImageView. The element with id layout_cart_quantity must be an ImageView or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView layoutCartQuantity;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * tvCartQuantity and layoutCartQuantity are independent lookups. bind does not check how they
   * are placed relative to each other.
   */
  @NonNull
  public final TextView tvCartQuantity;

  @NonNull
  public final TextView tvExploreResults;

  @NonNull
  public final TextView tvNoGroupsTitle;

  @NonNull
  public final TextView tvOrderDetails;

  /**
   * Twelve children plus the root. Each argument is guaranteed non-null because bind reaches this
   * call only when no lookup returned null.
   */
  private FragmentSearchProductBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNoProducts, @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull ImageView ivOpenCart, @NonNull ImageView layoutCartQuantity, @NonNull ProgressBar progress, @NonNull RecyclerView rvProducts, @NonNull TextView tvCartQuantity, @NonNull TextView tvExploreResults, @NonNull TextView tvNoGroupsTitle, @NonNull TextView tvOrderDetails) {
    this.rootView = rootView;
    this.clNoProducts = clNoProducts;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivOpenCart = ivOpenCart;
    this.layoutCartQuantity = layoutCartQuantity;
    this.progress = progress;
    this.rvProducts = rvProducts;
    this.tvCartQuantity = tvCartQuantity;
    this.tvExploreResults = tvExploreResults;
    this.tvNoGroupsTitle = tvNoGroupsTitle;
    this.tvOrderDetails = tvOrderDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false. The conditional
    // addView below attaches the root, so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchProductBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups share one labeled block, and id is reassigned before each one, so a break
    // carries the id that failed. For example, if iv_filter is missing, the exception names
    // iv_filter and the seven lookups after it never run.
    missingId: {
      id = R.id.cl_no_products;
      ConstraintLayout clNoProducts = ViewBindings.findChildViewById(rootView, id);
      if (clNoProducts == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_open_cart;
      ImageView ivOpenCart = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCart == null) {
        break missingId;
      }

      id = R.id.layout_cart_quantity;
      // Uses the same generic lookup as the others. The declared ImageView type, not the id's
      // name, decides what class the found view must be.
      ImageView layoutCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCartQuantity == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_cart_quantity;
      TextView tvCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCartQuantity == null) {
        break missingId;
      }

      id = R.id.tv_explore_results;
      TextView tvExploreResults = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreResults == null) {
        break missingId;
      }

      id = R.id.tv_no_groups_title;
      TextView tvNoGroupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGroupsTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_details;
      TextView tvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      // All twelve children were found by this point. The cast then requires the layout root to be
      // a ConstraintLayout, and any other type throws ClassCastException instead of the
      // missing-view error.
      return new FragmentSearchProductBinding((ConstraintLayout) rootView, clNoProducts, etSearch, ivBack, ivFilter, ivOpenCart, layoutCartQuantity, progress, rvProducts, tvCartQuantity, tvExploreResults, tvNoGroupsTitle, tvOrderDetails);
    }
    // Only a break leads here, so id is the first missing one in lookup order. Its resource name
    // makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
