/*
 * Shows a fixed list of Banner items, given at construction, as one item_banner row each. Binding
 * passes each banner to setUpBanner, which returns the row view as inflated; the holder's onClick
 * hands a banner to the onItemClick callback.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.Banner

class BannerSectionAdapter(
    val onItemClick: (Banner) -> Unit,
    private val banners: List<Banner>
) :
    RecyclerView.Adapter<BannerSectionAdapter.BannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return banners.size
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.setUpBanner(banners[position])
    }

    inner class BannerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun setUpBanner(item: Banner): View {
            return view
        }

        /**
         * Private to the holder, so only the holder's own code can forward a banner to the
         * adapter's callback.
         */
        private fun onClick(item: Banner) {
            onItemClick(item)
        }
    }
}
