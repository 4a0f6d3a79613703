/*
 * Holds one page of orders with its paging counters. Gson maps the snake_case keys, and orders
 * holds the CurrentOrdersResponse items for that page.
 */
package com.obrarex.shopy.data.network.api.model.response.success.checkout

import com.google.gson.annotations.SerializedName

data class OrdersResponsePaginated(
    var count: Int,
    @SerializedName("current_page") var currentPage: Int,
    @SerializedName("pages") var pages: Int,
    @SerializedName("per_page") var perPage: Int,
    var orders : List<CurrentOrdersResponse>,
    @SerializedName("total_count") var totalCount: Int
)
