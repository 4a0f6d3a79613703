/*
 * Binds layout_alguien_mas: three EditText fields, inputCedula, inputName and inputPhone, inside a
 * LinearLayout root. The root itself carries the ID layoutPickerAlguienMas, so the binding exposes
 * it twice, as getRoot and as a public field. As in the other bindings, inflate leads to bind,
 * which checks the three inputs in order and throws for the first one missing.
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

public final class LayoutAlguienMasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputCedula;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPhone;

  /**
   * Always the same object as rootView, since bind takes it from the root rather than looking it
   * up.
   */
  @NonNull
  public final LinearLayout layoutPickerAlguienMas;

  /**
   * Receives rootView and layoutPickerAlguienMas as the same reference; bind is its only caller.
   */
  private LayoutAlguienMasBinding(@NonNull LinearLayout rootView, @NonNull EditText inputCedula,
      @NonNull EditText inputName, @NonNull EditText inputPhone,
      @NonNull LinearLayout layoutPickerAlguienMas) {
    this.rootView = rootView;
    this.inputCedula = inputCedula;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.layoutPickerAlguienMas = layoutPickerAlguienMas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlguienMasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlguienMasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only sets the root's layout parameters, and addView
    // attaches afterwards if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_alguien_mas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlguienMasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the ID that failed. The order inputCedula,
    // inputName, inputPhone decides which one is reported when several are absent.
    missingId: {
      id = R.id.inputCedula;
      EditText inputCedula = ViewBindings.findChildViewById(rootView, id);
      if (inputCedula == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      // Taken straight from the root, not looked up: the child search covers only descendants, and
      // this ID belongs to the root view itself. No null check is needed.
      LinearLayout layoutPickerAlguienMas = (LinearLayout) rootView;

      return new LayoutAlguienMasBinding((LinearLayout) rootView, inputCedula, inputName, inputPhone,
          layoutPickerAlguienMas);
    }
    // Names the missing view by its resource name in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
