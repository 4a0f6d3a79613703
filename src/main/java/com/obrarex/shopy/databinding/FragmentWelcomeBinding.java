/*
 * Wraps the welcome screen's view tree: inflate builds it and hands it to bind, which finds the
 * login and register buttons, two sign-in buttons, the back image and the guest text under the
 * root and stores them in final fields. The root ConstraintLayout is exposed twice, through
 * getRoot and as clView, both the same object. If any required child id is missing, bind throws
 * and no binding is returned.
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

import com.google.android.material.button.MaterialButton;

import com.obrarex.shopy.R;

/**
 * Binds R.layout.fragment_welcome; every listed view must be present or bind throws.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final MaterialButton btRegister;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final MaterialButton fakeFbLoginButton;

  @NonNull
  public final MaterialButton googleSignInButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGuest;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btLogin, @NonNull MaterialButton btRegister, @NonNull ConstraintLayout clView, @NonNull MaterialButton fakeFbLoginButton, @NonNull MaterialButton googleSignInButton, @NonNull ImageView ivBack, @NonNull TextView tvGuest) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btRegister = btRegister;
    this.clView = clView;
    this.fakeFbLoginButton = fakeFbLoginButton;
    this.googleSignInButton = googleSignInButton;
    this.ivBack = ivBack;
    this.tvGuest = tvGuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout itself; attaching happens
    // below when asked.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the first missing view in
    // this order, e.g. R.id.fake_fb_login_button when both the login and register buttons were
    // found.
    missingId: {
      // clView is the root itself cast, not a child lookup, so it can never be missing; a root
      // that is not a ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      id = R.id.bt_login;
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_register;
      MaterialButton btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.fake_fb_login_button;
      MaterialButton fakeFbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fakeFbLoginButton == null) {
        break missingId;
      }

      id = R.id.google_sign_in_button;
      MaterialButton googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_guest;
      TextView tvGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvGuest == null) {
        break missingId;
      }

      return new FragmentWelcomeBinding((ConstraintLayout) rootView, btLogin, btRegister, clView, fakeFbLoginButton, googleSignInButton, ivBack, tvGuest);
    }
    // Reached only by a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
