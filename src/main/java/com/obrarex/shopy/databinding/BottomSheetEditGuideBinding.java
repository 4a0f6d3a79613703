/*
 * Binds the bottom_sheet_edit_guide layout, exposing its save button, text input layout, text
 * field and close icon as typed fields. The inflate overloads and bind share one path: the layout
 * is inflated, then bind resolves all four children under the root. bind then builds the binding,
 * or throws naming the first missing view.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetEditGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView; both name the root LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomSheetEditGuide;

  @NonNull
  public final MaterialButton btnSaveGuide;

  @NonNull
  public final TextInputEditText etGuide;

  @NonNull
  public final TextInputLayout inputGuide;

  @NonNull
  public final ImageView ivClose;

  private BottomSheetEditGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetEditGuide, @NonNull MaterialButton btnSaveGuide,
      @NonNull TextInputEditText etGuide, @NonNull TextInputLayout inputGuide,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.bottomSheetEditGuide = bottomSheetEditGuide;
    this.btnSaveGuide = btnSaveGuide;
    this.etGuide = etGuide;
    this.inputGuide = inputGuide;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params here, but attaching waits for the explicit addView
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast first, so a root that is not a LinearLayout fails with ClassCastException before any
      // child is searched.
      LinearLayout bottomSheetEditGuide = (LinearLayout) rootView;

      id = R.id.btn_save_guide;
      MaterialButton btnSaveGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveGuide == null) {
        break missingId;
      }

      id = R.id.et_guide;
      // The text field and its input layout are each looked up from the root; findChildViewById
      // searches every level below the root, so nesting between them does not matter.
      TextInputEditText etGuide = ViewBindings.findChildViewById(rootView, id);
      if (etGuide == null) {
        break missingId;
      }

      id = R.id.input_guide;
      TextInputLayout inputGuide = ViewBindings.findChildViewById(rootView, id);
      if (inputGuide == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        // For example, with btn_save_guide, et_guide and input_guide found but iv_close missing,
        // this break leaves id at R.id.iv_close for the message.
        break missingId;
      }

      return new BottomSheetEditGuideBinding((LinearLayout) rootView, bottomSheetEditGuide,
          btnSaveGuide, etGuide, inputGuide, ivClose);
    }
    // getResourceName resolves the recorded id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
