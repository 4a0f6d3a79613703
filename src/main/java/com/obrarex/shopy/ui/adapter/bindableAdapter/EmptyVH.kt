package com.obrarex.shopy.ui.adapter.bindableAdapter

import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.databinding.ItemEmptyBinding

/**
 * Blank row for an item type the adapter does not know.
 */
class EmptyVH(val binding: ItemEmptyBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Nothing to bind; the row stays as inflated.
     */
    fun bind() = Unit
}
