/*
 * Holds typed references to 36 child views of one inflated screen layout plus its ConstraintLayout
 * root, so callers reach them without repeated lookups. The inflate overloads build the view tree
 * and pass it to bind. Bind looks up each required id in turn and stops at the first one absent;
 * otherwise it hands all of them to the private constructor. Every field is thus set once and is
 * non-null for the life of the instance, and a layout missing any listed id raises a
 * NullPointerException naming that id instead of yielding a partly filled object.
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

public final class FragmentGroupShareBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts whatever view it is given to ConstraintLayout, so binding
   * a tree whose top is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the four ConstraintLayout groups is looked up by its own id, and bind requires the
   * view found under each of those ids to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clCanceled;

  @NonNull
  public final ConstraintLayout clGroupStatus;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ConstraintLayout clTimeLeft;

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

  /**
   * These three are LinearLayout references; a view of another type under ll_discountGroup,
   * ll_price or ll_subTotal makes bind fail at the assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout llDiscountGroup;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSubTotal;

  @NonNull
  public final ProgressBar progress;

  /**
   * rvParticipants and scrollView carry the library types RecyclerView and NestedScrollView, so
   * callers can use their adapter and scrolling methods without casting.
   */
  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDiscountGroup;

  @NonNull
  public final TextView tvGroupCreator;

  @NonNull
  public final TextView tvGroupStatus;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeGroup;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinAt;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * tvProductName2 and tvProductSponsor2 use ids distinct from tvProductName and tvProductSponsor;
   * all four must be present for bind to succeed.
   */
  @NonNull
  public final TextView tvProductName2;

  @NonNull
  public final TextView tvProductSponsor;

  @NonNull
  public final TextView tvProductSponsor2;

  @NonNull
  public final TextView tvSeg;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both background views are held only as plain View, so any view type under these ids passes
   * bind.
   */
  @NonNull
  public final View vBgGroupStatusCancel;

  @NonNull
  public final View vBgGroupStatusComplete;

  /**
   * Only bind calls this, after all 36 lookups have succeeded. The argument order must match the
   * new expression at the end of bind, since many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private FragmentGroupShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCanceled, @NonNull ConstraintLayout clGroupStatus,
      @NonNull ConstraintLayout clProduct, @NonNull ConstraintLayout clTimeLeft,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull ImageView ivGroupCreator,
      @NonNull ImageView ivProduct, @NonNull ImageView ivSeparator,
      @NonNull LinearLayout llDiscountGroup, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llSubTotal, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvParticipants, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvDiscountGroup, @NonNull TextView tvGroupCreator,
      @NonNull TextView tvGroupStatus, @NonNull TextView tvHome, @NonNull TextView tvHomeGroup,
      @NonNull TextView tvHour, @NonNull TextView tvJoin, @NonNull TextView tvJoinAt,
      @NonNull TextView tvMin, @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvProductName2, @NonNull TextView tvProductSponsor,
      @NonNull TextView tvProductSponsor2, @NonNull TextView tvSeg, @NonNull TextView tvSubTotal,
      @NonNull TextView tvTimeLeft, @NonNull TextView tvTitle,
      @NonNull View vBgGroupStatusCancel, @NonNull View vBgGroupStatusComplete) {
    this.rootView = rootView;
    this.clCanceled = clCanceled;
    this.clGroupStatus = clGroupStatus;
    this.clProduct = clProduct;
    this.clTimeLeft = clTimeLeft;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivGroupCreator = ivGroupCreator;
    this.ivProduct = ivProduct;
    this.ivSeparator = ivSeparator;
    this.llDiscountGroup = llDiscountGroup;
    this.llPrice = llPrice;
    this.llSubTotal = llSubTotal;
    this.progress = progress;
    this.rvParticipants = rvParticipants;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDiscountGroup = tvDiscountGroup;
    this.tvGroupCreator = tvGroupCreator;
    this.tvGroupStatus = tvGroupStatus;
    this.tvHome = tvHome;
    this.tvHomeGroup = tvHomeGroup;
    this.tvHour = tvHour;
    this.tvJoin = tvJoin;
    this.tvJoinAt = tvJoinAt;
    this.tvMin = tvMin;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProductName2 = tvProductName2;
    this.tvProductSponsor = tvProductSponsor;
    this.tvProductSponsor2 = tvProductSponsor2;
    this.tvSeg = tvSeg;
    this.tvSubTotal = tvSubTotal;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
    this.vBgGroupStatusCancel = vBgGroupStatusCancel;
    this.vBgGroupStatusComplete = vBgGroupStatusComplete;
  }

  /**
   * Returns the same root held since construction, the top of the tree under which every field was
   * found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree, equivalent to the three-argument form with a null parent and false, so
   * the root's layout parameters are not resolved against any parent.
   */
  @NonNull
  public static FragmentGroupShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in every case and attaches by hand afterwards; the parent, when
    // given, only shapes the root's layout parameters. A true attachToParent with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_group_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Each of the 36 lookups stores its id in id before searching, so id names the view last looked
   * for. A found view is cast to the type of its local, and a wrong type fails with
   * ClassCastException at that step, not with the NullPointerException at the end. The lookup
   * order affects only which id gets reported when more than one is missing.
   */
  @NonNull
  public static FragmentGroupShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if cl_canceled exists but cl_groupStatus does not, control leaves the block
      // with id equal to R.id.cl_groupStatus, and none of the later ids is searched.
      id = R.id.cl_canceled;
      ConstraintLayout clCanceled = ViewBindings.findChildViewById(rootView, id);
      if (clCanceled == null) {
        break missingId;
      }

      id = R.id.cl_groupStatus;
      ConstraintLayout clGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (clGroupStatus == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.cl_timeLeft;
      ConstraintLayout clTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (clTimeLeft == null) {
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

      id = R.id.ll_subTotal;
      LinearLayout llSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (llSubTotal == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_participants;
      RecyclerView rvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipants == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The view under this id must be the androidx appcompat Toolbar imported here, not just any
      // view.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_joinAt;
      TextView tvJoinAt = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinAt == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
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

      // Reached only when no lookup broke out of the block; the cast of rootView happens here,
      // after all children are found.
      return new FragmentGroupShareBinding((ConstraintLayout) rootView, clCanceled, clGroupStatus,
          clProduct, clTimeLeft, ivBack, ivEmpty, ivGroupCreator, ivProduct, ivSeparator,
          llDiscountGroup, llPrice, llSubTotal, progress, rvParticipants, scrollView, toolbar,
          tvDiscountGroup, tvGroupCreator, tvGroupStatus, tvHome, tvHomeGroup, tvHour, tvJoin,
          tvJoinAt, tvMin, tvPrice, tvProductName, tvProductName2, tvProductSponsor,
          tvProductSponsor2, tvSeg, tvSubTotal, tvTimeLeft, tvTitle, vBgGroupStatusCancel,
          vBgGroupStatusComplete);
    }
    // Converts the numeric id into its full resource name, so the exception text shows the
    // resource entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
