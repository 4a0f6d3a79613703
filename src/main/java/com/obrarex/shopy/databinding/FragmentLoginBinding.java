/*
 * Binds the eleven required children of the fragment_login layout to typed fields under a
 * LinearLayout root. The views include email and password fields, a radio group with a radio
 * button, two text links, and three buttons, one of which is the Facebook SDK LoginButton. inflate
 * creates the tree and delegates to bind. bind resolves each id in a fixed order and either builds
 * the binding or throws with the first missing id. All fields are final, so the references stay
 * fixed for the life of the binding.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;

import com.obrarex.shopy.R;

/**
 * Binds R.layout.fragment_login; every listed view must be present or bind throws.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot. Its type comes from casting the view passed to
   * bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btLogIn;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final MaterialButton fakeFbLoginButton;

  /**
   * Declared as the Facebook SDK LoginButton. The element carrying fb_login_button must be that
   * class or a subclass, otherwise the assignment in bind fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final MaterialButton googleSignInButton;

  @NonNull
  public final ImageView ivBack;

  /**
   * radioButton and radioGroup are separate required lookups. bind does not check that one sits
   * inside the other; it only requires both ids to exist somewhere under the root.
   */
  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvRegisterEmail;

  /**
   * All eleven references are non-null by construction, because bind breaks out before reaching
   * this call if any lookup returns null.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btLogIn, @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull MaterialButton fakeFbLoginButton, @NonNull LoginButton fbLoginButton, @NonNull MaterialButton googleSignInButton, @NonNull ImageView ivBack, @NonNull AppCompatRadioButton radioButton, @NonNull RadioGroup radioGroup, @NonNull TextView tvForgotPassword, @NonNull TextView tvRegisterEmail) {
    this.rootView = rootView;
    this.btLogIn = btLogIn;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.fakeFbLoginButton = fakeFbLoginButton;
    this.fbLoginButton = fbLoginButton;
    this.googleSignInButton = googleSignInButton;
    this.ivBack = ivBack;
    this.radioButton = radioButton;
    this.radioGroup = radioGroup;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegisterEmail = tvRegisterEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The returned root is unattached and
    // has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. The conditional addView that follows then appends it as the parent's last
    // child only when the caller asked.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. Because id is overwritten before every
    // search, a break always carries the id that was just searched for. If et_password is missing,
    // the message names et_password and the eight later lookups are never attempted.
    missingId: {
      id = R.id.bt_log_in;
      MaterialButton btLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btLogIn == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      // Found by id like any other view, so the SDK button's class must match LoginButton here. A
      // null result is treated exactly like any other absent view.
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

      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_register_email;
      TextView tvRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterEmail == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eleven children were found. A wrong root
      // type surfaces as ClassCastException at this point.
      return new FragmentLoginBinding((LinearLayout) rootView, btLogIn, etEmail, etPassword, fakeFbLoginButton, fbLoginButton, googleSignInButton, ivBack, radioButton, radioGroup, tvForgotPassword, tvRegisterEmail);
    }
    // Only reachable via break, so id names the first absent view in lookup order. getResourceName
    // turns it into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
