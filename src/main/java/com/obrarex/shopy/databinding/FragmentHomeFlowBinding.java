/*
 * Holds typed references to the home flow screen's root ConstraintLayout, its bottom navigation
 * bar and the home-group image. inflate builds the views from the layout. bind checks
 * bottom_navigation and then iv_home_group; it returns the holder when both exist and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.obrarex.shopy.R;

/**
 * Binds R.layout.fragment_home_flow; every listed view must be present or bind throws.
 */
public final class FragmentHomeFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView ivHomeGroup;

  private FragmentHomeFlowBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigation, @NonNull ImageView ivHomeGroup) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.ivHomeGroup = ivHomeGroup;
  }

  /**
   * The narrowed return type gives callers the ConstraintLayout directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFlowBinding bind(@NonNull View rootView) {
    int id;
    // If bottom_navigation is missing, iv_home_group is never searched and id still holds
    // R.id.bottom_navigation.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.iv_home_group;
      ImageView ivHomeGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeGroup == null) {
        break missingId;
      }

      return new FragmentHomeFlowBinding((ConstraintLayout) rootView, bottomNavigation, ivHomeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a missing view, with the view's resource name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
