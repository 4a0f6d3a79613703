/*
 * Gives a ViewPager one page per image string, inflating item_gallery_pager and loading the string
 * into its ImageView with loadImage.
 */
package com.obrarex.shopy.ui.view.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.obrarex.shopy.R
import com.obrarex.shopy.internal.extensions.loadImage

class GalleryPagerAdapter(
    private val images: List<String>,
    private val context: Context
) : PagerAdapter() {

    /**
     * The page is inflated without attaching it, then added by hand. The view itself is returned
     * as the page's key.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val binding = LayoutInflater.from(context).inflate(R.layout.item_gallery_pager, collection, false)
        binding.findViewById<ImageView>(R.id.iv_image).loadImage(images[position])
        collection.addView(binding)
        return binding
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because the key object passed in is the view returned by instantiateItem.
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Compares the page with its key by equality, since the key is the page view itself.
        return view == obj
    }

    override fun getCount(): Int {
        return images.size
    }
}
