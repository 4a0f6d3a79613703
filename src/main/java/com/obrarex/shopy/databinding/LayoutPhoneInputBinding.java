/*
 * Binds the ConstraintLayout-rooted phone input layout: two edit texts for the number and its
 * code, an image and a separator view. inflate builds the tree from layout_phone_input and passes
 * it to bind. inputPhone is not looked up but is the root itself, so inputPhone and getRoot always
 * return the same object; changing one changes what the other sees.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class LayoutPhoneInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout inputPhone;

  @NonNull
  public final View separatorView;

  private LayoutPhoneInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etPhoneCode, @NonNull ImageView imageView,
      @NonNull ConstraintLayout inputPhone, @NonNull View separatorView) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.imageView = imageView;
    this.inputPhone = inputPhone;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root handed to bind is always this layout's
    // ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.layout_phone_input, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneInputBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookup order is et_phone, et_phone_code, imageView, separator_view; the first absent one
      // is the one reported.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_code;
      EditText etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, never rootView itself, so the
      // view carrying input_phone is the root and is taken by cast; id is reassigned before the
      // next break, so this step cannot be misreported.
      ConstraintLayout inputPhone = (ConstraintLayout) rootView;

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // rootView and inputPhone are passed as the same reference; a non-ConstraintLayout root
      // would already have thrown ClassCastException above.
      return new LayoutPhoneInputBinding((ConstraintLayout) rootView, etPhone, etPhoneCode,
          imageView, inputPhone, separatorView);
    }
    // Example message when the separator is absent: Missing required view with ID:
    // com.obrarex.shopy:id/separator_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
