/*
 * Binds the dialog_add_address layout to typed references for its save button, three text fields,
 * phone input container and picker, three spinners and a plain view. inflate produces the view
 * tree and hands its root to bind. bind resolves all ten children in a fixed order under the root,
 * then builds the binding or throws naming the first missing one. Unlike the bottom sheet
 * bindings, the root has no public field of its own and is reachable only through getRoot.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.obrarex.shopy.ui.custom.PhoneNumberPickerView;
import com.google.android.material.button.MaterialButton;

public final class DialogAddAddressBinding implements ViewBinding {
  /**
   * Only stored and returned by getRoot; no public field mirrors it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btSave;

  @NonNull
  public final EditText etDirection;

  @NonNull
  public final EditText etDirectionDetails;

  @NonNull
  public final EditText etZipcode;

  @NonNull
  public final FrameLayout layoutPhoneInput;

  @NonNull
  public final PhoneNumberPickerView phonePicker;

  @NonNull
  public final AppCompatSpinner spinnerCantons;

  @NonNull
  public final AppCompatSpinner spinnerDistrict;

  @NonNull
  public final AppCompatSpinner spinnerProvinces;

  /**
   * Typed as plain View, so a view of any class under v_drawer satisfies the lookup.
   */
  @NonNull
  public final View vDrawer;

  private DialogAddAddressBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btSave,
      @NonNull EditText etDirection, @NonNull EditText etDirectionDetails,
      @NonNull EditText etZipcode, @NonNull FrameLayout layoutPhoneInput,
      @NonNull PhoneNumberPickerView phonePicker, @NonNull AppCompatSpinner spinnerCantons,
      @NonNull AppCompatSpinner spinnerDistrict, @NonNull AppCompatSpinner spinnerProvinces,
      @NonNull View vDrawer) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etDirection = etDirection;
    this.etDirectionDetails = etDirectionDetails;
    this.etZipcode = etZipcode;
    this.layoutPhoneInput = layoutPhoneInput;
    this.phonePicker = phonePicker;
    this.spinnerCantons = spinnerCantons;
    this.spinnerDistrict = spinnerDistrict;
    this.spinnerProvinces = spinnerProvinces;
    this.vDrawer = vDrawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so it happens only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // No root alias is built here, so lookups start at once; the root's type is checked only by
      // the cast in the constructor call.
      id = R.id.bt_save;
      MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_direction;
      EditText etDirection = ViewBindings.findChildViewById(rootView, id);
      if (etDirection == null) {
        break missingId;
      }

      id = R.id.et_direction_details;
      EditText etDirectionDetails = ViewBindings.findChildViewById(rootView, id);
      if (etDirectionDetails == null) {
        break missingId;
      }

      id = R.id.et_zipcode;
      EditText etZipcode = ViewBindings.findChildViewById(rootView, id);
      if (etZipcode == null) {
        break missingId;
      }

      id = R.id.layout_phone_input;
      FrameLayout layoutPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneInput == null) {
        break missingId;
      }

      id = R.id.phone_picker;
      // PhoneNumberPickerView is checked on assignment, so a different view class at phone_picker
      // throws ClassCastException instead of the missing-view message.
      PhoneNumberPickerView phonePicker = ViewBindings.findChildViewById(rootView, id);
      if (phonePicker == null) {
        break missingId;
      }

      id = R.id.spinner_cantons;
      AppCompatSpinner spinnerCantons = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCantons == null) {
        break missingId;
      }

      id = R.id.spinner_district;
      // Example: with the first seven views found but spinner_district absent, id is
      // R.id.spinner_district when this break runs, and spinner_provinces and v_drawer are never
      // searched.
      AppCompatSpinner spinnerDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistrict == null) {
        break missingId;
      }

      id = R.id.spinner_provinces;
      AppCompatSpinner spinnerProvinces = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvinces == null) {
        break missingId;
      }

      id = R.id.v_drawer;
      View vDrawer = ViewBindings.findChildViewById(rootView, id);
      if (vDrawer == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all ten lookups, so a root of another type fails only
      // once every child has been found.
      return new DialogAddAddressBinding((LinearLayout) rootView, btSave, etDirection,
          etDirectionDetails, etZipcode, layoutPhoneInput, phonePicker, spinnerCantons,
          spinnerDistrict, spinnerProvinces, vDrawer);
    }
    // The message uses the recorded id, which still names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
