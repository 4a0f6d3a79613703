package com.obrarex.shopy.ui.adapter.bindableAdapter

import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.databinding.ItemInfoGroupBinding

/**
 * Static "how group buying works" row; the layout holds all of its content.
 */
class InfoGroupVH(val binding: ItemInfoGroupBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Nothing to bind; the layout holds all the content.
     */
    fun bind() = Unit
}
