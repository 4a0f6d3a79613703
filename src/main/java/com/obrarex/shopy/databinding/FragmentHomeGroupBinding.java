/*
 * Gives typed references to the three required child views of the fragment_home_group layout,
 * whose root is a ConstraintLayout. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each child in a fixed order and either calls the private constructor or
 * stops at the first id it cannot find. Every field is final and set only in that constructor, so
 * a binding never changes after bind returns.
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
 * Binds R.layout.fragment_home_group; every listed view must be present or bind throws.
 */
public final class FragmentHomeGroupBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind gets it by casting the view it was given,
   * not by an id lookup, so it never appears in the missing-id message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RecyclerView rvItemsView;

  private FragmentHomeGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ProgressBar pbLoader, @NonNull RecyclerView rvItemsView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbLoader = pbLoader;
    this.rvItemsView = rvItemsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root from a container, and
    // the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand just below, so bind sees the same root whether or not it is
    // attached.
    View root = inflater.inflate(R.layout.fragment_home_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw while id still holds
    // the id just searched for. For example, if iv_back is found but pb_loader is not, the message
    // names pb_loader and rv_items_view is never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rv_items_view;
      RecyclerView rvItemsView = ViewBindings.findChildViewById(rootView, id);
      if (rvItemsView == null) {
        break missingId;
      }

      return new FragmentHomeGroupBinding((ConstraintLayout) rootView, ivBack, pbLoader, rvItemsView);
    }
    // This point is reached only through a break, so id is the first missing view in lookup order.
    // getResourceName turns the raw integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
