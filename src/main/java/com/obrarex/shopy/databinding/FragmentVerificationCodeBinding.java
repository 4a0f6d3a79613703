/*
 * Wraps the view tree of the verification-code screen: inflate builds the tree and hands it to
 * bind, which looks up the send button, four confirmation fields, toolbar, error text and resend
 * text under the root and keeps them in final fields. Callers inflate or bind once, then reach
 * each view through these fields instead of searching by id, and getRoot gives the top
 * ConstraintLayout. If any required id is absent, bind throws instead of returning a partial
 * binding.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.obrarex.shopy.R;

/**
 * Binds R.layout.fragment_verification_code; every listed view must be present or bind throws.
 */
public final class FragmentVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btSend;

  @NonNull
  public final EditText etConfirmation1;

  @NonNull
  public final EditText etConfirmation2;

  @NonNull
  public final EditText etConfirmation3;

  @NonNull
  public final EditText etConfirmation4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvResendCode;

  private FragmentVerificationCodeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btSend, @NonNull EditText etConfirmation1, @NonNull EditText etConfirmation2, @NonNull EditText etConfirmation3, @NonNull EditText etConfirmation4, @NonNull Toolbar toolbar, @NonNull TextView tvErrorText, @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.etConfirmation1 = etConfirmation1;
    this.etConfirmation2 = etConfirmation2;
    this.etConfirmation3 = etConfirmation3;
    this.etConfirmation4 = etConfirmation4;
    this.toolbar = toolbar;
    this.tvErrorText = tvErrorText;
    this.tvResendCode = tvResendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent is passed, so the root's layout_ attributes get no
    // container to apply against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the inflated layout itself rather than
    // parent; attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before the lookup, so a break leaves id naming the
    // first missing view in this order. For example, if bt_send and et_confirmation1 exist but
    // et_confirmation2 does not, id holds R.id.et_confirmation2 when the block is left; with every
    // view found, the return inside the block is reached.
    missingId: {
      id = R.id.bt_send;
      MaterialButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.et_confirmation1;
      EditText etConfirmation1 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmation1 == null) {
        break missingId;
      }

      id = R.id.et_confirmation2;
      EditText etConfirmation2 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmation2 == null) {
        break missingId;
      }

      id = R.id.et_confirmation3;
      EditText etConfirmation3 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmation3 == null) {
        break missingId;
      }

      id = R.id.et_confirmation4;
      EditText etConfirmation4 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmation4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new FragmentVerificationCodeBinding((ConstraintLayout) rootView, btSend, etConfirmation1, etConfirmation2, etConfirmation3, etConfirmation4, toolbar, tvErrorText, tvResendCode);
    }
    // Only reached through a break; getResourceName turns the missing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
