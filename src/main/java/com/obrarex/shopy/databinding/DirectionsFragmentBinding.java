/*
 * Binds the directions_fragment layout, whose root is a ConstraintLayout, to thirteen typed child
 * fields. These include a toolbar, a progress bar, a list, a block of views for the empty case and
 * several clickable images and containers. inflate creates the view tree and passes its root to
 * bind. bind looks up each required id in the order written, stops at the first one absent and
 * reports it by resource name. The private constructor runs only after every lookup succeeds, so a
 * caller holding an instance can use any field without a null check.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.button.MaterialButton;

public final class DirectionsFragmentBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings, the root here is a ConstraintLayout. bind casts to that type and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a LinearLayout, not a Button, so any click listener a caller sets goes on the
   * container view.
   */
  @NonNull
  public final LinearLayout btAddDirectionFromList;

  @NonNull
  public final ConstraintLayout clNoDirections;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoGroups;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llMyDirections;

  @NonNull
  public final MaterialButton mbAddDirection;

  /**
   * A ProgressBar. Its visibility is left as the layout declares it until a caller changes it.
   */
  @NonNull
  public final ProgressBar pbLoader;

  /**
   * Needs an adapter and a layout manager from the caller before it displays any rows.
   */
  @NonNull
  public final RecyclerView rvDirections;

  /**
   * The androidx.appcompat Toolbar class, not the framework one. A layout element of the framework
   * type would not match this field's type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoGroupsSubTitle;

  @NonNull
  public final TextView tvNoGroupsTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the call in bind exactly. Several neighbours share a type, such
   * as the three ImageViews and three TextViews, so a swap would compile but bind the wrong view.
   */
  private DirectionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btAddDirectionFromList, @NonNull ConstraintLayout clNoDirections,
      @NonNull ImageView ivBack, @NonNull ImageView ivNoGroups, @NonNull ImageView ivShare,
      @NonNull LinearLayout llMyDirections, @NonNull MaterialButton mbAddDirection,
      @NonNull ProgressBar pbLoader, @NonNull RecyclerView rvDirections, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoGroupsSubTitle, @NonNull TextView tvNoGroupsTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAddDirectionFromList = btAddDirectionFromList;
    this.clNoDirections = clNoDirections;
    this.ivBack = ivBack;
    this.ivNoGroups = ivNoGroups;
    this.ivShare = ivShare;
    this.llMyDirections = llMyDirections;
    this.mbAddDirection = mbAddDirection;
    this.pbLoader = pbLoader;
    this.rvDirections = rvDirections;
    this.toolbar = toolbar;
    this.tvNoGroupsSubTitle = tvNoGroupsSubTitle;
    this.tvNoGroupsTitle = tvNoGroupsTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's XML layout parameters unresolved and the tree
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root, which bind casts to
    // ConstraintLayout. With true it would return parent instead.
    View root = inflater.inflate(R.layout.directions_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectionsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a break id names the first missing view. If
      // bt_add_direction_from_list through pb_loader are all found but rv_directions is not, the
      // eight earlier lookups succeed, id holds R.id.rv_directions, and the last four views are
      // never searched.
      id = R.id.bt_add_direction_from_list;
      LinearLayout btAddDirectionFromList = ViewBindings.findChildViewById(rootView, id);
      if (btAddDirectionFromList == null) {
        break missingId;
      }

      id = R.id.cl_noDirections;
      ConstraintLayout clNoDirections = ViewBindings.findChildViewById(rootView, id);
      if (clNoDirections == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_noGroups;
      ImageView ivNoGroups = ViewBindings.findChildViewById(rootView, id);
      if (ivNoGroups == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_myDirections;
      LinearLayout llMyDirections = ViewBindings.findChildViewById(rootView, id);
      if (llMyDirections == null) {
        break missingId;
      }

      id = R.id.mb_add_direction;
      MaterialButton mbAddDirection = ViewBindings.findChildViewById(rootView, id);
      if (mbAddDirection == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rv_directions;
      RecyclerView rvDirections = ViewBindings.findChildViewById(rootView, id);
      if (rvDirections == null) {
        break missingId;
      }

      // The id resource is toolbar, matching the field name exactly, unlike the prefixed ids
      // around it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_noGroupsSubTitle;
      TextView tvNoGroupsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGroupsSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_noGroupsTitle;
      TextView tvNoGroupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGroupsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups have returned non-null views. The cast is the last
      // point where bind can fail.
      return new DirectionsFragmentBinding((ConstraintLayout) rootView, btAddDirectionFromList,
          clNoDirections, ivBack, ivNoGroups, ivShare, llMyDirections, mbAddDirection, pbLoader,
          rvDirections, toolbar, tvNoGroupsSubTitle, tvNoGroupsTitle, tvTitle);
    }
    // getResourceName expands the int id to package:id/entry form so the message names the layout
    // element that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
