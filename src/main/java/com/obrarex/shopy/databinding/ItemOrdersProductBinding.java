/*
 * Binds the item_orders_product layout: a LinearLayout root with one ImageView and three
 * TextViews. Both inflate overloads lead into bind, which checks the four children in order. bind
 * either returns a binding whose fields are all set or throws naming the first id that is absent.
 * The class name differs from ItemOrderProductBinding by one letter, but it binds a different
 * layout with different ids.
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

public final class ItemOrdersProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShowOrder;

  private ItemOrdersProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemImage,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvShowOrder) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvShowOrder = tvShowOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdersProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflater's return value the item root rather than parent, so bind sees
   * the right tree. With attachToParent true, parent must be non-null since addView is called on
   * it.
   */
  @NonNull
  public static ItemOrdersProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_orders_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is iv_item_image, tv_name, tv_price, tv_show_order. If tv_price and tv_show_order are
    // both missing, the break comes at tv_price, and tv_show_order is never looked up or reported.
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_show_order;
      TextView tvShowOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOrder == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException even after
      // all four lookups succeed.
      return new ItemOrdersProductBinding((LinearLayout) rootView, ivItemImage, tvName, tvPrice,
          tvShowOrder);
    }
    // getResourceName converts the failing id into a package:type/entry string for the message,
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
