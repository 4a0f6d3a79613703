/*
 * Maps the eight required children of the fragment_my_groups layout, under a ConstraintLayout
 * root, onto typed final fields. The layout holds two ConstraintLayout sections, one for groups
 * and one for no groups, along with a list, a loader, a join-or-create button and two text views.
 * Both sections are required, and nothing here sets their visibility. inflate builds the tree and
 * passes it to bind. bind resolves ids in a fixed order and stops at the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.obrarex.shopy.R;

/**
 * Binds R.layout.fragment_my_groups; every listed view must be present or bind throws.
 */
public final class FragmentMyGroupsBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. It comes from the cast in bind, not from
   * an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clMyGroups and clNoGroups are nested ConstraintLayouts with their own ids. They are looked up
   * like any other child and are distinct from rootView even though they share its type.
   */
  @NonNull
  public final ConstraintLayout clMyGroups;

  @NonNull
  public final ConstraintLayout clNoGroups;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialButton mbJoinCreate;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RecyclerView rvItemsView;

  @NonNull
  public final TextView tvActives;

  @NonNull
  public final TextView tvCompletes;

  /**
   * Only bind calls this, after every argument has been checked against null, which is why each
   * parameter can be marked NonNull.
   */
  private FragmentMyGroupsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMyGroups, @NonNull ConstraintLayout clNoGroups, @NonNull ImageView ivBack, @NonNull MaterialButton mbJoinCreate, @NonNull ProgressBar pbLoader, @NonNull RecyclerView rvItemsView, @NonNull TextView tvActives, @NonNull TextView tvCompletes) {
    this.rootView = rootView;
    this.clMyGroups = clMyGroups;
    this.clNoGroups = clNoGroups;
    this.ivBack = ivBack;
    this.mbJoinCreate = mbJoinCreate;
    this.pbLoader = pbLoader;
    this.rvItemsView = rvItemsView;
    this.tvActives = tvActives;
    this.tvCompletes = tvCompletes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is neither attached nor given layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root instead of the parent. The
    // manual addView below attaches it only when requested, and bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_my_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGroupsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any null lookup skip the remaining ones and fall through to the throw with id
    // still set. For example, if cl_my_groups exists but cl_no_groups does not, the error names
    // cl_no_groups and iv_back is never searched.
    missingId: {
      id = R.id.cl_my_groups;
      ConstraintLayout clMyGroups = ViewBindings.findChildViewById(rootView, id);
      if (clMyGroups == null) {
        break missingId;
      }

      id = R.id.cl_no_groups;
      ConstraintLayout clNoGroups = ViewBindings.findChildViewById(rootView, id);
      if (clNoGroups == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mb_join_create;
      MaterialButton mbJoinCreate = ViewBindings.findChildViewById(rootView, id);
      if (mbJoinCreate == null) {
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

      id = R.id.tv_actives;
      TextView tvActives = ViewBindings.findChildViewById(rootView, id);
      if (tvActives == null) {
        break missingId;
      }

      id = R.id.tv_completes;
      TextView tvCompletes = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A different root type throws
      // ClassCastException here after all eight children were found.
      return new FragmentMyGroupsBinding((ConstraintLayout) rootView, clMyGroups, clNoGroups, ivBack, mbJoinCreate, pbLoader, rvItemsView, tvActives, tvCompletes);
    }
    // Because this code runs only after a break, id is the first id, in lookup order, with no
    // matching view. Its resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
