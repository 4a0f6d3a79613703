/*
 * Holds one group card's display data, plus the callback that receives groupId when the card's
 * details button is pressed.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class ProductMyGroupIVT(
    val iCreator: Boolean,
    val groupId: String,
    val creatorName: String,
    val validGroupUntil: String,
    val creatorImage: String,
    val status: String,
    val productImage: String,
    val productName: String,
    val individualPrice: Double,
    val groupPrice: Double,
    val onDetailsClick: (String) -> Unit
) : BindableItemViewType() {
}
