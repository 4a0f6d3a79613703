/*
 * Holds one group-buy offer for a bindable adapter list: product, creator, participants, prices,
 * variants and timer data, plus two callbacks, one taking a product id and one receiving the whole
 * item.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import com.obrarex.shopy.data.network.api.model.response.success.EdgesList

/**
 * As a data class, equality and copy() cover every constructor property, the two callback fields
 * included.
 */
data class ProductGroupIVT(
    val groupId: String,
    val productId: String,
    val productVariantId: String,
    val creatorName: String,
    val validGroupUntil: String,
    val timeLeft: Long,
    val isSuper: Boolean,
    val creatorImage: String,
    val participants: List<ParticipantIVT>,
    val joinEnable: Boolean,
    val maxParticipants: Int,
    val productImage: String,
    val productName: String,
    val individualPrice: Double,
    val groupPrice: Double,
    val hasVariants: Boolean,
    val variants: EdgesList,
    val timerColor: Int,
    val onProductDetails: (productId: String) -> Unit,
    val onJoinClick: (data: ProductGroupIVT) -> Unit,
) : BindableItemViewType()
