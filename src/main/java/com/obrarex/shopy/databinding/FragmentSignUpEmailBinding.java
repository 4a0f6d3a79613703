/*
 * Binds the nine required children of the fragment_sign_up_email layout under a LinearLayout root.
 * The children are three text fields, three buttons, one of which is the Facebook SDK LoginButton,
 * a back image and a text link. inflate creates the view tree and passes it to bind. bind looks up
 * each id in a fixed order and either builds the binding or throws naming the first absent id.
 * Every field is final and assigned only in the private constructor.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;

import com.obrarex.shopy.R;

/**
 * Binds R.layout.fragment_sign_up_email; every listed view must be present or bind throws.
 */
public final class FragmentSignUpEmailBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. The cast in bind requires the layout's top element to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btIngresar;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etNombre;

  @NonNull
  public final EditText etPassword;

  /**
   * fakeFbLoginButton and fbLoginButton are separate required views of different types. Both must
   * exist under the root for bind to succeed.
   */
  @NonNull
  public final MaterialButton fakeFbLoginButton;

  /**
   * Declared as the Facebook SDK LoginButton, so the element with id fb_login_button must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final MaterialButton googleSignInButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLoginEmail;

  /**
   * Private, so the only way to obtain a binding is through bind, which checks all nine children
   * first.
   */
  private FragmentSignUpEmailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btIngresar, @NonNull EditText etEmail, @NonNull EditText etNombre, @NonNull EditText etPassword, @NonNull MaterialButton fakeFbLoginButton, @NonNull LoginButton fbLoginButton, @NonNull MaterialButton googleSignInButton, @NonNull ImageView ivBack, @NonNull TextView tvLoginEmail) {
    this.rootView = rootView;
    this.btIngresar = btIngresar;
    this.etEmail = etEmail;
    this.etNombre = etNombre;
    this.etPassword = etPassword;
    this.fakeFbLoginButton = fakeFbLoginButton;
    this.fbLoginButton = fbLoginButton;
    this.googleSignInButton = googleSignInButton;
    this.ivBack = ivBack;
    this.tvLoginEmail = tvLoginEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params for the root. Attachment
    // happens in the explicit addView below, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_sign_up_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpEmailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, and id is set before each one, so any null result breaks out
    // with the failing id. If et_nombre is missing, the exception names et_nombre and the six
    // later lookups are skipped.
    missingId: {
      id = R.id.bt_ingresar;
      MaterialButton btIngresar = ViewBindings.findChildViewById(rootView, id);
      if (btIngresar == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_nombre;
      EditText etNombre = ViewBindings.findChildViewById(rootView, id);
      if (etNombre == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.fake_fb_login_button;
      MaterialButton fakeFbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fakeFbLoginButton == null) {
        break missingId;
      }

      // A null result here is handled like any other absent view: the block is exited and
      // fb_login_button is named in the error.
      id = R.id.fb_login_button;
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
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

      id = R.id.tv_login_email;
      TextView tvLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginEmail == null) {
        break missingId;
      }

      // Reached only when all nine children were found. The cast then requires a LinearLayout
      // root, and any other type throws ClassCastException.
      return new FragmentSignUpEmailBinding((LinearLayout) rootView, btIngresar, etEmail, etNombre, etPassword, fakeFbLoginButton, fbLoginButton, googleSignInButton, ivBack, tvLoginEmail);
    }
    // id is the first missing view in lookup order. getResourceName turns it into a readable name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
