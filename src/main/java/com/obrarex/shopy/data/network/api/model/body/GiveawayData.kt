/*
 * Pairs the giveaway content under data with an operation id.
 */
package com.obrarex.shopy.data.network.api.model.body

import java.io.Serializable

data class GiveawayData(
    val data: GiveawayContent,
    val idOperation: String,
):Serializable
