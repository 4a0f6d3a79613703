/*
 * Binds the layout_add_address_body layout: a save button, three EditText fields, a FrameLayout
 * container and two text views under a LinearLayout root. Both inflate overloads funnel into bind,
 * and bind can also be called alone on a view inflated elsewhere. Bind looks up all seven children
 * in a fixed order and either returns a complete instance or throws on the first one missing.
 * Nothing here reads or writes the views' contents; callers use the public fields for that.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutAddAddressBodyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btSaveDirection;

  @NonNull
  public final EditText etDirectionDetails;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etZipcode;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Reached only from bind, once all seven lookups have succeeded, so every reference handed in is
   * non-null.
   */
  private LayoutAddAddressBodyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btSaveDirection, @NonNull EditText etDirectionDetails,
      @NonNull EditText etName, @NonNull EditText etZipcode, @NonNull FrameLayout mapContainer,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btSaveDirection = btSaveDirection;
    this.etDirectionDetails = etDirectionDetails;
    this.etName = etName;
    this.etZipcode = etZipcode;
    this.mapContainer = mapContainer;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAddressBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; a caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAddressBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, while parent still supplies layout
    // parameters. Attachment happens in the next step only when requested, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.layout_add_address_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAddressBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups share one id variable, set before each search, so an early break leaves id
    // holding the failing ID. Example: if mapContainer and textView4 are both absent, mapContainer
    // is checked first and its name goes into the message.
    missingId: {
      id = R.id.bt_SaveDirection;
      // Searches the root's descendants for bt_SaveDirection; the static type here must agree with
      // the view class declared in the layout.
      MaterialButton btSaveDirection = ViewBindings.findChildViewById(rootView, id);
      if (btSaveDirection == null) {
        break missingId;
      }

      id = R.id.et_direction_details;
      EditText etDirectionDetails = ViewBindings.findChildViewById(rootView, id);
      if (etDirectionDetails == null) {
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

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout makes this cast throw ClassCastException before
      // the instance is built.
      return new LayoutAddAddressBodyBinding((LinearLayout) rootView, btSaveDirection,
          etDirectionDetails, etName, etZipcode, mapContainer, textView3, textView4);
    }
    // Resolves the failing ID to its resource name so the NullPointerException message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
