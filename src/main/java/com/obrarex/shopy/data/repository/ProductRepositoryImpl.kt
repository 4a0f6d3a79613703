/*
 * Implements ProductRepository mostly by forwarding each call to ProductNetworkDataSource and
 * returning its NetworkResource unchanged. addProductToFavourite is the exception: it reads the
 * current user from SessionProvider and passes that user's id as a string together with the
 * product id, so it depends on a signed-in session. No results are cached between calls.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.SessionProvider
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
import com.obrarex.shopy.data.network.data_source.ProductNetworkDataSource
import org.json.JSONObject
import java.io.IOException

class ProductRepositoryImpl(
    private val productNetworkDataSource: ProductNetworkDataSource,
    private val sessionProvider: SessionProvider
) : ProductRepository {
    override suspend fun getProduct(id: String): NetworkResource<ProductResponse> {
        return productNetworkDataSource.getProduct(id)
    }

    override suspend fun getProducts(queries: ListProductsTitleBody): NetworkResource<ListProductResponse> {
        return productNetworkDataSource.getProducts(queries)
    }

    /**
     * Returns the source's result when a user with a non-null userID exists and the source yields
     * a value. Otherwise it returns NetworkResource.error(null). For example, with no signed-in
     * user the network is never called and the error comes back at once.
     */
    @Throws(IOException::class)
    override suspend fun addProductToFavourite(productID: String): NetworkResource<AddProductToFavoriteResponse> {

        val user = sessionProvider.user
        if (user != null) {
            // userID is sent as text through toString, whatever its type.
            user.userID?.let {
                productNetworkDataSource.addProductToFavourite(productID, it.toString())
            }?.let {
                return it
            }.let {
                return NetworkResource.error(
                    null
                )
            }
        } else {
            return NetworkResource.error(
                null
            )
        }
    }

    override suspend fun addCart(
        body: CartBody,
        group: String
    ): NetworkResource<JSONObject> {
        return productNetworkDataSource.addCart(body, group)
    }

    override suspend fun getProductsVendor(body: VendorBody): NetworkResource<VendorResponse> {
        return productNetworkDataSource.getProductsVendor(body)
    }

    override suspend fun getAllFilters(body: VendorBody): NetworkResource<VendorResponse> {
        return productNetworkDataSource.getAllFilters(body)
    }

    override suspend fun getGroupsOfProduct(productID:String): NetworkResource<List<GroupData>> {
        return productNetworkDataSource.getGroupsOfProduct(productID)
    }

    override suspend fun generateShareLink(body: ShareBody): NetworkResource<ShareResponse> {
        return  productNetworkDataSource.generateShareLink(body)
    }

}
