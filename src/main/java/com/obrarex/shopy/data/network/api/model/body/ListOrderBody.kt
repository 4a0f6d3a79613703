/*
 * Order-list request body: filters sit in the q object, and Gson maps each Query field to the
 * snake_case key in its SerializedName.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

class ListOrderBody(
    var q: Query
) {
    /**
     * Filters default to null; Query() alone still carries per_page 20 and page 1, and page keeps
     * its own name as key.
     */
    class Query(
        @SerializedName("shipment_state_eq")
        var shipmentStateEq: String? = null,
        @SerializedName("approved_at_not_null")
        var approvedAtNotNull: String? = null,
        @SerializedName("store_orders")
        var storeOrders: String? = null,
        @SerializedName("approved_at_null")
        var approvedAtNull: String? = null,
        @SerializedName("completed_at_gt")
        var completedAtGt: String? = null,
        @SerializedName("completed_at_lt")
        var completedAtLt: String? = null,
        @SerializedName("order_id")
        var orderId : String? = null,
        @SerializedName("per_page")
        var perPage: Int? = 20,
        var page: Int? = 1
    )
}
