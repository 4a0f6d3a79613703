/*
 * Binds one saved address row: the address name and text, the preferred check state and three
 * click handlers. Each handler passes the whole DirectionIVT back to its own callback.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.databinding.ItemAddressBinding

class DirectionsVH(val binding: ItemAddressBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: DirectionIVT) = binding.apply {
        tvAddressName.text = data.addressName
        tvAddress.text = data.address
        ivEdit.setOnClickListener {
            data.onEdit(data)
        }
        ivDelete.setOnClickListener {
            data.onDelete(data)
        }
        // The preferred flag is only read here, and the click handler below does not change it.
        rbAddress.isChecked = data.preferred
        rbAddress.setOnClickListener {
            data.onPreferred(data)
        }
    }
}
