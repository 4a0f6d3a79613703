/*
 * Holds typed references to the cart screen's root ConstraintLayout and six child views: the
 * empty-cart panel, the back icon, the add-more and checkout buttons, the cart list and the
 * subtotal text. Both inflate methods end in bind. bind looks up each view by id and builds the
 * holder only when all of them are found. Callers read the public fields and use getRoot() as the
 * fragment's view.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binds R.layout.fragment_cart; every listed view must be present or bind throws.
 */
public final class FragmentCartBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type is narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoCart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialButton mbAddMore;

  @NonNull
  public final MaterialButton mbCheckout;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final TextView tvSubTotal;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private FragmentCartBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNoCart, @NonNull ImageView ivBack, @NonNull MaterialButton mbAddMore, @NonNull MaterialButton mbCheckout, @NonNull RecyclerView rvCart, @NonNull TextView tvSubTotal) {
    this.rootView = rootView;
    this.clNoCart = clNoCart;
    this.ivBack = ivBack;
    this.mbAddMore = mbAddMore;
    this.mbCheckout = mbCheckout;
    this.rvCart = rvCart;
    this.tvSubTotal = tvSubTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves the missing view's
    // id in it. Lookups stop at the first absent view; with all six found, the block returns.
    missingId: {
      id = R.id.cl_no_cart;
      ConstraintLayout clNoCart = ViewBindings.findChildViewById(rootView, id);
      if (clNoCart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mb_add_more;
      MaterialButton mbAddMore = ViewBindings.findChildViewById(rootView, id);
      if (mbAddMore == null) {
        break missingId;
      }

      id = R.id.mb_checkout;
      MaterialButton mbCheckout = ViewBindings.findChildViewById(rootView, id);
      if (mbCheckout == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.tv_sub_total;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentCartBinding((ConstraintLayout) rootView, clNoCart, ivBack, mbAddMore, mbCheckout, rvCart, tvSubTotal);
    }
    // For example, with rv_cart absent the message ends in id/rv_cart, naming the view by its
    // resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
