/*
 * Describes a giveaway: its product, timing strings, participant list and a winner whose four
 * fields are nullable.
 */
package com.obrarex.shopy.data.network.api.model.body

import java.io.Serializable

/**
 * Java serialization needs every field serializable, so members relies on GiveawayMember being
 * Serializable and on the list's runtime class being serializable too.
 */
data class JoinGiveaway(
    val productId: Long,
    val productVariantId: String,
    val type: String,
    val productName: String,
    val createAt: String,
    val productImage: String,
    val expirationHours: Int,
    val weekValid: String,
    val expiration: String,
    val id: String,
    val category: String,
    val members: List<GiveawayMember>,
    val amountMembers: Int,
    val winnerUserId: String?,
    val winnerImage: String?,
    val winnerName: String?,
    val winnerTime: String?,
    val updateAt: String,
    val status: String,
    val initAt: String
): Serializable
