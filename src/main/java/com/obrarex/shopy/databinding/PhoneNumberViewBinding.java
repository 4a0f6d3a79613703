/*
 * Binds the phone_number_view layout: a CountryCodePicker, a phone EditText and a separator view
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up ccp,
 * et_phone and separator_view in that order and either throws, naming the first missing one, or
 * returns a binding holding all three.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.hbb20.CountryCodePicker;

public final class PhoneNumberViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View separatorView;

  private PhoneNumberViewBinding(@NonNull ConstraintLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull EditText etPhone, @NonNull View separatorView) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.etPhone = etPhone;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root for bind; with
    // attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.phone_number_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PhoneNumberViewBinding((ConstraintLayout) rootView, ccp, etPhone, separatorView);
    }
    // id still holds the last id assigned before the break, so the message names exactly the view
    // that was not found, as a package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
