/*
 * Groups current giveaways with those from completed past weeks, both Serializable.
 */
package com.obrarex.shopy.data.network.api.model.body

import java.io.Serializable

data class GiveawayContent(
    val listGiveaways: List<Giveaway>,
    val lastWeeksCompleted: List<Giveaway>
) : Serializable
