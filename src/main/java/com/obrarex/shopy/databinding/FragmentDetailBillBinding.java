/*
 * Binds the fragment_detail_bill layout in the same way as the checkout binding. It inflates or
 * takes a root, looks up seven required views by ID below it, and either returns a holder of final
 * references or throws an exception naming the first missing ID. Its root is a CoordinatorLayout,
 * so getRoot returns that type and bind casts rootView to it.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class FragmentDetailBillBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtDni;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  /**
   * Private, so instances come only from bind after all seven lookups succeed. The five TextView
   * parameters must stay in the order bind passes them, since a swap would still compile.
   */
  private FragmentDetailBillBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView iconClose, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull TextView txtDni, @NonNull TextView txtEmail, @NonNull TextView txtName,
      @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.txtDni = txtDni;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for LayoutParams and attaches manually, so root stays the
    // inflated view that bind searches. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBillBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the exception.
    int id;
    // The lookups run iconClose, toolbar, tv_title, then the four txt_ IDs, and the first null
    // breaks out with id still set to that ID.
    missingId: {
      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_dni;
      TextView txtDni = ViewBindings.findChildViewById(rootView, id);
      if (txtDni == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // A root other than a CoordinatorLayout throws ClassCastException here, after every lookup
      // has passed.
      return new FragmentDetailBillBinding((CoordinatorLayout) rootView, iconClose, toolbar,
          tvTitle, txtDni, txtEmail, txtName, txtPhone);
    }
    // Builds the message from the full resource name of the first missing ID; for example, it
    // names txt_phone when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
