/*
 * Maps the item_store_order_to_deliver layout onto a binding with eighteen named views: buttons, a
 * card, a LinearLayout, a progress bar, and many text views. The flow matches the other item
 * bindings. inflate builds the tree, optionally attaches it to a parent, and passes the root to
 * bind. bind then looks up each required ID under that root and only constructs the binding when
 * all eighteen are present. The resulting fields are final and non-null, so code filling this item
 * can use them without null checks. getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * One instance belongs to one inflated tree. Its view references are final and set only through
 * bind and the private constructor.
 */
public final class ItemStoreOrderToDeliverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDelivery;

  /**
   * Typed as TextView, so bind accepts any view with this ID that is a TextView, and callers get
   * only TextView methods without casting.
   */
  @NonNull
  public final TextView btnEditTrackGuide;

  @NonNull
  public final TextView btnSeeData;

  @NonNull
  public final MaterialCardView cardContent;

  /**
   * The one LinearLayout field. The view found here must be a LinearLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout contentGuide;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDateCreated;

  @NonNull
  public final TextView txtDeliverer;

  @NonNull
  public final TextView txtDeliveryMethod;

  @NonNull
  public final TextView txtDni;

  @NonNull
  public final TextView txtIdOrder;

  @NonNull
  public final TextView txtItems;

  @NonNull
  public final TextView txtNumberGuide;

  @NonNull
  public final TextView txtOnlineBill;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtSeeGuide;

  /**
   * The argument order must match the order of the return call in bind. With eighteen parameters,
   * most of them TextView, swapping two would still compile and would silently wire the wrong
   * views.
   */
  private ItemStoreOrderToDeliverBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDelivery, @NonNull TextView btnEditTrackGuide,
      @NonNull TextView btnSeeData, @NonNull MaterialCardView cardContent,
      @NonNull LinearLayout contentGuide, @NonNull ProgressBar progress,
      @NonNull TextView txtAddress, @NonNull TextView txtAmount, @NonNull TextView txtDateCreated,
      @NonNull TextView txtDeliverer, @NonNull TextView txtDeliveryMethod, @NonNull TextView txtDni,
      @NonNull TextView txtIdOrder, @NonNull TextView txtItems, @NonNull TextView txtNumberGuide,
      @NonNull TextView txtOnlineBill, @NonNull TextView txtPhone, @NonNull TextView txtSeeGuide) {
    // Each field takes the argument of the same name. rootView stays private and the rest are
    // public for direct use.
    this.rootView = rootView;
    this.btnDelivery = btnDelivery;
    this.btnEditTrackGuide = btnEditTrackGuide;
    this.btnSeeData = btnSeeData;
    this.cardContent = cardContent;
    this.contentGuide = contentGuide;
    this.progress = progress;
    this.txtAddress = txtAddress;
    this.txtAmount = txtAmount;
    this.txtDateCreated = txtDateCreated;
    this.txtDeliverer = txtDeliverer;
    this.txtDeliveryMethod = txtDeliveryMethod;
    this.txtDni = txtDni;
    this.txtIdOrder = txtIdOrder;
    this.txtItems = txtItems;
    this.txtNumberGuide = txtNumberGuide;
    this.txtOnlineBill = txtOnlineBill;
    this.txtPhone = txtPhone;
    this.txtSeeGuide = txtSeeGuide;
  }

  /**
   * Hands back the root cast in bind, the same object that inflate created or that the caller
   * passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOrderToDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The caller is responsible for adding
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOrderToDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the returned view is always the layout root. If true, the
    // inflater would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.item_store_order_to_deliver, parent, false);
    // Attaching here instead of through the inflater keeps the return value the same in both
    // cases. parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw at this point, after an attach may already have happened.
    return bind(root);
  }

  /**
   * Runs eighteen lookups in field order, stopping at the first one that finds nothing. The
   * finished binding is returned only from inside the labeled block, so reaching the code after it
   * always means failure.
   */
  @NonNull
  public static ItemStoreOrderToDeliverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so at a break it still identifies the view that could not
    // be found.
    missingId: {
      // The first required view. If the layout lacked both btn_delivery and txt_phone, the error
      // would name btn_delivery alone.
      id = R.id.btn_delivery;
      MaterialButton btnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btn_edit_track_guide;
      TextView btnEditTrackGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTrackGuide == null) {
        break missingId;
      }

      id = R.id.btn_see_data;
      TextView btnSeeData = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeData == null) {
        break missingId;
      }

      id = R.id.card_content;
      MaterialCardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.content_guide;
      LinearLayout contentGuide = ViewBindings.findChildViewById(rootView, id);
      if (contentGuide == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_date_created;
      TextView txtDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCreated == null) {
        break missingId;
      }

      id = R.id.txt_deliverer;
      TextView txtDeliverer = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliverer == null) {
        break missingId;
      }

      id = R.id.txt_delivery_method;
      TextView txtDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryMethod == null) {
        break missingId;
      }

      // Like every other lookup here, this one is mandatory. A layout variant that drops this ID
      // stops bind with an exception rather than leaving the field unset.
      id = R.id.txt_dni;
      TextView txtDni = ViewBindings.findChildViewById(rootView, id);
      if (txtDni == null) {
        break missingId;
      }

      id = R.id.txt_id_order;
      TextView txtIdOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtIdOrder == null) {
        break missingId;
      }

      id = R.id.txt_items;
      TextView txtItems = ViewBindings.findChildViewById(rootView, id);
      if (txtItems == null) {
        break missingId;
      }

      id = R.id.txt_number_guide;
      TextView txtNumberGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberGuide == null) {
        break missingId;
      }

      id = R.id.txt_online_bill;
      TextView txtOnlineBill = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlineBill == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_see_guide;
      TextView txtSeeGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeGuide == null) {
        break missingId;
      }

      // Reached only after all eighteen checks passed. The cast requires the root to be a
      // ConstraintLayout, or ClassCastException is thrown instead of the missing-view exception.
      return new ItemStoreOrderToDeliverBinding((ConstraintLayout) rootView, btnDelivery,
          btnEditTrackGuide, btnSeeData, cardContent, contentGuide, progress, txtAddress, txtAmount,
          txtDateCreated, txtDeliverer, txtDeliveryMethod, txtDni, txtIdOrder, txtItems,
          txtNumberGuide, txtOnlineBill, txtPhone, txtSeeGuide);
    }
    // Turns the failing numeric ID into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing name, so fixing one ID can reveal the next on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
