/*
 * Calls ShopyApiService for product, cart, vendor, filter, group and share requests, and wraps
 * each reply in NetworkResource. Every method takes the same path: it starts a request, suspends
 * on await until the reply arrives, then checks the HTTP status. On a 2xx status it returns the
 * body's data field as a success; the favourite call returns the whole body instead. Otherwise it
 * reads the error body as text and hands it to MainErrorResponse.parseError. The class holds no
 * state besides the injected service, so its methods can be called in any order.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.body.ListProductsTitleBody
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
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

/**
 * The service is supplied by the caller. This class only forwards arguments and maps the
 * responses, and keeps no cache.
 */
class ProductNetworkDataSourceImpl(
    private val shopyApiService: ShopyApiService
) : ProductNetworkDataSource {

    /**
     * Unpacks each field of queries.q into a separate argument. The order must match the parameter
     * order of getProductsAsync, because if two neighbouring values share a type, a swap would
     * still compile.
     */
    override suspend fun getProducts(queries: ListProductsTitleBody): NetworkResource<ListProductResponse> {
        val getProductsResponse = shopyApiService.getProductsAsync(
            queries.q.reverse,
            queries.q.after,
            queries.q.sortKey,
            queries.q.variantsPrice,
            queries.q.tagNot,
            queries.q.tag,
            queries.q.availableForSale,
            queries.q.productVendor,
            queries.q.productType,
            queries.q.title,
            queries.q.limit,
            queries.q.storeId,
            queries.q.sectionStoreId
        ).await()

        // isSuccessful is true for HTTP codes 200 to 299. Because of the safe calls, a success can
        // still carry null when the body or its data field is null.
        return if (getProductsResponse.isSuccessful) {
            NetworkResource.success(getProductsResponse.body()?.data)
        } else {
            // The error body is read once as a string. If there is no error body, parseError
            // receives null.
            val errorResponseBody = getProductsResponse.errorBody()?.string()
            NetworkResource.error(MainErrorResponse.parseError(errorResponseBody))
        }
    }

    override suspend fun getProduct(id: String): NetworkResource<ProductResponse> {
        val getProductResponse = shopyApiService.getProductAsync(
            id
        ).await()
        return if (getProductResponse.isSuccessful) {
            NetworkResource.success(getProductResponse.body()?.data)
        } else {
            val errorResponseBody = getProductResponse.errorBody()?.string()
            NetworkResource.error(MainErrorResponse.parseError(errorResponseBody))
        }
    }

    /**
     * The annotation only declares IOException for Java callers. Nothing here catches it, so
     * failures from await reach the caller.
     */
    @Throws(IOException::class)
    override suspend fun addProductToFavourite(
        productID: String,
        userID: String
    ): NetworkResource<AddProductToFavoriteResponse> {
        val response = shopyApiService.addProductFavorite(
            userID,
            productID
        ).await()

        return if (response.isSuccessful) {
            // Unlike the other methods, this passes on the whole response body rather than its
            // data field.
            NetworkResource.success(response.body())
        } else {
            val errorResponseBody = response.errorBody()
            NetworkResource.error(MainErrorResponse.parseError(errorResponseBody?.string()))
        }
    }

    override suspend fun addCart(
        body: CartBody,
        group: String
    ): NetworkResource<JSONObject> {
        val addCartResponse = shopyApiService.addCartAsync(
            body,
            group
        ).await()
        return if (addCartResponse.isSuccessful) {
            // The cart reply's data is handed back as a JSONObject, so callers read its fields by
            // key.
            NetworkResource.success(addCartResponse.body()?.data)
        } else {
            val errorResponseBody = addCartResponse.errorBody()?.string()
            NetworkResource.error(MainErrorResponse.parseError(errorResponseBody))
        }
    }

    override suspend fun getProductsVendor(body: VendorBody): NetworkResource<VendorResponse> {
        val getProductsVendorResponse = shopyApiService.getProductsVendorAsync(
            body
        ).await()
        return if (getProductsVendorResponse.isSuccessful) {
            NetworkResource.success(getProductsVendorResponse.body()?.data)
        } else {
            val errorResponseBody = getProductsVendorResponse.errorBody()?.string()
            NetworkResource.error(MainErrorResponse.parseError(errorResponseBody))
        }
    }

    override suspend fun getAllFilters(body: VendorBody): NetworkResource<VendorResponse> {
        val getAllFiltersResponse = shopyApiService.getAllFiltersAsync(
            body
        ).await()
        return if (getAllFiltersResponse.isSuccessful) {
            NetworkResource.success(getAllFiltersResponse.body()?.data)
        } else {
            val errorResponseBody = getAllFiltersResponse.errorBody()?.string()
            NetworkResource.error(MainErrorResponse.parseError(errorResponseBody))
        }
    }

    override suspend fun getGroupsOfProduct(productID: String): NetworkResource<List<GroupData>> {
        // The fixed second argument 10 is sent with every group request, whatever the product.
        val getGroupsResponse = shopyApiService.getGroupsOfProductAsync(
            productID, 10
        ).await()
        return if (getGroupsResponse.isSuccessful) {
            NetworkResource.success(getGroupsResponse.body()?.data)
        } else {
            val errorResponseBody = getGroupsResponse.errorBody()?.string()
            NetworkResource.error(MainErrorResponse.parseError(errorResponseBody))
        }
    }

    override suspend fun generateShareLink(body: ShareBody): NetworkResource<ShareResponse> {
        val generateShareResponse = shopyApiService.generateShareLinkAsync(
            body
        ).await()
        // The success and error mapping matches the other methods; a 2xx reply with no body gives
        // a success holding null.
        return if (generateShareResponse.isSuccessful) {
            NetworkResource.success(generateShareResponse.body()?.data)
        } else {
            val errorResponseBody = generateShareResponse.errorBody()?.string()
            NetworkResource.error(MainErrorResponse.parseError(errorResponseBody))
        }
    }
}
