/*
 * Keeps references to the views of the item_home_search layout: an image, a LinearLayout, three
 * text views and a divider View, under a ConstraintLayout root. Both inflate overloads end in
 * bind, and bind can also wrap a view inflated elsewhere. It finds the six children by id and
 * returns a holder only when all are present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemHomeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvResourceType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so a widget of any class with the view_divider id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout4,
      @NonNull TextView tvBottom, @NonNull TextView tvResourceType, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.linearLayout4 = linearLayout4;
    this.tvBottom = tvBottom;
    this.tvResourceType = tvResourceType;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps inflation from attaching. The parent only provides layout params, and
    // addView below attaches the view once when asked.
    View root = inflater.inflate(R.layout.item_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Six lookups run in field order, each recording its id first. A layout lacking
    // tv_resourceType and view_divider gets past three checks and reports tv_resourceType only.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_resourceType;
      TextView tvResourceType = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException here.
      return new ItemHomeSearchBinding((ConstraintLayout) rootView, imageView3, linearLayout4,
          tvBottom, tvResourceType, tvTitle, viewDivider);
    }
    // Reached only by a break; the resource name of the last recorded id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
