/*
 * Drives the checkout and order screens. Most actions launch a coroutine in uiScope, call one
 * repository and, on success, post the result as one-shot Events through LiveData: either mapped
 * bindable adapter items or the raw responses. Failures post the error message to error. Shared
 * fields link the calls. checkoutId and paymentDue come from a loaded checkout and are reused by
 * item updates, deletes, coupons, address selection and confirmation, so a checkout must be loaded
 * first. cardToken is set by card mapping or selection and sent by confirmCheckout, while
 * getMyOrders fills the order lists that showOrdersProgress switches between.
 */
package com.obrarex.shopy.ui.view.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obrarex.shopy.R
import com.obrarex.shopy.app.Event
import com.obrarex.shopy.app.ShopyApplication
import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.data.db.entity.CardEntity
import com.obrarex.shopy.data.network.api.model.body.AddInvoiceBody
import com.obrarex.shopy.data.network.api.model.body.PickerBody
import com.obrarex.shopy.data.network.api.model.response.success.AttributesValues
import com.obrarex.shopy.data.network.api.model.response.success.CardResponse
import com.obrarex.shopy.data.network.api.model.response.success.CheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.CheckoutResponse
import com.obrarex.shopy.data.network.api.model.response.success.ConfirmCheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.ConfirmCheckoutResponse
import com.obrarex.shopy.data.network.api.model.response.success.CouponCheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.DeleteCheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.Edges
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.LineItemsBody
import com.obrarex.shopy.data.network.api.model.response.success.Node
import com.obrarex.shopy.data.network.api.model.response.success.OptionsValues
import com.obrarex.shopy.data.network.api.model.response.success.OrdersResponse
import com.obrarex.shopy.data.network.api.model.response.success.PaymentMethodsValues
import com.obrarex.shopy.data.network.api.model.response.success.ProductMetafieldValue
import com.obrarex.shopy.data.network.api.model.response.success.ShippingCheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.data.network.api.model.response.success.ShopMoney
import com.obrarex.shopy.data.network.api.model.response.success.addresses.SaveAddress
import com.obrarex.shopy.data.network.api.model.response.success.checkout.ApplyCouponResponse
import com.obrarex.shopy.data.network.api.model.response.success.checkout.InvoiceResponse
import com.obrarex.shopy.data.network.api.model.response.success.checkout.PickerResponse
import com.obrarex.shopy.data.repository.AddressesRepository
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.data.repository.CardsRepository
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.data.repository.OrderRepository
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableItemViewType
import com.obrarex.shopy.ui.adapter.bindableAdapter.CardIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.DirectionIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.OrderIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductCartIVT
import com.obrarex.shopy.ui.view.AddCardsDirections
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The AuthenticationRepository is a plain constructor parameter, not a property, so it is only
 * read while the object is built, to expose user.
 */
class CheckoutViewModel(
    private val checkoutRepository: CheckoutRepository,
    private val addressesRepository: AddressesRepository,
    private val orderRepository: OrderRepository,
    private val cardsRepository: CardsRepository,
    repository: AuthenticationRepository
) : ViewModel()
{
    /**
     * A SupervisorJob lets one failed child coroutine end without cancelling the other coroutines
     * launched in uiScope.
     */
    private val viewModelJob = SupervisorJob()
    /**
     * Coroutines start on the main thread, yet results are published with postValue, which can be
     * called from any thread.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Both lateinit properties are assigned in init from checkoutRepository, so they are ready as
     * soon as construction ends.
     */
    lateinit var cards: LiveData<List<CardEntity>>
    lateinit var addresses: LiveData<List<AddressEntity>>
    val user = repository.userLiveData

    /**
     * Starts empty and is assigned only by the two getCurrentCheckout overloads, so one of them
     * must succeed before updateProduct, deleteProduct, addCoupon, confirmCheckout or
     * selectAddress send it.
     */
    private var checkoutId: String = ""
    private var paymentDue: Double = 0.0

    /**
     * Stays null until mapCards sees at least one card or the user selects one; confirmCheckout
     * sends whatever value it holds at that moment.
     */
    private var cardToken: String? = null
    var selectedCard: Int? = null

    // Orders
    private val ordersList: MutableList<BindableItemViewType> = mutableListOf()
    /**
     * Filled by mapOrdersData with the orders whose inProgress flag is true; ordersSendList gets
     * the rest. getMyOrders clears all three order lists first.
     */
    private val ordersProgressList: MutableList<BindableItemViewType> = mutableListOf()
    private val ordersSendList: MutableList<BindableItemViewType> = mutableListOf()

    private val mutableOrders = MutableLiveData<Event<List<BindableItemViewType>>>()
    /**
     * Receives the full order list, in the order the repository returned it.
     */
    val orders: MutableLiveData<Event<List<BindableItemViewType>>> = mutableOrders

    private val mutableOrdersByStatus = MutableLiveData<Event<List<BindableItemViewType>>>()
    /**
     * Carries either the in-progress list or the other list, as chosen by mapOrdersData and
     * showOrdersProgress.
     */
    val ordersByStatus: MutableLiveData<Event<List<BindableItemViewType>>> = mutableOrdersByStatus

    private val mutableOrderDetails = MutableLiveData<Event<OrdersResponse>>()
    val orderDetails: MutableLiveData<Event<OrdersResponse>> = mutableOrderDetails

    private val mutableNavigateDetail = MutableLiveData<Event<String>>()
    /**
     * Carries the orderId of an order item the user tapped.
     */
    val navigateDetail: MutableLiveData<Event<String>> = mutableNavigateDetail

    private val mutableError = MutableLiveData<Event<String>>()
    /**
     * Carries error messages. When the response has no error or no message, toString yields the
     * text "null".
     */
    val error: LiveData<Event<String>> = mutableError

    /**
     * This is a var because mapMyDirections replaces it on each load, while selectAddress changes
     * the preferred flag of its items in place.
     */
    private var myDirectionsList: MutableList<BindableItemViewType> = mutableListOf()
    private val mutableMyDirections = MutableLiveData<Event<List<BindableItemViewType>>>()
    val myDirections: LiveData<Event<List<BindableItemViewType>>> = mutableMyDirections

    private val mutableDirectionSelected = MutableLiveData<Event<LatLng>>()
    /**
     * Set to the position of the default address on load, and to the position of any address the
     * user picks.
     */
    val directionSelected: LiveData<Event<LatLng>> = mutableDirectionSelected

    private val mutableCartList = MutableLiveData<Event<List<BindableItemViewType>>>()
    val cartList: LiveData<Event<List<BindableItemViewType>>> = mutableCartList

    private val mutableLoader = MutableLiveData<Event<Boolean>>()
    val loader: LiveData<Event<Boolean>> = mutableLoader

    private val mutableOrderLoader = MutableLiveData<Event<Boolean>>()
    val orderLoader: LiveData<Event<Boolean>> = mutableOrderLoader

    private val mutableCheckoutData = MutableLiveData<Event<CheckoutResponse>>()
    val checkoutData: LiveData<Event<CheckoutResponse>> = mutableCheckoutData

    private val mutableCompleteCheckout = MutableLiveData<Event<ConfirmCheckoutResponse>>()
    val completeCheckout: LiveData<Event<ConfirmCheckoutResponse>> = mutableCompleteCheckout

    private val mutableGoHome = MutableLiveData<Event<Boolean>>()
    val goHome: LiveData<Event<Boolean>> = mutableGoHome

    private val mutableGoOrder = MutableLiveData<Event<Boolean>>()
    val goOrder: LiveData<Event<Boolean>> = mutableGoOrder

    private val mutableGoGroupDetails = MutableLiveData<Event<String>>()
    val goGroupDetails: LiveData<Event<String>> = mutableGoGroupDetails

    private val mutableGroupData = MutableLiveData<Event<GroupData>>()
    val groupData: LiveData<Event<GroupData>> = mutableGroupData

    // Cards
    private val myCardsList: MutableList<BindableItemViewType> = mutableListOf()

    private val mutableMyCards = MutableLiveData<Event<List<BindableItemViewType>>>()
    /**
     * The same myCardsList instance is posted every time, so observers hold a list that later
     * selections keep mutating.
     */
    val myCards: LiveData<Event<List<BindableItemViewType>>> = mutableMyCards

    private val mutableUrlAddCard = MutableLiveData<Event<String>>()
    /**
     * Carries the string returned by postAddCard for adding a card.
     */
    val urlAddCard: LiveData<Event<String>> = mutableUrlAddCard

    init
    {
        // Exposes the repository's card and address streams directly; this class never writes to
        // them.
        cards = checkoutRepository.cards
        addresses = checkoutRepository.addresses
    }

    /**
     * Loads the current checkout, then stores its id and paymentDue. The cart items are posted
     * before the checkout itself, so observers of cartList receive them first. A successful
     * response without data posts nothing.
     */
    fun getCurrentCheckout() = uiScope.launch {
        mutableLoader.postValue(Event(true))

        val response = checkoutRepository.getCurrentCheckout()

        if (response.isSuccessful) {
            response.data?.let { checkout ->
                checkoutId = checkout.checkout.id
                paymentDue = checkout.checkout.paymentDue.amount.toDouble()

                mapProducts(checkout.checkout.lineItems.edges, checkout.checkout.customAttributes)

                mutableCheckoutData.postValue(Event(checkout))
            }
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }

    /**
     * Posts the group details as they arrive from orderRepository, without any mapping.
     */
    fun getGroup(groupId: String) = uiScope.launch {
        mutableLoader.postValue(Event(true))

        val response = orderRepository.getGroupDetails(groupId)

        if (response.isSuccessful) {
            response.data?.let { data ->
                mutableGroupData.postValue(Event(data))
            }
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }

    /**
     * Returns the enum for the first TYPE_ORDER attribute whose value matches GROUP, INDIVIDUAL or
     * SUPER_GROUP. An unmatched value does not stop the scan, and INDIVIDUAL is the fallback.
     * Example: [(TYPE_ORDER, SUPER_GROUP.value)] gives SUPER_GROUP, and an empty list gives
     * INDIVIDUAL.
     */
    fun getPurchaseType(type: List<AttributesValues>): ShippingRatesValues {
        type.forEach {
            if (it.key == ShippingRatesValues.TYPE_ORDER.value) {
                when {
                    it.value == ShippingRatesValues.GROUP.value -> return ShippingRatesValues.GROUP
                    it.value == ShippingRatesValues.INDIVIDUAL.value -> return ShippingRatesValues.INDIVIDUAL
                    it.value == ShippingRatesValues.SUPER_GROUP.value -> return ShippingRatesValues.SUPER_GROUP
                }
            }
        }
        return ShippingRatesValues.INDIVIDUAL
    }

    /**
     * Only the first TYPE_ORDER attribute decides. INDIVIDUAL gives the individual label, and any
     * other value, including SUPER_GROUP or an unknown one, gives the group label. With no such
     * attribute the result is an empty string.
     */
    private fun getPurchaseTypeProduct(type: List<AttributesValues>): String {
        type.forEach {
            if (it.key == ShippingRatesValues.TYPE_ORDER.value) {
                return if (it.value == ShippingRatesValues.INDIVIDUAL.value) ShopyApplication.appContext.getString(R.string.individual_purchase)
                else ShopyApplication.appContext.getString(R.string.group_purchase)
            }
        }
        return ""
    }

    /**
     * Uses the same first-match rule as getPurchaseTypeProduct: true for any TYPE_ORDER value
     * other than INDIVIDUAL, and false when the attribute is absent.
     */
    private fun getPurchaseIsGroup(type: List<AttributesValues>): Boolean {
        type.forEach {
            if (it.key == ShippingRatesValues.TYPE_ORDER.value)
                return it.value != ShippingRatesValues.INDIVIDUAL.value
        }
        return false
    }

    private fun getProductPrice(product: Edges, type: List<AttributesValues>, isOwner: Boolean): String {
        type.forEach {
            if (it.key == ShippingRatesValues.TYPE_ORDER.value) {
                when {
                    // Individual purchases use the variant's own price.
                    it.value == ShippingRatesValues.INDIVIDUAL.value -> return product.node.variant.price.amount
                    it.value == ShippingRatesValues.SUPER_GROUP.value -> {
                        // The owner pays the creator amount, everyone else the variant amount
                        return if (isOwner) {
                            // The metafield holds JSON. Gson throws JsonSyntaxException on
                            // malformed text, and a missing metafield gives "0".
                            product.node.variant.product.metafield?.let { metafield ->
                                val metafieldValue =
                                    Gson().fromJson(metafield.value, ProductMetafieldValue::class.java)

                                metafieldValue.amountForCreator
                            } ?: "0"
                        } else {
                            // Non-owners in a SUPER_GROUP purchase get the amount parsed from the
                            // variant metafield as ShopMoney.
                            product.node.variant.metafield?.let { metafield ->
                                val metafieldValue =
                                    Gson().fromJson(metafield.value, ShopMoney::class.java)

                                metafieldValue.amount
                            } ?: "0"
                        }
                    }
                    else -> {
                        // GROUP and any unrecognised value also read the variant metafield, so
                        // they share the non-owner pricing above.
                        return product.node.variant.metafield?.let { metafield ->
                            val metafieldValue =
                                Gson().fromJson(metafield.value, ShopMoney::class.java)

                            metafieldValue.amount
                        } ?: "0"
                    }
                }
            }
        }
        return "0"
    }

    /**
     * Does the same as the overload without arguments, but asks the repository for the checkout
     * with the given id.
     */
    fun getCurrentCheckout(id: String) = uiScope.launch {
        mutableLoader.postValue(Event(true))

        val response = checkoutRepository.getCurrentCheckout(id)

        if (response.isSuccessful) {
            response.data?.let { checkout ->
                checkoutId = checkout.checkout.id
                paymentDue = checkout.checkout.paymentDue.amount.toDouble()

                mapProducts(checkout.checkout.lineItems.edges, checkout.checkout.customAttributes)

                mutableCheckoutData.postValue(Event(checkout))
            }
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }

    /**
     * Rebuilds the whole cart list from line edges. The purchase type is read from the
     * checkout-wide attributes, so every line gets the same type, label and price rule. isOwner
     * defaults to false, which is what every caller in this class passes.
     */
    fun mapProducts(
        products: List<Edges>,
        attributes: List<AttributesValues>,
        isOwner: Boolean = false
    ) {
        // A fresh list is built on each call, so an earlier posted Event never sees later changes.
        val listCartPicker = mutableListOf<BindableItemViewType>()

        val listCart = products.map {
            // The add and remove callbacks request the current quantity plus or minus one.
            // Example: a quantity of 3 sends 4 on add and 2 on remove. Delete passes cartId to
            // deleteProduct.
            ProductCartIVT(
                it.node.id,
                it.node.variant.id,
                it.node.title,
                getVariant(it.node.variant.title),
                it.node.variant.image?.src ?: "",
                getProductPrice(it, attributes, isOwner).toDouble(),
                getPurchaseTypeProduct(attributes),
                getPurchaseIsGroup(attributes),
                it.node.quantity,
                it.node.variant.quantityAvailable,
                false,
                R.drawable.bg_border_mystic,
                onItemClick = {

                },
                onAdd = { updateProduct(it.cartId, it.productId, it.quantity + 1) },
                onRemove = { updateProduct(it.cartId, it.productId, it.quantity - 1) },
                onDelete = { deleteProduct(it.cartId) }
            )
        }

        listCartPicker.addAll(listCart)

        mutableCartList.postValue(Event(listCartPicker))
    }

    /**
     * Turns the NO_VARIANT placeholder title into null so it is not shown. Any other title,
     * including null, is passed through unchanged.
     */
    private fun getVariant(variant: String?): String? {
        return variant.takeIf { it != OptionsValues.NO_VARIANT.value }
    }

    /**
     * Sends one line item with its new absolute quantity. On success it refreshes paymentDue and
     * the cart from the returned checkout, but keeps the stored checkoutId.
     */
    private fun updateProduct(cartId: String, productId: String, quantity: Int) = uiScope.launch {
        mutableLoader.postValue(Event(true))

        val lineItemsBody = LineItemsBody(cartId, productId, quantity)
        val checkoutBody = CheckoutBody(
            checkoutId,
            mutableListOf(lineItemsBody)
        )

        val response = checkoutRepository.updateItemCheckout(checkoutBody)

        if (response.isSuccessful) {
            response.data?.let { checkout ->
                paymentDue = checkout.checkout.paymentDue.amount.toDouble()

                mapProducts(checkout.checkout.lineItems.edges, checkout.checkout.customAttributes)

                mutableCheckoutData.postValue(Event(checkout))
            }
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }

    /**
     * The productId parameter receives the cart line id passed by the onDelete callback in
     * mapProducts.
     */
    private fun deleteProduct(productId: String) = uiScope.launch {
        mutableLoader.postValue(Event(true))

        val checkoutBody = DeleteCheckoutBody(checkoutId, mutableListOf(productId))

        val response = checkoutRepository.deleteItemCheckout(checkoutBody)

        if (response.isSuccessful) {
            response.data?.let { checkout ->
                paymentDue = checkout.checkout.paymentDue.amount.toDouble()

                mapProducts(checkout.checkout.lineItems.edges, checkout.checkout.customAttributes)

                mutableCheckoutData.postValue(Event(checkout))
            }
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }

    /**
     * Applies the coupon to the stored checkout; the returned checkout replaces paymentDue and the
     * cart exactly as an item update does.
     */
    fun addCoupon(couponCode: String) {
        uiScope.launch {
            mutableLoader.postValue(Event(true))

            val coupon = CouponCheckoutBody(checkoutId, couponCode)

            val response = checkoutRepository.addCouponCheckout(coupon)

            if (response.isSuccessful) {
                response.data?.let { checkout ->
                    paymentDue = checkout.checkout.paymentDue.amount.toDouble()

                    mapProducts(checkout.checkout.lineItems.edges, checkout.checkout.customAttributes)

                    mutableCheckoutData.postValue(Event(checkout))
                }
            } else {
                mutableError.postValue(Event(response.error?.message.toString()))
            }
        }
    }

    /**
     * Does nothing, and posts no event, when paymentDue is negative. The payment method is always
     * the TILOPAY value.
     */
    fun confirmCheckout(idGroup: String?) {
        uiScope.launch {
            if (paymentDue >= 0) {
                mutableOrderLoader.postValue(Event(true))

                // The literal string "null" for idGroup is sent as a real null. cardToken may also
                // still be null if no card was loaded or chosen.
                val body = ConfirmCheckoutBody(
                    checkoutId,
                    PaymentMethodsValues.TILOPAY.value,
                    if (idGroup != "null") idGroup else null,
                    cardToken
                )

                // Only completeCheckout or error is posted afterwards; orderLoader is not posted
                // again here.
                val response = checkoutRepository.confirmCheckout(body)

                if (response.isSuccessful) {
                    response.data?.let { data ->
                        mutableCompleteCheckout.postValue(Event(data))
                    }
                } else {
                    mutableError.postValue(Event(response.error?.message.toString()))
                }
            }
        }
    }

    //-------------------------------------------------------
    // Maps
    //-------------------------------------------------------

    fun getAddresses() = uiScope.launch {
        // Unlike the checkout calls, this posts no loader event.
        val responseDirection = addressesRepository.getAddressesByUserID()

        if (responseDirection.isSuccessful) {
            responseDirection.data?.let { addresses ->
                mapMyDirections(addresses)
            }
        } else {
            mutableError.postValue(Event(responseDirection.error?.message.toString()))
        }
    }


    //-------------------------------------------------------
    // Cards
    //-------------------------------------------------------

    fun getMyCards() = uiScope.launch {
        // The list is cleared only on success before remapping, so repeated calls do not duplicate
        // cards. A failure keeps the old items.
        val response = cardsRepository.getMyCards()

        if (response.isSuccessful) {
            response.data?.let { cards ->
                myCardsList.clear()
                mapCards(cards)
            }
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }

    /**
     * The first card is shown as selected and its id becomes cardToken. An empty list posts an
     * empty list and leaves cardToken unchanged.
     */
    private fun mapCards(cards: List<CardResponse>) {
        cards.forEachIndexed { index, card ->
            if (index == 0) cardToken = card.id
            myCardsList.add(
                CardIVT(
                    card.id,
                    card.numberCard,
                    index == 0,
                    { selectCard(it) })
            )
        }
        mutableMyCards.postValue(Event(myCardsList))
    }

    fun addCard(checkoutId: String, groupId: String) = uiScope.launch {
        // The reference sent is the CHECKOUT_GROUP prefix followed by checkoutId, "_" and groupId;
        // for checkoutId "a1" and groupId "7" the suffix is "a1_7". The checkoutId parameter
        // shadows the stored field.
        val response = cardsRepository.postAddCard(AddCardsDirections.CHECKOUT_GROUP.value + checkoutId + "_" + groupId)

        if (response.isSuccessful) {
            response.data?.let { cards ->
                mutableUrlAddCard.postValue(Event(cards))
            }
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }

    /**
     * Marks only the item whose id matches as selected, then reposts the list. The cast holds
     * because only mapCards adds items, and it adds only CardIVT.
     */
    private fun selectCard(item: CardIVT) {
        cardToken = item.id
        myCardsList.forEach { (it as CardIVT).isSelected = it.id == item.id }
        mutableMyCards.postValue(Event(myCardsList))
    }

    //-------------------------------------------------------
    // Maps
    //-------------------------------------------------------
    private fun mapMyDirections(data: List<SaveAddress>) {
        // Every default address posts directionSelected. If several arrive in one batch, LiveData
        // may deliver only the last value posted before the main thread runs.
        val addresses = data.map {
            if (it.default) {
                mutableDirectionSelected.postValue(Event(LatLng(it.gis.lat, it.gis.lng)))
            }

            // A null id becomes 0. The subtitle joins address2, city and zip, so "B", "C" and
            // "10101" give "B, C, 10101".
            DirectionIVT(
                it.id ?: 0,
                it.address1,
                "${it.address2}, ${it.city}, ${it.zip}",
                it.default,
                LatLng(it.gis.lat, it.gis.lng),
                onPreferred = { selectAddress(it) },
                onEdit = { },
                onDelete = { }
            )
        }

        // Replaces the list so that selectAddress works on the items that were just posted.
        myDirectionsList = addresses.toMutableList()

        mutableMyDirections.postValue(Event(myDirectionsList))
    }

    /**
     * Updates the UI first and then tells the server, using the id as a string. A failure posts an
     * error but leaves the new preferred flag and selected position in place.
     */
    private fun selectAddress(item: DirectionIVT) = uiScope.launch {
        myDirectionsList.forEach { (it as DirectionIVT).preferred = it.id == item.id }
        mutableMyDirections.postValue(Event(myDirectionsList))
        mutableDirectionSelected.postValue(Event(item.latLng))

        val checkout = ShippingCheckoutBody(item.id.toString(), checkoutId)
        val response = checkoutRepository.updateAddressCheckout(checkout)

        if (response.isSuccessful) {
            // The successful response body is not used.
            response.data?.let { data ->

            }
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }

    /**
     * Passes straight through to the repository. The caller gets the NetworkResource and must
     * handle failure itself, since nothing is posted.
     */
    suspend fun applyCoupon(
        orderNumber: String,
        couponCode: String
    ): NetworkResource<ApplyCouponResponse?> {
        return checkoutRepository.applyCoupon(orderNumber, couponCode)
    }

    /**
     * Like applyCoupon, this only forwards to the repository and posts nothing.
     */
    suspend fun addInvoice(
        orderNumber: String,
        invoiceBody: AddInvoiceBody
    ): NetworkResource<InvoiceResponse?> {
        return checkoutRepository.addInvoice(orderNumber, invoiceBody)
    }

    /**
     * Like applyCoupon, the result goes straight back to the caller.
     */
    suspend fun addPicker(orderNumber: String, pickerBody: PickerBody): NetworkResource<PickerResponse?> {
        return checkoutRepository.addPicker(orderNumber, pickerBody)
    }

    /**
     * A failure is reported through error, as the other calls here do.
     */
    fun completeOrder(token: String, installments: Int) = uiScope.launch {
        // Success posts nothing, so callers see only failures, through error.
        val response = checkoutRepository.completeOrder(token, installments)
        if (!response.isSuccessful) mutableError.postValue(Event(response.error?.message.toString()))
    }

    /**
     * The three lists are emptied before the request. During loading, and after a failure,
     * showOrdersProgress posts an empty list.
     */
    suspend fun getMyOrders() = uiScope.launch {
        ordersList.clear()
        ordersProgressList.clear()
        ordersSendList.clear()

        val response = checkoutRepository.getMyOrders()

        if (response.isSuccessful) {
            response.data?.let { data ->
                mapOrdersData(data.edges)
            }
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }

    /**
     * Each order becomes an OrderIVT whose click posts its orderId to navigateDetail. A missing
     * metafield is treated as an empty type, which getOrderType labels as individual.
     */
    private fun mapOrdersData(data: List<Edges>) {
        ordersList.addAll(data.map { order ->
            OrderIVT(
                order.node.id.toString(),
                order.node.name,
                order.node.createdAt,
                order.node.lineItems.edges.map { it.node.name },
                getOrderType(order.node.metafield?.value ?: ""),
                order.node.totalPriceSet.shopMoney.amount.toDouble(),
                order.node.closed,
                getOrderTag(order.node)
            ) {
                mutableNavigateDetail.postValue(Event(it.orderId))
            }
        })

        // The full list is posted before it is split, so orders reaches observers before
        // ordersByStatus.
        mutableOrders.postValue(Event(ordersList))

        // Splits the orders by their inProgress flag into the two status lists. A flag with no
        // orders simply adds nothing.
        ordersList.groupBy { (it as OrderIVT).inProgress }.forEach { (key, value ) ->
            if (key) {
                ordersProgressList.addAll(value)
            } else {
                ordersSendList.addAll(value)
            }
        }

        // The in-progress list is shown by default after each load.
        mutableOrdersByStatus.postValue(Event(ordersProgressList))
    }

    /**
     * True only for an order that is not cancelled, not closed and has no fulfillments. Example:
     * open, not cancelled, with one fulfillment gives false; a closed order always gives false.
     */
    private fun getOrderTag(order: Node): Boolean {
        return if (order.cancelledAt == null && !order.closed) {
            order.fulfillments.isEmpty()
        } else {
            false
        }
    }

    /**
     * complete = true selects ordersProgressList and false selects ordersSendList, using the lists
     * built by the last getMyOrders.
     */
    fun showOrdersProgress(complete: Boolean) {
        mutableOrdersByStatus.postValue(Event(if (complete) ordersProgressList else ordersSendList))
    }

    /**
     * Only exact GROUP or SUPER values get their own labels. Every other value, including an empty
     * one, gets the individual label.
     */
    private fun getOrderType(type: String): String {
        return when {
            type == OrderType.GROUP.value -> ShopyApplication.appContext.getString(R.string.group_purchase)
            type == OrderType.SUPER.value -> ShopyApplication.appContext.getString(R.string.super_group_purchase)
            else -> ShopyApplication.appContext.getString(R.string.individual_purchase)
        }
    }

    /**
     * Posts the order response unmapped for the detail screen.
     */
    suspend fun getOrder(id: String) = uiScope.launch {
        val response = checkoutRepository.getOrder(id)

        if (response.isSuccessful) {
            response.data?.let { data ->
                mutableOrderDetails.postValue(Event(data))
            }
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }

    /**
     * These navigation calls only post one-shot events and call no repository.
     */
    fun goHome() = mutableGoHome.postValue(Event(true))
    fun goOrder() = mutableGoOrder.postValue(Event(true))

    fun goGroupDetails(groupId: String) = mutableGoGroupDetails.postValue(Event(groupId))
}
