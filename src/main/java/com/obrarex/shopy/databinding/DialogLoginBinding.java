/*
 * Gives typed access to the dialog_login layout: its root LinearLayout plus eight required views,
 * including a Facebook SDK LoginButton, two image views named as sign-in buttons, a close image
 * and a nested LinearLayout. inflate creates the view tree and passes it to bind. bind resolves
 * the ids in a fixed order and builds the binding only when every one is present. Callers display
 * getRoot and attach behaviour to the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final MaterialButton btRegister;

  @NonNull
  public final ImageView fakeFbLoginButton;

  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final ImageView googleSignInButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btLogin,
      @NonNull MaterialButton btRegister, @NonNull ImageView fakeFbLoginButton,
      @NonNull LoginButton fbLoginButton, @NonNull ImageView googleSignInButton,
      @NonNull ImageView ivClose, @NonNull LinearLayout linearLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btRegister = btRegister;
    this.fakeFbLoginButton = fakeFbLoginButton;
    this.fbLoginButton = fbLoginButton;
    this.googleSignInButton = googleSignInButton;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params, never attaching. Attaching is done
    // explicitly below, and it throws NullPointerException when attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so breaking out reports the first absent
    // view. For example, if bt_login and bt_register exist but fake_fb_login_button does not, the
    // exception names fake_fb_login_button and the remaining five ids are not checked.
    missingId: {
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
      ImageView fakeFbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fakeFbLoginButton == null) {
        break missingId;
      }

      // Assigning the generic lookup result to a LoginButton local casts it. A view of another
      // class under fbLoginButton therefore throws ClassCastException here rather than reaching
      // the missing-id path.
      id = R.id.fbLoginButton;
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.googleSignInButton;
      ImageView googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This nested LinearLayout is found by the id linearLayout and is a different object from
      // the root that getRoot returns.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogLoginBinding((LinearLayout) rootView, btLogin, btRegister, fakeFbLoginButton,
          fbLoginButton, googleSignInButton, ivClose, linearLayout, tvTitle);
    }
    // The message uses the resource name so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
