/*
 * Cursor pagination state from a JSON response: the cursors that bound the current page and flags
 * for the neighbouring pages.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @SerializedName("endCursor") var endCursor: String,
    @SerializedName("hasNextPage") var hasNextPage: Boolean,
    @SerializedName("hasPreviousPage") var hasPreviousPage: Boolean,
    @SerializedName("startCursor") var startCursor: String,
)
