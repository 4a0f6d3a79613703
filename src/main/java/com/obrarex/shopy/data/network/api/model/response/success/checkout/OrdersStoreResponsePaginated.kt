/*
 * Gson model of one page of shipments, mapping snake_case JSON keys onto paging counters and the
 * page's ShipmentsStore list.
 */
package com.obrarex.shopy.data.network.api.model.response.success.checkout

import com.google.gson.annotations.SerializedName

class OrdersStoreResponsePaginated(
    var count: Int,
    @SerializedName("current_page")
    var currentPage: Int,
    @SerializedName("pages")
    var pages: Int,
    @SerializedName("per_page")
    var perPage: Int,
    var shipments: List<ShipmentsStore>,
    @SerializedName("total_count")
    var totalCount: Int)
