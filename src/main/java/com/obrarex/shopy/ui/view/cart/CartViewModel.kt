/*
 * Loads the shopping cart through the checkout repository and turns its lines into bindable list
 * rows for the cart screen, publishing each result or failure as an Event on LiveData. getMyCart
 * posts the raw cart, then mapProducts builds one ProductCartIVT per line plus a trailing
 * AddMoreProductsCartIVT. Each row's callbacks go to addRemove or delete, which call getMyCart
 * again on success so the whole list is rebuilt. Price, purchase label and group flag all come
 * from the cart attribute whose key matches TYPE_ORDER. Every coroutine runs on uiScope, a
 * Main-dispatcher scope over one SupervisorJob.
 */
package com.obrarex.shopy.ui.view.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrarex.shopy.R
import com.obrarex.shopy.app.Event
import com.obrarex.shopy.app.ShopyApplication
import com.obrarex.shopy.data.network.api.model.response.success.AttributesValues
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.CartResponse
import com.obrarex.shopy.data.network.api.model.response.success.CheckoutResponse
import com.obrarex.shopy.data.network.api.model.response.success.Edges
import com.obrarex.shopy.data.network.api.model.response.success.OptionsValues
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.data.network.api.model.response.success.ShopMoney
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.ui.adapter.bindableAdapter.AddMoreProductsCartIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableItemViewType
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductCartIVT
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CartViewModel(
    private val repository: AuthenticationRepository,
    private val checkoutRepository: CheckoutRepository
) : ViewModel() {

    /**
     * A SupervisorJob keeps one failed coroutine from cancelling its siblings or the scope itself.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Exposed straight from the repository; this class never writes to it.
     */
    val user = repository.userLiveData

    /**
     * Every value posted here and on the other streams is wrapped in a fresh Event.
     */
    private val mutableError: MutableLiveData<Event<String>> = MutableLiveData()
    val error: LiveData<Event<String>>
        get() = mutableError

    private val mutableLoader: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val loader: LiveData<Event<Boolean>>
        get() = mutableLoader

    private val mutableCart: MutableLiveData<Event<CartResponse>> = MutableLiveData()
    val cart: LiveData<Event<CartResponse>>
        get() = mutableCart

    private val mutableGoToSearch: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val goToSearch: LiveData<Event<Boolean>>
        get() = mutableGoToSearch

    private val mutableCartList: MutableLiveData<Event<List<BindableItemViewType>>> = MutableLiveData()
    val cartList: LiveData<Event<List<BindableItemViewType>>>
        get() = mutableCartList

    private val mutableCheckoutData: MutableLiveData<Event<CheckoutResponse>> = MutableLiveData()
    val checkoutData: LiveData<Event<CheckoutResponse>>
        get() = mutableCheckoutData

    /**
     * Launches and returns the Job at once without waiting for the fetch. When the call succeeds
     * but data is null, nothing is posted.
     */
    suspend fun getMyCart(): Job {
        return uiScope.launch {
            val response = checkoutRepository.getCart()
            if (response.isSuccessful) {
                response.data?.let {
                    mutableCart.postValue(Event(it))
                    // Runs after the cart is posted, so observers of cart get it before the
                    // rebuilt cartList.
                    mapProducts(it.lines.edges, it.attributes)
                }
            } else {
                // When error is null, the safe call plus toString() posts the text "null".
                mutableError.postValue(Event(response.error?.message.toString()))
            }
        }
    }

    /**
     * Posts the loader first; a successful response with null data posts nothing further.
     */
    fun getCurrentCheckout(): Job {
        return uiScope.launch {
            mutableLoader.postValue(Event(true))

            val response = checkoutRepository.getCurrentCheckout()
            if (response.isSuccessful) {
                response.data.let {
                    if (it != null) {
                        mutableCheckoutData.postValue(Event(it))
                    }
                }
            } else {
                mutableError.postValue(Event(response.error?.message.toString()))
            }
        }
    }

    /**
     * Every row gets the same purchase type, group flag and pricing rule, because attributes
     * belong to the cart and not to a line. For example, three lines give four items: three
     * products and one AddMore row. An empty list posts an empty list and no AddMore row.
     */
    private fun mapProducts(products: List<Edges>, attributes: List<AttributesValues>){
        if (products.isNotEmpty()){
            val list = mutableListOf<BindableItemViewType>()
            val productsMutableList = products.map {
                ProductCartIVT(
                    it.node.id,
                    it.node.merchandise.id,
                    it.node.merchandise.product.title,
                    getVariant(it.node.merchandise.title),
                    it.node.merchandise.product.images.edges.firstOrNull()?.node?.src ?: "",
                    getProductPrice(it, attributes).toDouble(),
                    getPurchaseType(attributes),
                    getPurchaseIsGroup(attributes),
                    it.node.quantity,
                    it.node.merchandise.quantityAvailable,
                    true,
                    onAdd = {
                        addRemove(it.cartId, it.productId, it.quantity + 1)
                    },
                    onRemove = {
                        addRemove(it.cartId, it.productId, it.quantity - 1)
                    },
                    onItemClick = {

                    },
                    onDelete = {
                        delete(it.cartId)
                    }
                )
            }
            list.addAll(productsMutableList)
            // Trailing row; tapping it asks the screen to open search.
            list.add(AddMoreProductsCartIVT {
                mutableGoToSearch.postValue(Event(true))
            })
            mutableCartList.postValue(Event(list))
        }else {
            mutableCartList.postValue(Event(mutableListOf()))
        }
    }

    /**
     * Returns the label of the first TYPE_ORDER attribute whose value is GROUP or INDIVIDUAL. A
     * TYPE_ORDER attribute with any other value is skipped, and the scan goes on.
     */
    private fun getPurchaseType(type: List<AttributesValues>): String {
        for (attribute in type) {
            if (attribute.key == ShippingRatesValues.TYPE_ORDER.value) {
                when (attribute.value) {
                    ShippingRatesValues.GROUP.value -> return ShopyApplication.appContext.getString(R.string.group_purchase)
                    ShippingRatesValues.INDIVIDUAL.value -> return ShopyApplication.appContext.getString(
                        R.string.individual_purchase
                    )
                }
            }
        }
        // No matching attribute, so the row shows no purchase label.
        return ""
    }

    /**
     * Only the first TYPE_ORDER attribute decides. Any value other than INDIVIDUAL counts as
     * group, so an unknown value gives true here while getPurchaseType gives "".
     */
    private fun getPurchaseIsGroup(type: List<AttributesValues>): Boolean {
        for (attribute in type) {
            if (attribute.key == ShippingRatesValues.TYPE_ORDER.value) {
                return attribute.value != ShippingRatesValues.INDIVIDUAL.value
            }
        }
        return false
    }

    /**
     * Returns the price as a string for mapProducts to parse. For group orders it reads the
     * variant metafield, and for individual orders the per-quantity cost. Any other case gives
     * "0".
     */
    private fun getProductPrice(product: Edges, type: List<AttributesValues>): String {
        for (attribute in type) {
            if (attribute.key == ShippingRatesValues.TYPE_ORDER.value)
            {
                when(attribute.value){
                    ShippingRatesValues.GROUP.value -> {
                        // Group price is stored as JSON in the variant's metafield
                        return if(product.node.merchandise.metafield != null) {
                            // A new Gson is built on each call; a null amount in the parsed object
                            // falls back to "0".
                            Gson().fromJson(
                                product.node.merchandise.metafield.value,
                                ShopMoney::class.java
                            ).amount ?: "0"
                        }else{
                            "0"
                        }

                    }
                    ShippingRatesValues.INDIVIDUAL.value -> return product.node.cost.amountPerQuantity.amount
                }
            }
        }
        return "0"
    }

    /**
     * The NO_VARIANT marker becomes null, so the row carries no variant text.
     */
    private fun getVariant(variant: String?): String? {
        if (variant != OptionsValues.NO_VARIANT.value) {
            return variant
        } else {
            return null
        }
    }

    /**
     * The caller has already applied the +1 or −1 to the quantity it received. A non-null response
     * refreshes the cart through getMyCart.
     */
    private fun addRemove(cartId: String, productId: String, quantity: Int) {
        uiScope.launch {
            mutableLoader.postValue(Event(true))
            val response = checkoutRepository.addRemove(cartId, CartBody(productId, quantity))
            if (response.isSuccessful) {
                response.data.let {
                    if (it != null) {
                        getMyCart()
                    }
                }
            } else {
                mutableError.postValue(Event(response.error?.message.toString()))
            }
        }
    }

    /**
     * The loader is posted before the coroutine starts, unlike addRemove, which posts it inside
     * the coroutine.
     */
    private fun delete(id: String) {
        mutableLoader.postValue(Event(true))
        uiScope.launch {
            val response = checkoutRepository.deleteProduct(id)
            if (response.isSuccessful) {
                response.data?.let {
                    // Refreshing the cart rebuilds cartList without the deleted line.
                    getMyCart()
                }
            } else {
                mutableError.postValue(
                    Event(response.error?.message.toString())
                )
            }
        }
    }
}
