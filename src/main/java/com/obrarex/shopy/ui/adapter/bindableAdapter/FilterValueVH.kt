/*
 * Binds one selectable filter value, showing a check icon and green title when selected, grey
 * title otherwise.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.ItemFilterValueBinding

class FilterValueVH(val binding: ItemFilterValueBinding) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(data: FilterValuesIVT) = binding.apply {
        // The position is read when the click happens, so it reflects the holder's current adapter
        // position.
        root.setOnClickListener { data.onClick(data.title, absoluteAdapterPosition) }
        if (data.isSelected) {
            ivIsSelected.visibility = View.VISIBLE
            tvTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.light_opaque_green))
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned either
            // way.
            ivIsSelected.visibility = View.INVISIBLE
            tvTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.charcoalGrey))
        }
        tvTitle.text = data.title
    }
}
