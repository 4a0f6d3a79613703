/*
 * One page of stores plus taxonomies, which are exposed as categories. The paging counters come
 * from the page, total_pages and per_page keys.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.obrarex.shopy.data.db.entity.StoreEntity
import com.obrarex.shopy.data.db.entity.TaxonomyEntity
import com.google.gson.annotations.SerializedName

data class StoresResponse(
    @SerializedName("stores")
    val stores: List<StoreEntity>,
    @SerializedName("taxonomies")
    val categories: List<TaxonomyEntity>,
    var count: Int,
    @SerializedName("page")
    var currentPage: Int,
    @SerializedName("total_pages")
    var pages: Int,
    @SerializedName("per_page")
    var perPage: Int
)
