package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Request for one page of a collection's products: first items after the cursor, in sortKey order,
 * narrowed by filters. Null fields are left out of the JSON.
 */
data class VendorBody(
    @SerializedName("idCollection")
    val idCollection: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("first")
    val first: Int,
    @SerializedName("after")
    val after: String?,
    @SerializedName("sortKey")
    val sortKey: String?,
    @SerializedName("reverse")
    val reverse: Boolean?,
    @SerializedName("featuredImage")
    val featuredImage: Boolean,
    @SerializedName("filters")
    val filters: List<FiltersBody>
) {
    /**
     * invoke lets callers name the arguments as ProductsVendorFetch does (id, collection, limit,
     * start). A positional call with the same types still resolves to the primary constructor.
     * Both build the same object, since the order matches field for field.
     */
    companion object {
        /**
         * The same body under the names ProductsVendorFetch uses: id is the collection, collection
         * its type, limit the page size and start the cursor.
         */
        operator fun invoke(
            id: String,
            collection: String,
            limit: Int,
            start: String?,
            sortKey: String?,
            reverse: Boolean?,
            featuredImage: Boolean,
            filters: List<FiltersBody>
        ) = VendorBody(id, collection, limit, start, sortKey, reverse, featuredImage, filters)
    }
}
