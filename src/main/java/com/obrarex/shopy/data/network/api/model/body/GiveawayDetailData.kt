/*
 * Holds one giveaway under data, which may be null; not Serializable.
 */
package com.obrarex.shopy.data.network.api.model.body

data class GiveawayDetailData(
    val data: Giveaway?,
)
