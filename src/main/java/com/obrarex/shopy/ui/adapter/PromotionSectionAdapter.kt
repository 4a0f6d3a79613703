/*
 * Shows a fixed list of promotions in a RecyclerView and reports taps through the onItemClick
 * callback. The list is passed in at construction and never replaced, so showing other promotions
 * needs a new adapter.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.Promotion

class PromotionSectionAdapter(
    val onItemClick: (Promotion) -> Unit,
    private val promotions: List<Promotion>
) : RecyclerView.Adapter<PromotionSectionAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_promotion, parent, false)
        val mPostCallback = ItemViewHolder(view)
        return mPostCallback
    }

    override fun getItemCount(): Int {
        return promotions.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setUp(promotions[position])
    }


    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.iv_image)


        /**
         * Binding only attaches a click listener that captures this promotion, so each rebind of a
         * recycled holder replaces the listener of the row it showed before.
         */
        fun setUp(promotion: Promotion) {

            view.setOnClickListener {
                onItemClick(promotion)
            }
        }
    }
}
