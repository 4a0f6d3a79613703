/*
 * Binds the item_list_banners layout: a ConstraintLayout root with a TabLayout and a ViewPager2.
 * Both inflate overloads end in bind, which fetches the two children by id, in that order. bind
 * either returns an instance with both fields set or throws naming the one that is missing. The
 * binding only holds the references; nothing here connects the tabs to the pager.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obrarex.shopy.R;
import com.google.android.material.tabs.TabLayout;

public final class ItemListBannersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlBanners;

  @NonNull
  public final ViewPager2 vpBanners;

  private ItemListBannersBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tlBanners,
      @NonNull ViewPager2 vpBanners) {
    this.rootView = rootView;
    this.tlBanners = tlBanners;
    this.vpBanners = vpBanners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls this with a null parent and false, so the root's layout_
   * attributes get no parent to resolve against and the view is not attached.
   */
  @NonNull
  public static ItemListBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBannersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When tl_banners is absent, the break happens before vp_banners is looked up, so the
    // exception names tl_banners even if both views are missing.
    missingId: {
      id = R.id.tl_banners;
      TabLayout tlBanners = ViewBindings.findChildViewById(rootView, id);
      if (tlBanners == null) {
        break missingId;
      }

      id = R.id.vp_banners;
      ViewPager2 vpBanners = ViewBindings.findChildViewById(rootView, id);
      if (vpBanners == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new ItemListBannersBinding((ConstraintLayout) rootView, tlBanners, vpBanners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
