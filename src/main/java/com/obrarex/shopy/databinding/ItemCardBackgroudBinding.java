/*
 * Wraps the item_card_backgroud layout, a root LinearLayout with one RelativeLayout. Inflation
 * goes through one of the overloads into bind(). bind() requires delete_card under the root and
 * throws NullPointerException naming it when it is absent.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemCardBackgroudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deleteCard;

  private ItemCardBackgroudBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deleteCard) {
    this.rootView = rootView;
    this.deleteCard = deleteCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBackgroudBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from inflation. The container it is later
    // added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBackgroudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_backgroud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBackgroudBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.delete_card;
      // Only descendants of the root are searched, so an id placed on the root itself would not
      // satisfy this lookup.
      RelativeLayout deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      return new ItemCardBackgroudBinding((LinearLayout) rootView, deleteCard);
    }
    // The id here is always delete_card, since it is the only lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
