/*
 * Binds one home section. ProductListVH fills the title and see-all link from a ProductListIVT,
 * then gives the nested RecyclerView a new ProductAdapter and a horizontal LinearLayoutManager
 * over the section's items. ProductAdapter inflates one ItemProductBinding per card, and ProductVH
 * fills it from a ProductIVT, sizing the card from the item's own width and margins. Clicks go
 * back through the callbacks stored in the items.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.ItemHomeSectionBinding
import com.obrarex.shopy.databinding.ItemProductBinding
import com.obrarex.shopy.internal.extensions.loadImage
import com.obrarex.shopy.internal.extensions.toNumberFormat
import org.jetbrains.anko.dimen

class ProductListVH(val binding: ItemHomeSectionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProductListIVT) = binding.apply {
        // Recycled holders keep old visibility, so this branch sets the title's visibility
        // both ways.
        if (item.showTitle) {
            tvTitle.text = item.title
            tvTitle.isVisible = true
        } else {
            tvTitle.isVisible = false
        }

        tvVerTodasHome.isVisible = item.showSeeAll

        // The listener is set again on every bind, so a reused holder calls the current section's
        // callback rather than an earlier one's.
        tvVerTodasHome.setOnClickListener {
            item.onSeeAllClick()
        }

        // A new adapter is built on each bind, so a reused section holder rebuilds its inner list
        // instead of updating it.
        rvSection.adapter = ProductAdapter(item.items)
        rvSection.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
    }

    class ProductAdapter(val products: List<ProductIVT>) :
        RecyclerView.Adapter<ProductAdapter.ProductVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductVH {
            val binding = ItemProductBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductVH(binding)
        }

        override fun onBindViewHolder(holder: ProductVH, position: Int) {
            holder.bind(products[position])
        }

        override fun getItemCount() = products.size

        class ProductVH(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: ProductIVT) = binding.apply {

                this.root.setOnClickListener {
                    // The position is read when the click happens, not when the card is bound.
                    item.onClick(item, absoluteAdapterPosition)
                }

                // Only the width and margins come from the item; the height is always the
                // height_content_banner dimension.
                val lParams = LinearLayout.LayoutParams(
                    item.itemWidth, itemView.context.dimen(R.dimen.height_content_banner)
                )
                lParams.setMargins(item.marginStart, item.marginTop, item.marginEnd, item.marginBottom)
                binding.root.layoutParams = lParams

                ivItemImage.loadImage(item.image)
                tvName.text = item.name
                tvGenre.apply {
                    isVisible = item.genre.isNotEmpty()
                    text = item.genre
                }

                tvIndividualPrice.text =
                    itemView.context.getString(R.string.mount_price, item.individualPrice.toNumberFormat())

                item.groupPrice?.let {
                    tvGroupPrice.isVisible = true
                    tvGroup.isVisible = true
                    tvGroupPrice.text = itemView.context.getString(R.string.mount_price, it.toDouble().toNumberFormat())
                } ?: run {
                    // When there is no group price, invisible rather than gone keeps the label's
                    // space, so cards with and without a group price keep the same layout.
                    tvGroupPrice.isInvisible = true
                    tvGroup.isInvisible = true
                }

                tvSuperGroup.isVisible = item.isSuper

                // Savings label only for regular products with a positive group price and saving
                tvYourSave.isVisible =
                    !item.isSuper && item.groupPrice != null && item.groupPrice > 0 && item.savingAmount > 0
                // The text is set even when the label is hidden. For example, with savingAmount 0
                // the label stays hidden, and the next bind writes fresh text anyway.
                tvYourSave.text = "Ahorrá ¢${item.savingAmount.toNumberFormat()}"
            }
        }
    }
}
