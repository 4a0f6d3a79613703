/*
 * Request body that nests filter, sort and paging values for a product listing under q.
 */
package com.obrarex.shopy.data.network.api.model.body

data class ListProductsTitleBody(
    var q: Query
) {
    /**
     * Only storeId and sectionStoreId default to null; callers must supply all other fields.
     */
    data class Query(
        var reverse: Boolean,
        var after: String,
        var sortKey: String,
        var variantsPrice: String,
        var tagNot: String,
        var tag: String,
        var availableForSale: Boolean,
        var productVendor: String,
        var productType: String,
        var title: String,
        var limit: Int,
        var storeId: String? = null,
        var sectionStoreId: String? = null
    )
}
