/*
 * Request body that wraps a product-listing query under the property q; every query field is
 * required.
 */
package com.obrarex.shopy.data.network.api.model.body

data class ListProductsBody(
    var q: Query
) {

    data class Query(
        var vendor: String,
        var since_id: String,
        var product_type: String,
        var ids: String,
        var fields: String,
        var title: String,
        var limit: Int
    )
}
