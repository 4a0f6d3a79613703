/*
 * Binds the layout_yo_mismo layout: a LinearLayout root holding the inputMyCedula text field.
 * inflate builds the tree and hands its root to bind, which checks that the field exists and
 * throws with its resource name if not.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class LayoutYoMismoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputMyCedula;

  /**
   * The root itself, exposed under a second name alongside getRoot().
   */
  @NonNull
  public final LinearLayout layoutPickerYoMismo;

  private LayoutYoMismoBinding(@NonNull LinearLayout rootView, @NonNull EditText inputMyCedula,
      @NonNull LinearLayout layoutPickerYoMismo) {
    this.rootView = rootView;
    this.inputMyCedula = inputMyCedula;
    this.layoutPickerYoMismo = layoutPickerYoMismo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static LayoutYoMismoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoMismoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value for bind; attaching happens
    // only when requested.
    View root = inflater.inflate(R.layout.layout_yo_mismo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoMismoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_my_cedula;
      EditText inputMyCedula = ViewBindings.findChildViewById(rootView, id);
      if (inputMyCedula == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing input is reported before a root of the wrong
      // type would raise ClassCastException.
      LinearLayout layoutPickerYoMismo = (LinearLayout) rootView;

      return new LayoutYoMismoBinding((LinearLayout) rootView, inputMyCedula, layoutPickerYoMismo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
