/*
 * Collects typed references to the seven required children of the fragment_inner_shop layout,
 * under a ConstraintLayout root. Callers either inflate, which creates the tree and forwards it,
 * or call bind on a tree they already hold. Both paths end in bind, which checks the children in
 * declaration order and builds the binding only when all seven are present. Afterwards the binding
 * is immutable, since every field is final and set once in the private constructor.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

/**
 * Binds R.layout.fragment_inner_shop; every listed view must be present or bind throws.
 */
public final class FragmentInnerShopBinding implements ViewBinding {
  /**
   * The inflated root itself, handed back by getRoot. It is obtained by casting the argument to
   * bind, not by searching for an id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivOpenCart;

  @NonNull
  public final ImageView ivVendor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFilterCategories;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * The constructor is private, so instances only come out of bind, after each argument has been
   * checked against null.
   */
  private FragmentInnerShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivFavorite, @NonNull ImageView ivOpenCart, @NonNull ImageView ivVendor, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvFilterCategories, @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivOpenCart = ivOpenCart;
    this.ivVendor = ivVendor;
    this.progressBar = progressBar;
    this.rvFilterCategories = rvFilterCategories;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The result's root must be added to
    // a container by the caller before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies layout params, and the explicit addView below does the attaching, so the root
    // returned to bind is the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_inner_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerShopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break carries the id that failed. For
    // example, if iv_vendor is absent, the three lookups after it are skipped and the exception
    // names iv_vendor.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_open_cart;
      ImageView ivOpenCart = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCart == null) {
        break missingId;
      }

      id = R.id.iv_vendor;
      ImageView ivVendor = ViewBindings.findChildViewById(rootView, id);
      if (ivVendor == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_filter_categories;
      RecyclerView rvFilterCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterCategories == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type fails here
      // with ClassCastException, not with the missing-view message.
      return new FragmentInnerShopBinding((ConstraintLayout) rootView, ivBack, ivFavorite, ivOpenCart, ivVendor, progressBar, rvFilterCategories, rvProducts);
    }
    // Callers see a NullPointerException rather than a checked exception, so a layout missing any
    // required id fails at bind time instead of on first use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
