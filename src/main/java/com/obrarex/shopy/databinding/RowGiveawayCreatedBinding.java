/*
 * Connects the four required child views of the created-giveaway row, whose root is a CardView, to
 * typed final fields. inflate creates the layout from R.layout.row_giveaway_created and passes its
 * root to bind. bind looks up each id in a fixed order and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first missing id.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class RowGiveawayCreatedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout btnGiveawayInit;

  @NonNull
  public final AppCompatTextView giveawayInitialDate;

  @NonNull
  public final AppCompatImageView ivGiveawayProduct;

  @NonNull
  public final AppCompatTextView tvProductName;

  private RowGiveawayCreatedBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout btnGiveawayInit, @NonNull AppCompatTextView giveawayInitialDate,
      @NonNull AppCompatImageView ivGiveawayProduct, @NonNull AppCompatTextView tvProductName) {
    this.rootView = rootView;
    this.btnGiveawayInit = btnGiveawayInit;
    this.giveawayInitialDate = giveawayInitialDate;
    this.ivGiveawayProduct = ivGiveawayProduct;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGiveawayCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGiveawayCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other row binding, attachment is done by hand so that bind gets the row root and
    // not parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_giveaway_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGiveawayCreatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves the block with id set to the missing view's id. For example, if
    // iv_giveaway_product is absent, btn_giveaway_init and giveaway_initial_date are found first,
    // the message names iv_giveaway_product, and tv_product_name is never checked.
    missingId: {
      id = R.id.btn_giveaway_init;
      ConstraintLayout btnGiveawayInit = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveawayInit == null) {
        break missingId;
      }

      id = R.id.giveaway_initial_date;
      AppCompatTextView giveawayInitialDate = ViewBindings.findChildViewById(rootView, id);
      if (giveawayInitialDate == null) {
        break missingId;
      }

      id = R.id.iv_giveaway_product;
      AppCompatImageView ivGiveawayProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveawayProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a CardView, even when all
      // four children are present.
      return new RowGiveawayCreatedBinding((CardView) rootView, btnGiveawayInit,
          giveawayInitialDate, ivGiveawayProduct, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
