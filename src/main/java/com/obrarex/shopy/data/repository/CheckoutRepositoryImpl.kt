/*
 * Implements CheckoutRepository by forwarding each call, with its arguments unchanged, to
 * CheckoutNetworkDataSource and returning that NetworkResource as it is. Only completeOrder does
 * more: after the network call returns, it also clears the checkout held by CartProvider. The only
 * mutable fields are two MutableLiveData holders, which start with no value and are exposed
 * through read-only getters.
 */
package com.obrarex.shopy.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obrarex.shopy.data.CartProvider
import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.PreferencesUtils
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
import com.obrarex.shopy.data.network.data_source.CheckoutNetworkDataSource
import org.json.JSONObject

class CheckoutRepositoryImpl(
    private val checkoutNetworkDataSource: CheckoutNetworkDataSource,
    private val preferencesUtils: PreferencesUtils,
) : CheckoutRepository {

    /**
     * The getter hands out mutableCards typed as LiveData, so observers cannot post values through
     * this property.
     */
    override val cards: LiveData<List<CardEntity>>
        get() = mutableCards

    /**
     * Holds no value at first, so observers receive nothing until a list is posted. Because it is
     * a var, reassigning it would change what later reads of cards return, while earlier observers
     * would stay on the old holder.
     */
    private var mutableCards: MutableLiveData<List<CardEntity>> = MutableLiveData()

    override val addresses: LiveData<List<AddressEntity>>
        get() = mutableAddresses

    /**
     * Works like mutableCards: it starts empty and is reachable only through addresses.
     */
    private var mutableAddresses: MutableLiveData<List<AddressEntity>> = MutableLiveData()

    /**
     * The data source result is returned untouched. Success and error states are not mapped here,
     * unlike GiveawaysRepositoryImpl, which rebuilds its results.
     */
    override suspend fun getCurrentCheckout(): NetworkResource<CheckoutResponse> {
        return checkoutNetworkDataSource.getCurrentCheckout()
    }

    override suspend fun getCurrentCheckout(id: String): NetworkResource<CheckoutResponse> {
        return checkoutNetworkDataSource.getCurrentCheckout(id)
    }

    override suspend fun getCart(): NetworkResource<CartResponse> {
        return checkoutNetworkDataSource.getCart()
    }

    override suspend fun applyCoupon(orderNumber: String, couponCode: String): NetworkResource<ApplyCouponResponse> {
        return checkoutNetworkDataSource.applyCoupon(orderNumber, couponCode)
    }

    override suspend fun addInvoice(orderNumber: String, invoiceBody: AddInvoiceBody): NetworkResource<InvoiceResponse> {
        return checkoutNetworkDataSource.addInvoice(orderNumber, invoiceBody)
    }

    override suspend fun addPicker(orderNumber: String, pickerBody: PickerBody): NetworkResource<PickerResponse> {
        return checkoutNetworkDataSource.addPicker(orderNumber, pickerBody)
    }

    override suspend fun completeOrder(token: String, installment: Int) : NetworkResource<out Any> {
        // The network call finishes before any local state changes, and its result is returned
        // unchanged.
        val result =  checkoutNetworkDataSource.completeOrder(token, installment)
        // The result is never checked, so this runs after a failed completion too and empties the
        // local checkout either way. If the network call throws instead, this line is skipped and
        // the checkout stays.
        CartProvider.invoke().clearCheckout()
        return result
    }

    override suspend fun getMyOrders(): NetworkResource<EdgesList> {
        return checkoutNetworkDataSource.getMyOrders()
    }

    override suspend fun getOrder(id: String): NetworkResource<OrdersResponse> {
        return checkoutNetworkDataSource.getOrder(id)
    }

    /**
     * The JSON comes straight from the data source and is not parsed here.
     */
    override suspend fun addRemove(id: String, body: CartBody): NetworkResource<JSONObject> {
        return checkoutNetworkDataSource.addRemove(id, body)
    }

    override suspend fun deleteProduct(id: String): NetworkResource<JSONObject> {
        return checkoutNetworkDataSource.deleteProduct(id)
    }

    override suspend fun updateItemCheckout(body: CheckoutBody): NetworkResource<CheckoutResponse> {
        return checkoutNetworkDataSource.updateItemCheckout(body)
    }

    override suspend fun deleteItemCheckout(body: DeleteCheckoutBody): NetworkResource<CheckoutResponse> {
        return checkoutNetworkDataSource.deleteItemCheckout(body)
    }

    override suspend fun updateAddressCheckout(body: ShippingCheckoutBody): NetworkResource<CheckoutResponse> {
        return checkoutNetworkDataSource.updateAddressCheckout(body)
    }

    override suspend fun addCouponCheckout(body: CouponCheckoutBody): NetworkResource<CheckoutResponse> {
        return checkoutNetworkDataSource.addCouponCheckout(body)
    }

    override suspend fun confirmCheckout(body: ConfirmCheckoutBody): NetworkResource<ConfirmCheckoutResponse> {
        return checkoutNetworkDataSource.confirmCheckout(body)
    }

    override suspend fun directCheckout(
        idGroup: String, group: String, body: CartBody
    ): NetworkResource<CheckoutResponse> {
        return checkoutNetworkDataSource.directCheckout(idGroup, group, body)
    }
}
