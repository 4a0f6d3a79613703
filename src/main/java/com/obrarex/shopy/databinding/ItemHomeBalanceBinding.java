/*
 * Keeps references to the views of the item_home_balance layout: an AppCompatImageView, a plain
 * ImageView and a balance text view, under a LinearLayout root. The inflate overloads end in bind,
 * which finds the three children by id and builds the holder or throws at the first one missing.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemHomeBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtBalance;

  private ItemHomeBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconArrow, @NonNull ImageView imageView,
      @NonNull TextView txtBalance) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.imageView = imageView;
    this.txtBalance = txtBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the other overload with a null parent and false, so the caller must add
   * getRoot() to a container.
   */
  @NonNull
  public static ItemHomeBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBalanceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run icon_arrow, imageView, txt_balance, each recording its id first. When only
    // txt_balance is absent, two lookups succeed and the message names txt_balance.
    missingId: {
      id = R.id.icon_arrow;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root type throws
      // ClassCastException.
      return new ItemHomeBalanceBinding((LinearLayout) rootView, iconArrow, imageView, txtBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
