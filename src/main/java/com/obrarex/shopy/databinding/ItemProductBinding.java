/*
 * Wraps the item_product layout, a MaterialCardView root holding a vertical Guideline, an item
 * ImageView and eight TextViews. bind is the single point where views are resolved: both inflate
 * overloads delegate to it. It looks up the ten children by ID in field order and returns a
 * binding only if all are found. A missing child ends the lookups at once with a
 * NullPointerException naming its resource ID; a root that is not a MaterialCardView fails the
 * cast instead.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Guideline is a View subclass, so it is looked up by ID and held like the text and image views.
   */
  @NonNull
  public final Guideline glVerticalHalf;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final TextView tvIndividual;

  @NonNull
  public final TextView tvIndividualPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSuperGroup;

  @NonNull
  public final TextView tvYourSave;

  private ItemProductBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline glVerticalHalf, @NonNull ImageView ivItemImage, @NonNull TextView tvGenre,
      @NonNull TextView tvGroup, @NonNull TextView tvGroupPrice, @NonNull TextView tvIndividual,
      @NonNull TextView tvIndividualPrice, @NonNull TextView tvName, @NonNull TextView tvSuperGroup,
      @NonNull TextView tvYourSave) {
    this.rootView = rootView;
    this.glVerticalHalf = glVerticalHalf;
    this.ivItemImage = ivItemImage;
    this.tvGenre = tvGenre;
    this.tvGroup = tvGroup;
    this.tvGroupPrice = tvGroupPrice;
    this.tvIndividual = tvIndividual;
    this.tvIndividualPrice = tvIndividualPrice;
    this.tvName = tvName;
    this.tvSuperGroup = tvSuperGroup;
    this.tvYourSave = tvYourSave;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.gl_vertical_half;
      Guideline glVerticalHalf = ViewBindings.findChildViewById(rootView, id);
      if (glVerticalHalf == null) {
        break missingId;
      }

      // R.id.iv_item_image is the same constant ItemProduct2Binding uses. An ID has one value per
      // name across all layouts, so searching only under this rootView is what ties the lookup to
      // this layout.
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      // Field names follow the ID with the underscore dropped and the next letter capitalised, so
      // tv_groupPrice becomes tvGroupPrice; the lookup itself uses only the constant.
      id = R.id.tv_groupPrice;
      TextView tvGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      id = R.id.tv_individual;
      TextView tvIndividual = ViewBindings.findChildViewById(rootView, id);
      if (tvIndividual == null) {
        break missingId;
      }

      id = R.id.tv_individualPrice;
      TextView tvIndividualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIndividualPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_superGroup;
      TextView tvSuperGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperGroup == null) {
        break missingId;
      }

      id = R.id.tv_yourSave;
      TextView tvYourSave = ViewBindings.findChildViewById(rootView, id);
      if (tvYourSave == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The arguments follow the constructor's
      // parameter order exactly, which matters because eight of them share the TextView type and a
      // swap would still compile.
      return new ItemProductBinding((MaterialCardView) rootView, glVerticalHalf, ivItemImage,
          tvGenre, tvGroup, tvGroupPrice, tvIndividual, tvIndividualPrice, tvName, tvSuperGroup,
          tvYourSave);
    }
    // If tv_genre, the third lookup, were absent, id would hold R.id.tv_genre and the message
    // would end in :id/tv_genre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
