/*
 * Loads one page of up to 20 products for a vendor and pushes the outcome into ProductViewModel. A
 * null startString means the first page and clears the stored product list. A success with null
 * data posts nothing, and a failure posts only the error message.
 */
package com.obrarex.shopy.ui.view.product

import com.obrarex.shopy.app.Event
import com.obrarex.shopy.data.network.api.model.response.success.VendorBody

private suspend fun fetchProductsVendor(
    idVendor: String,
    startString: String?,
    model: ProductViewModel
) {
    val filterKey = VendorFilters.COLLECTION_DEFAULT.value
    val data = VendorBody(
        id = idVendor,
        collection = filterKey,
        limit = 20,
        start = startString,
        sortKey = null,
        reverse = null,
        featuredImage = false,
        filters = model.filters
    )

    val result = model.productRepository.getProductsVendor(data)

    if (result.isSuccessful) {
        val response = result.data

        response?.let {
            if (startString == null) {
                model.productsList.clear()
            }

            model.mutableLoadImage.postValue(Event(it.image?.src ?: ""))

            // Categories are mapped only while filtersLoaded is false, from the filter whose id
            // matches the product-type key.
            if (!model.filtersLoaded) {
                val categoryFilter = it.products.filters.find { filter ->
                    filter.id == VendorFilters.FILTER_PRODUCT_TYPE.value
                }
                model.mapVendorCategories(categoryFilter)
            }

            model.mutablePageInfoData.postValue(Event(it.products.pageInfo))

            model.mapDataSearch(it.products.products)

            model.mutableProductListData.postValue(model.productsList)
        }
    } else {
        // When error or its message is null, toString() posts the text "null".
        model.mutableError.postValue(Event(result.error?.message.toString()))
    }
}
