/*
 * Gson maps a JSON page of store credit history onto these classes: the outer class holds the
 * balance and paging fields, and each entry in its list becomes one nested event.
 */
package com.obrarex.shopy.data.network.api.model.response.success.points

import com.google.gson.annotations.SerializedName

/**
 * The balance comes twice, as a Double for arithmetic and as a display string, and the two are
 * never checked against each other here.
 */
data class StoreCreditHistoryResponse(
    @SerializedName("display_available_store_credit")
    val availableStoreCreditDisplay: String,
    @SerializedName("available_store_credit")
    val availableStoreCredit: Double,
    @SerializedName("count")
    val count: Int,
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("store_credit_events")
    val storeCreditEvents: List<StoreCreditEvent>,
    @SerializedName("total_count")
    val totalCount: Int
) {
    /**
     * Unlike the other fields, imageUrl and storeName are var and can be changed after parsing.
     * orderNumber and storeName are nullable, so callers must handle events without them.
     */
    data class StoreCreditEvent(
        @SerializedName("display_action")
        val displayAction: String,
        @SerializedName("display_amount")
        val displayAmount: String,
        @SerializedName("display_event_date")
        val displayEventDate: String,
        @SerializedName("display_originator")
        val displayOriginator: String,
        @SerializedName("display_remaining_amount")
        val displayRemainingAmount: String,
        @SerializedName("display_user_total_amount")
        val displayUserTotalAmount: String,
        @SerializedName("order_number")
        val orderNumber: String?,
        @SerializedName("store_logo")
        var imageUrl: String,
        @SerializedName("store_name")
        var storeName: String?
    )
}
