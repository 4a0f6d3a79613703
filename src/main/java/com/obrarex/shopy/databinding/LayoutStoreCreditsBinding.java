/*
 * Binds the layout_store_credits layout: a LinearLayout root holding a card icon, a radio group
 * with a store-credit radio button, and text views for last digits and store credits. Either
 * inflate overload creates the tree and passes it to bind. bind checks the five looked-up children
 * in a fixed order and returns a binding only when all are present. Otherwise it reports the first
 * missing one by its resource name in a NullPointerException.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class LayoutStoreCreditsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardIcon;

  /**
   * The root view under another name; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final AppCompatRadioButton rbStoreCredit;

  @NonNull
  public final RadioGroup rgStoreCredit;

  @NonNull
  public final TextView tvLastDigits;

  @NonNull
  public final TextView tvStoreCredits;

  /**
   * Private; instances come only from bind, after every lookup has returned non-null.
   */
  private LayoutStoreCreditsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardIcon,
      @NonNull LinearLayout layoutCard, @NonNull AppCompatRadioButton rbStoreCredit,
      @NonNull RadioGroup rgStoreCredit, @NonNull TextView tvLastDigits,
      @NonNull TextView tvStoreCredits) {
    this.rootView = rootView;
    this.ivCardIcon = ivCardIcon;
    this.layoutCard = layoutCard;
    this.rbStoreCredit = rbStoreCredit;
    this.rgStoreCredit = rgStoreCredit;
    this.tvLastDigits = tvLastDigits;
    this.tvStoreCredits = tvStoreCredits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_store_credits, parent, false);
    if (attachToParent) {
      // Attaching only after inflating keeps root pointing at the layout's own root. A null parent
      // with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreCreditsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      LinearLayout layoutCard = (LinearLayout) rootView;

      id = R.id.rb_store_credit;
      // The lookup's generic return type is taken from this declaration. If the view with this id
      // is of another class, this assignment fails with ClassCastException rather than with the
      // missing-view message.
      AppCompatRadioButton rbStoreCredit = ViewBindings.findChildViewById(rootView, id);
      if (rbStoreCredit == null) {
        break missingId;
      }

      id = R.id.rg_store_credit;
      RadioGroup rgStoreCredit = ViewBindings.findChildViewById(rootView, id);
      if (rgStoreCredit == null) {
        break missingId;
      }

      id = R.id.tv_last_digits;
      TextView tvLastDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDigits == null) {
        break missingId;
      }

      id = R.id.tv_store_credits;
      TextView tvStoreCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCredits == null) {
        break missingId;
      }

      return new LayoutStoreCreditsBinding((LinearLayout) rootView, ivCardIcon, layoutCard,
          rbStoreCredit, rgStoreCredit, tvLastDigits, tvStoreCredits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
