/*
 * Binds the item_benefit layout: a LinearLayout root containing a ConstraintLayout, an image and
 * two text views. bind() resolves those four by id in one pass and hands them, with the root, to
 * the private constructor. The inflate overloads only produce the root view and pass it on.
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

public final class ItemBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout benefitLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * All four children are looked up beneath the root, so benefitLayout is a separate view from
   * rootView even though both are layouts.
   */
  private ItemBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout benefitLayout, @NonNull ImageView ivImage,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.benefitLayout = benefitLayout;
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_benefit, parent, false);
    // With attachToParent true, parent must be non-null. The one-argument overload passes false,
    // so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order is benefit_layout, iv_image, tv_description, tv_title. For example, a layout
      // missing both text views reports only tv_description.
      id = R.id.benefit_layout;
      ConstraintLayout benefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitLayout == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBenefitBinding((LinearLayout) rootView, benefitLayout, ivImage, tvDescription,
          tvTitle);
    }
    // The code touches resources only here, so a successful bind never reads resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
