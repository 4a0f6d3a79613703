/*
 * Turns each checkout, cart and order call of ShopyApiService into a NetworkResource. Each method
 * awaits the deferred response and branches on its HTTP success flag. On success, most methods
 * unwrap the envelope's data field, but completeOrder, applyCoupon, addInvoice and addPicker pass
 * the whole body through. On failure, every method hands the raw error body text to
 * MainErrorResponse.parseError. Only completeOrder uses the second dependency, obtaining a kount
 * value from ValriVexNetworkDataSource before posting the order.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.body.AddInvoiceBody
import com.obrarex.shopy.data.network.api.model.body.CheckoutCompleteBody
import com.obrarex.shopy.data.network.api.model.body.CouponCodeBody
import com.obrarex.shopy.data.network.api.model.body.PickerBody
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.CartResponse
import com.obrarex.shopy.data.network.api.model.response.success.CheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.CheckoutResponse
import com.obrarex.shopy.data.network.api.model.response.success.ConfirmCheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.ConfirmCheckoutResponse
import com.obrarex.shopy.data.network.api.model.response.success.CouponCheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.DeleteCheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.EdgesList
import com.obrarex.shopy.data.network.api.model.response.success.OrdersResponse
import com.obrarex.shopy.data.network.api.model.response.success.ShippingCheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.checkout.ApplyCouponResponse
import com.obrarex.shopy.data.network.api.model.response.success.checkout.InvoiceResponse
import com.obrarex.shopy.data.network.api.model.response.success.checkout.PickerResponse
import com.obrarex.shopy.internal.GenerateKountException

import java.util.UUID

import org.json.JSONObject

/**
 * Holds only the two injected collaborators and no mutable fields, so the methods do not depend on
 * being called in any order.
 */
class CheckoutNetworkDataSourceImpl(
    private val shopyApiService: ShopyApiService,
    private val valriVexNetworkDataSource: ValriVexNetworkDataSource
) : CheckoutNetworkDataSource {

    override suspend fun getMyOrders(): NetworkResource<EdgesList> {
        // await suspends until the response arrives. No method except completeOrder catches
        // anything, so an exception thrown by await reaches the caller instead of becoming an
        // error resource.
        val orders = shopyApiService.getMyOrdersAsync().await()
        return if (orders.isSuccessful) {
            // body() is null when the response has no parseable body, and the safe call then
            // yields null. A success resource can therefore carry null data, and callers must
            // allow for it.
            NetworkResource.success(orders.body()?.data)
        } else {
            // errorBody() can be null, in which case parseError receives null rather than an empty
            // string.
            NetworkResource.error(MainErrorResponse.parseError(orders.errorBody()?.string()))
        }
    }

    override suspend fun getOrder(id: String): NetworkResource<OrdersResponse> {
        val ordersResponse = shopyApiService.getOrderAsync(id).await()
        return if (ordersResponse.isSuccessful) {
            // Only the data field of the response envelope is returned, so any other fields in the
            // body are dropped here.
            NetworkResource.success(ordersResponse.body()?.data)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(ordersResponse.errorBody()?.string()))
        }
    }

    /**
     * The id goes in as a separate argument alongside the CartBody, and the result is left as an
     * untyped JSONObject rather than a model class.
     */
    override suspend fun addRemove(id: String, body: CartBody): NetworkResource<JSONObject> {
        val cartResponse = shopyApiService.addRemoveCartAsync(id, body).await()
        return if (cartResponse.isSuccessful) {
            NetworkResource.success(cartResponse.body()?.data)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(cartResponse.errorBody()?.string()))
        }
    }

    /**
     * Sends only the id and returns the same untyped JSONObject data as addRemove.
     */
    override suspend fun deleteProduct(id: String): NetworkResource<JSONObject> {
        val cartResponse = shopyApiService.deleteProductCartAsync(id).await()
        return if (cartResponse.isSuccessful) {
            NetworkResource.success(cartResponse.body()?.data)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(cartResponse.errorBody()?.string()))
        }
    }

    /**
     * Each update method from here to confirmCheckout posts one body type to its own endpoint and
     * returns the data field of the response.
     */
    override suspend fun updateItemCheckout(body: CheckoutBody): NetworkResource<CheckoutResponse> {
        val checkoutResponse = shopyApiService.putItemCheckoutAsync(body).await()
        return if (checkoutResponse.isSuccessful) {
            NetworkResource.success(checkoutResponse.body()?.data)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(checkoutResponse.errorBody()?.string()))
        }
    }

    override suspend fun deleteItemCheckout(body: DeleteCheckoutBody): NetworkResource<CheckoutResponse> {
        val checkoutResponse = shopyApiService.deleteItemCheckoutAsync(body).await()
        return if (checkoutResponse.isSuccessful) {
            NetworkResource.success(checkoutResponse.body()?.data)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(checkoutResponse.errorBody()?.string()))
        }
    }

    override suspend fun updateAddressCheckout(body: ShippingCheckoutBody): NetworkResource<CheckoutResponse> {
        val checkoutResponse = shopyApiService.putShippingCheckoutAsync(body).await()
        return if (checkoutResponse.isSuccessful) {
            NetworkResource.success(checkoutResponse.body()?.data)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(checkoutResponse.errorBody()?.string()))
        }
    }

    override suspend fun addCouponCheckout(body: CouponCheckoutBody): NetworkResource<CheckoutResponse> {
        val checkoutResponse = shopyApiService.putCouponCheckoutAsync(body).await()
        return if (checkoutResponse.isSuccessful) {
            NetworkResource.success(checkoutResponse.body()?.data)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(checkoutResponse.errorBody()?.string()))
        }
    }

    override suspend fun confirmCheckout(body: ConfirmCheckoutBody): NetworkResource<ConfirmCheckoutResponse> {
        val checkoutResponse = shopyApiService.postConfirmCheckoutAsync(body).await()
        return if (checkoutResponse.isSuccessful) {
            NetworkResource.success(checkoutResponse.body()?.data)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(checkoutResponse.errorBody()?.string()))
        }
    }

    /**
     * Unlike the other checkout calls, this takes idGroup and group as separate arguments next to
     * the CartBody and passes all three to the service.
     */
    override suspend fun directCheckout(
        idGroup: String,
        group: String,
        body: CartBody
    ): NetworkResource<CheckoutResponse> {
        val checkoutResponse =
            shopyApiService.postDirectCheckoutAsync(idGroup, group, body).await()
        return if (checkoutResponse.isSuccessful) {
            NetworkResource.success(checkoutResponse.body()?.data)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(checkoutResponse.errorBody()?.string()))
        }
    }

    override suspend fun completeOrder(
        token: String,
        installment: Int
    ): NetworkResource<Any> {
        try {
            // A random UUID's text form has 36 characters including four hyphens. Removing the
            // hyphens leaves 32 hex characters, and that string is passed to getKount. A new value
            // is generated on every call, so retries never reuse one.
            val kount = valriVexNetworkDataSource.getKount(
                UUID.randomUUID().toString().replace("-", "")
            )
            val complete = CheckoutCompleteBody(
                kount = kount.toString()
            )
            // 0 means the installments field keeps the default set by CheckoutCompleteBody. Any
            // other value, negative included, is copied into the body.
            if (installment != 0) {
                complete.installments = installment
            }
            val checkoutResponse =
                shopyApiService.completeOrder(complete).await()
            return if (checkoutResponse.isSuccessful) {
                // The whole body is returned, typed as Any, instead of its data field, so callers
                // get the raw response object.
                NetworkResource.success(checkoutResponse.body())
            } else {
                NetworkResource.error(MainErrorResponse.parseError(checkoutResponse.errorBody()?.string()))
            }
        } catch (e: GenerateKountException) {
            // When getKount throws GenerateKountException, no order request is sent, and the error
            // resource carries null instead of a parsed error. Any other exception type still
            // propagates.
            return NetworkResource.error(null)
        }
    }

    /**
     * Fetches the active checkout without an id. The overload that follows fetches it by id.
     */
    override suspend fun getCurrentCheckout(): NetworkResource<CheckoutResponse> {
        val checkoutResponse =
            shopyApiService.getCheckoutAsync().await()
        return if (checkoutResponse.isSuccessful) {
            NetworkResource.success(checkoutResponse.body()?.data)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(checkoutResponse.errorBody()?.string()))
        }
    }

    /**
     * Same mapping as the overload above, except the id is forwarded to getCheckoutAsync.
     */
    override suspend fun getCurrentCheckout(id: String): NetworkResource<CheckoutResponse> {
        val checkoutResponse =
            shopyApiService.getCheckoutAsync(id).await()
        return if (checkoutResponse.isSuccessful) {
            NetworkResource.success(checkoutResponse.body()?.data)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(checkoutResponse.errorBody()?.string()))
        }
    }

    /**
     * Returns the data field of the cart response, which may be null on success like the other
     * methods.
     */
    override suspend fun getCart(): NetworkResource<CartResponse> {
        val cartResponse =
            shopyApiService.getCartAsync().await()
        return if (cartResponse.isSuccessful) {
            NetworkResource.success(cartResponse.body()?.data)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(cartResponse.errorBody()?.string()))
        }
    }

    /**
     * Returns the full response body rather than a data field.
     */
    override suspend fun applyCoupon(
        orderNumber: String,
        couponCode: String
    ): NetworkResource<ApplyCouponResponse> {
        // The plain coupon code string is wrapped in CouponCodeBody before sending, and
        // orderNumber is passed as a separate argument.
        val couponResponse= shopyApiService.applyCoupon(orderNumber,CouponCodeBody(couponCode = couponCode)).await()
        return if (couponResponse.isSuccessful){
            NetworkResource.success(couponResponse.body())
        }else{
            NetworkResource.error(MainErrorResponse.parseError(couponResponse.errorBody()?.string()))
        }
    }

    override suspend fun addInvoice(
        orderNumber: String,
        invoiceBody: AddInvoiceBody
    ): NetworkResource<InvoiceResponse> {
        val invoiceResponse = shopyApiService.addInvoice(orderNumber,invoiceBody).await()
        // The early return gives the same success and error mapping as the if-else expressions
        // used elsewhere.
        if (invoiceResponse.isSuccessful){
            // Like applyCoupon, this returns the whole body, here as an InvoiceResponse.
            return NetworkResource.success(invoiceResponse.body())
        }
        return NetworkResource.error(MainErrorResponse.parseError(invoiceResponse.errorBody()?.string()))
    }

    override suspend fun addPicker(
        orderNumber: String,
        pickerBody: PickerBody
    ): NetworkResource<PickerResponse> {
        val pickerResponse = shopyApiService.addPicker(orderNumber, pickerBody).await()
        // The condition is inverted so the error branch comes first. The results are the same as
        // in the other methods: parsed error on failure, whole body on success.
        return if (!pickerResponse.isSuccessful) {
            NetworkResource.error(MainErrorResponse.parseError(pickerResponse.errorBody()?.string()))
        } else {
            NetworkResource.success(pickerResponse.body())
        }
    }
}
