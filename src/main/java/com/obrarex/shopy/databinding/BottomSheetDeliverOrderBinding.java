/*
 * Binds the bottom_sheet_deliver_order layout to typed references for its confirm button, guide
 * container, close icon and four text views. inflate builds the view tree and passes its root to
 * bind. bind resolves each child in a fixed order, then either constructs the binding with all of
 * them or throws, naming the first one it could not find. A binding never exists with a null
 * field, which matches the NonNull annotations on its fields.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetDeliverOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same LinearLayout as the public
   * bottomSheetDeliverOrder.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetDeliverOrder;

  @NonNull
  public final MaterialButton btnConfirmDelivery;

  @NonNull
  public final LinearLayout contentIdGuide;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView txtConfirmGuide;

  @NonNull
  public final TextView txtEditGuide;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtShipmentMethod;

  private BottomSheetDeliverOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetDeliverOrder, @NonNull MaterialButton btnConfirmDelivery,
      @NonNull LinearLayout contentIdGuide, @NonNull ImageView ivClose,
      @NonNull TextView txtConfirmGuide, @NonNull TextView txtEditGuide, @NonNull TextView txtGuide,
      @NonNull TextView txtShipmentMethod) {
    this.rootView = rootView;
    this.bottomSheetDeliverOrder = bottomSheetDeliverOrder;
    this.btnConfirmDelivery = btnConfirmDelivery;
    this.contentIdGuide = contentIdGuide;
    this.ivClose = ivClose;
    this.txtConfirmGuide = txtConfirmGuide;
    this.txtEditGuide = txtEditGuide;
    this.txtGuide = txtGuide;
    this.txtShipmentMethod = txtShipmentMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDeliverOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDeliverOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_deliver_order, parent, false);
    // Attachment is done by hand because the inflater was told not to attach; with attachToParent
    // true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeliverOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root serves as its own field, so it needs no lookup and no null check.
      LinearLayout bottomSheetDeliverOrder = (LinearLayout) rootView;

      id = R.id.btn_confirm_delivery;
      // Each result is assigned to a typed local, so a view with the right id but another class
      // throws ClassCastException here rather than reaching the missing-view path.
      MaterialButton btnConfirmDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDelivery == null) {
        break missingId;
      }

      id = R.id.content_id_guide;
      LinearLayout contentIdGuide = ViewBindings.findChildViewById(rootView, id);
      if (contentIdGuide == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // Example: if the button and guide container exist but iv_close does not, id is
      // R.id.iv_close when the break runs, and the thrown message ends with that id's resource
      // name.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.txt_confirm_guide;
      TextView txtConfirmGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmGuide == null) {
        break missingId;
      }

      id = R.id.txt_edit_guide;
      TextView txtEditGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtEditGuide == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txt_shipment_method;
      TextView txtShipmentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtShipmentMethod == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views.
      return new BottomSheetDeliverOrderBinding((LinearLayout) rootView, bottomSheetDeliverOrder,
          btnConfirmDelivery, contentIdGuide, ivClose, txtConfirmGuide, txtEditGuide, txtGuide,
          txtShipmentMethod);
    }
    // id always holds the lookup that failed, since each assignment precedes its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
