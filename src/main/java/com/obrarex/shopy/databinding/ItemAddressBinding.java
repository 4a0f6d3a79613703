/*
 * Binds the item_address layout, whose root is a ConstraintLayout, and exposes two image views,
 * two LinearLayouts, a radio button and two text views. Callers either inflate through one of the
 * overloads or pass an existing root to bind(). Both paths resolve all seven children in bind()
 * and build the immutable holder only when every one is found. A missing child stops the search
 * and raises NullPointerException carrying that child's resource name.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llItemDirections;

  @NonNull
  public final LinearLayout llSwipeBtn;

  @NonNull
  public final AppCompatRadioButton rbAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llItemDirections,
      @NonNull LinearLayout llSwipeBtn, @NonNull AppCompatRadioButton rbAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llItemDirections = llItemDirections;
    this.llSwipeBtn = llSwipeBtn;
    this.rbAddress = rbAddress;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params from parent without adding
    // it yet. The explicit addView below then attaches it, and bind() still receives the inflated
    // root instead of parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // parent is dereferenced only here, so a null parent is accepted when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after any break, it still holds the id of the
      // view that was not found. For example, if only tv_address is absent, the first five lookups
      // pass and the message names tv_address.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_itemDirections;
      LinearLayout llItemDirections = ViewBindings.findChildViewById(rootView, id);
      if (llItemDirections == null) {
        break missingId;
      }

      id = R.id.ll_swipeBtn;
      LinearLayout llSwipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeBtn == null) {
        break missingId;
      }

      id = R.id.rb_address;
      AppCompatRadioButton rbAddress = ViewBindings.findChildViewById(rootView, id);
      if (rbAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_addressName;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind() is given a root that is not a
      // ConstraintLayout.
      return new ItemAddressBinding((ConstraintLayout) rootView, ivDelete, ivEdit, llItemDirections,
          llSwipeBtn, rbAddress, tvAddress, tvAddressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
