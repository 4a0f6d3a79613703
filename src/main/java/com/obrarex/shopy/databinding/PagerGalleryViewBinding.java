/*
 * Binds the pager_gallery_view layout: a ViewPager and a TabLayout under a FrameLayout root.
 * inflate builds the tree and passes it to bind. bind finds both views by id, pager first, and
 * throws with the missing view's resource name if either is absent.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obrarex.shopy.R;
import com.google.android.material.tabs.TabLayout;

public final class PagerGalleryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager galleryPager;

  /**
   * Nothing in this class links the indicator to galleryPager; any wiring between them happens
   * where the binding is used.
   */
  @NonNull
  public final TabLayout tablayoutPagerIndicator;

  private PagerGalleryViewBinding(@NonNull FrameLayout rootView, @NonNull ViewPager galleryPager,
      @NonNull TabLayout tablayoutPagerIndicator) {
    this.rootView = rootView;
    this.galleryPager = galleryPager;
    this.tablayoutPagerIndicator = tablayoutPagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned for bind; a non-null parent
    // still lets its layout params be resolved.
    View root = inflater.inflate(R.layout.pager_gallery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerGalleryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gallery_pager;
      ViewPager galleryPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryPager == null) {
        break missingId;
      }

      id = R.id.tablayout_pager_indicator;
      TabLayout tablayoutPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutPagerIndicator == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a missing view is reported before a
      // wrong root type would throw ClassCastException.
      return new PagerGalleryViewBinding((FrameLayout) rootView, galleryPager,
          tablayoutPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
