/*
 * Binds the layout_show_qr layout: a QR image, a payment-method title and two plain views, v1 and
 * v2, inside a ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves
 * each child by id in order and throws, naming the first missing id, if any lookup returns null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class LayoutShowQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQr;

  /**
   * Refers to the root itself, so layoutQr and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutQr;

  @NonNull
  public final TextView titlePaymentMethod;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private LayoutShowQrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQr,
      @NonNull ConstraintLayout layoutQr, @NonNull TextView titlePaymentMethod, @NonNull View v1,
      @NonNull View v2) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.layoutQr = layoutQr;
    this.titlePaymentMethod = titlePaymentMethod;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout's root, which bind needs. A
    // non-null parent still lets the root's layout params be resolved.
    View root = inflater.inflate(R.layout.layout_show_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      // This cast sits between lookups but does not change id. If it fails, ClassCastException
      // escapes instead of the missing-view message.
      ConstraintLayout layoutQr = (ConstraintLayout) rootView;

      id = R.id.title_payment_method;
      TextView titlePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (titlePaymentMethod == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      return new LayoutShowQrBinding((ConstraintLayout) rootView, ivQr, layoutQr,
          titlePaymentMethod, v1, v2);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    // getResourceName turns it into a package:type/entry name, for example one ending in id/iv_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
