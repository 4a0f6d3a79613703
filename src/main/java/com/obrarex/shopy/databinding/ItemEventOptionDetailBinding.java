/*
 * Keeps direct references to the views of the item_event_option_detail card layout: a details
 * button, a title image and three text fields. The inflate overloads end in bind, which finds each
 * required child by id and builds the holder or throws at the first one missing.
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

public final class ItemEventOptionDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btDetails;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPrice;

  private ItemEventOptionDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btDetails, @NonNull ImageView ivTitle, @NonNull TextView textView24,
      @NonNull TextView tvPlace, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btDetails = btDetails;
    this.ivTitle = ivTitle;
    this.textView24 = textView24;
    this.tvPlace = tvPlace;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventOptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from one and nothing attached; the caller adds getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventOptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the addView below as the only place the view is
    // attached, so it is not added twice.
    View root = inflater.inflate(R.layout.item_event_option_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventOptionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in field order, five in all. If both tv_place and tv_price are absent, the block
    // stops at tv_place and only that id is reported.
    missingId: {
      id = R.id.bt_details;
      MaterialButton btDetails = ViewBindings.findChildViewById(rootView, id);
      if (btDetails == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast; the lookups do not check its type.
      return new ItemEventOptionDetailBinding((MaterialCardView) rootView, btDetails, ivTitle,
          textView24, tvPlace, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
