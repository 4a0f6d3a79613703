/*
 * Fills a card row from CardIVT: digits go into tvCardDigits, rbCard's checked state follows
 * isSelected, and clicks on rbCard pass the item to onSelect.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import androidx.recyclerview.widget.RecyclerView

import com.obrarex.shopy.databinding.ItemCardForegroundBinding

class CardsVH(val binding: ItemCardForegroundBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CardIVT) = binding.apply {
        tvCardDigits.text = data.cardDigits
        rbCard.isChecked = data.isSelected
        rbCard.setOnClickListener { data.onSelect(data) }
    }

}
