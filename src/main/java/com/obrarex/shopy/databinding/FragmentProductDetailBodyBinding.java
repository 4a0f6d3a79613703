/*
 * Holds typed references to the views of the fragment_product_detail_body layout, so callers can
 * reach each one without their own findViewById calls. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and hand the root to bind. bind looks up each required view by id
 * and passes them all to the private constructor. Because the constructor is private, every
 * instance comes from bind, so each public field is set once and is non-null. A missing view stops
 * binding with a NullPointerException that names the first id not found, in the order bind checks
 * them.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.obrarex.shopy.ui.custom.QuantityPickerView;
import com.obrarex.shopy.ui.editResizable.ExpandableTextView;
import com.obrarex.shopy.ui.view.product.PagerGalleryView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so that generic code can get the layout root through getRoot without
 * knowing this class.
 */
public final class FragmentProductDetailBodyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a descendant of the root that bind found by its resource id; the local
   * variable in bind has the same type, so a view of another class under that id fails with
   * ClassCastException during bind rather than later at use.
   */
  @NonNull
  public final MaterialButton btSaveProduct;

  @NonNull
  public final LinearLayout contentCredit;

  @NonNull
  public final LinearLayout contentPromotion;

  @NonNull
  public final LinearLayout contentShipment;

  @NonNull
  public final LinearLayout contentStore;

  @NonNull
  public final ConstraintLayout layoutPickerCustomize;

  @NonNull
  public final LinearLayout layoutProductPrice;

  @NonNull
  public final LinearLayout layoutSelectQuantity;

  @NonNull
  public final LinearLayout llCutomize;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final PagerGalleryView pagerGalleryView;

  @NonNull
  public final QuantityPickerView pickerQuantity;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView titleCustomize;

  @NonNull
  public final TextView tvAddonList;

  @NonNull
  public final AppCompatTextView tvCustomizeText;

  @NonNull
  public final TextView tvDeliveryAprox;

  @NonNull
  public final TextView tvDurationShipment;

  @NonNull
  public final TextView tvOpt;

  @NonNull
  public final TextView tvOptShipment;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final ExpandableTextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPercentDiscount;

  @NonNull
  public final TextView tvProductPriceWithDiscount;

  @NonNull
  public final TextView tvProductPriceWithoutDiscount;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private so only bind creates instances; it stores each argument as given without checks,
   * relying on bind to have rejected every null first.
   */
  private FragmentProductDetailBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btSaveProduct, @NonNull LinearLayout contentCredit,
      @NonNull LinearLayout contentPromotion, @NonNull LinearLayout contentShipment,
      @NonNull LinearLayout contentStore, @NonNull ConstraintLayout layoutPickerCustomize,
      @NonNull LinearLayout layoutProductPrice, @NonNull LinearLayout layoutSelectQuantity,
      @NonNull LinearLayout llCutomize, @NonNull MaterialCardView materialCardView,
      @NonNull PagerGalleryView pagerGalleryView, @NonNull QuantityPickerView pickerQuantity,
      @NonNull RecyclerView rvOptions, @NonNull TextView titleCustomize,
      @NonNull TextView tvAddonList, @NonNull AppCompatTextView tvCustomizeText,
      @NonNull TextView tvDeliveryAprox, @NonNull TextView tvDurationShipment,
      @NonNull TextView tvOpt, @NonNull TextView tvOptShipment, @NonNull TextView tvPost,
      @NonNull TextView tvPre, @NonNull ExpandableTextView tvProductDescription,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPercentDiscount,
      @NonNull TextView tvProductPriceWithDiscount,
      @NonNull TextView tvProductPriceWithoutDiscount, @NonNull TextView tvPromotion,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.btSaveProduct = btSaveProduct;
    this.contentCredit = contentCredit;
    this.contentPromotion = contentPromotion;
    this.contentShipment = contentShipment;
    this.contentStore = contentStore;
    this.layoutPickerCustomize = layoutPickerCustomize;
    this.layoutProductPrice = layoutProductPrice;
    this.layoutSelectQuantity = layoutSelectQuantity;
    this.llCutomize = llCutomize;
    this.materialCardView = materialCardView;
    this.pagerGalleryView = pagerGalleryView;
    this.pickerQuantity = pickerQuantity;
    this.rvOptions = rvOptions;
    this.titleCustomize = titleCustomize;
    this.tvAddonList = tvAddonList;
    this.tvCustomizeText = tvCustomizeText;
    this.tvDeliveryAprox = tvDeliveryAprox;
    this.tvDurationShipment = tvDurationShipment;
    this.tvOpt = tvOpt;
    this.tvOptShipment = tvOptShipment;
    this.tvPost = tvPost;
    this.tvPre = tvPre;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvProductPercentDiscount = tvProductPercentDiscount;
    this.tvProductPriceWithDiscount = tvProductPriceWithDiscount;
    this.tvProductPriceWithoutDiscount = tvProductPriceWithoutDiscount;
    this.tvPromotion = tvPromotion;
    this.tvStoreName = tvStoreName;
  }

  /**
   * Returns the root passed to bind; when inflate ran with attachToParent false, this view is not
   * yet in any parent and the caller must add it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root's own
   * layout attributes get no parent to build layout params from.
   */
  @NonNull
  public static FragmentProductDetailBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and parent is passed only so the root's layout params suit
    // that parent; LayoutInflater would return the parent instead of the layout root if it
    // attached, so attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_product_detail_body, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in a fixed order and stops at the first one
   * absent; rootView itself must be a ConstraintLayout, or the cast in the final return throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static FragmentProductDetailBodyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block used as a single failure exit: a failed lookup breaks out of it to the throw
    // below, and only the path where every lookup succeeds returns from inside it.
    missingId: {
      id = R.id.bt_save_product;
      MaterialButton btSaveProduct = ViewBindings.findChildViewById(rootView, id);
      if (btSaveProduct == null) {
        break missingId;
      }

      id = R.id.contentCredit;
      LinearLayout contentCredit = ViewBindings.findChildViewById(rootView, id);
      if (contentCredit == null) {
        break missingId;
      }

      // For example, if bt_save_product and contentCredit are found but contentPromotion is not,
      // id stays R.id.contentPromotion when the block is left, and that name goes into the
      // exception message; later ids are never looked up.
      id = R.id.contentPromotion;
      LinearLayout contentPromotion = ViewBindings.findChildViewById(rootView, id);
      if (contentPromotion == null) {
        break missingId;
      }

      id = R.id.contentShipment;
      LinearLayout contentShipment = ViewBindings.findChildViewById(rootView, id);
      if (contentShipment == null) {
        break missingId;
      }

      id = R.id.contentStore;
      LinearLayout contentStore = ViewBindings.findChildViewById(rootView, id);
      if (contentStore == null) {
        break missingId;
      }

      id = R.id.layout_picker_customize;
      ConstraintLayout layoutPickerCustomize = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickerCustomize == null) {
        break missingId;
      }

      id = R.id.layout_product_price;
      LinearLayout layoutProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductPrice == null) {
        break missingId;
      }

      id = R.id.layout_select_quantity;
      LinearLayout layoutSelectQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectQuantity == null) {
        break missingId;
      }

      id = R.id.ll_cutomize;
      LinearLayout llCutomize = ViewBindings.findChildViewById(rootView, id);
      if (llCutomize == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.pager_gallery_view;
      PagerGalleryView pagerGalleryView = ViewBindings.findChildViewById(rootView, id);
      if (pagerGalleryView == null) {
        break missingId;
      }

      id = R.id.pickerQuantity;
      QuantityPickerView pickerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (pickerQuantity == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.title_customize;
      TextView titleCustomize = ViewBindings.findChildViewById(rootView, id);
      if (titleCustomize == null) {
        break missingId;
      }

      id = R.id.tv_addon_list;
      TextView tvAddonList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddonList == null) {
        break missingId;
      }

      id = R.id.tv_customize_text;
      // Declared as AppCompatTextView, so the view with this id must be that class or a subclass,
      // not just any TextView.
      AppCompatTextView tvCustomizeText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeText == null) {
        break missingId;
      }

      id = R.id.tv_delivery_aprox;
      TextView tvDeliveryAprox = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAprox == null) {
        break missingId;
      }

      id = R.id.tv_duration_shipment;
      TextView tvDurationShipment = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationShipment == null) {
        break missingId;
      }

      id = R.id.tv_opt;
      TextView tvOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvOpt == null) {
        break missingId;
      }

      id = R.id.tv_opt_shipment;
      TextView tvOptShipment = ViewBindings.findChildViewById(rootView, id);
      if (tvOptShipment == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_product_description;
      // The custom ExpandableTextView type applies here too: a plain TextView under
      // tv_product_description would fail this assignment.
      ExpandableTextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_percent_discount;
      TextView tvProductPercentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPercentDiscount == null) {
        break missingId;
      }

      id = R.id.tv_product_price_with_discount;
      TextView tvProductPriceWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceWithDiscount == null) {
        break missingId;
      }

      id = R.id.tv_product_price_without_discount;
      TextView tvProductPriceWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceWithoutDiscount == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null; the arguments must follow the
      // constructor's parameter order, and since many of them are TextView, a swapped pair would
      // still compile but wire the wrong view to a field.
      return new FragmentProductDetailBodyBinding((ConstraintLayout) rootView, btSaveProduct,
          contentCredit, contentPromotion, contentShipment, contentStore, layoutPickerCustomize,
          layoutProductPrice, layoutSelectQuantity, llCutomize, materialCardView, pagerGalleryView,
          pickerQuantity, rvOptions, titleCustomize, tvAddonList, tvCustomizeText,
          tvDeliveryAprox, tvDurationShipment, tvOpt, tvOptShipment, tvPost, tvPre,
          tvProductDescription, tvProductName, tvProductPercentDiscount, tvProductPriceWithDiscount,
          tvProductPriceWithoutDiscount, tvPromotion, tvStoreName);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form that
    // Resources uses, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance exists at this point, so a failure never leaves a partly bound object behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
