/*
 * Binds the add-more cart row by passing taps on its button to the callback held by the bound
 * model.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.databinding.ItemAddMoreProductsCartBinding

class AddMoreProductsCartVH(val binding: ItemAddMoreProductsCartBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each bind replaces the button's listener, so a recycled holder calls only the latest model's
     * callback.
     */
    fun bind(data: AddMoreProductsCartIVT) = binding.apply {
        mbAddMore.setOnClickListener {
            data.onClick()
        }
    }
}
