/*
 * Holds a typed reference to the email-sent screen's root LinearLayout and to its single button,
 * bt_okey. inflate turns the layout into views and hands them to bind, which returns the holder or
 * throws if the button is missing.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.obrarex.shopy.R;

/**
 * Binds R.layout.fragment_email_sent; every listed view must be present or bind throws.
 */
public final class FragmentEmailSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btOkey;

  private FragmentEmailSentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btOkey) {
    this.rootView = rootView;
    this.btOkey = btOkey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added afterwards, so it gets the same layout
    // params either way. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailSentBinding bind(@NonNull View rootView) {
    int id;
    // This is the only lookup. If it fails, id still holds R.id.bt_okey, and the exception below
    // names bt_okey.
    missingId: {
      id = R.id.bt_okey;
      MaterialButton btOkey = ViewBindings.findChildViewById(rootView, id);
      if (btOkey == null) {
        break missingId;
      }

      return new FragmentEmailSentBinding((LinearLayout) rootView, btOkey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
