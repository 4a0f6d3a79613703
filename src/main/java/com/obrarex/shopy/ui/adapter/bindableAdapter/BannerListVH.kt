/*
 * Shows a row of banners in a pager. The row holder builds a nested adapter over the banner list.
 * Each page holder loads one banner image and reports taps through that banner's own callback.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.ItemListBannersBinding
import com.obrarex.shopy.internal.extensions.loadImage

class BannerListVH(val binding: ItemListBannersBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every bind sets a new adapter over the given list, so the pager shows only that list's
     * banners. The tab strip is hidden whatever the banner count.
     */
    fun bind(item: BannerListIVT) = binding.apply {
        val data = item.items
        tlBanners.visibility = View.GONE
        vpBanners.adapter = BannerPagerAdapter(data)
    }

    /**
     * Item count and positions come straight from the list it was given, so an empty list gives a
     * pager with no pages.
     */
    class BannerPagerAdapter(private val dataValue: List<BannerIVT>) : RecyclerView.Adapter<BannerPagerAdapter.BannerVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerVH {
            return BannerVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
            )
        }

        override fun onBindViewHolder(holder: BannerVH, position: Int) {
            holder.bind(dataValue[position])
        }

        override fun getItemCount() = dataValue.size

        class BannerVH(view: View) : RecyclerView.ViewHolder(view) {

            /**
             * The view is looked up on each bind, so the item_banner layout must hold an ImageView
             * with the id iv_banner.
             */
            fun bind(data: BannerIVT) {
                itemView.run {
                    findViewById<ImageView>(R.id.iv_banner).apply {
                        loadImage(data.image)
                        // The banner's type and value go out unchanged, and their meaning is left
                        // to whoever built the BannerIVT.
                        setOnClickListener {
                            data.onClick(data.type, data.value)
                        }
                    }
                }
            }
        }
    }
}
