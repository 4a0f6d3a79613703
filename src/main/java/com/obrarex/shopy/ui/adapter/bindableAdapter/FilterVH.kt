/*
 * Binds a filter row's title and subtitle, and hands the row's whole list of values to its click
 * handler.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.databinding.ItemFiltersBinding

class FilterVH(val binding: ItemFiltersBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: FiltersIVT) = binding.apply {
        root.setOnClickListener { data.onClick(data.values) }
        tvTitle.text = data.title
        tvSubTitle.text = data.subTitle
    }
}
