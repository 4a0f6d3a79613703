/*
 * Binds layout_event_date: a LinearLayout root with the ID layoutPaymentMethod and two text views,
 * titlePaymentMethod and tvDate. Inflate passes the new root to bind, which reuses the root for
 * layoutPaymentMethod and finds the two text views by ID. If either is missing, bind throws a
 * NullPointerException naming it, so a returned instance is always complete.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class LayoutEventDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root here directly.
   */
  @NonNull
  public final LinearLayout layoutPaymentMethod;

  @NonNull
  public final TextView titlePaymentMethod;

  @NonNull
  public final TextView tvDate;

  /**
   * Only bind calls this; it passes the root for both rootView and layoutPaymentMethod.
   */
  private LayoutEventDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPaymentMethod, @NonNull TextView titlePaymentMethod,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.titlePaymentMethod = titlePaymentMethod;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching, and parent only shapes layout parameters. The optional
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_event_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each ID before its search, so a break leaves the missing one;
    // title_payment_method is checked before tv_date.
    missingId: {
      // Cast, not looked up, because the ID sits on the root and the child search covers
      // descendants only.
      LinearLayout layoutPaymentMethod = (LinearLayout) rootView;

      id = R.id.title_payment_method;
      TextView titlePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (titlePaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutEventDateBinding((LinearLayout) rootView, layoutPaymentMethod,
          titlePaymentMethod, tvDate);
    }
    // The ID's resource name goes into the exception so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
