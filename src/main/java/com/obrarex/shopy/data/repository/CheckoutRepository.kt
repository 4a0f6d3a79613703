/*
 * Declares the checkout and order operations as suspend functions, each returning a
 * NetworkResource that carries either the typed response or an error. Besides these one-shot
 * calls, it exposes cards and addresses as LiveData that callers observe rather than request. The
 * calls read the current checkout or cart, change a checkout's items, shipping address and coupon,
 * attach invoice and picker data by order number, confirm or complete payment, and read orders.
 * CheckoutRepositoryImpl answers each call by forwarding it to CheckoutNetworkDataSource.
 */
package com.obrarex.shopy.data.repository

import androidx.lifecycle.LiveData
import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.data.db.entity.CardEntity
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

interface CheckoutRepository {

    /**
     * Exposed as plain LiveData, so callers of this interface can observe the list but cannot set
     * it.
     */
    val cards: LiveData<List<CardEntity>>

    val addresses: LiveData<List<AddressEntity>>

    suspend fun getCurrentCheckout() : NetworkResource<CheckoutResponse>

    /**
     * Same result type as the no-argument overload, but this one takes an id string.
     */
    suspend fun getCurrentCheckout(id: String) : NetworkResource<CheckoutResponse>

    suspend fun getCart() : NetworkResource<CartResponse>

    suspend fun applyCoupon(orderNumber: String, couponCode: String): NetworkResource<ApplyCouponResponse>

    suspend fun addInvoice(orderNumber: String, invoiceBody: AddInvoiceBody): NetworkResource<InvoiceResponse>

    suspend fun addPicker(orderNumber: String, pickerBody: PickerBody): NetworkResource<PickerResponse>

    /**
     * The payload type is NetworkResource<out Any>, so callers get no typed response and must
     * check the resource state or cast it.
     */
    suspend fun completeOrder(token: String, installment: Int): NetworkResource<out Any>

    suspend fun getMyOrders() : NetworkResource<EdgesList>

    suspend fun getOrder(id: String) : NetworkResource<OrdersResponse>

    /**
     * Returns a raw JSONObject instead of a typed model, so callers read its fields by name.
     */
    suspend fun addRemove(id: String, body: CartBody): NetworkResource<JSONObject>

    suspend fun deleteProduct(id: String): NetworkResource<JSONObject>

    suspend fun updateItemCheckout(body: CheckoutBody): NetworkResource<CheckoutResponse>

    suspend fun deleteItemCheckout(body: DeleteCheckoutBody): NetworkResource<CheckoutResponse>

    suspend fun updateAddressCheckout(body: ShippingCheckoutBody): NetworkResource<CheckoutResponse>

    suspend fun addCouponCheckout(body: CouponCheckoutBody): NetworkResource<CheckoutResponse>

    suspend fun confirmCheckout(body: ConfirmCheckoutBody): NetworkResource<ConfirmCheckoutResponse>

    /**
     * The only checkout call that takes idGroup and group strings along with a CartBody.
     */
    suspend fun directCheckout(idGroup: String, group: String, body: CartBody): NetworkResource<CheckoutResponse>

}
