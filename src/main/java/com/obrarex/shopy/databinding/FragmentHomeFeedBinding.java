/*
 * Holds typed references to the home feed screen: its root ConstraintLayout, the bell, giveaway
 * and search icons, a progress bar, the feed list, the swipe-to-refresh container and the title.
 * Callers get it through either inflate method, or through bind on a view that is already
 * inflated. bind checks seven ids in a fixed order and builds the holder only when each one
 * resolves, so the public fields can be used without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

/**
 * Binds R.layout.fragment_home_feed; every listed view must be present or bind throws.
 */
public final class FragmentHomeFeedBinding implements ViewBinding {
  /**
   * Returned by getRoot; the screen's whole view hierarchy sits under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBell;

  @NonNull
  public final ImageView ivGiveaway;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * All eight references are set once here and never change, since every field is final.
   */
  private FragmentHomeFeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBell, @NonNull ImageView ivGiveaway, @NonNull ImageView ivSearch, @NonNull ProgressBar pbLoader, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconBell = iconBell;
    this.ivGiveaway = ivGiveaway;
    this.ivSearch = ivSearch;
    this.pbLoader = pbLoader;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params for that container even
    // when it is not attached yet.
    View root = inflater.inflate(R.layout.fragment_home_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFeedBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each of the seven lookups records its id first and breaks out on
    // null, which skips the return. Reaching the end means all seven views were found.
    missingId: {
      id = R.id.icon_bell;
      ImageView iconBell = ViewBindings.findChildViewById(rootView, id);
      if (iconBell == null) {
        break missingId;
      }

      id = R.id.iv_giveaway;
      ImageView ivGiveaway = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveaway == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the given root, so bind works only on a view whose top is a ConstraintLayout.
      return new FragmentHomeFeedBinding((ConstraintLayout) rootView, iconBell, ivGiveaway, ivSearch, pbLoader, recyclerView, swipeContainer, tvTitle);
    }
    // For example, if pb_loader is absent, the three icons were already found and id holds
    // R.id.pb_loader, so the message ends with id/pb_loader. The views after it are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
