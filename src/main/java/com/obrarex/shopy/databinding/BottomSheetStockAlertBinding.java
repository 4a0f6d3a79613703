/*
 * Binds the bottom_sheet_stock_alert layout, holding typed references to its two MaterialButtons
 * and its close icon. inflate creates the view tree and passes its root to bind. bind finds the
 * three children below the root and builds the binding, or throws naming the first child it could
 * not find.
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

public final class BottomSheetStockAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the private rootView.
   */
  @NonNull
  public final LinearLayout bottomSheetStockAlert;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final MaterialButton btnWs;

  @NonNull
  public final ImageView ivClose;

  private BottomSheetStockAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetStockAlert, @NonNull MaterialButton btnEmail,
      @NonNull MaterialButton btnWs, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.bottomSheetStockAlert = bottomSheetStockAlert;
    this.btnEmail = btnEmail;
    this.btnWs = btnWs;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStockAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStockAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_stock_alert, parent, false);
    // Attachment happens only here, never inside inflate, and it dereferences parent, so a true
    // flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStockAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before the searches, so a wrong root type surfaces as ClassCastException ahead of any
      // missing-view error.
      LinearLayout bottomSheetStockAlert = (LinearLayout) rootView;

      id = R.id.btn_email;
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_ws;
      // If btn_email exists but btn_ws does not, the break leaves id at R.id.btn_ws and iv_close
      // is not searched.
      MaterialButton btnWs = ViewBindings.findChildViewById(rootView, id);
      if (btnWs == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new BottomSheetStockAlertBinding((LinearLayout) rootView, bottomSheetStockAlert,
          btnEmail, btnWs, ivClose);
    }
    // getResourceName gives the failed id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
