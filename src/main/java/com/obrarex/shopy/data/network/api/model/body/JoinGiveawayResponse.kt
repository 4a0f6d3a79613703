/*
 * Wraps one optional JoinGiveaway under data; callers must handle null.
 */
package com.obrarex.shopy.data.network.api.model.body

data class JoinGiveawayResponse(
    val data: JoinGiveaway?
)
