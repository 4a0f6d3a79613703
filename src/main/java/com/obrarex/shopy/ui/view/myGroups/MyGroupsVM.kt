/*
 * Backs the group screens: it lists the user's groups, shows one group's details, and starts
 * checkout or a payment retry for a group. getMyGroups fetches the groups and turns each into a
 * ProductMyGroupIVT row. It posts the full list, and also an active list (created, waiting, in
 * progress) and a complete list (completed, canceled), which showGroupsComplete switches between.
 * getGroupDetails sets groupType, posts participants and starts a product fetch that fills
 * cartBody and the share link. directCheckout needs both groupType and cartBody, and addNewPayment
 * needs the cardToken that loadMyCards or a card click sets. Every request runs in uiScope, and
 * results reach the UI through LiveData wrapped in Event.
 */
package com.obrarex.shopy.ui.view.myGroups

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrarex.shopy.R
import com.obrarex.shopy.app.Event
import com.obrarex.shopy.app.ShopyApplication
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.CardResponse
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.GroupMembers
import com.obrarex.shopy.data.network.api.model.response.success.GroupType
import com.obrarex.shopy.data.network.api.model.response.success.GroupsStatusValues
import com.obrarex.shopy.data.network.api.model.response.success.Product
import com.obrarex.shopy.data.network.api.model.response.success.RetryPaymentBody
import com.obrarex.shopy.data.network.api.model.response.success.ShareBody
import com.obrarex.shopy.data.network.api.model.response.success.ShareQueries
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.data.network.api.model.response.success.ShopMoney
import com.obrarex.shopy.data.network.api.model.response.success.addresses.Province
import com.obrarex.shopy.data.network.api.model.response.success.addresses.SaveAddress
import com.obrarex.shopy.data.repository.AddressesRepository
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.data.repository.CardsRepository
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.data.repository.HomeRepository
import com.obrarex.shopy.data.repository.OrderRepository
import com.obrarex.shopy.data.repository.ProductRepository
import com.obrarex.shopy.internal.extensions.toNaturalFormat
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableItemViewType
import com.obrarex.shopy.ui.adapter.bindableAdapter.CardIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.GroupParticipantIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductMyGroupIVT
import com.obrarex.shopy.ui.view.AddCardsDirections
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Each public method calls one of these seven repositories and reports through the LiveData below.
 * Failed responses go to error.
 */
class MyGroupsVM(
    private val userRepository: AuthenticationRepository,
    private val orderRepository: OrderRepository,
    private val homeRepository: HomeRepository,
    private val productRepository: ProductRepository,
    private val checkoutRepository: CheckoutRepository,
    private val addressesRepository: AddressesRepository,
    private val cardsRepository: CardsRepository
) : ViewModel() {

    /**
     * Under a SupervisorJob, a failing child coroutine does not cancel its siblings or the scope,
     * so one failed request leaves later launches working.
     */
    private val viewModelJob = SupervisorJob()
    /**
     * Coroutines start on the main dispatcher, and results are still published with postValue.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Read synchronously through user.value to compare user IDs. When no user is loaded, userID is
     * null, so owner and member comparisons match only a null ID.
     */
    val user = userRepository.userLiveData

    /**
     * Carries failure responses and also informational messages. addNewPayment posts a success
     * message here with code 0.
     */
    private val mutableError = MutableLiveData<Event<MainErrorResponse>>()
    val error: LiveData<Event<MainErrorResponse>>
        get() = mutableError

    /**
     * getMyGroups posts true before its request and false after the response, whatever the
     * outcome. directCheckout posts true, and addNewPayment posts false after a successful retry.
     */
    private val mutableLoader = MutableLiveData<Event<Boolean>>()
    val loader: LiveData<Event<Boolean>>
        get() = mutableLoader

    // ========================= GROUPS BY STATUS =============================================================================================

    private val myGroupsListData = arrayListOf<BindableItemViewType>()

    /**
     * Posts the backing ArrayList itself rather than a copy, so the clear() call at the next load
     * also empties the list observers hold.
     */
    private val mutableMyGroupsData = MutableLiveData<List<BindableItemViewType>>()
    val myGroupsData: LiveData<List<BindableItemViewType>>
        get() = mutableMyGroupsData

    /**
     * Turns the loader on, empties every group list, fetches, then turns the loader off before
     * checking success. A successful response with null data leaves only the empty status list
     * that clear() posted.
     */
    fun getMyGroups() = uiScope.launch {
        mutableLoader.postValue(Event(true))
        // Clearing before the request keeps repeated calls from appending duplicate rows to the
        // accumulated lists.
        clear()
        homeRepository.getMyGroups().apply {
            mutableLoader.postValue(Event(false))

            if (this.isSuccessful) {
                data?.let {
                    mapGroups(it)
                }
            } else mutableError.postValue(Event(this.error))
        }
    }

    /**
     * Empties the three row lists and posts a fresh empty list, so the status view shows nothing
     * until mapGroups fills it again.
     */
    private fun clear() {
        myGroupsListData.clear()
        myGroupsListActiveData.clear()
        myGroupsListCompleteData.clear()
        mutableMyGroupsByStatusData.postValue(arrayListOf())
    }

    /**
     * Builds rows twice from the same response: once for the full list and once per status bucket.
     * Each bucket uses the same field mapping and the same click handler.
     */
    private fun mapGroups(response: List<GroupData>) {
        myGroupsListData.addAll(response.map {
            // iCreator is true when the group owner equals the loaded user's ID. Image and prices
            // come from the first image edge and the first variant edge, and first() throws if
            // either list is empty. Clicking a row posts its group ID to navigateToDetailsGroup.
            ProductMyGroupIVT(
                iCreator = it.owner == user.value?.userID,
                groupId = it.id,
                creatorName = it.ownerFullName,
                validGroupUntil = it.createAt.toNaturalFormat(),
                creatorImage = it.ownerImage ?: "",
                status = it.status,
                productImage = it.productInfo.images.edges.first().node.src,
                productName = it.productInfo.title,
                individualPrice = it.productInfo.variants.edges.first().node.price.amount.toDouble(),
                groupPrice = it.productInfo.variants.edges.first().node.metafield?.let {
                    // The metafield value holds a JSON-encoded ShopMoney, and its amount becomes
                    // groupPrice. With no metafield, groupPrice is 0.
                    val shopMoney = Gson().fromJson(it.value, ShopMoney::class.java)
                    // For example, a ShopMoney amount of "25.00" gives a groupPrice of 25.0.
                    shopMoney.amount.toDouble()
                } ?: 0.0
            ) { idGroup -> mutableNavigateToDetailsGroup.postValue(Event(idGroup)) }
        })
        // Posted before the status buckets are filled, so the full list reaches observers first.
        mutableMyGroupsData.postValue(myGroupsListData)

        // groupBy keeps statuses in the order they first appear and keeps response order within
        // each status. Statuses [WAITING, CREATED, WAITING] give an active list of both WAITING
        // rows, then the CREATED row.
        val groupedList = response.groupBy { it.status }
        groupedList.keys.forEach {
            when (it) {
                // CREATED, WAITING and PROGRESS all go to the active list. The same row mapping is
                // repeated in each branch.
                GroupsStatusValues.CREATED.value -> {
                    myGroupsListActiveData.addAll(groupedList.getValue(it).map { data ->
                        ProductMyGroupIVT(
                            iCreator = data.owner == user.value?.userID,
                            groupId = data.id,
                            creatorName = data.ownerFullName,
                            validGroupUntil = data.createAt.toNaturalFormat(),
                            creatorImage = data.ownerImage ?: "",
                            status = data.status,
                            productImage = data.productInfo.images.edges.first().node.src,
                            productName = data.productInfo.title,
                            individualPrice = data.productInfo.variants.edges.first().node.price.amount.toDouble(),
                            groupPrice = data.productInfo.variants.edges.first().node.metafield?.let {
                                val shopMoney = Gson().fromJson(it.value, ShopMoney::class.java)
                                shopMoney.amount.toDouble()
                            } ?: 0.0
                        ) { idGroup -> mutableNavigateToDetailsGroup.postValue(Event(idGroup)) }
                    })
                }
                GroupsStatusValues.WAITING.value -> {
                    myGroupsListActiveData.addAll(groupedList.getValue(it).map { data ->
                        ProductMyGroupIVT(
                            iCreator = data.owner == user.value?.userID,
                            groupId = data.id,
                            creatorName = data.ownerFullName,
                            validGroupUntil = data.createAt.toNaturalFormat(),
                            creatorImage = data.ownerImage ?: "",
                            status = data.status,
                            productImage = data.productInfo.images.edges.first().node.src,
                            productName = data.productInfo.title,
                            individualPrice = data.productInfo.variants.edges.first().node.price.amount.toDouble(),
                            groupPrice = data.productInfo.variants.edges.first().node.metafield?.let {
                                val shopMoney = Gson().fromJson(it.value, ShopMoney::class.java)
                                shopMoney.amount.toDouble()
                            } ?: 0.0
                        ) { idGroup -> mutableNavigateToDetailsGroup.postValue(Event(idGroup)) }
                    })
                }
                GroupsStatusValues.PROGRESS.value -> {
                    myGroupsListActiveData.addAll(groupedList.getValue(it).map { data ->
                        ProductMyGroupIVT(
                            iCreator = data.owner == user.value?.userID,
                            groupId = data.id,
                            creatorName = data.ownerFullName,
                            validGroupUntil = data.createAt.toNaturalFormat(),
                            creatorImage = data.ownerImage ?: "",
                            status = data.status,
                            productImage = data.productInfo.images.edges.first().node.src,
                            productName = data.productInfo.title,
                            individualPrice = data.productInfo.variants.edges.first().node.price.amount.toDouble(),
                            groupPrice = data.productInfo.variants.edges.first().node.metafield?.let {
                                val shopMoney = Gson().fromJson(it.value, ShopMoney::class.java)
                                shopMoney.amount.toDouble()
                            } ?: 0.0
                        ) { idGroup -> mutableNavigateToDetailsGroup.postValue(Event(idGroup)) }
                    })
                }
                // COMPLETED and CANCELED go to the complete list. Any other status appears only in
                // the full list, because the else branch adds nothing.
                GroupsStatusValues.COMPLETED.value -> {
                    myGroupsListCompleteData.addAll(groupedList.getValue(it).map { data ->
                        ProductMyGroupIVT(
                            iCreator = data.owner == user.value?.userID,
                            groupId = data.id,
                            creatorName = data.ownerFullName,
                            validGroupUntil = data.createAt.toNaturalFormat(),
                            creatorImage = data.ownerImage ?: "",
                            status = data.status,
                            productImage = data.productInfo.images.edges.first().node.src,
                            productName = data.productInfo.title,
                            individualPrice = data.productInfo.variants.edges.first().node.price.amount.toDouble(),
                            groupPrice = data.productInfo.variants.edges.first().node.metafield?.let {
                                val shopMoney = Gson().fromJson(it.value, ShopMoney::class.java)
                                shopMoney.amount.toDouble()
                            } ?: 0.0
                        ) { idGroup -> mutableNavigateToDetailsGroup.postValue(Event(idGroup)) }
                    })
                }
                GroupsStatusValues.CANCELED.value -> {
                    myGroupsListCompleteData.addAll(groupedList.getValue(it).map { data ->
                        ProductMyGroupIVT(
                            iCreator = data.owner == user.value?.userID,
                            groupId = data.id,
                            creatorName = data.ownerFullName,
                            validGroupUntil = data.createAt.toNaturalFormat(),
                            creatorImage = data.ownerImage ?: "",
                            status = data.status,
                            productImage = data.productInfo.images.edges.first().node.src,
                            productName = data.productInfo.title,
                            individualPrice = data.productInfo.variants.edges.first().node.price.amount.toDouble(),
                            groupPrice = data.productInfo.variants.edges.first().node.metafield?.let {
                                val shopMoney = Gson().fromJson(it.value, ShopMoney::class.java)
                                shopMoney.amount.toDouble()
                            } ?: 0.0
                        ) { idGroup -> mutableNavigateToDetailsGroup.postValue(Event(idGroup)) }
                    })
                }
                else -> {}
            }
        }
        // The status view starts on the active list. showGroupsComplete(true) switches it to the
        // complete list without refetching.
        mutableMyGroupsByStatusData.postValue(myGroupsListActiveData)
    }

    // ================================== DETAILS GROUP ===================================================================================================

    private val myGroupsListActiveData = arrayListOf<BindableItemViewType>()
    /**
     * Filled only by mapGroups, emptied by clear(), and chosen between by showGroupsComplete.
     */
    private val myGroupsListCompleteData = arrayListOf<BindableItemViewType>()

    /**
     * Receives an empty list from clear(), the active list after mapping, or whichever list
     * showGroupsComplete picks.
     */
    private val mutableMyGroupsByStatusData = MutableLiveData<List<BindableItemViewType>>()
    val myGroupsByStatusData: LiveData<List<BindableItemViewType>>
        get() = mutableMyGroupsByStatusData

    /**
     * Receives the raw GroupData for a group once getGroupDetails succeeds.
     */
    private val mutableGroupData = MutableLiveData<Event<GroupData>>()
    val groupData: LiveData<Event<GroupData>>
        get() = mutableGroupData

    /**
     * Receives a group ID whenever a group row is clicked, in either the full list or a status
     * list.
     */
    private val mutableNavigateToDetailsGroup = MutableLiveData<Event<String>>()
    val navigateToDetailsGroup: LiveData<Event<String>>
        get() = mutableNavigateToDetailsGroup

    /**
     * Receives the product fetched for the open group.
     */
    private val mutableProductDetailsData = MutableLiveData<Event<Product>>()
    val productDetailsData: LiveData<Event<Product>>
        get() = mutableProductDetailsData

    /**
     * Receives one status tile followed by one row per group member.
     */
    private val mutableParticipants = MutableLiveData<Event<List<BindableItemViewType>>>()
    val participants: LiveData<Event<List<BindableItemViewType>>>
        get() = mutableParticipants

    /**
     * Holds the first variant of the group's product with quantity 1. It stays null until
     * getProduct gets data, and directCheckout does nothing while it is null.
     */
    private var cartBody: CartBody? = null

    /**
     * Receives the short link generated from the group's share body.
     */
    private val mutableShareLink = MutableLiveData<Event<String>>()
    val shareLink: LiveData<Event<String>>
        get() = mutableShareLink

    /**
     * Receives the user's saved addresses.
     */
    private val mutableMyDirections = MutableLiveData<Event<List<SaveAddress>>>()
    val myDirections: LiveData<Event<List<SaveAddress>>>
        get() = mutableMyDirections

    /**
     * Receives the province list for the address form.
     */
    private val mutableProvinces = MutableLiveData<Event<List<Province>>>()
    val provinces: LiveData<Event<List<Province>>>
        get() = mutableProvinces

    /**
     * Posted true once addAddress succeeds.
     */
    private val mutableAddDirection = MutableLiveData<Event<Boolean>>()
    val addDirection: LiveData<Event<Boolean>>
        get() = mutableAddDirection

    /**
     * Posted true when the invite tile in the participant list is clicked.
     */
    private val mutableNativeShare = MutableLiveData<Event<Boolean>>()
    val nativeShare: LiveData<Event<Boolean>>
        get() = mutableNativeShare

    /**
     * Shipping-rate value derived from the open group's type. It stays "" until getGroupDetails
     * succeeds and is passed unchanged to directCheckout.
     */
    private var groupType: String = ""

    /**
     * Receives the pair (group ID, checkout ID) after directCheckout succeeds.
     */
    private val mutableGoToCheckoutJoin = MutableLiveData<Event<Pair<String, String>>>()
    val goToCheckoutJoin: LiveData<Event<Pair<String, String>>>
        get() = mutableGoToCheckoutJoin


    /**
     * Contains only CardIVT rows, since selectCard casts every element to CardIVT.
     */
    private val myCardsList = arrayListOf<BindableItemViewType>()

    private val mutableMyCards = MutableLiveData<Event<List<BindableItemViewType>>>()
    val myCards: LiveData<Event<List<BindableItemViewType>>>
        get() = mutableMyCards

    /**
     * Receives the URL returned for adding a card.
     */
    private val mutableUrlAddCard = MutableLiveData<Event<String>>()
    val urlAddCard: LiveData<Event<String>>
        get() = mutableUrlAddCard

    /**
     * ID of the card that addNewPayment charges. mapCards sets it to the first card, and
     * selectCard replaces it with the clicked card.
     */
    private var cardToken: String? = null


    /**
     * Order matters inside the success branch: groupType is set before anything else so a later
     * directCheckout uses it. Participants are then mapped from the same response. Failure posts
     * only an error.
     */
    fun getGroupDetails(id: String) = uiScope.launch {
        orderRepository.getGroupDetails(id).also {
            if (it.isSuccessful) {
                it.data?.let { data ->

                    groupType = groupIsSuper(data.type)

                    mutableGroupData.postValue(Event(data))

                    mapParticipants(data.status, data.groupMembers, data.minMembers)

                    // Launches a separate coroutine and returns at once, so cartBody, product
                    // details and the share link arrive after this method finishes.
                    getProduct(id, data.ownerFullName, data.productId)

                }
            } else mutableError.postValue(Event(it.error))
        }
    }

    /**
     * Acts only when data is present and posts no error otherwise. On success it sets cartBody,
     * posts the product, and then requests a share link.
     */
    private fun getProduct(groupId: String, groupCreator: String, id: String) = uiScope.launch {
        productRepository.getProduct(id).let {
            it.data?.let { data ->
                cartBody = CartBody(data.product.variants.edges.first().node.id, 1)
                mutableProductDetailsData.postValue(Event(data.product))
                // The share body needs the product's description and first image, so it can only
                // be built once the product has arrived.
                generateShareBody(groupId, groupCreator, data.product)
            }
        }
    }

    /**
     * Adds a status tile first. COMPLETED gives a complete tile, CANCELED gives an incomplete
     * tile, and any other status gives an invite tile whose click posts nativeShare. Every member
     * then adds one row.
     */
    private fun mapParticipants(
        status: String,
        members: List<GroupMembers>,
        minMembers: Int
    ) {
        val groupMemberList = arrayListOf<BindableItemViewType>()
        if (status == GroupsStatusValues.COMPLETED.value) {
            groupMemberList.add(
                GroupParticipantIVT(
                    GroupStatus.COMPLETE.value ?: "",
                    ShopyApplication.appContext.getString(R.string.complete_title) ?: "X",
                    "X"
                )
            )
        } else if (status == GroupsStatusValues.CANCELED.value) {
            groupMemberList.add(
                GroupParticipantIVT(
                    GroupStatus.INCOMPLETE.value ?: "",
                    ShopyApplication.appContext.getString(R.string.incomplete_title) ?: "X",
                    "X"
                )
            )
        } else {
            groupMemberList.add(
                GroupParticipantIVT(
                    GroupStatus.INVITE.value,
                    ShopyApplication.appContext.getString(R.string.invite_title),
                    "X"
                ) {
                    mutableNativeShare.postValue(Event(true))
                }
            )
        }

        // The Elvis binds only to the else branch. The current user is labelled with R.string.yo,
        // and any other member uses nameUser, or "X" when that is null. The raw nameUser is passed
        // as the third argument.
        groupMemberList.addAll(members.map {
            GroupParticipantIVT(
                it.imageUserId ?: "",
                if (it.userId == user.value?.userID) ShopyApplication.appContext.getString(R.string.yo) else it.nameUser
                    ?: "X",
                it.nameUser
            )
        })

        // Posted as a new list on each call, so earlier participant lists are not mutated.
        mutableParticipants.postValue(Event(groupMemberList))
    }

    /**
     * Reposts one of the two lists mapGroups already built. Before any load, both lists are empty.
     */
    fun showGroupsComplete(complete: Boolean) {
        mutableMyGroupsByStatusData.postValue(if (complete) myGroupsListCompleteData else myGroupsListActiveData)
    }

    /**
     * The link query is "?" + the GROUP query key + "=" + the group ID, so group "abc" gives "?" +
     * key + "=abc". The title is a fixed Spanish prefix followed by the creator's name.
     */
    private fun generateShareBody(groupId: String, groupCreator: String, product: Product) {
        generateShareLink(
            ShareBody(
                "?" + ShareQueries.GROUP.value + "=" + groupId,
                "Grupo creado por " + groupCreator,
                product.description,
                product.images.edges.first().node.src
            )
        )
    }

    /**
     * Success with data posts the link's shortLink, and failure posts the response error.
     */
    private fun generateShareLink(shareBody: ShareBody) = uiScope.launch {
        productRepository.generateShareLink(shareBody).also {
            if (it.isSuccessful) {
                it.data?.let { data -> mutableShareLink.postValue(Event(data.shortLink)) }
            } else mutableError.postValue(Event(it.error))
        }
    }

    /**
     * Does nothing, not even showing the loader, unless getProduct has already set cartBody. The
     * checkout uses the groupType saved by getGroupDetails.
     */
    fun directCheckout(groupId: String) = uiScope.launch {
        cartBody?.let {
            mutableLoader.postValue(Event(true))
            checkoutRepository.directCheckout(groupId, groupType, it).also { result ->
                if (result.isSuccessful) {
                    result.data?.let { data ->
                        mutableGoToCheckoutJoin.postValue(
                            Event(
                                Pair(
                                    groupId,
                                    data.checkout.id
                                )
                            )
                        )
                    }
                } else mutableError.postValue(Event(result.error))
            }
        }
    }

    /**
     * A SUPER group type maps to the super-group shipping rate. Every other type, including the
     * empty string, maps to the ordinary group rate.
     */
    private fun groupIsSuper(type: String): String {
        return if (type == GroupType.SUPER.value) ShippingRatesValues.SUPER_GROUP.value else ShippingRatesValues.GROUP.value
    }

    /**
     * Posts the current user's addresses on success, or the error on failure.
     */
    fun getAddresses() = uiScope.launch {
        addressesRepository.getAddressesByUserID().also {
            if (it.isSuccessful) {
                it.data?.let { data ->
                    mutableMyDirections.postValue(Event(data))
                }
            } else mutableError.postValue(Event(it.error))
        }
    }

    /**
     * Posts only the provinces field of the response.
     */
    fun loadProvinces() = uiScope.launch {
        addressesRepository.listProvinces().also {
            if (it.isSuccessful) {
                it.data?.let { data ->
                    mutableProvinces.postValue(Event(data.provinces))
                }
            } else mutableError.postValue(Event(it.error))
        }
    }

    /**
     * Posts true on success. The new address is not returned, so callers reload with getAddresses.
     */
    fun addAddress(address: AddressEntity) = uiScope.launch {
        addressesRepository.addAddress(address).also {
            if (it.isSuccessful) {
                mutableAddDirection.postValue(Event(true))
            } else mutableError.postValue(Event(it.error))
        }
    }

    /**
     * Clears the old cards only when new data arrives. A failed request keeps the previous list
     * and cardToken.
     */
    fun loadMyCards() = uiScope.launch {
        cardsRepository.getMyCards().also {
            if (it.isSuccessful) {
                it.data?.let { data ->
                    myCardsList.clear()
                    mapCards(data)
                }
            } else mutableError.postValue(Event(it.error))
        }
    }
    /**
     * Preselects the first card and sets cardToken to it. With cards [A, B], A is selected and
     * cardToken becomes A.id. An empty list posts nothing new and leaves cardToken unchanged.
     */
    private fun mapCards(cards: List<CardResponse>) {
        myCardsList.addAll(cards.mapIndexed { index, card ->
            if (index == 0) cardToken = card.id
            // Clicking a card calls selectCard with that row.
            CardIVT(card.id, card.numberCard, index == 0) {
                selectCard(it)
            }
        }
        )
        mutableMyCards.postValue(Event(myCardsList))
    }

    /**
     * The request path is the group-details direction value with the group ID appended. Success
     * posts the URL the server returns.
     */
    fun addCard(groupId: String) = uiScope.launch {
        cardsRepository.postAddCard(AddCardsDirections.GROUP_DETAILS_.value + groupId).also {
            if (it.isSuccessful) {
                it.data?.let { data ->
                    mutableUrlAddCard.postValue(Event(data))
                }
            } else mutableError.postValue(Event(it.error))
        }
    }

    /**
     * After this runs, exactly the clicked card, matched by id, is selected. The same list
     * instance is reposted so the adapter redraws its selection.
     */
    private fun selectCard(item: CardIVT) {
        cardToken = item.id
        myCardsList.forEach {
            val mapItem = (it as CardIVT)
            mapItem.isSelected = mapItem.id == item.id
        }
        mutableMyCards.postValue(Event(myCardsList))
    }
    /**
     * Requires a non-empty cardToken, otherwise it posts the canceled-payment message instead.
     * Success posts the payment-in-progress message through error with code 0 and turns the loader
     * off.
     */
    fun addNewPayment(groupId: String) = uiScope.launch {
        if (!cardToken.isNullOrEmpty()) {
            val body = RetryPaymentBody(idCardToken = cardToken.toString(), groupId = groupId)
            cardsRepository.postRetryPayment(body).also {
                if (it.isSuccessful) {
                    mutableError.postValue(
                        Event(
                            MainErrorResponse(
                                0,
                                ShopyApplication.appContext.getString(R.string.payment_progress)
                            )
                        )
                    )
                    mutableLoader.postValue(Event(false))
                } else mutableError.postValue(Event(it.error))
            }
        } else mutableError.postValue(
            Event(
                MainErrorResponse(
                    0,
                    ShopyApplication.appContext.getString(R.string.add_card_payment_canceled)
                )
            )
        )
    }
}
