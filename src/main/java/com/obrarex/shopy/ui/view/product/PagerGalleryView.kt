/*
 * Shows a swipeable gallery of images given as strings, with tab indicators tied to the pager.
 */
package com.obrarex.shopy.ui.view.product

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.obrarex.shopy.R
import com.google.android.material.tabs.TabLayout

class PagerGalleryView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {

  init {
    FrameLayout.inflate(context, R.layout.pager_gallery_view, this)
  }

  /**
   * Each call replaces the pager's adapter; the TabLayout is then linked so its tabs follow the
   * new set of pages.
   */
  fun addImages(images: List<String>) {
    findViewById<ViewPager>(R.id.gallery_pager)?.apply {
      adapter = GalleryPagerAdapter(images, this@PagerGalleryView.context)
    }
    findViewById<TabLayout>(R.id.tablayout_pager_indicator)?.apply {
      setupWithViewPager(this@PagerGalleryView.findViewById(R.id.gallery_pager))
    }
  }
}
