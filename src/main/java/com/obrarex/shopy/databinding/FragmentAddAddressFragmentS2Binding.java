/*
 * Binds the fragment_add_address_fragment_s2 layout, whose root is a FrameLayout, to twelve
 * required views: four EditTexts, three AppCompatSpinners, a MaterialButton, a
 * PhoneNumberPickerView, a FrameLayout and two TextViews. Both inflate overloads end in bind,
 * which walks the ids in field order and returns a binding only after every lookup succeeds. A
 * single missing view stops the walk and throws with that view's resource name, so no partly
 * filled binding can be returned.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.obrarex.shopy.ui.custom.PhoneNumberPickerView;
import com.google.android.material.button.MaterialButton;

public final class FragmentAddAddressFragmentS2Binding implements ViewBinding {
    /**
     * Unlike the LinearLayout roots of the other bindings here, this root is a FrameLayout, and
     * getRoot returns that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btSaveDirection;

    @NonNull
    public final EditText etDirectionDetails;

    @NonNull
    public final EditText etLastName;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etZipcode;

    /**
     * A FrameLayout required alongside phonePicker; the two are looked up separately from the
     * root, so neither has to be the other's parent.
     */
    @NonNull
    public final FrameLayout layoutPhoneInput;

    /**
     * Typed as PhoneNumberPickerView; the view under phone_picker must be that class or a subclass
     * of it for the assignment in bind to succeed.
     */
    @NonNull
    public final PhoneNumberPickerView phonePicker;

    /**
     * The three spinners share one type, so only their ids separate cantons, district and
     * provinces, and bind would accept those ids swapped in the layout.
     */
    @NonNull
    public final AppCompatSpinner spinnerCantons;

    @NonNull
    public final AppCompatSpinner spinnerDistrict;

    @NonNull
    public final AppCompatSpinner spinnerProvinces;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvPhone;

    /**
     * Stores each argument as given with no checks; bind has already ensured none is null before
     * calling it.
     */
    private FragmentAddAddressFragmentS2Binding(@NonNull FrameLayout rootView,
                                                @NonNull MaterialButton btSaveDirection,
                                                @NonNull EditText etDirectionDetails,
                                                @NonNull EditText etLastName,
                                                @NonNull EditText etName,
                                                @NonNull EditText etZipcode,
                                                @NonNull FrameLayout layoutPhoneInput,
                                                @NonNull PhoneNumberPickerView phonePicker,
                                                @NonNull AppCompatSpinner spinnerCantons,
                                                @NonNull AppCompatSpinner spinnerDistrict,
                                                @NonNull AppCompatSpinner spinnerProvinces,
                                                @NonNull TextView textView3,
                                                @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.btSaveDirection = btSaveDirection;
        this.etDirectionDetails = etDirectionDetails;
        this.etLastName = etLastName;
        this.etName = etName;
        this.etZipcode = etZipcode;
        this.layoutPhoneInput = layoutPhoneInput;
        this.phonePicker = phonePicker;
        this.spinnerCantons = spinnerCantons;
        this.spinnerDistrict = spinnerDistrict;
        this.spinnerProvinces = spinnerProvinces;
        this.textView3 = textView3;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddAddressFragmentS2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned binding's root has no parent until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddAddressFragmentS2Binding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root, which bind needs; a
        // supplied parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_add_address_fragment_s2, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws here, because addView is
            // called on parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddAddressFragmentS2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId:
        {
            // Lookups run from btSaveDirection through tv_phone; a layout missing both et_name and
            // tv_phone reports et_name, because it is reached first.
            id = R.id.btSaveDirection;
            MaterialButton btSaveDirection = ViewBindings.findChildViewById(rootView, id);
            if (btSaveDirection == null) {
                break missingId;
            }

            id = R.id.et_direction_details;
            EditText etDirectionDetails = ViewBindings.findChildViewById(rootView, id);
            if (etDirectionDetails == null) {
                break missingId;
            }

            id = R.id.et_last_name;
            EditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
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
            // The generic lookup infers PhoneNumberPickerView from this variable, so a different
            // view class under phone_picker throws ClassCastException at this line instead of
            // reaching the missing-view path.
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
            AppCompatSpinner spinnerDistrict = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDistrict == null) {
                break missingId;
            }

            id = R.id.spinner_provinces;
            AppCompatSpinner spinnerProvinces = ViewBindings.findChildViewById(rootView, id);
            if (spinnerProvinces == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // The cast to FrameLayout happens only once all twelve views are found; a root of
            // another class then throws ClassCastException and not the missing-view exception.
            return new FragmentAddAddressFragmentS2Binding((FrameLayout) rootView, btSaveDirection,
                    etDirectionDetails, etLastName, etName, etZipcode, layoutPhoneInput,
                    phonePicker, spinnerCantons, spinnerDistrict, spinnerProvinces, textView3,
                    tvPhone);
        }
        // Yields a name such as "com.obrarex.shopy:id/tv_phone". The id always comes from R.id, so
        // it resolves.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
