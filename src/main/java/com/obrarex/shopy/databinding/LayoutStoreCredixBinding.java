/*
 * Binds the layout_store_credix layout: a LinearLayout root with a radio group and button, an
 * installment text view, and a ConstraintLayout content area plus an InstallmentPickerView.
 * inflate builds the tree and passes its root to bind. bind looks up each required child by id,
 * stops at the first one missing and throws with that id's resource name. Otherwise it returns a
 * binding with six public views, one of them the root itself.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.obrarex.shopy.ui.custom.InstallmentPickerView;

public final class LayoutStoreCredixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentPickerCredix;

  /**
   * The same object as rootView, obtained by casting in bind rather than by lookup.
   */
  @NonNull
  public final LinearLayout layoutCredix;

  /**
   * If the view found under picker_installment is not an InstallmentPickerView, bind fails at the
   * assignment with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final InstallmentPickerView pickerInstallment;

  @NonNull
  public final AppCompatRadioButton rbCredix;

  @NonNull
  public final RadioGroup rgStoreCredix;

  @NonNull
  public final TextView tvCredixInstallment;

  private LayoutStoreCredixBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentPickerCredix, @NonNull LinearLayout layoutCredix,
      @NonNull InstallmentPickerView pickerInstallment, @NonNull AppCompatRadioButton rbCredix,
      @NonNull RadioGroup rgStoreCredix, @NonNull TextView tvCredixInstallment) {
    this.rootView = rootView;
    this.contentPickerCredix = contentPickerCredix;
    this.layoutCredix = layoutCredix;
    this.pickerInstallment = pickerInstallment;
    this.rbCredix = rbCredix;
    this.rgStoreCredix = rgStoreCredix;
    this.tvCredixInstallment = tvCredixInstallment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreCredixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreCredixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.layout_store_credix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreCredixBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is reassigned
    // before each lookup, so after a break it names the absent view. For example, it holds
    // picker_installment when that is the first one missing, even if later ones are absent too.
    missingId: {
      id = R.id.contentPickerCredix;
      ConstraintLayout contentPickerCredix = ViewBindings.findChildViewById(rootView, id);
      if (contentPickerCredix == null) {
        break missingId;
      }

      // The cast leaves id untouched; a root that is not a LinearLayout raises ClassCastException
      // instead.
      LinearLayout layoutCredix = (LinearLayout) rootView;

      id = R.id.picker_installment;
      InstallmentPickerView pickerInstallment = ViewBindings.findChildViewById(rootView, id);
      if (pickerInstallment == null) {
        break missingId;
      }

      id = R.id.rb_credix;
      AppCompatRadioButton rbCredix = ViewBindings.findChildViewById(rootView, id);
      if (rbCredix == null) {
        break missingId;
      }

      id = R.id.rg_store_credix;
      RadioGroup rgStoreCredix = ViewBindings.findChildViewById(rootView, id);
      if (rgStoreCredix == null) {
        break missingId;
      }

      id = R.id.tv_credix_installment;
      TextView tvCredixInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvCredixInstallment == null) {
        break missingId;
      }

      return new LayoutStoreCredixBinding((LinearLayout) rootView, contentPickerCredix,
          layoutCredix, pickerInstallment, rbCredix, rgStoreCredix, tvCredixInstallment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
