/*
 * Keeps typed references to 13 child views of one inflated screen layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind. Bind
 * finds every required child by id and checks that each is present before calling the private
 * constructor. An instance therefore never holds a null view reference, and a layout lacking any
 * of these ids fails in bind with a NullPointerException naming the first missing one.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class FragmentGroupPurchaseBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCreateGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivOpenCart;

  @NonNull
  public final ImageView ivShare;

  /**
   * Held as an ImageView, so bind fails with ClassCastException if the view found under this id is
   * of another type.
   */
  @NonNull
  public final ImageView layoutCartQuantity;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCartQuantity;

  @NonNull
  public final TextView tvCreateGroup;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSeparator;

  /**
   * Only bind calls this, after every argument has been checked non-null; each field is set once
   * here and never reassigned.
   */
  private FragmentGroupPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreateGroup, @NonNull ImageView ivBack,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivOpenCart, @NonNull ImageView ivShare,
      @NonNull ImageView layoutCartQuantity, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvGroups, @NonNull Toolbar toolbar, @NonNull TextView tvCartQuantity,
      @NonNull TextView tvCreateGroup, @NonNull TextView tvTitle, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.clCreateGroup = clCreateGroup;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivOpenCart = ivOpenCart;
    this.ivShare = ivShare;
    this.layoutCartQuantity = layoutCartQuantity;
    this.progressBar = progressBar;
    this.rvGroups = rvGroups;
    this.toolbar = toolbar;
    this.tvCartQuantity = tvCartQuantity;
    this.tvCreateGroup = tvCreateGroup;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the tree is built detached, with no parent to resolve
   * its root layout parameters against.
   */
  @NonNull
  public static FragmentGroupPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches afterwards by hand, so the parent only supplies layout
    // parameters during inflation. When attachToParent is true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_group_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 13 ids in a fixed order; the order decides only which id is reported when several
   * are missing. Each lookup result is cast to the declared type of its local, so a view of the
   * wrong type fails with ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public static FragmentGroupPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_createGroup;
      ConstraintLayout clCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (clCreateGroup == null) {
        break missingId;
      }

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

      id = R.id.iv_openCart;
      ImageView ivOpenCart = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCart == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_cartQuantity;
      ImageView layoutCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCartQuantity == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cartQuantity;
      TextView tvCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCartQuantity == null) {
        break missingId;
      }

      id = R.id.tv_createGroup;
      TextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new FragmentGroupPurchaseBinding((ConstraintLayout) rootView, clCreateGroup, ivBack,
          ivFavorite, ivOpenCart, ivShare, layoutCartQuantity, progressBar, rvGroups, toolbar,
          tvCartQuantity, tvCreateGroup, tvTitle, vSeparator);
    }
    // Turns the last id tried into its resource name for the message; for example, if
    // cl_createGroup is found but iv_back is not, id still holds R.id.iv_back here and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
