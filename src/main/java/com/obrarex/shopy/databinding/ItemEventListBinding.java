/*
 * Keeps direct references to the views of the item_event_list card layout: a details button, three
 * images and three text fields. Both inflate overloads end in bind, and bind can also take a view
 * inflated elsewhere. bind looks up each required child by id and either builds the holder or
 * throws, so a returned instance has every field set.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemEventListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDetails;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivTeam1;

  @NonNull
  public final ImageView ivTeam2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ItemEventListBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnDetails,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivTeam1, @NonNull ImageView ivTeam2,
      @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.ivItemImage = ivItemImage;
    this.ivTeam1 = ivTeam1;
    this.ivTeam2 = ivTeam2;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent only supplies layout params and
    // the next step adds the view. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // failed. For example, a layout lacking tv_date passes four checks and breaks with id equal to
    // R.id.tv_date.
    missingId: {
      id = R.id.btn_details;
      MaterialButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.iv_itemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_team_1;
      ImageView ivTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1 == null) {
        break missingId;
      }

      id = R.id.iv_team_2;
      ImageView ivTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; another root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ItemEventListBinding((MaterialCardView) rootView, btnDetails, ivItemImage,
          ivTeam1, ivTeam2, tvAddress, tvDate, tvName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
