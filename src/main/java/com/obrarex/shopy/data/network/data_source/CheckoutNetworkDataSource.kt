/*
 * Declares the suspend network calls for orders, the cart and checkout. These cover listing and
 * fetching orders, changing cart contents, opening a checkout, editing its items, coupon and
 * address, confirming it, and adding an invoice, a picker or a completion for an order number.
 * Cart edits return a raw JSONObject. Checkout edits return the updated CheckoutResponse, so a
 * caller can redraw from the reply without fetching again.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.AddInvoiceBody
import com.obrarex.shopy.data.network.api.model.body.PickerBody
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
import org.json.JSONObject

/**
 * Checkout and cart calls; each returns a non-null resource.
 */
interface CheckoutNetworkDataSource {

    //Network
    suspend fun getMyOrders(): NetworkResource<EdgesList>
    /**
     * Fetches a single order by id, whereas getMyOrders returns the whole list wrapped in
     * EdgesList.
     */
    suspend fun getOrder(id: String): NetworkResource<OrdersResponse>

    suspend fun getCart(): NetworkResource<CartResponse>
    /**
     * The same CartBody shape is used here and by directCheckout.
     */
    suspend fun addRemove(id: String, body: CartBody): NetworkResource<JSONObject>
    suspend fun deleteProduct(id: String): NetworkResource<JSONObject>

    /**
     * Overloaded: this form takes a checkout id, and the one below takes none.
     */
    suspend fun getCurrentCheckout(id: String): NetworkResource<CheckoutResponse>
    suspend fun getCurrentCheckout(): NetworkResource<CheckoutResponse>

    /**
     * Opens a checkout straight from a group, given its id and a group string, with a CartBody.
     */
    suspend fun directCheckout(idGroup: String, group:String, body: CartBody): NetworkResource<CheckoutResponse>
    suspend fun confirmCheckout(body: ConfirmCheckoutBody): NetworkResource<ConfirmCheckoutResponse>
    suspend fun updateItemCheckout(body: CheckoutBody): NetworkResource<CheckoutResponse>
    /**
     * There are two coupon paths: this one sends a body and returns the checkout, while
     * applyCoupon sends an order number and a plain code string and returns ApplyCouponResponse.
     */
    suspend fun addCouponCheckout(body: CouponCheckoutBody): NetworkResource<CheckoutResponse>

    suspend fun deleteItemCheckout(body: DeleteCheckoutBody): NetworkResource<CheckoutResponse>
    suspend fun updateAddressCheckout(body: ShippingCheckoutBody): NetworkResource<CheckoutResponse>
    /**
     * This call, applyCoupon and addPicker all key on the order number as a string instead of a
     * checkout body.
     */
    suspend fun addInvoice(orderNumber: String, invoiceBody: AddInvoiceBody): NetworkResource<InvoiceResponse>
    suspend fun applyCoupon(orderNumber: String, couponCode: String): NetworkResource<ApplyCouponResponse>
    suspend fun addPicker(orderNumber: String, pickerBody: PickerBody): NetworkResource<PickerResponse>
    /**
     * Returns NetworkResource<Any>, so the caller gets no typed payload and must handle the result
     * itself.
     */
    suspend fun completeOrder(token: String, installment: Int): NetworkResource<Any>
}
