/*
 * Gives typed, named references to every view of the group details layout, so callers reach each
 * widget without looking it up again. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which finds
 * each child by resource id in a fixed order and hands the results, with the root, to the private
 * constructor. The instance holds only final references taken at bind time, so views later added
 * to or replaced in the hierarchy are not reflected here. The root of the layout must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot.
 * Instances come only from bind, because the constructor is private; inflate also ends in bind.
 */
public final class FragmentGroupDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the very view passed to bind, cast to
   * ConstraintLayout, and not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCanceled;

  @NonNull
  public final ConstraintLayout clCanceled2;

  @NonNull
  public final ConstraintLayout clGroupStatus;

  /**
   * Typed as LinearLayout even though its neighbours above are ConstraintLayouts. The view with id
   * cl_paymentFail in the layout must be assignable to LinearLayout, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout clPaymentFail;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clTimeLeft;

  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivGroupCreator;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final LinearLayout llDiscountGroup;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llShipping;

  @NonNull
  public final LinearLayout llSubTotal;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final MaterialButton mbCheckout;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only the RecyclerView reference is stored here. No adapter or layout manager is set on it in
   * this class, so the code that uses the binding has to supply them.
   */
  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout has to declare
   * that class, or the lookup in bind fails its cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvBtns;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDiscountGroup;

  @NonNull
  public final TextView tvGroupCreator;

  @NonNull
  public final TextView tvGroupStatus;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHome2;

  @NonNull
  public final TextView tvHomeGroup;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvImageLetter;

  @NonNull
  public final TextView tvInvitePeople;

  @NonNull
  public final TextView tvJoinAt;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvPayFail1;

  @NonNull
  public final TextView tvPayFail2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductName2;

  @NonNull
  public final TextView tvProductSponsor;

  @NonNull
  public final TextView tvProductSponsor2;

  @NonNull
  public final TextView tvSeg;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so any view class in the layout satisfies it. Callers that need a
   * narrower type must cast it themselves.
   */
  @NonNull
  public final View vBgGroupStatusCancel;

  @NonNull
  public final View vBgGroupStatusComplete;

  /**
   * Called only from bind, and only after every lookup has returned non-null, so each field really
   * is non-null as its annotation states.
   */
  private FragmentGroupDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCanceled, @NonNull ConstraintLayout clCanceled2,
      @NonNull ConstraintLayout clGroupStatus, @NonNull LinearLayout clPaymentFail,
      @NonNull ConstraintLayout clProduct, @NonNull ConstraintLayout clShare,
      @NonNull ConstraintLayout clTimeLeft, @NonNull ConstraintLayout clTotal,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull ImageView ivGroupCreator,
      @NonNull ImageView ivProduct, @NonNull ImageView ivSeparator,
      @NonNull LinearLayout llDiscountGroup, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llShipping, @NonNull LinearLayout llSubTotal,
      @NonNull LinearLayout llTotal, @NonNull MaterialButton mbCheckout,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvCards,
      @NonNull RecyclerView rvParticipants, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddCard, @NonNull TextView tvBtns,
      @NonNull TextView tvCancel, @NonNull TextView tvContact, @NonNull TextView tvCopy,
      @NonNull TextView tvDiscountGroup, @NonNull TextView tvGroupCreator,
      @NonNull TextView tvGroupStatus, @NonNull TextView tvHome, @NonNull TextView tvHome2,
      @NonNull TextView tvHomeGroup, @NonNull TextView tvHour, @NonNull TextView tvImageLetter,
      @NonNull TextView tvInvitePeople, @NonNull TextView tvJoinAt, @NonNull TextView tvLink,
      @NonNull TextView tvMin, @NonNull TextView tvPayFail1, @NonNull TextView tvPayFail2,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvProductName2, @NonNull TextView tvProductSponsor,
      @NonNull TextView tvProductSponsor2, @NonNull TextView tvSeg, @NonNull TextView tvShareTitle,
      @NonNull TextView tvShipping, @NonNull TextView tvStatus, @NonNull TextView tvSubTotal,
      @NonNull TextView tvTimeLeft, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvUserName, @NonNull View vBgGroupStatusCancel,
      @NonNull View vBgGroupStatusComplete) {
    // Each argument is stored unchanged. Most parameters share the type TextView, so a reordering
    // here or in the call from bind would still compile but would bind fields to the wrong views.
    // The two parameter lists must stay in the same order.
    this.rootView = rootView;
    this.clCanceled = clCanceled;
    this.clCanceled2 = clCanceled2;
    this.clGroupStatus = clGroupStatus;
    this.clPaymentFail = clPaymentFail;
    this.clProduct = clProduct;
    this.clShare = clShare;
    this.clTimeLeft = clTimeLeft;
    this.clTotal = clTotal;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivGroupCreator = ivGroupCreator;
    this.ivProduct = ivProduct;
    this.ivSeparator = ivSeparator;
    this.llDiscountGroup = llDiscountGroup;
    this.llPrice = llPrice;
    this.llShipping = llShipping;
    this.llSubTotal = llSubTotal;
    this.llTotal = llTotal;
    this.mbCheckout = mbCheckout;
    this.progress = progress;
    this.rvCards = rvCards;
    this.rvParticipants = rvParticipants;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAddCard = tvAddCard;
    this.tvBtns = tvBtns;
    this.tvCancel = tvCancel;
    this.tvContact = tvContact;
    this.tvCopy = tvCopy;
    this.tvDiscountGroup = tvDiscountGroup;
    this.tvGroupCreator = tvGroupCreator;
    this.tvGroupStatus = tvGroupStatus;
    this.tvHome = tvHome;
    this.tvHome2 = tvHome2;
    this.tvHomeGroup = tvHomeGroup;
    this.tvHour = tvHour;
    this.tvImageLetter = tvImageLetter;
    this.tvInvitePeople = tvInvitePeople;
    this.tvJoinAt = tvJoinAt;
    this.tvLink = tvLink;
    this.tvMin = tvMin;
    this.tvPayFail1 = tvPayFail1;
    this.tvPayFail2 = tvPayFail2;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProductName2 = tvProductName2;
    this.tvProductSponsor = tvProductSponsor;
    this.tvProductSponsor2 = tvProductSponsor2;
    this.tvSeg = tvSeg;
    this.tvShareTitle = tvShareTitle;
    this.tvShipping = tvShipping;
    this.tvStatus = tvStatus;
    this.tvSubTotal = tvSubTotal;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvUserName = tvUserName;
    this.vBgGroupStatusCancel = vBgGroupStatusCancel;
    this.vBgGroupStatusComplete = vBgGroupStatusComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received. When inflate was called with attachToParent false,
    // this is the view the caller still has to place in a container.
    return rootView;
  }

  /**
   * Passes a null parent. With no parent, the inflater does not turn the layout_ attributes of the
   * root into LayoutParams, so those only apply once the view is added somewhere.
   */
  @NonNull
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only for the inflater's LayoutParams. Attaching is done by
   * hand below, so that bind always receives the layout root.
   */
  @NonNull
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the inflated root. If it passed true, inflate
    // would return the parent itself, and bind would search from and cast the parent instead of
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_group_details, parent, false);
    // The parent is marked @Nullable, but attachToParent true with a null parent ends in a
    // NullPointerException at addView. A parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment. If a required view is missing, the root has already been
    // added to the parent when bind throws.
    return bind(root);
  }

  /**
   * Looks up all 59 required child views under rootView through ViewBindings.findChildViewById. A
   * layout variant that leaves out any one of these ids cannot be bound by this method.
   */
  @NonNull
  public static FragmentGroupDetailsBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call with id still
    // holding the id that failed. Only a run in which every lookup succeeds reaches the return at
    // the end of the block.
    missingId: {
      // The id is assigned before each lookup so that, after a break, it names the view that was
      // not found. The order of the lookups decides which id gets reported: if both cl_canceled
      // and tv_title were absent, only cl_canceled would appear in the message.
      id = R.id.cl_canceled;
      ConstraintLayout clCanceled = ViewBindings.findChildViewById(rootView, id);
      if (clCanceled == null) {
        break missingId;
      }

      id = R.id.cl_canceled2;
      ConstraintLayout clCanceled2 = ViewBindings.findChildViewById(rootView, id);
      if (clCanceled2 == null) {
        break missingId;
      }

      id = R.id.cl_groupStatus;
      ConstraintLayout clGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (clGroupStatus == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout local. If the view found under this id is of
      // another class, a ClassCastException is thrown here instead of the missing view error.
      id = R.id.cl_paymentFail;
      LinearLayout clPaymentFail = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentFail == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_timeLeft;
      ConstraintLayout clTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (clTimeLeft == null) {
        break missingId;
      }

      id = R.id.cl_total;
      ConstraintLayout clTotal = ViewBindings.findChildViewById(rootView, id);
      if (clTotal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_separator;
      ImageView ivSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator == null) {
        break missingId;
      }

      id = R.id.ll_discountGroup;
      LinearLayout llDiscountGroup = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountGroup == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_shipping;
      LinearLayout llShipping = ViewBindings.findChildViewById(rootView, id);
      if (llShipping == null) {
        break missingId;
      }

      id = R.id.ll_subTotal;
      LinearLayout llSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (llSubTotal == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      // MaterialButton comes from the Material Components library. The layout must declare that
      // class, or a subclass of it, under mb_checkout.
      id = R.id.mb_checkout;
      MaterialButton mbCheckout = ViewBindings.findChildViewById(rootView, id);
      if (mbCheckout == null) {
        break missingId;
      }

      // The check has the same form as the others: a missing progress view breaks out with this
      // id, even though the view may only be shown now and then.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.rv_participants;
      RecyclerView rvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipants == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // NestedScrollView comes from androidx.core. A plain ScrollView under scroll_view would fail
      // the cast.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The lookup is by the toolbar id only. The view's class must still match the
      // androidx.appcompat Toolbar type of the local.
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

      id = R.id.tv_btns;
      TextView tvBtns = ViewBindings.findChildViewById(rootView, id);
      if (tvBtns == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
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

      id = R.id.tv_groupStatus;
      TextView tvGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupStatus == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_home2;
      TextView tvHome2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHome2 == null) {
        break missingId;
      }

      id = R.id.tv_homeGroup;
      TextView tvHomeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGroup == null) {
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

      id = R.id.tv_invitePeople;
      TextView tvInvitePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitePeople == null) {
        break missingId;
      }

      id = R.id.tv_joinAt;
      TextView tvJoinAt = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinAt == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_payFail1;
      TextView tvPayFail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFail1 == null) {
        break missingId;
      }

      id = R.id.tv_payFail2;
      TextView tvPayFail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFail2 == null) {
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

      id = R.id.tv_productName2;
      TextView tvProductName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName2 == null) {
        break missingId;
      }

      id = R.id.tv_productSponsor;
      TextView tvProductSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSponsor == null) {
        break missingId;
      }

      id = R.id.tv_productSponsor2;
      TextView tvProductSponsor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSponsor2 == null) {
        break missingId;
      }

      id = R.id.tv_seg;
      TextView tvSeg = ViewBindings.findChildViewById(rootView, id);
      if (tvSeg == null) {
        break missingId;
      }

      id = R.id.tv_shareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_shipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_timeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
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

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The last two lookups accept any View subclass, so unlike the typed lookups above, only
      // their absence can make bind fail.
      id = R.id.v_bgGroupStatusCancel;
      View vBgGroupStatusCancel = ViewBindings.findChildViewById(rootView, id);
      if (vBgGroupStatusCancel == null) {
        break missingId;
      }

      id = R.id.v_bgGroupStatusComplete;
      View vBgGroupStatusComplete = ViewBindings.findChildViewById(rootView, id);
      if (vBgGroupStatusComplete == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup has passed. A root that is not a
      // ConstraintLayout but contains all the ids passes all 59 lookups and then throws
      // ClassCastException here. The arguments follow the constructor's parameter order.
      return new FragmentGroupDetailsBinding((ConstraintLayout) rootView, clCanceled, clCanceled2,
          clGroupStatus, clPaymentFail, clProduct, clShare, clTimeLeft, clTotal, ivBack, ivEmpty,
          ivGroupCreator, ivProduct, ivSeparator, llDiscountGroup, llPrice, llShipping, llSubTotal,
          llTotal, mbCheckout, progress, rvCards, rvParticipants, scrollView, toolbar, tvAddCard,
          tvBtns, tvCancel, tvContact, tvCopy, tvDiscountGroup, tvGroupCreator, tvGroupStatus,
          tvHome, tvHome2, tvHomeGroup, tvHour, tvImageLetter, tvInvitePeople, tvJoinAt, tvLink,
          tvMin, tvPayFail1, tvPayFail2, tvPrice, tvProductName, tvProductName2, tvProductSponsor,
          tvProductSponsor2, tvSeg, tvShareTitle, tvShipping, tvStatus, tvSubTotal, tvTimeLeft,
          tvTitle, tvTotal, tvUserName, vBgGroupStatusCancel, vBgGroupStatusComplete);
    }
    // Reached only after a break, with id set to the lookup that failed. getResourceName turns
    // that int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch anything. A layout missing a required view fails at bind time, not later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
