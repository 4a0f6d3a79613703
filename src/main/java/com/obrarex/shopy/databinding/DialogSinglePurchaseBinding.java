/*
 * Wraps the dialog_single_purchase layout in an object with twenty-five typed view fields,
 * covering containers, two ConstraintLayout Group helpers, images, buttons, a list and text views.
 * inflate creates the tree and passes its root to bind. bind searches beneath that root for each
 * required id in the fixed order of its steps and stops at the first one it cannot find. Only when
 * all twenty-five are present does it call the private constructor, so a returned instance never
 * holds a null view. Callers read the public fields directly, and getRoot returns the LinearLayout
 * that contains them.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class DialogSinglePurchaseBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. The cast in bind requires it
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItemCart;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ConstraintLayout clVariants;

  /**
   * A ConstraintLayout Group. Setting its visibility or elevation applies to every view it
   * references, so toggling it changes several views at once rather than this view alone.
   */
  @NonNull
  public final Group gGroupPurchase;

  /**
   * Also a Group, with the same effect on the views it references, so a caller can switch one set
   * of views separately from the set referenced by gGroupPurchase.
   */
  @NonNull
  public final Group gSinglePurchase;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final MaterialButton mbAdd;

  @NonNull
  public final MaterialButton mbAddCart;

  @NonNull
  public final MaterialButton mbCreateGroup;

  @NonNull
  public final MaterialButton mbPay;

  @NonNull
  public final MaterialButton mbRemove;

  /**
   * As with any RecyclerView, it shows nothing until a caller gives it an adapter and a layout
   * manager. This object does neither.
   */
  @NonNull
  public final RecyclerView rvVariants;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGuideVariant;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSelectVariant;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvSubTotalAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as plain View, so whatever class the layout declares under v_separator1 satisfies the
   * lookup.
   */
  @NonNull
  public final View vSeparator1;

  /**
   * The argument order here must match the order of the single call in bind. Because many
   * neighbours share a type, such as seven MaterialButtons or ten TextViews, a swapped pair would
   * still compile and silently bind the wrong view to a field.
   */
  private DialogSinglePurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItemCart, @NonNull ConstraintLayout clProduct,
      @NonNull ConstraintLayout clVariants, @NonNull Group gGroupPurchase,
      @NonNull Group gSinglePurchase, @NonNull ImageView ivClose, @NonNull ImageView ivDelete,
      @NonNull ImageView ivProduct, @NonNull MaterialButton mbAdd,
      @NonNull MaterialButton mbAddCart, @NonNull MaterialButton mbCreateGroup,
      @NonNull MaterialButton mbPay, @NonNull MaterialButton mbRemove,
      @NonNull RecyclerView rvVariants, @NonNull TextView tvCount,
      @NonNull TextView tvGuideVariant, @NonNull TextView tvItemPrice, @NonNull TextView tvName,
      @NonNull TextView tvQuantity, @NonNull TextView tvSelectVariant,
      @NonNull TextView tvSubTotal, @NonNull TextView tvSubTotalAmount,
      @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull View vSeparator1) {
    this.rootView = rootView;
    this.clItemCart = clItemCart;
    this.clProduct = clProduct;
    this.clVariants = clVariants;
    this.gGroupPurchase = gGroupPurchase;
    this.gSinglePurchase = gSinglePurchase;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivProduct = ivProduct;
    this.mbAdd = mbAdd;
    this.mbAddCart = mbAddCart;
    this.mbCreateGroup = mbCreateGroup;
    this.mbPay = mbPay;
    this.mbRemove = mbRemove;
    this.rvVariants = rvVariants;
    this.tvCount = tvCount;
    this.tvGuideVariant = tvGuideVariant;
    this.tvItemPrice = tvItemPrice;
    this.tvName = tvName;
    this.tvQuantity = tvQuantity;
    this.tvSelectVariant = tvSelectVariant;
    this.tvSubTotal = tvSubTotal;
    this.tvSubTotalAmount = tvSubTotalAmount;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.vSeparator1 = vSeparator1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSinglePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The root's XML layout parameters are then not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSinglePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the LinearLayout root. Passing
    // true would return parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.dialog_single_purchase, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSinglePurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order listed, with id updated before each one so a break leaves the
      // failing id behind. For example, if only tv_name is missing, the seventeen lookups before
      // it succeed, id holds R.id.tv_name, and the exception names that resource. The later seven
      // views are never searched for.
      id = R.id.cl_itemCart;
      ConstraintLayout clItemCart = ViewBindings.findChildViewById(rootView, id);
      if (clItemCart == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.cl_variants;
      ConstraintLayout clVariants = ViewBindings.findChildViewById(rootView, id);
      if (clVariants == null) {
        break missingId;
      }

      id = R.id.g_groupPurchase;
      Group gGroupPurchase = ViewBindings.findChildViewById(rootView, id);
      if (gGroupPurchase == null) {
        break missingId;
      }

      id = R.id.g_singlePurchase;
      Group gSinglePurchase = ViewBindings.findChildViewById(rootView, id);
      if (gSinglePurchase == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.mb_add;
      MaterialButton mbAdd = ViewBindings.findChildViewById(rootView, id);
      if (mbAdd == null) {
        break missingId;
      }

      id = R.id.mb_addCart;
      MaterialButton mbAddCart = ViewBindings.findChildViewById(rootView, id);
      if (mbAddCart == null) {
        break missingId;
      }

      id = R.id.mb_createGroup;
      MaterialButton mbCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (mbCreateGroup == null) {
        break missingId;
      }

      id = R.id.mb_pay;
      MaterialButton mbPay = ViewBindings.findChildViewById(rootView, id);
      if (mbPay == null) {
        break missingId;
      }

      id = R.id.mb_remove;
      MaterialButton mbRemove = ViewBindings.findChildViewById(rootView, id);
      if (mbRemove == null) {
        break missingId;
      }

      id = R.id.rv_variants;
      RecyclerView rvVariants = ViewBindings.findChildViewById(rootView, id);
      if (rvVariants == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_guideVariant;
      TextView tvGuideVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideVariant == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_selectVariant;
      TextView tvSelectVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVariant == null) {
        break missingId;
      }

      id = R.id.tv_subTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_subTotalAmount;
      TextView tvSubTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_separator1;
      View vSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator1 == null) {
        break missingId;
      }

      // Reached only when none of the twenty-five lookups broke out, so every argument is
      // non-null. The cast is the last check that can fail.
      return new DialogSinglePurchaseBinding((LinearLayout) rootView, clItemCart, clProduct,
          clVariants, gGroupPurchase, gSinglePurchase, ivClose, ivDelete, ivProduct, mbAdd,
          mbAddCart, mbCreateGroup, mbPay, mbRemove, rvVariants, tvCount, tvGuideVariant,
          tvItemPrice, tvName, tvQuantity, tvSelectVariant, tvSubTotal, tvSubTotalAmount, tvTitle,
          tvType, vSeparator1);
    }
    // The numeric id is turned into its package:id/entry resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
