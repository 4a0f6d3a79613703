/*
 * Card row data: shown digits, mutable selection flag, and selection callback.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class CardIVT(
    val id: String,
    val cardDigits: String,
    var isSelected: Boolean,
    val onSelect: (CardIVT) -> Unit
) : BindableItemViewType()
