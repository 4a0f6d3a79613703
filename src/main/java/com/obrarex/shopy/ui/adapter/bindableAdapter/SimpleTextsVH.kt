package com.obrarex.shopy.ui.adapter.bindableAdapter

import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.databinding.ItemSimpleTextsBinding

/**
 * Holder for a two-line text row with no click handling.
 */
class SimpleTextsVH(val binding: ItemSimpleTextsBinding) : RecyclerView.ViewHolder(binding.root) {

    /** This should be called on top of [ListAdapter.onBindViewHolder]
     * It will set the data to the every [View] in the binding **/
    fun bind(item: SimpleTextsIVT) = binding.apply {
        // Both texts are overwritten on every bind, so recycled rows never keep old values.
        tvTitle.text = item.title
        tvSubTitle.text = item.subTitle
    }
}
