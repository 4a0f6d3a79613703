/*
 * Describes one giveaway: its product, timing, members, status and optional winner. It implements
 * Serializable so whole instances can go through Java serialization.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The four winner fields are nullable and may be null, and detailedMembers is read from the
 * snake_case detailed_members key.
 */
data class Giveaway(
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
    val members: List<String>,
    @SerializedName("detailed_members")
    val detailedMembers: List<GiveawayMember>,
    val amountMembers: Int,
    val winnerUserId: String?,
    val winnerImage: String?,
    val winnerName: String?,
    val winnerTime: String?,
    val updateAt: String,
    val status: String,
    val initAt: String,
):Serializable
