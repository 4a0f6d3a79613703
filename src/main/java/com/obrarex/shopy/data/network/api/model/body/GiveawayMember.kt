/*
 * Holds one giveaway participant; orderId and imageUserId may be null, and Serializable lets
 * JoinGiveaway's member list serialize.
 */
package com.obrarex.shopy.data.network.api.model.body

import java.io.Serializable

data class GiveawayMember(
    val nameUser: String,
    val giveawayId: String,
    val orderId: String?,
    val updateAt: String,
    val id: String,
    val userId: String,
    val imageUserId: String?,
    val createAt: String
) : Serializable
