/*
 * Binds the item_card_foreground layout: a root LinearLayout with an image, a radio button and a
 * text view. bind() looks up those three children by id. layoutCard is not looked up at all; it is
 * set to the root itself. Any inflate path ends in bind(), and an absent child aborts with
 * NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemCardForegroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardIcon;

  /**
   * Refers to the same object as rootView and getRoot(), so changes made through either affect the
   * whole item.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final AppCompatRadioButton rbCard;

  @NonNull
  public final TextView tvCardDigits;

  private ItemCardForegroundBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardIcon,
      @NonNull LinearLayout layoutCard, @NonNull AppCompatRadioButton rbCard,
      @NonNull TextView tvCardDigits) {
    this.rootView = rootView;
    this.ivCardIcon = ivCardIcon;
    this.layoutCard = layoutCard;
    this.rbCard = rbCard;
    this.tvCardDigits = tvCardDigits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardForegroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_foreground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardForegroundBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_cardIcon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot be missing and no id is set for
      // it. The cast throws ClassCastException if the root is not a LinearLayout, before rb_card
      // is looked up.
      LinearLayout layoutCard = (LinearLayout) rootView;

      // id moves straight from iv_cardIcon to rb_card, so a break can only report iv_cardIcon,
      // rb_card or tv_cardDigits.
      id = R.id.rb_card;
      AppCompatRadioButton rbCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCard == null) {
        break missingId;
      }

      id = R.id.tv_cardDigits;
      TextView tvCardDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDigits == null) {
        break missingId;
      }

      return new ItemCardForegroundBinding((LinearLayout) rootView, ivCardIcon, layoutCard, rbCard,
          tvCardDigits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
