/*
 * Binds the checkout layout. It inflates R.layout.fragment_checkout, or takes a root inflated
 * elsewhere, then finds forty-four required views by ID below that root. It returns them as one
 * holder of public final references, so callers need not call findViewById again. Both inflate
 * overloads end in bind, so every instance passes the same checks. bind looks the views up in a
 * fixed order and either builds the binding with all of them or throws an exception naming the
 * first ID that was not found. Instances hold only view references that are set once in the
 * constructor and never reassigned.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so that code accepting any binding can reach the layout root through
 * getRoot without knowing this class.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot, whose return type is
   * narrowed to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btConfirm;

  @NonNull
  public final ConstraintLayout clCreatingOrder;

  @NonNull
  public final ConstraintLayout clIndividualPurchase;

  @NonNull
  public final ConstraintLayout clJoinGroup;

  @NonNull
  public final ConstraintLayout clPayNow;

  @NonNull
  public final ConstraintLayout clTime;

  /**
   * A Guideline is a View from the ConstraintLayout library, so it is found by ID and checked for
   * null exactly like the visible views.
   */
  @NonNull
  public final Guideline glGroup60;

  @NonNull
  public final EditText inputCoupon;

  @NonNull
  public final AppCompatImageButton ivApplyCoupon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEllipse;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivGroupCreator;

  @NonNull
  public final ImageView ivNameLogo;

  @NonNull
  public final ImageView ivPurchaser;

  @NonNull
  public final LinearLayout llDiscountGroup;

  @NonNull
  public final LinearLayout llInfoGroups;

  @NonNull
  public final LinearLayout llPaymentMethods;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final RecyclerView rvDirections;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvAddDirection;

  @NonNull
  public final TextView tvAppliedCuponText;

  @NonNull
  public final TextView tvDiscountGroup;

  @NonNull
  public final TextView tvGroupCreator;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvImageLetter;

  @NonNull
  public final TextView tvInfoPay;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvPayAndComplete;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvProductsPrices;

  @NonNull
  public final TextView tvPurchaser;

  @NonNull
  public final TextView tvPurchaserLetter;

  @NonNull
  public final TextView tvSeg;

  @NonNull
  public final TextView tvSubLogo;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalShipping;

  /**
   * Private so that instances come only from bind, which guarantees the non-null arguments. The
   * parameter order must match the argument list in bind's return statement, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btConfirm,
      @NonNull ConstraintLayout clCreatingOrder, @NonNull ConstraintLayout clIndividualPurchase,
      @NonNull ConstraintLayout clJoinGroup, @NonNull ConstraintLayout clPayNow,
      @NonNull ConstraintLayout clTime, @NonNull Guideline glGroup60, @NonNull EditText inputCoupon,
      @NonNull AppCompatImageButton ivApplyCoupon, @NonNull ImageView ivBack,
      @NonNull ImageView ivEllipse, @NonNull ImageView ivEmpty, @NonNull ImageView ivGroupCreator,
      @NonNull ImageView ivNameLogo, @NonNull ImageView ivPurchaser,
      @NonNull LinearLayout llDiscountGroup, @NonNull LinearLayout llInfoGroups,
      @NonNull LinearLayout llPaymentMethods, @NonNull RecyclerView rvCards,
      @NonNull RecyclerView rvDirections, @NonNull RecyclerView rvParticipants,
      @NonNull RecyclerView rvProducts, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddCard, @NonNull TextView tvAddDirection,
      @NonNull TextView tvAppliedCuponText, @NonNull TextView tvDiscountGroup,
      @NonNull TextView tvGroupCreator, @NonNull TextView tvHour, @NonNull TextView tvImageLetter,
      @NonNull TextView tvInfoPay, @NonNull TextView tvMin, @NonNull TextView tvPayAndComplete,
      @NonNull TextView tvPayNow, @NonNull TextView tvProductsPrices, @NonNull TextView tvPurchaser,
      @NonNull TextView tvPurchaserLetter, @NonNull TextView tvSeg, @NonNull TextView tvSubLogo,
      @NonNull TextView tvSubTotal, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalShipping) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.clCreatingOrder = clCreatingOrder;
    this.clIndividualPurchase = clIndividualPurchase;
    this.clJoinGroup = clJoinGroup;
    this.clPayNow = clPayNow;
    this.clTime = clTime;
    this.glGroup60 = glGroup60;
    this.inputCoupon = inputCoupon;
    this.ivApplyCoupon = ivApplyCoupon;
    this.ivBack = ivBack;
    this.ivEllipse = ivEllipse;
    this.ivEmpty = ivEmpty;
    this.ivGroupCreator = ivGroupCreator;
    this.ivNameLogo = ivNameLogo;
    this.ivPurchaser = ivPurchaser;
    this.llDiscountGroup = llDiscountGroup;
    this.llInfoGroups = llInfoGroups;
    this.llPaymentMethods = llPaymentMethods;
    this.rvCards = rvCards;
    this.rvDirections = rvDirections;
    this.rvParticipants = rvParticipants;
    this.rvProducts = rvProducts;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAddCard = tvAddCard;
    this.tvAddDirection = tvAddDirection;
    this.tvAppliedCuponText = tvAppliedCuponText;
    this.tvDiscountGroup = tvDiscountGroup;
    this.tvGroupCreator = tvGroupCreator;
    this.tvHour = tvHour;
    this.tvImageLetter = tvImageLetter;
    this.tvInfoPay = tvInfoPay;
    this.tvMin = tvMin;
    this.tvPayAndComplete = tvPayAndComplete;
    this.tvPayNow = tvPayNow;
    this.tvProductsPrices = tvProductsPrices;
    this.tvPurchaser = tvPurchaser;
    this.tvPurchaserLetter = tvPurchaserLetter;
    this.tvSeg = tvSeg;
    this.tvSubLogo = tvSubLogo;
    this.tvSubTotal = tvSubTotal;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalShipping = tvTotalShipping;
  }

  /**
   * Returns the same root instance on every call, covariant with ViewBinding.getRoot, which
   * declares View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root's layout_ attributes from XML get no parent LayoutParams to
   * become, and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent's type while still returning the inflated root itself. With true, inflate would
    // return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are kept apart so that bind also serves a root that was inflated
    // without this class.
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_checkout layout and a ConstraintLayout. The final
   * constructor call casts it, so a different root type throws ClassCastException only after all
   * lookups succeed.
   */
  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the exception.
    int id;
    // The labeled block turns any failed lookup into a jump past the return statement to the throw
    // below, with id still holding the ID that was being looked up.
    missingId: {
      id = R.id.bt_confirm;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing has this ID. Its generic result is cast to the declared type, so a view
      // of another class under this ID throws ClassCastException here rather than yielding null.
      MaterialButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      // Example: if bt_confirm is absent, the break happens here with id equal to R.id.bt_confirm,
      // and none of the remaining lookups runs.
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.cl_creatingOrder;
      ConstraintLayout clCreatingOrder = ViewBindings.findChildViewById(rootView, id);
      if (clCreatingOrder == null) {
        break missingId;
      }

      id = R.id.cl_individualPurchase;
      ConstraintLayout clIndividualPurchase = ViewBindings.findChildViewById(rootView, id);
      if (clIndividualPurchase == null) {
        break missingId;
      }

      id = R.id.cl_joinGroup;
      ConstraintLayout clJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (clJoinGroup == null) {
        break missingId;
      }

      id = R.id.cl_payNow;
      ConstraintLayout clPayNow = ViewBindings.findChildViewById(rootView, id);
      if (clPayNow == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.gl_group_60;
      Guideline glGroup60 = ViewBindings.findChildViewById(rootView, id);
      if (glGroup60 == null) {
        break missingId;
      }

      id = R.id.input_coupon;
      EditText inputCoupon = ViewBindings.findChildViewById(rootView, id);
      if (inputCoupon == null) {
        break missingId;
      }

      id = R.id.iv_apply_coupon;
      AppCompatImageButton ivApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyCoupon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ellipse;
      ImageView ivEllipse = ViewBindings.findChildViewById(rootView, id);
      if (ivEllipse == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_groupCreator;
      ImageView ivGroupCreator = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCreator == null) {
        break missingId;
      }

      id = R.id.iv_nameLogo;
      ImageView ivNameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNameLogo == null) {
        break missingId;
      }

      id = R.id.iv_purchaser;
      ImageView ivPurchaser = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchaser == null) {
        break missingId;
      }

      id = R.id.ll_discountGroup;
      LinearLayout llDiscountGroup = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountGroup == null) {
        break missingId;
      }

      id = R.id.ll_infoGroups;
      LinearLayout llInfoGroups = ViewBindings.findChildViewById(rootView, id);
      if (llInfoGroups == null) {
        break missingId;
      }

      id = R.id.ll_paymentMethods;
      LinearLayout llPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethods == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.rv_directions;
      RecyclerView rvDirections = ViewBindings.findChildViewById(rootView, id);
      if (rvDirections == null) {
        break missingId;
      }

      id = R.id.rv_participants;
      RecyclerView rvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipants == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // R.id.toolbar and R.id.tv_title are also looked up by FragmentDetailBillBinding. One ID
      // constant can appear in several layouts because each binding searches only under its own
      // root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_addCard;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tv_addDirection;
      TextView tvAddDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDirection == null) {
        break missingId;
      }

      // The constant must match the view's ID in the layout XML. If the view is renamed there and
      // no other layout declares this ID, the constant disappears and this line stops compiling
      // instead of failing at runtime.
      id = R.id.tv_applied_cupon_text;
      TextView tvAppliedCuponText = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedCuponText == null) {
        break missingId;
      }

      id = R.id.tv_discountGroup;
      TextView tvDiscountGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountGroup == null) {
        break missingId;
      }

      id = R.id.tv_groupCreator;
      TextView tvGroupCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCreator == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_image_letter;
      TextView tvImageLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLetter == null) {
        break missingId;
      }

      id = R.id.tv_infoPay;
      TextView tvInfoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPay == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_payAndComplete;
      TextView tvPayAndComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAndComplete == null) {
        break missingId;
      }

      id = R.id.tv_payNow;
      TextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_productsPrices;
      TextView tvProductsPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsPrices == null) {
        break missingId;
      }

      id = R.id.tv_purchaser;
      TextView tvPurchaser = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaser == null) {
        break missingId;
      }

      id = R.id.tv_purchaserLetter;
      TextView tvPurchaserLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaserLetter == null) {
        break missingId;
      }

      id = R.id.tv_seg;
      TextView tvSeg = ViewBindings.findChildViewById(rootView, id);
      if (tvSeg == null) {
        break missingId;
      }

      id = R.id.tv_subLogo;
      TextView tvSubLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLogo == null) {
        break missingId;
      }

      id = R.id.tv_subTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means all forty-four views were found.
      id = R.id.tv_totalShipping;
      TextView tvTotalShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShipping == null) {
        break missingId;
      }

      // Reached only when no break occurred, so on success the labeled block is left through this
      // return. The arguments follow the constructor's parameter order.
      return new FragmentCheckoutBinding((ConstraintLayout) rootView, btConfirm, clCreatingOrder,
          clIndividualPurchase, clJoinGroup, clPayNow, clTime, glGroup60, inputCoupon,
          ivApplyCoupon, ivBack, ivEllipse, ivEmpty, ivGroupCreator, ivNameLogo, ivPurchaser,
          llDiscountGroup, llInfoGroups, llPaymentMethods, rvCards, rvDirections, rvParticipants,
          rvProducts, scrollView, toolbar, tvAddCard, tvAddDirection, tvAppliedCuponText,
          tvDiscountGroup, tvGroupCreator, tvHour, tvImageLetter, tvInfoPay, tvMin,
          tvPayAndComplete, tvPayNow, tvProductsPrices, tvPurchaser, tvPurchaserLetter, tvSeg,
          tvSubLogo, tvSubTotal, tvTitle, tvTotal, tvTotalShipping);
    }
    // Reached only after a break, so id is the ID of the first view not found. getResourceName
    // turns it into its full package:type/entry name; for example, a missing tv_total yields a
    // name ending in id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never constructed on failure, so callers never hold a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
