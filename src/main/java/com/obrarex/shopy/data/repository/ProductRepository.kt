/*
 * Declares the product operations: loading one product or a filtered list, adding to favourites,
 * adding to a cart for a group, vendor products and filters, the groups of a product, and share
 * link creation. Results are wrapped in NetworkResource, and only addProductToFavourite also
 * declares IOException.
 */
package com.obrarex.shopy.data.repository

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
import org.json.JSONObject
import java.io.IOException

interface ProductRepository {

    suspend fun getProduct(id: String): NetworkResource<ProductResponse>

    suspend fun getProducts(queries: ListProductsTitleBody): NetworkResource<ListProductResponse>

    /**
     * It takes only the product id, so the user it applies to is chosen inside the implementation.
     */
    @Throws(IOException::class)
    suspend fun addProductToFavourite(productID: String):NetworkResource<AddProductToFavoriteResponse>

    /**
     * The cart body and the group string are both passed on. The response is a raw JSONObject
     * rather than a typed model.
     */
    suspend fun addCart(
        body:CartBody,
        group:String
    ): NetworkResource<JSONObject>

    /**
     * The vendor call and the filter call take the same VendorBody and return the same
     * VendorResponse type.
     */
    suspend fun getProductsVendor(body: VendorBody): NetworkResource<VendorResponse>
    suspend fun getAllFilters(body: VendorBody): NetworkResource<VendorResponse>
    suspend fun getGroupsOfProduct(productID:String): NetworkResource<List<GroupData>>
    suspend fun generateShareLink(body: ShareBody): NetworkResource<ShareResponse>

}
