/*
 * Binds the dialog_create_super_group layout, which has eighteen required children: two
 * ConstraintLayouts, six image views, eight text views, a button and one plain View. Both inflate
 * overloads produce the tree and hand it to bind, which resolves each ID in order and constructs
 * the holder only when all are found. The first absent ID stops the lookups and is reported in a
 * NullPointerException built from its resource name.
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
import com.google.android.material.button.MaterialButton;

public final class DialogCreateSuperGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both ConstraintLayouts are looked up first, so a missing one is reported before any of the
   * simpler views.
   */
  @NonNull
  public final ConstraintLayout clHowWorks;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final MaterialButton mbContinue;

  @NonNull
  public final TextView tvMinParticipants;

  @NonNull
  public final TextView tvParticipants;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final ImageView tvStep1;

  @NonNull
  public final ImageView tvStep2;

  @NonNull
  public final ImageView tvStep3;

  @NonNull
  public final ImageView tvStep4;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHow;

  @NonNull
  public final TextView tvTyc;

  /**
   * Typed as plain View, so any view class with ID v_drawer satisfies the lookup and no cast can
   * fail.
   */
  @NonNull
  public final View vDrawer;

  /**
   * Takes nineteen arguments in the same order bind resolves them, root first; being private, it
   * is reachable only through bind.
   */
  private DialogCreateSuperGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHowWorks, @NonNull ConstraintLayout clProduct,
      @NonNull ImageView iv, @NonNull ImageView ivProduct, @NonNull MaterialButton mbContinue,
      @NonNull TextView tvMinParticipants, @NonNull TextView tvParticipants,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull ImageView tvStep1,
      @NonNull ImageView tvStep2, @NonNull ImageView tvStep3, @NonNull ImageView tvStep4,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleHow,
      @NonNull TextView tvTyc, @NonNull View vDrawer) {
    this.rootView = rootView;
    this.clHowWorks = clHowWorks;
    this.clProduct = clProduct;
    this.iv = iv;
    this.ivProduct = ivProduct;
    this.mbContinue = mbContinue;
    this.tvMinParticipants = tvMinParticipants;
    this.tvParticipants = tvParticipants;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleHow = tvTitleHow;
    this.tvTyc = tvTyc;
    this.vDrawer = vDrawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateSuperGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateSuperGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs;
    // with attachToRoot true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_create_super_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateSuperGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id identifying the view that was
    // not found.
    missingId: {
      id = R.id.cl_howWorks;
      ConstraintLayout clHowWorks = ViewBindings.findChildViewById(rootView, id);
      if (clHowWorks == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      // The resource ID is iv_, with a trailing underscore, while the field is iv.
      id = R.id.iv_;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.mb_continue;
      MaterialButton mbContinue = ViewBindings.findChildViewById(rootView, id);
      if (mbContinue == null) {
        break missingId;
      }

      id = R.id.tv_minParticipants;
      TextView tvMinParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvMinParticipants == null) {
        break missingId;
      }

      id = R.id.tv_participants;
      TextView tvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipants == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // From here through tv_step4 the results are assigned as ImageView; a view of another class
      // under these IDs throws ClassCastException at the assignment.
      id = R.id.tv_step1;
      ImageView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      ImageView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      ImageView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step4;
      ImageView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titleHow;
      TextView tvTitleHow = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHow == null) {
        break missingId;
      }

      id = R.id.tv_tyc;
      TextView tvTyc = ViewBindings.findChildViewById(rootView, id);
      if (tvTyc == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below requires all eighteen children.
      id = R.id.v_drawer;
      View vDrawer = ViewBindings.findChildViewById(rootView, id);
      if (vDrawer == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a non-LinearLayout root throws
      // ClassCastException only when no child is missing.
      return new DialogCreateSuperGroupBinding((LinearLayout) rootView, clHowWorks, clProduct, iv,
          ivProduct, mbContinue, tvMinParticipants, tvParticipants, tvPrice, tvProductName, tvStep1,
          tvStep2, tvStep3, tvStep4, tvSubTitle, tvTitle, tvTitleHow, tvTyc, vDrawer);
    }
    // Example: if cl_howWorks and cl_product are found but iv_ is not, id equals iv_ and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
