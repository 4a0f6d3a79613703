package com.obrarex.shopy.ui.adapter.bindableAdapter

import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.databinding.ItemFiltersBinding

class FilterPriceVH(val binding: ItemFiltersBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: FilterPriceIVT) = binding.apply {
        // The subtitle holds the range as "min-max"; dots are dropped before parsing
        val rangePrice = data.subTitle.replace(".", "").split("-")
        // Example: "1.000-5.000" becomes 1000.0 and 5000.0; with no dash, first and last are the
        // same value.
        root.setOnClickListener { data.onClick(Pair(rangePrice.first().toDouble(), rangePrice.last().toDouble())) }
        tvTitle.text = data.title
        tvSubTitle.text = data.subTitle
    }
}
