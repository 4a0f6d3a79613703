/*
 * Gson parses one page of products with its paging info; the products are read from the JSON key
 * "edges".
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class ListProductResponse(
    @SerializedName("pageInfo")
    var pageInfo: PageInfo,
    @SerializedName("edges")
    var products: List<ProductRelationated>
)
