/*
 * Each constant keeps its key string in value, so PRODUCT.value is productId rather than PRODUCT.
 */
package com.obrarex.shopy.data.network.api.model.response.success

enum class ShareQueries(val value: String) {
    PRODUCT("productId"),
    GROUP("groupId"),
    GIVEAWAY_ID("giveawayId")
}
