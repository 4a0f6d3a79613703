/*
 * Binds a VariantsIVT to a product-variant row: selection drives the root's selected state and
 * enables the name, and out-of-stock shows its label.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.databinding.ItemProductVariantBinding

class VariantsVH(val binding: ItemProductVariantBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: VariantsIVT): ItemProductVariantBinding = with(binding) {

        root.isSelected = data.isSelected
        // absoluteAdapterPosition is read when the click happens, not at bind time, so the
        // callback gets the row's current position.
        root.setOnClickListener { data.onClick.invoke(data, absoluteAdapterPosition) }
        tvName.text = data.title
        tvName.isEnabled = data.isSelected
        tvOutStock.isVisible = data.outStock

        this
    }
}
