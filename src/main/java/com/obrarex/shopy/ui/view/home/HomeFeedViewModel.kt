/*
 * Builds and holds the state for the home feed, the groups list, variant picking, direct group
 * checkout and the address flow, and exposes each result as LiveData for the screens to observe.
 * Network calls go through the four repositories inside coroutines on uiScope. Each response is
 * mapped into BindableItemViewType rows whose click lambdas post back into this view model's
 * LiveData. The server's configOrder sets the feed order, while the groups screen keeps its raw
 * GroupData so the filter chips can rebuild the visible list without a new request. A variant must
 * be clicked or drafted into cartBodyGroup before directCheckout will call the checkout
 * repository.
 */
package com.obrarex.shopy.ui.view.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrarex.shopy.R
import com.obrarex.shopy.app.Event
import com.obrarex.shopy.app.ShopyApplication
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.data.db.entity.UserEntity
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.Category
import com.obrarex.shopy.data.network.api.model.response.success.Edges
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.GroupMembers
import com.obrarex.shopy.data.network.api.model.response.success.GroupType
import com.obrarex.shopy.data.network.api.model.response.success.HomeFeedResponse
import com.obrarex.shopy.data.network.api.model.response.success.OptionsSearch
import com.obrarex.shopy.data.network.api.model.response.success.OptionsValues
import com.obrarex.shopy.data.network.api.model.response.success.ProductMetafieldValue
import com.obrarex.shopy.data.network.api.model.response.success.ShopMoney
import com.obrarex.shopy.data.network.api.model.response.success.addresses.SaveAddress
import com.obrarex.shopy.data.repository.AddressesRepository
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.data.repository.HomeRepository
import com.obrarex.shopy.internal.extensions.groupTimeLeft
import com.obrarex.shopy.internal.extensions.toNaturalFormat
import com.obrarex.shopy.ui.adapter.bindableAdapter.BannerIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.BannerListIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableItemViewType
import com.obrarex.shopy.ui.adapter.bindableAdapter.CategoryIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.CategoryListIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.FiltersGroupIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.ParticipantIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductGroupIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductGroupListIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductListIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.SimpleTextsIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.VariantsIVT
import com.obrarex.shopy.ui.view.product.VendorFilters
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The lists listData, variantsList and groupsListData are reused across calls and posted as the
 * same instances, so every rebuild clears them first.
 */
class HomeFeedViewModel(
    private val homeRepository: HomeRepository,
    private val repository: AuthenticationRepository,
    private val checkoutRepository: CheckoutRepository,
    private val addressesRepository: AddressesRepository
) : ViewModel() {

    /**
     * SupervisorJob keeps one failed launch from cancelling its sibling coroutines, and onCleared
     * cancels this job to stop them all.
     */
    private val viewModelJob = SupervisorJob()
    /**
     * Coroutines start on the main thread, and every result is still delivered through postValue.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Cached current user id, refreshed by myUserId(). It starts empty, and imParticipant treats
     * an empty id as no user.
     */
    private var myUserId = ""
    /**
     * Only selectVariant sets this, so calling draftCartBody() before any mapVariants throws,
     * because the lateinit property is still uninitialized.
     */
    private lateinit var variantSelected: String // ID variante seleccionada
    /**
     * Pending checkout line, always quantity 1. A variant click or draftCartBody writes it, and
     * directCheckout reads it; while it is null, directCheckout only posts the loader as hidden.
     */
    private var cartBodyGroup: CartBody? = null

    //User
    private val mutableUser = MutableLiveData<Event<UserEntity?>>()
    val user: LiveData<Event<UserEntity?>> = mutableUser

    /**
     * Posts a one-time snapshot of userLiveData's current value, which is null until that LiveData
     * holds a user; it does not keep observing.
     */
    fun verifyAuth() {
        mutableUser.postValue(Event(repository.userLiveData.value))
    }

    /**
     * Shown by directCheckout before the checkout request starts.
     */
    private val mutableLoader = MutableLiveData<Event<Boolean?>>()
    val loader: LiveData<Event<Boolean?>> = mutableLoader

    /**
     * Shared by directCheckout, getGroups and addAddress to report a failed response's message.
     */
    private val mutableError = MutableLiveData<Event<String?>>()
    val error: LiveData<Event<String?>> = mutableError

    // HOMEFEED
    private val listData: ArrayList<BindableItemViewType> = ArrayList()

    /**
     * Receives the listData instance itself after each successful fetch.
     */
    private val mutableHomeFeedResponse = MutableLiveData<List<BindableItemViewType?>>()
    val homeFeedResponse: LiveData<List<BindableItemViewType?>> = mutableHomeFeedResponse

    /**
     * Carries a product id from feed product taps and group product taps.
     */
    private val mutableNavigateProductDetail = MutableLiveData<Event<String?>>()
    val navigateProductDetail: LiveData<Event<String?>> = mutableNavigateProductDetail

    /**
     * Carries the id of a tapped category or popular brand.
     */
    private val mutableNavigateInnerShop = MutableLiveData<Event<String?>>()
    val navigateInnerShop: LiveData<Event<String?>> = mutableNavigateInnerShop

    private val mutableGoToGroups = MutableLiveData<Event<Boolean?>>()
    val goToGroups: LiveData<Event<Boolean?>> = mutableGoToGroups

    /**
     * Posted by a product list's see-all with an empty first element and the category name second.
     */
    private val mutableNavigateCategories = MutableLiveData<Event<Pair<String, String>?>>()
    val navigateCategories: LiveData<Event<Pair<String, String>?>> = mutableNavigateCategories

    /**
     * Carries the tapped group row itself, so the screen can read its ids and variants.
     */
    private val mutableJoinGroup = MutableLiveData<Event<ProductGroupIVT?>>()
    val joinGroup: LiveData<Event<ProductGroupIVT?>> = mutableJoinGroup

    /**
     * Pairs the group id passed to directCheckout with the checkout id returned by the repository.
     */
    private val mutableGoToCheckout = MutableLiveData<Event<Pair<String, String>?>>()
    val goToCheckout: LiveData<Event<Pair<String, String>?>> = mutableGoToCheckout

    /**
     * On failure nothing is posted and the previous listData stays. On success the list is cleared
     * first, so a successful response with null data posts an empty feed.
     */
    fun fetchFeed(): Job = uiScope.launch {
        val homeResponse = homeRepository.fetchHomeFeed()
        if (homeResponse.isSuccessful) {
            clearData()
            // Category ids are converted with toIntOrNull, so an id of "42" is saved as 42 and a
            // non-numeric id is saved as 0; a missing image or title becomes an empty string.
            homeResponse.data?.let {
                // The global search's categories grid reads these.
                PreferencesUtils(ShopyApplication.applicationInstance).saveHomeTaxons(Gson().toJson(
                    it.data.categories.map { c -> Category(c.node.id.toIntOrNull() ?: 0, c.node.image?.src ?: "", c.node.title ?: "") }))
                // mapData only appends to listData, so it depends on the clearData call above to
                // avoid duplicate sections.
                mapData(it)
            }
            mutableHomeFeedResponse.postValue(listData)
        }
    }

    /**
     * Empties the feed rows without posting, so observers keep the last list until the next
     * successful fetchFeed.
     */
    fun clearData() {
        listData.clear()
    }

    /**
     * Walks configOrder.orderUi in order and appends the section for each recognised key, so the
     * server decides the section order. Unknown keys add nothing, and a repeated key appends its
     * section again. Example: orderUi of BANNERS then GROUPS gives a banner carousel first, then,
     * if groups exist, a header text row and a group list.
     */
    private fun mapData(it: HomeFeedResponse) {
        it.data.also {
            for (item in it.configOrder.orderUi) {
                if (item == OrderUi.BANNERS.value) {
                    listData.add(
                        BannerListIVT(items = it.banners.map {
                            // A null banner value becomes an empty string, and a tap posts the
                            // banner's type and value as a pair to onBannerClick.
                            BannerIVT(
                                image = it.imageUrl,
                                type = it.type,
                                value = it.value ?: "",
                                onClick = { type: String, value: String ->
                                    mutableOnBannerClick.postValue(
                                        Event(type to value)
                                    )
                                }
                            )
                        })
                    )
                } else if (item == OrderUi.CATEGORY.value) {
                    // Category taps navigate by category id through navigateInnerShop, and the
                    // see-all link is hidden.
                    listData.add(
                        CategoryListIVT(
                            ShopyApplication.appContext.getString(R.string.buy_by_categorie),
                            it.categories.map {
                                CategoryIVT(
                                    id = it.node.id,
                                    title = it.node.title ?: "",
                                    image = it.node.image?.src ?: ""
                                )
                            },
                            onSeeAllClick = {

                            },
                            onItemClick = { item: CategoryIVT, position: Int ->
                                mutableNavigateInnerShop.postValue(Event(item.id))
                            },
                            showTitle = true,
                            showSeeAll = false
                        )
                    )
                } else if (item == OrderUi.GROUPS.value) {
                    // When there are no groups, both the header text and the group list are
                    // skipped.
                    if (it.groups.isNotEmpty()) {
                        listData.add(
                            SimpleTextsIVT(
                                title = ShopyApplication.appContext.getString(R.string.join_group),
                                subTitle = ShopyApplication.appContext.getString(R.string.min_people)
                            )
                        )
                        listData.add(
                            ProductGroupListIVT(
                                title = ShopyApplication.appContext.getString(R.string.grupos_trending),
                                onSeeAll = {
                                    mutableGoToGroups.postValue(Event(true))
                                },
                                showHeader = true,
                                filters = mutableListOf(),
                                filterScrollToPosition = 0,
                                showFilters = false,
                                items = it.groups.map {
                                    // The group price is read from the first variant's metafield
                                    // JSON as ShopMoney. Example: an amount of 9.50 gives a group
                                    // price of 9.5 next to the variant's own price. Without a
                                    // metafield, the regular price fills both prices. Each group
                                    // needs at least one variant edge and one image edge, because
                                    // first() throws on an empty list.
                                    val superPrice = it.productInfo.variants.edges.first().node.metafield?.let {
                                        Gson().fromJson(it.value, ShopMoney::class.java)
                                            .amount.toDouble()
                                    }
                                    // joinEnable is false when the current user's id is among the
                                    // group members, and maxParticipants takes minMembers.
                                    ProductGroupIVT(
                                        groupPrice = superPrice ?: it.productInfo.variants.edges.first().node.price.amount.toDouble(),
                                        groupId = it.id,
                                        productId = it.productId,
                                        productVariantId = it.productInfo.variants.edges.first().node.id,
                                        creatorName = it.ownerFullName,
                                        validGroupUntil = it.createAt.toNaturalFormat(),
                                        timeLeft = it.expiration.groupTimeLeft(),
                                        isSuper = productIsSuper(it.type),
                                        creatorImage = it.ownerImage ?: "",
                                        participants = it.groupMembers.map {
                                            // In the feed, a member without a name shows as "X"
                                            // and a missing image becomes an empty string.
                                            ParticipantIVT(
                                                image = it.imageUserId ?: "",
                                                name = it.nameUser ?: "X"
                                            )
                                        },
                                        joinEnable = !imParticipant(it.groupMembers),
                                        maxParticipants = it.minMembers,
                                        productImage = it.productInfo.images.edges.first().node.src,
                                        productName = it.productInfo.title,
                                        individualPrice = it.productInfo.variants.edges.first().node.price.amount.toDouble(),
                                        hasVariants = getVariants(it.productInfo.options).isEmpty(),
                                        variants = it.productInfo.variants,
                                        timerColor = R.color.brightLightBlue,
                                        onProductDetails = { productId: String ->
                                            mutableNavigateProductDetail.postValue(
                                                Event(
                                                    productId
                                                )
                                            )
                                        },
                                        onJoinClick = { group: ProductGroupIVT ->
                                            mutableJoinGroup.postValue(Event(group))
                                        }
                                    )
                                }.toMutableList()
                            )
                        )
                    }
                } else if (item == OrderUi.POPULAR_BRANDS.value) {
                    // Same row type as the category grid, filled from popularBrands; a tap also
                    // navigates through navigateInnerShop.
                    listData.add(
                        CategoryListIVT(
                            title = ShopyApplication.appContext.getString(R.string.popular_brands),
                            items = it.popularBrands.map {
                                CategoryIVT(
                                    id = it.node.id,
                                    title = it.node.title ?: "",
                                    image = it.node.image?.src ?: ""
                                )
                            },
                            onSeeAllClick = {},
                            onItemClick = { item: CategoryIVT, position: Int ->
                                mutableNavigateInnerShop.postValue(Event(item.id))
                            },
                            showTitle = true,
                            showSeeAll = false
                        )
                    )
                } else if (item == OrderUi.CATEGORY_EXTENDED.value) {
                    // Adds one product list per category. Each list's see-all posts an empty first
                    // element and that category's name.
                    listData.addAll(
                        it.categoriesWithProducts.map { it ->
                            ProductListIVT(
                                title = it.name,
                                items = it.items.map {
                                    // Nullable here: when a product's first variant has no
                                    // metafield, its groupPrice is null instead of falling back to
                                    // the regular price.
                                    val variantPrice = it.variants.edges.first().node.metafield?.let {
                                        Gson().fromJson(it.value, ShopMoney::class.java)
                                            .amount.toDouble()
                                    }
                                    // The product metafield is parsed separately for each of the
                                    // three values below. A missing metafield or a missing
                                    // groupType gives false.
                                    val sp = it.metafield?.let {
                                        Gson().fromJson(it.value, ProductMetafieldValue::class.java).groupType?.let {
                                            productIsSuper(it)
                                        }
                                    } ?: false

                                    // The elvis covers both a missing metafield and a parsed
                                    // groupType that is null, giving an empty string in either
                                    // case.
                                    val groupType = it.metafield?.let {
                                        Gson().fromJson(it.value, ProductMetafieldValue::class.java).groupType
                                    } ?: ""

                                    // Defaults to 0f both when there is no metafield and when the
                                    // parsed savingAmount is null.
                                    val priceOff = it.metafield?.let {
                                        Gson().fromJson(it.value, ProductMetafieldValue::class.java).savingAmount
                                    } ?: 0f

                                    // A product without images gets an empty image string, but it
                                    // still needs a first variant for its prices.
                                    ProductIVT(
                                        id = it.id.toString(),
                                        image = if (it.images.edges.isEmpty()) "" else it.images.edges.first().node.src,
                                        name = it.title,
                                        isSuper = sp,
                                        genre = it.vendor,
                                        individualPrice = it.variants.edges.first().node.price.amount.toDouble(),
                                        groupPrice = variantPrice,
                                        onClick = { item: ProductIVT, position: Int ->
                                            mutableNavigateProductDetail.postValue(Event(item.id))
                                        },
                                        marginStart = 0,
                                        marginTop = 10,
                                        marginEnd = 0,
                                        marginBottom = 10,
                                        savingAmount = priceOff as Float,
                                        groupType = groupType as String
                                    )
                                },
                                onSeeAllClick = {
                                    mutableNavigateCategories.postValue(
                                        Event("" to it.name)
                                    )
                                }, showSeeAll = true, showTitle = true
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Returns the first value of the last option whose name equals OptionsValues.TITLE.value, or
     * an empty string when no option matches. Example: a Size option with [S, M] plus a matching
     * option with [Default] returns "Default"; with only Size it returns empty, which sets
     * hasVariants to true. A matching option with no values throws from first().
     */
    private fun getVariants(options: List<OptionsSearch>): String {
        var variants: String = ""
        options.forEach {
            if (it.name == OptionsValues.TITLE.value) {
                variants = it.values.first()
            }
        }
        return variants
    }

    // VARIANTS PRODUCTS
    private val variantsList: ArrayList<BindableItemViewType> = ArrayList()

    /**
     * Posted by each selectVariant call, using the same list instance with the flags already
     * updated.
     */
    private val mutableVariantsListData = MutableLiveData<List<BindableItemViewType?>>()
    val variantsListData: LiveData<List<BindableItemViewType?>> = mutableVariantsListData

    /**
     * Holds the row that is currently selected, posted together with the list.
     */
    private val mutableActualVariant = MutableLiveData<VariantsIVT>()
    val actualVariant: LiveData<VariantsIVT> = mutableActualVariant

    /**
     * Rebuilds the variant rows for one product, marks a row out of stock when quantityAvailable
     * is 0, and preselects index 0. The preselection only sets variantSelected; cartBodyGroup
     * changes only on a row tap or a draftCartBody call. An empty list makes selectVariant(0)
     * throw IndexOutOfBoundsException.
     */
    fun mapVariants(variants: MutableList<Edges>) {
        variantsList.clear()
        variantsList.addAll(
            variants.map {
                VariantsIVT(
                    id = it.node.id,
                    title = it.node.title,
                    price = it.node.price.amount.toDouble(),
                    maxQuantity = it.node.quantityAvailable,
                    outStock = it.node.quantityAvailable == 0,
                    isSelected = false
                ) { item: VariantsIVT, i: Int ->
                    cartBodyGroup = CartBody(
                        merchandiseId = item.id,
                        quantity = 1
                    )
                    // The cart body is written before the selection moves, so the draft matches
                    // the row just tapped.
                    selectVariant(i)
                }
            }
        )
        selectVariant(0)
    }

    /**
     * Clears every flag and then sets one, so exactly one row is selected. The casts hold because
     * only mapVariants fills variantsList, and position must be a valid index.
     */
    private fun selectVariant(position: Int) {
        variantsList.forEach {
            (it as VariantsIVT).isSelected = false
        }
        (variantsList[position] as VariantsIVT).isSelected = true
        mutableVariantsListData.postValue(variantsList)
        mutableActualVariant.postValue(variantsList[position] as VariantsIVT)
        // Recorded after both posts; draftCartBody() without arguments reads this value.
        variantSelected = (variantsList[position] as VariantsIVT).id
    }

    /**
     * Drafts a quantity-1 line for an explicit variant id and replaces any earlier draft.
     */
    fun draftCartBody(variantId: String) {
        cartBodyGroup = CartBody(variantId, 1)
    }

    /**
     * Uses the variant last chosen through selectVariant, so mapVariants must have run first.
     */
    fun draftCartBody() {
        cartBodyGroup = CartBody(variantSelected, 1)
    }

    /**
     * Refreshes the cached id first, then returns true at the first member whose userId matches
     * it. An empty id or an empty member list gives false.
     */
    private fun imParticipant(groupMembers: List<GroupMembers>): Boolean {
        myUserId()
        if (myUserId.isEmpty()) return false
        groupMembers.forEach {
            if (myUserId == it.userId) return true
        }
        return false
    }

    /**
     * When userLiveData holds no user, myUserId is left unchanged, so a previously cached id stays
     * in place.
     */
    private fun myUserId() {
        repository.userLiveData.value?.let {
            myUserId = it.userID.toString()
        }
    }

    /**
     * Plain string equality against GroupType.SUPER.value, shared by the feed, the groups screen
     * and the product lists.
     */
    private fun productIsSuper(type: String?): Boolean {
        return type == GroupType.SUPER.value
    }

    /**
     * Cancelling viewModelJob cancels every coroutine launched on uiScope, including requests
     * still in flight.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Sends the drafted cartBodyGroup with groupId and group passed through unchanged, and reuses
     * groupId in the navigation pair.
     */
    fun directCheckout(groupId: String, group: String): Job = uiScope.launch {
        // The loader is only hidden here when nothing was started or no checkout came back
        cartBodyGroup?.let {
            mutableLoader.postValue(Event(true))
            val cartCheckoutResponse = checkoutRepository.directCheckout(
                idGroup = groupId,
                group = group,
                body = it
            )
            // When a successful response has null data, the let block evaluates to null, and that
            // is what lets the elvis below post the hidden loader.
            if (cartCheckoutResponse.isSuccessful) {
                cartCheckoutResponse.data?.also {
                    mutableGoToCheckout.postValue(
                        Event(
                            groupId to it.checkout.id
                        )
                    )
                }
            } else {
                mutableError.postValue(
                    Event(cartCheckoutResponse.error?.message.toString())
                )
            }
        } ?: mutableLoader.postValue(Event(false))
    }

    // GROUPS
    private val mutableGroupsData = MutableLiveData<List<BindableItemViewType>>()
    val groupsData: LiveData<List<BindableItemViewType>> = mutableGroupsData
    /**
     * Raw groups from the last successful getGroups. selectFilter rebuilds rows from this list, so
     * changing the filter needs no new request.
     */
    private val groupData: ArrayList<GroupData> = ArrayList()
    /**
     * Rows posted to groupsData: the header text first and, when groups exist, a single
     * ProductGroupListIVT after it.
     */
    private val groupsListData: ArrayList<BindableItemViewType> = ArrayList()

    /**
     * On success groupData is replaced before mapping, so the filters work on the same groups the
     * list shows. On failure the old groups and rows stay and only an error is posted; a success
     * with null data posts nothing.
     */
    fun getGroups(): Job = uiScope.launch {
        val response = homeRepository.getAllGroups()
        if (response.isSuccessful) {
            response.data?.let {
                groupData.clear()
                groupData.addAll(it.groups)
                mapGroups(it.categories, it.groups)
            }
        } else {
            mutableError.postValue(
                Event(response.error?.message.toString())
            )
        }
    }

    /**
     * Always posts at least the header row; the group list with its filter chips is added only for
     * a non-empty groups list. Unlike the feed, member names pass through without the "X"
     * fallback.
     */
    private fun mapGroups(filterCategories: List<String>, groups: List<GroupData>) {
        groupsListData.clear()

        groupsListData.add(
            SimpleTextsIVT(
                title = ShopyApplication.appContext.getString(R.string.join_group),
                subTitle = ShopyApplication.appContext.getString(R.string.min_people)
            )
        )

        if (groups.isNotEmpty()) {
            groupsListData.add(
                ProductGroupListIVT(
                    title = "",
                    onSeeAll = {},
                    showHeader = false,
                    filters = mapFilters(filterCategories),
                    filterScrollToPosition = 0,
                    showFilters = true,
                    items = groups.map {
                        // Same price rule as the home feed: the metafield amount when present,
                        // otherwise the first variant's regular price.
                        val superPrice = it.productInfo.variants.edges.first().node.metafield?.let {
                            Gson().fromJson(it.value, ShopMoney::class.java)
                                .amount.toDouble()
                        }
                        ProductGroupIVT(
                            groupPrice = superPrice ?: it.productInfo.variants.edges.first().node.price.amount.toDouble(),
                            groupId = it.id,
                            productId = it.productId,
                            productVariantId = it.productInfo.variants.edges.first().node.id,
                            creatorName = it.ownerFullName,
                            validGroupUntil = it.createAt.toNaturalFormat(),
                            timeLeft = it.expiration.groupTimeLeft(),
                            isSuper = productIsSuper(it.type),
                            creatorImage = it.ownerImage ?: "",
                            participants = it.groupMembers.map {
                                ParticipantIVT(
                                    image = it.imageUserId ?: "",
                                    name = it.nameUser
                                )
                            },
                            joinEnable = !imParticipant(it.groupMembers),
                            maxParticipants = it.minMembers,
                            productImage = it.productInfo.images.edges.first().node.src,
                            productName = it.productInfo.title,
                            individualPrice = it.productInfo.variants.edges.first().node.price.amount.toDouble(),
                            hasVariants = getVariants(it.productInfo.options).isEmpty(),
                            variants = it.productInfo.variants,
                            timerColor = R.color.brightLightBlue,
                            onProductDetails = { productId: String ->
                                mutableNavigateProductDetail.postValue(Event(productId))
                            },
                            onJoinClick = { group: ProductGroupIVT ->
                                mutableJoinGroup.postValue(Event(group))
                            }
                        )
                    }.toMutableList()
                )
            )
        }
        // Posted even when only the header exists, so an empty response still replaces the
        // previous rows.
        mutableGroupsData.postValue(groupsListData)
    }

    /**
     * Builds the chip row with the All chip first and selected, then one chip per category in
     * server order. Example: categories [Shoes, Bags] give position 0 All, 1 Shoes and 2 Bags, and
     * selectFilter uses that position to move the highlight. Each chip passes its empty id and its
     * adapter position to selectFilter.
     */
    private fun mapFilters(filterCategories: List<String>): MutableList<FiltersGroupIVT> {
        val filters = mutableListOf<FiltersGroupIVT>()
        filters.add(
            FiltersGroupIVT(
                id = "",
                title = VendorFilters.ALL.value,
                isSelected = true,
                onClick = { id: String, pos: Int ->
                    selectFilter(id, pos)
                }
            )
        )
        filters.addAll(
            filterCategories.map {
                FiltersGroupIVT(
                    id = "",
                    title = it,
                    isSelected = false,
                    onClick = { id: String, pos: Int ->
                        selectFilter(id, pos)
                    }
                )
            }
        )
        return filters
    }

    /**
     * Works in two phases on the same list. First it moves the selection, records the scroll
     * position and empties the items, then posts; next it refills the items from groupData and
     * posts again. position indexes the filters built by mapFilters, so it must be within that
     * list.
     */
    private fun selectFilter(filter: String, position: Int) {
        groupsListData.forEach {
            if (it is ProductGroupListIVT) {
                val data = it as ProductGroupListIVT
                data.filters.forEach {
                    it.isSelected = false
                }
                data.filters[position].isSelected = true
                data.filterScrollToPosition = position

                data.items.clear()
            }
        }
        mutableGroupsData.postValue(groupsListData)

        // The branch is chosen by comparing filter with VendorFilters.ALL.value, and both branches
        // split groupData with a boolean groupBy key.
        if (filter == VendorFilters.ALL.value) {
            // This branch adds the groups whose category differs from VendorFilters.ALL.value,
            // read from map[false]. If that key is absent, no group qualifies and the items stay
            // empty.
            val map: Map<Boolean, List<GroupData>> = groupData.groupBy {
                it.category == VendorFilters.ALL.value }
            groupsListData.forEach {
                if (it is ProductGroupListIVT) {
                    map[false]?.let { data ->
                        it.items.addAll(
                            data.map {
                                // Rows are rebuilt with the same price, participant and join rules
                                // as mapGroups, in groupData order.
                                val superPrice = it.productInfo.variants.edges.first().node.metafield?.let {
                                    Gson().fromJson(it.value, ShopMoney::class.java)
                                        .amount.toDouble()
                                }

                                ProductGroupIVT(
                                    groupPrice = superPrice ?: it.productInfo.variants.edges.first().node.price.amount.toDouble(),
                                    groupId = it.id,
                                    productId = it.productId,
                                    productVariantId = it.productInfo.variants.edges.first().node.id,
                                    creatorName = it.ownerFullName,
                                    validGroupUntil = it.createAt.toNaturalFormat(),
                                    timeLeft = it.expiration.groupTimeLeft(),
                                    isSuper = productIsSuper(it.type),
                                    creatorImage = it.ownerImage ?: "",
                                    participants = it.groupMembers.map {
                                        ParticipantIVT(
                                            image = it.imageUserId ?: "",
                                            name = it.nameUser
                                        )
                                    },
                                    joinEnable = !imParticipant(it.groupMembers),
                                    maxParticipants = it.minMembers,
                                    productImage = it.productInfo.images.edges.first().node.src,
                                    productName = it.productInfo.title,
                                    individualPrice = it.productInfo.variants.edges.first().node.price.amount.toDouble(),
                                    hasVariants = getVariants(it.productInfo.options).isEmpty(),
                                    variants = it.productInfo.variants,
                                    timerColor = R.color.brightLightBlue,
                                    onProductDetails = { productId: String ->
                                        mutableNavigateProductDetail.postValue(Event(productId))
                                    },
                                    onJoinClick = { group: ProductGroupIVT ->
                                        mutableJoinGroup.postValue(Event(group))
                                    }
                                )
                            }.toMutableList()
                        )
                    }
                }
            }
        } else {
            // Only groups whose category equals filter are kept, read from map[true]. Example:
            // groups in Shoes, Bags and Shoes with filter Shoes add two rows, in groupData order.
            val map: Map<Boolean, List<GroupData>> = groupData.groupBy {
                it.category == filter }
            groupsListData.forEach {
                if (it is ProductGroupListIVT) {
                    map[true]?.let { data ->
                        it.items.addAll(
                            data.map {
                                val superPrice =
                                    it.productInfo.variants.edges.first().node.metafield?.let {
                                        Gson().fromJson(it.value, ShopMoney::class.java)
                                            .amount.toDouble()
                                    }

                                ProductGroupIVT(
                                    groupPrice = superPrice ?: it.productInfo.variants.edges.first().node.price.amount.toDouble(),
                                    groupId = it.id,
                                    productId = it.productId,
                                    productVariantId = it.productInfo.variants.edges.first().node.id,
                                    creatorName = it.ownerFullName,
                                    validGroupUntil = it.createAt.toNaturalFormat(),
                                    timeLeft = it.expiration.groupTimeLeft(),
                                    isSuper = productIsSuper(it.type),
                                    creatorImage = it.ownerImage ?: "",
                                    participants = it.groupMembers.map {
                                        ParticipantIVT(
                                            image = it.imageUserId ?: "",
                                            name = it.nameUser
                                        )
                                    },
                                    joinEnable = !imParticipant(it.groupMembers),
                                    maxParticipants = it.minMembers,
                                    productImage = it.productInfo.images.edges.first().node.src,
                                    productName = it.productInfo.title,
                                    individualPrice = it.productInfo.variants.edges.first().node.price.amount.toDouble(),
                                    hasVariants = getVariants(it.productInfo.options).isEmpty(),
                                    variants = it.productInfo.variants,
                                    timerColor = R.color.brightLightBlue,
                                    onProductDetails = { productId: String ->
                                        mutableNavigateProductDetail.postValue(Event(productId))
                                    },
                                    onJoinClick = { group: ProductGroupIVT ->
                                        mutableJoinGroup.postValue(Event(group))
                                    }
                                )
                            }.toMutableList()
                        )
                    }
                }
            }
        }
        // This second post carries the refilled items.
        mutableGroupsData.postValue(groupsListData)
    }

    private val mutableMyDirections = MutableLiveData<Event<List<SaveAddress>>>()
    val myDirections: LiveData<Event<List<SaveAddress>>> = mutableMyDirections

    private val mutableAddDirection= MutableLiveData<Event<Boolean>>()
    val addDirection: LiveData<Event<Boolean>> = mutableAddDirection

    /**
     * A success with data posts the address list, and a failure posts an empty list. A success
     * with null data posts nothing.
     */
    fun getAddresses(): Job = uiScope.launch {
        val listEntity = addressesRepository.getAddressesByUserID()
        if (listEntity.isSuccessful) {
            listEntity.data?.let {
                mutableMyDirections.postValue(Event(it))
            }
        } else {
            mutableMyDirections.postValue(Event(listOf()))
        }
    }

    /**
     * A success only posts true on addDirection and does not return the saved address, so
     * myDirections changes only when getAddresses runs again.
     */
    fun addAddress(address: AddressEntity): Job = uiScope.launch {
        val data = addressesRepository.addAddress(address)
        if (data.isSuccessful) {
            mutableAddDirection.postValue(Event(true))
        } else {
            mutableError.postValue(
                Event(data.error?.message.toString())
            )
        }
    }

    /**
     * Posts the same true event as a successful addAddress, so the addDirection observer reacts to
     * both in the same way.
     */
    fun goToJoinDialog() {
        mutableAddDirection.postValue(Event(true))
    }

    //BANNER
    private val mutableOnBannerClick = MutableLiveData<Event<Pair<String, String>?>>()
    /**
     * Receives type and value pairs from banner taps. Its source is declared below mapData, but
     * the banner lambdas read it only on a tap, after construction has initialized every property.
     */
    val onBannerClick: LiveData<Event<Pair<String, String>?>> = mutableOnBannerClick

    private val mutableShareLink = MutableLiveData<Event<String>>()
}
