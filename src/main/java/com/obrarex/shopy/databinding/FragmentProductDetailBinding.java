/*
 * Wraps the fragment_product_detail layout in one object holding final, typed references to its
 * root ConstraintLayout and 44 child views: ten ImageViews, 21 TextViews, four nested
 * ConstraintLayouts, two LinearLayouts, two plain Views and one each of ProgressBar, RecyclerView,
 * TabLayout, Toolbar and ViewPager2. Both inflate overloads end in bind, which resolves every
 * child in one fixed order before calling the private constructor. If any lookup fails, bind
 * throws instead, so a returned instance never holds a null view. Callers then use the public
 * fields directly and getRoot for the root view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obrarex.shopy.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The public fields are final and set only through bind, so a field cannot later point at a
 * different view. After a layout change, the field, the constructor parameter and the lookup must
 * all be updated together.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four ConstraintLayout sections nested inside the root. They are separate views, distinct from
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clGroupPurchase;

  @NonNull
  public final ConstraintLayout clIndividualPurchase;

  @NonNull
  public final ConstraintLayout clInfoGroups;

  @NonNull
  public final ConstraintLayout clProductDetails;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivOpenCart;

  @NonNull
  public final ImageView ivShare;

  /**
   * Declared as ImageView, so the view carrying this ID in the layout must be an ImageView or a
   * subclass, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView layoutCartQuantity;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llCreateGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSimilar;

  @NonNull
  public final TabLayout tlImagesDots;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCartQuantity;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorTitle;

  /**
   * Typed ImageView despite its prefix, so only ImageView methods are available on it without a
   * cast.
   */
  @NonNull
  public final ImageView tvCreateGroup;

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
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductDescriptionTitle;

  @NonNull
  public final TextView tvProductDetailsTitle;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSavingTogether;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * tvStep1 through tvStep4 are all ImageView fields; the same type rule as the other ImageViews
   * applies to each.
   */
  @NonNull
  public final ImageView tvStep1;

  @NonNull
  public final ImageView tvStep2;

  @NonNull
  public final ImageView tvStep3;

  @NonNull
  public final ImageView tvStep4;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvStyleTitle;

  @NonNull
  public final TextView tvSuperGroup;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInfo;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup; only View methods
   * are available without a cast.
   */
  @NonNull
  public final View vSeparator3;

  @NonNull
  public final View vSeparator4;

  @NonNull
  public final ViewPager2 vpImages;

  /**
   * Called only from the end of bind, after all 44 lookups have returned non-null views. The
   * parameter order must match that call exactly. Many parameters share a type, such as the 21
   * TextViews, so two swapped arguments would still compile and quietly bind the wrong views.
   */
  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupPurchase,
      @NonNull ConstraintLayout clIndividualPurchase, @NonNull ConstraintLayout clInfoGroups,
      @NonNull ConstraintLayout clProductDetails, @NonNull ImageView ivBack,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivOpenCart, @NonNull ImageView ivShare,
      @NonNull ImageView layoutCartQuantity, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llCreateGroup, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvSimilar, @NonNull TabLayout tlImagesDots, @NonNull Toolbar toolbar,
      @NonNull TextView tvBrand, @NonNull TextView tvCartQuantity, @NonNull TextView tvColor,
      @NonNull TextView tvColorTitle, @NonNull ImageView tvCreateGroup, @NonNull TextView tvGenre,
      @NonNull TextView tvGroup, @NonNull TextView tvGroupPrice, @NonNull TextView tvIndividual,
      @NonNull TextView tvIndividualPrice, @NonNull TextView tvProductDescription,
      @NonNull TextView tvProductDescriptionTitle, @NonNull TextView tvProductDetailsTitle,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity,
      @NonNull TextView tvSavingTogether, @NonNull TextView tvSeeMore, @NonNull ImageView tvStep1,
      @NonNull ImageView tvStep2, @NonNull ImageView tvStep3, @NonNull ImageView tvStep4,
      @NonNull TextView tvStyle, @NonNull TextView tvStyleTitle, @NonNull TextView tvSuperGroup,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleInfo, @NonNull View vSeparator3,
      @NonNull View vSeparator4, @NonNull ViewPager2 vpImages) {
    // Plain assignments with no null checks here; the non-null guarantee comes entirely from bind
    // breaking out before the constructor on any missing view.
    this.rootView = rootView;
    this.clGroupPurchase = clGroupPurchase;
    this.clIndividualPurchase = clIndividualPurchase;
    this.clInfoGroups = clInfoGroups;
    this.clProductDetails = clProductDetails;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivOpenCart = ivOpenCart;
    this.ivShare = ivShare;
    this.layoutCartQuantity = layoutCartQuantity;
    this.llCount = llCount;
    this.llCreateGroup = llCreateGroup;
    this.progressBar = progressBar;
    this.rvSimilar = rvSimilar;
    this.tlImagesDots = tlImagesDots;
    this.toolbar = toolbar;
    this.tvBrand = tvBrand;
    this.tvCartQuantity = tvCartQuantity;
    this.tvColor = tvColor;
    this.tvColorTitle = tvColorTitle;
    this.tvCreateGroup = tvCreateGroup;
    this.tvGenre = tvGenre;
    this.tvGroup = tvGroup;
    this.tvGroupPrice = tvGroupPrice;
    this.tvIndividual = tvIndividual;
    this.tvIndividualPrice = tvIndividualPrice;
    this.tvProductDescription = tvProductDescription;
    this.tvProductDescriptionTitle = tvProductDescriptionTitle;
    this.tvProductDetailsTitle = tvProductDetailsTitle;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvSavingTogether = tvSavingTogether;
    this.tvSeeMore = tvSeeMore;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStyle = tvStyle;
    this.tvStyleTitle = tvStyleTitle;
    this.tvSuperGroup = tvSuperGroup;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
    this.vSeparator3 = vSeparator3;
    this.vSeparator4 = vSeparator4;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received. Inflating through inflate gives the view produced by the
    // layout inflater, not the parent it may have been attached to.
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root view is created without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is this layout's own root,
    // which bind casts. A non-null parent still shapes the root's layout params during inflation.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    // Attaching by hand after inflating keeps the returned object the layout root in both cases.
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view tree that was inflated elsewhere. That tree must contain all 44 IDs with
   * compatible view types and have a ConstraintLayout at its root.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit point. A break leaves id holding the ID
    // whose lookup just returned null, and the code after the block turns that into the error.
    // Lookups run in the order written, so only the first missing ID is reported.
    missingId: {
      id = R.id.cl_groupPurchase;
      // findChildViewById takes its return type from the variable it is assigned to. If the layout
      // holds a view of another class under this ID, the assignment throws ClassCastException here
      // instead of reaching the missing-view error.
      ConstraintLayout clGroupPurchase = ViewBindings.findChildViewById(rootView, id);
      if (clGroupPurchase == null) {
        break missingId;
      }

      id = R.id.cl_individualPurchase;
      ConstraintLayout clIndividualPurchase = ViewBindings.findChildViewById(rootView, id);
      if (clIndividualPurchase == null) {
        break missingId;
      }

      id = R.id.cl_infoGroups;
      ConstraintLayout clInfoGroups = ViewBindings.findChildViewById(rootView, id);
      if (clInfoGroups == null) {
        break missingId;
      }

      id = R.id.cl_productDetails;
      ConstraintLayout clProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (clProductDetails == null) {
        break missingId;
      }

      // If, say, the four section layouts are all found but iv_back is absent, the block is left
      // at this check and the message names iv_back; none of the later 39 IDs are searched.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_openCart;
      ImageView ivOpenCart = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCart == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutCartQuantity;
      ImageView layoutCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCartQuantity == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_createGroup;
      LinearLayout llCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (llCreateGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_similar;
      RecyclerView rvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilar == null) {
        break missingId;
      }

      // TabLayout comes from the Material Components library imported above, so the view under
      // this ID must be that class or a subclass.
      id = R.id.tl_imagesDots;
      TabLayout tlImagesDots = ViewBindings.findChildViewById(rootView, id);
      if (tlImagesDots == null) {
        break missingId;
      }

      // Expects the androidx.appcompat Toolbar imported above. A framework android.widget.Toolbar
      // under this ID is not a subclass of it and would fail the implicit cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_cartQuantity;
      TextView tvCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCartQuantity == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_colorTitle;
      TextView tvColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorTitle == null) {
        break missingId;
      }

      id = R.id.tv_createGroup;
      ImageView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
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

      id = R.id.tv_productDescription;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_productDescriptionTitle;
      TextView tvProductDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_productDetailsTitle;
      TextView tvProductDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_savingTogether;
      TextView tvSavingTogether = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingTogether == null) {
        break missingId;
      }

      id = R.id.tv_seeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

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

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_styleTitle;
      TextView tvStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleTitle == null) {
        break missingId;
      }

      id = R.id.tv_superGroup;
      TextView tvSuperGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titleInfo;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      // The separators are looked up as plain View, so these two lookups can fail only by absence,
      // never by type.
      id = R.id.v_separator3;
      View vSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator3 == null) {
        break missingId;
      }

      id = R.id.v_separator4;
      View vSeparator4 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator4 == null) {
        break missingId;
      }

      // The last lookup; control reaches the constructor call only when this and all 43 earlier
      // lookups have succeeded.
      id = R.id.vp_images;
      ViewPager2 vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException if the tree's root is not a
      // ConstraintLayout. This check happens only after all children were found.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, clGroupPurchase,
          clIndividualPurchase, clInfoGroups, clProductDetails, ivBack, ivFavorite, ivOpenCart,
          ivShare, layoutCartQuantity, llCount, llCreateGroup, progressBar, rvSimilar, tlImagesDots,
          toolbar, tvBrand, tvCartQuantity, tvColor, tvColorTitle, tvCreateGroup, tvGenre, tvGroup,
          tvGroupPrice, tvIndividual, tvIndividualPrice, tvProductDescription,
          tvProductDescriptionTitle, tvProductDetailsTitle, tvProductName, tvQuantity,
          tvSavingTogether, tvSeeMore, tvStep1, tvStep2, tvStep3, tvStep4, tvStyle, tvStyleTitle,
          tvSuperGroup, tvTitle, tvTitleInfo, vSeparator3, vSeparator4, vpImages);
    }
    // Reached only through a break from the block above. getResourceName converts the numeric id
    // left there into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
