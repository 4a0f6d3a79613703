/*
 * Declares the product operations the data layer calls: single products, product lists,
 * favourites, product groups, vendor filters and listings, cart additions, and share links. Every
 * call suspends and returns a NetworkResource, so callers check that one wrapper for both the
 * typed result and any error.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.ListProductsTitleBody
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.ListProductResponse
import com.obrarex.shopy.data.network.api.model.response.success.ProductResponse
import com.obrarex.shopy.data.network.api.model.response.success.ShareBody
import com.obrarex.shopy.data.network.api.model.response.success.ShareResponse
import com.obrarex.shopy.data.network.api.model.response.success.VendorBody
import com.obrarex.shopy.data.network.api.model.response.success.VendorResponse
import com.obrarex.shopy.data.network.api.model.response.success.favourites.AddProductToFavoriteResponse

import java.io.IOException

import org.json.JSONObject

interface ProductNetworkDataSource {
    suspend fun getProduct(id: String): NetworkResource<ProductResponse>
    @Throws(IOException::class)
    suspend fun addProductToFavourite(productID: String, userID: String): NetworkResource<AddProductToFavoriteResponse>
    suspend fun getGroupsOfProduct(productID: String): NetworkResource<List<GroupData>>
    suspend fun getProducts(queries: ListProductsTitleBody) : NetworkResource<ListProductResponse>
    suspend fun getAllFilters(
        body: VendorBody
    ): NetworkResource<VendorResponse>

    /**
     * addCart is the only call that returns a raw JSONObject instead of a typed model, and its
     * group is passed apart from the body.
     */
    suspend fun addCart(body: CartBody, group: String):NetworkResource<JSONObject>
    /**
     * getProductsVendor takes the same VendorBody and returns the same VendorResponse as
     * getAllFilters.
     */
    suspend fun getProductsVendor(
        body: VendorBody
    ): NetworkResource<VendorResponse>

    suspend fun generateShareLink(
        body: ShareBody
    ): NetworkResource<ShareResponse>
}
