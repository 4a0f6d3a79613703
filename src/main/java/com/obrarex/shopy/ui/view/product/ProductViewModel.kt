/*
 * Backs the product screens: search and vendor listings with cursor paging, product detail with
 * variants and related items, the filter sheets, the cart, group purchases, direct checkout, share
 * links and addresses. Most public methods launch a coroutine on uiScope, call one repository,
 * cast resource.data to the expected response type, map it into BindableItemViewType items and
 * post them to a LiveData; a failed resource posts its message to error. Several fields carry
 * state between calls and set the order they must come in. mapVariants must run before addToCart,
 * draftCartBody() or setDirectCheckout, because these read variantSelected. A draftCartBody
 * overload or setDirectCheckout must run before directCheckout. getProduct must run before
 * generateShareLink, and getAllFilters before setFiltersHome, removeFilters or saveRangePrice.
 */
package com.obrarex.shopy.ui.view.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obrarex.shopy.R
import com.obrarex.shopy.app.Event
import com.obrarex.shopy.app.ShopyApplication
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.data.db.entity.UserEntity
import com.obrarex.shopy.data.network.api.model.body.ListProductsTitleBody
import com.obrarex.shopy.data.network.api.model.response.success.AttributesValues
import com.obrarex.shopy.data.network.api.model.response.success.AvailableFilter
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.CartResponse
import com.obrarex.shopy.data.network.api.model.response.success.CheckoutResponse
import com.obrarex.shopy.data.network.api.model.response.success.Edges
import com.obrarex.shopy.data.network.api.model.response.success.FiltersBody
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.GroupMembers
import com.obrarex.shopy.data.network.api.model.response.success.GroupType
import com.obrarex.shopy.data.network.api.model.response.success.ListProductResponse
import com.obrarex.shopy.data.network.api.model.response.success.Metafield
import com.obrarex.shopy.data.network.api.model.response.success.OptionsSearch
import com.obrarex.shopy.data.network.api.model.response.success.OptionsValues
import com.obrarex.shopy.data.network.api.model.response.success.PageInfo
import com.obrarex.shopy.data.network.api.model.response.success.PriceFilter
import com.obrarex.shopy.data.network.api.model.response.success.Product
import com.obrarex.shopy.data.network.api.model.response.success.ProductFiltersVendor
import com.obrarex.shopy.data.network.api.model.response.success.ProductMetafieldValue
import com.obrarex.shopy.data.network.api.model.response.success.ProductRelationated
import com.obrarex.shopy.data.network.api.model.response.success.ProductResponse
import com.obrarex.shopy.data.network.api.model.response.success.ProductTypeFilter
import com.obrarex.shopy.data.network.api.model.response.success.ShareBody
import com.obrarex.shopy.data.network.api.model.response.success.ShareQueries
import com.obrarex.shopy.data.network.api.model.response.success.ShareResponse
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.data.network.api.model.response.success.ShopMoney
import com.obrarex.shopy.data.network.api.model.response.success.VendorBody
import com.obrarex.shopy.data.network.api.model.response.success.VendorResponse
import com.obrarex.shopy.data.network.api.model.response.success.addresses.Province
import com.obrarex.shopy.data.network.api.model.response.success.addresses.ProvincesResponse
import com.obrarex.shopy.data.network.api.model.response.success.addresses.SaveAddress
import com.obrarex.shopy.data.repository.AddressesRepository
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.data.repository.ProductRepository
import com.obrarex.shopy.internal.extensions.isNotEmptyOrNull
import com.obrarex.shopy.internal.extensions.toNumberFormat
import com.obrarex.shopy.ui.adapter.bindableAdapter.AddMoreProductsCartIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableItemViewType
import com.obrarex.shopy.ui.adapter.bindableAdapter.FilterCategoryIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.FilterPriceIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.FilterValuesIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.FiltersIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductCartIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductGroupIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductListIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.VariantsIVT
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The four repositories do all the I/O; this class only sequences the calls, keeps the UI state
 * and maps the responses.
 */
class ProductViewModel(
    private val repository: AuthenticationRepository,
    internal val productRepository: ProductRepository,
    private val checkoutRepository: CheckoutRepository,
    private val addressesRepository: AddressesRepository
) : ViewModel() {

    /**
     * With a SupervisorJob, a child coroutine that fails does not cancel the other coroutines
     * launched on uiScope.
     */
    private val viewModelJob = SupervisorJob()
    /**
     * The coroutines start on the main dispatcher, so the lists and fields below are touched from
     * the main thread unless a repository call switches context.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * This is a lateinit field. Only selectVariant writes it, and addToCart, both
     * setDirectCheckout and the no-argument draftCartBody read it. Reading it before mapVariants
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var variantSelected: String

    /**
     * The field starts empty and updateMyUserId fills it. While it stays empty, imParticipant
     * returns false for any member list.
     */
    private var myUserId = ""

    /**
     * mapVendorCategories sets this to true. getProductsVendor then stops rebuilding the category
     * chips on later pages.
     */
    internal var filtersLoaded = false

    /**
     * getProduct fills this through generateShareBody. While it is null, generateShareLink does
     * nothing.
     */
    private var shareBody: ShareBody? = null

    /**
     * This is the draft sent by directCheckout. The two draftCartBody overloads and
     * setDirectCheckout fill it. While it is null, directCheckout only clears the loader.
     */
    private var cartBodyGroup: CartBody? = null

    /**
     * The event pairs the user held in repository.userLiveData (null when there is none) with the
     * direction the caller asked for, so the observer can decide where to go.
     */
    private val mutableUser = MutableLiveData<Event<Pair<UserEntity?, DialogDirections>>>()
    val user: LiveData<Event<Pair<UserEntity?, DialogDirections>>> get() = mutableUser

    internal val mutableError = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> get() = mutableError

    /**
     * This list collects every page of the listing, or the related-products row on detail. Each
     * post to mutableProductListData passes this same list object, not a copy.
     */
    internal val productsList = ArrayList<BindableItemViewType>()
    internal val mutableProductListData = MutableLiveData<List<BindableItemViewType>>()
    val productListData: LiveData<List<BindableItemViewType>> get() = mutableProductListData

    /**
     * Holds the category chips and the position of the selected one.
     */
    private val mutableFilterCategory = MutableLiveData<Pair<List<BindableItemViewType>, Int>>()
    val filterCategory: LiveData<Pair<List<BindableItemViewType>, Int>> get() = mutableFilterCategory

    private val mutableShareLink = MutableLiveData<Event<String>>()
    val shareLink: LiveData<Event<String>> get() = mutableShareLink

    private val variantsList = ArrayList<BindableItemViewType>()
    private val mutableVariantsListData = MutableLiveData<List<BindableItemViewType>>()
    val variantsListData: LiveData<List<BindableItemViewType>> get() = mutableVariantsListData
    /**
     * Holds the selected variant and its index in variantsList.
     */
    private val mutableActualVariant = MutableLiveData<Pair<VariantsIVT, Int>>()
    val actualVariant: LiveData<Pair<VariantsIVT, Int>> get() = mutableActualVariant

    private val mutableProductDetailsData = MutableLiveData<Product>()
    val productDetailsData: LiveData<Product> get() = mutableProductDetailsData

    internal val mutableNavigateProductDetail = MutableLiveData<Event<String>>()
    val navigateProductDetail: LiveData<Event<String>> get() = mutableNavigateProductDetail

    private val mutableNoProducts = MutableLiveData<Event<Boolean>>()
    val noProducts: LiveData<Event<Boolean>> get() = mutableNoProducts

    internal val mutableLoadImage = MutableLiveData<Event<String>>()
    val loadImage: LiveData<Event<String>> get() = mutableLoadImage

    private val mutableAdded = MutableLiveData<Event<Boolean>>()
    val added: LiveData<Event<Boolean>> get() = mutableAdded

    private val mutableSearchFilterCategory = MutableLiveData<Event<Boolean>>()
    val searchFilterCategory: LiveData<Event<Boolean>> get() = mutableSearchFilterCategory

    private val mutableShowVariantsIfHas = MutableLiveData<Event<String>>()
    val showVariantsIfHas: LiveData<Event<String>> get() = mutableShowVariantsIfHas

    internal val mutablePageInfoData = MutableLiveData<Event<PageInfo>>()
    val pageInfoData: LiveData<Event<PageInfo>> get() = mutablePageInfoData

    private val mutableFiltersSaved = MutableLiveData<Event<Boolean>>()
    val filterSaved: LiveData<Event<Boolean>> get() = mutableFiltersSaved

    private val mutableShowRangePrice = MutableLiveData<Event<Pair<Double, Double>>>()
    val showRangePrice: LiveData<Event<Pair<Double, Double>>> get() = mutableShowRangePrice

    private val mutableShowFilterValues = MutableLiveData<Event<List<BindableItemViewType>>>()
    val showFilterValues: LiveData<Event<List<BindableItemViewType>>> get() = mutableShowFilterValues

    private val mutableUpdateFilterDraft = MutableLiveData<Event<List<BindableItemViewType>>>()
    val updateFilterDraft: LiveData<Event<List<BindableItemViewType>>> get() = mutableUpdateFilterDraft

    /**
     * Index 0 always holds the order-by entry; the filters kept by getAllFilters follow from index
     * 1. updateFiltersDraft reaches entries by these positions, so the order must not change after
     * mapAllFilters builds the list.
     */
    val allFilters = ArrayList<BindableItemViewType>()

    private val filtersCategories = ArrayList<BindableItemViewType>()
    /**
     * These are the filters sent with every getProductsVendor request. The default holds only
     * AvailableFilter(true), and the category chip clicks in mapVendorCategories replace the whole
     * list.
     */
    internal var filters: List<FiltersBody> = arrayListOf(AvailableFilter(true))

    private val mutableCart = MutableLiveData<CartResponse?>()
    val cart: LiveData<CartResponse?> get() = mutableCart

    private val mutableLoader = MutableLiveData<Event<Boolean>>()
    val loader: LiveData<Event<Boolean>> get() = mutableLoader

    private val mutableCartList = MutableLiveData<List<BindableItemViewType>>()
    val cartList: LiveData<List<BindableItemViewType>> get() = mutableCartList

    private val mutableGoToCheckout = MutableLiveData<Event<String>>()
    val goToCheckout: LiveData<Event<String>> get() = mutableGoToCheckout

    private val mutableGoToCheckoutJoin = MutableLiveData<Event<Pair<String, String>>>()
    val goToCheckoutJoin: LiveData<Event<Pair<String, String>>> get() = mutableGoToCheckoutJoin

    private val mutableDissmiss = MutableLiveData<Event<Boolean>>()
    val dissmiss: LiveData<Event<Boolean>> get() = mutableDissmiss

    private val mutableGroupsOfProduct = MutableLiveData<Event<List<BindableItemViewType>?>>()
    val groupsOfProduct: LiveData<Event<List<BindableItemViewType>?>> get() = mutableGroupsOfProduct

    private val mutableDirectCheckout = MutableLiveData<Event<CartBody>>()
    val directCheckout: LiveData<Event<CartBody>> get() = mutableDirectCheckout

    internal val mutableJoinGroup = MutableLiveData<Event<ProductGroupIVT?>>()
    val joinGroup: LiveData<Event<ProductGroupIVT?>> get() = mutableJoinGroup

    private val mutableToJoinGroup = MutableLiveData<Event<Boolean>>()
    val toJoinGroup: LiveData<Event<Boolean>> get() = mutableToJoinGroup

    private val mutableMyDirections = MutableLiveData<Event<List<SaveAddress>>>()
    val myDirections: LiveData<Event<List<SaveAddress>>> get() = mutableMyDirections

    private val mutableProvinces = MutableLiveData<Event<List<Province>>>()
    val provinces: LiveData<Event<List<Province>>> get() = mutableProvinces

    private val mutableAddDirection = MutableLiveData<Event<Boolean>>()
    val addDirection: LiveData<Event<Boolean>> get() = mutableAddDirection

    private val mutableCheckoutData = MutableLiveData<Event<CheckoutResponse?>>()
    val checkoutData: LiveData<Event<CheckoutResponse?>> get() = mutableCheckoutData

    private val mutableGoToTyC = MutableLiveData<Event<Boolean>>()
    val goToTyC: LiveData<Event<Boolean>> get() = mutableGoToTyC

    /**
     * Reads the current value of userLiveData at the moment of the call, without observing it, so
     * the value is null if no user has been loaded yet.
     */
    fun verifyAuth(direction: DialogDirections) {
        mutableUser.postValue(Event(Pair(repository.userLiveData.value, direction)))
    }

    /**
     * Posts the emptied list, so the observer clears the listing at once.
     */
    fun clearData() {
        productsList.clear()
        mutableProductListData.postValue(productsList)
    }

    /**
     * The method is marked suspend, but it only launches on uiScope and returns the Job at once. A
     * null resource.data posts nothing, not even an error.
     */
    suspend fun getProducts(queries: ListProductsTitleBody) = uiScope.launch {
        val resource = productRepository.getProducts(queries)

        (resource.data as ListProductResponse?)?.apply {
            // A null or empty after cursor means a first page, so earlier results are dropped. For
            // example, after = null with 0 products clears the list and posts noProducts, while
            // after = "c1" only appends.
            if (queries.q.after.isNullOrEmpty()) {
                productsList.clear()
                if (products.isEmpty()) {
                    mutableNoProducts.postValue(Event(true))
                }
            }
            // Page info is posted before the items, so the observer has the next cursor when the
            // new items arrive.
            mutablePageInfoData.postValue(Event(pageInfo))
            mapDataSearch(products)
        }
    }

    /**
     * Turns search results into grid cells and appends them. Each product needs at least one
     * variant, because first() throws on an empty edge list. The product metafield JSON is parsed
     * three times, once for each value taken from it.
     */
    internal fun mapDataSearch(response: List<ProductRelationated>) {
        val products = response.map {
            // The group price comes from the first variant's metafield JSON, read as ShopMoney.
            // With no metafield it stays null, and the cell gets a null groupPrice.
            val value = it.variants.edges.first().node.metafield?.let { metafield ->
                Gson().fromJson(
                    metafield.value,
                    ShopMoney::class.java
                ).amount.toDouble()
            }
            // A product counts as super only when the groupType in its metafield equals
            // GroupType.SUPER.value. A missing metafield gives false.
            val isSuper =
                it.metafield?.let { metafield ->
                    productIsSuper(
                        Gson().fromJson(
                            metafield.value,
                            ProductMetafieldValue::class.java
                        ).groupType
                    )
                } ?: false
            // With no product metafield the saving amount falls back to 0f.
            val savingAmount =
                it.metafield?.let { metafield ->
                    Gson().fromJson(
                        metafield.value,
                        ProductMetafieldValue::class.java
                    ).savingAmount
                } ?: 0f
            // supplierId is filled from the metafield's groupType and is passed on below as
            // groupType. A missing metafield gives "".
            val supplierId =
                it.metafield?.let { metafield ->
                    Gson().fromJson(
                        metafield.value,
                        ProductMetafieldValue::class.java
                    ).groupType
                } ?: ""
            // The cell id is the product id as a string. Tapping a cell posts that id to
            // navigateProductDetail. A product with no images gets an empty image string.
            ProductIVT(
                id = it.id.toString(),
                image = if (it.images.edges.isEmpty()) "" else it.images.edges.first().node.src,
                name = it.title,
                isSuper = isSuper,
                genre = it.vendor,
                individualPrice = it.variants.edges.first().node.price.amount.toDouble(),
                groupPrice = value,
                onClick = { item, _ -> mutableNavigateProductDetail.postValue(Event(item.id)) },
                marginStart = 16,
                marginTop = 0,
                marginEnd = 16,
                marginBottom = 32,
                savingAmount = savingAmount as Float,
                groupType = supplierId as String
            )
        }
        // Appends rather than replaces, so the next page follows the one already shown. Clearing
        // for a first page is left to the caller.
        productsList.addAll(products)
        mutableProductListData.postValue(productsList)
    }

    /**
     * Compares against GroupType.SUPER.value only; any other string, "" included, gives false.
     */
    fun productIsSuper(type: String): Boolean {
        return type == GroupType.SUPER.value
    }

    //This submit data to adapter
    private fun mapRelationatedData(response: List<ProductRelationated>): Boolean {
        // Builds every related product into one ProductListIVT, which is added to productsList as
        // a single row with a localized title. The cells use the same metafield parsing as
        // mapDataSearch but different margins, and a null vendor becomes "". It returns the result
        // of ArrayList.add.
        val relationatedTitle = ShopyApplication.appContext.getString(R.string.related_products)
        return productsList.add(
            ProductListIVT(
                title = relationatedTitle,
                items = response.map {
                    val value = it.variants.edges.first().node.metafield?.let { metafield ->
                        Gson().fromJson(
                            metafield.value,
                            ShopMoney::class.java
                        ).amount.toDouble()
                    }
                    val isSuper =
                        it.metafield?.let { metafield ->
                            productIsSuper(
                                Gson().fromJson(
                                    metafield.value,
                                    ProductMetafieldValue::class.java
                                ).groupType
                            )
                        } ?: false
                    val savingAmount =
                        it.metafield?.let { metafield ->
                            Gson().fromJson(
                                metafield.value,
                                ProductMetafieldValue::class.java
                            ).savingAmount
                        } ?: 0f
                    val supplierId =
                        it.metafield?.let { metafield ->
                            Gson().fromJson(
                                metafield.value,
                                ProductMetafieldValue::class.java
                            ).groupType
                        } ?: ""
                    ProductIVT(
                        id = it.id.toString(),
                        image = if (it.images.edges.isEmpty()) "" else it.images.edges.first().node.src,
                        name = it.title,
                        isSuper = isSuper,
                        genre = it.vendor ?: "",
                        individualPrice = it.variants.edges.first().node.price.amount.toDouble(),
                        groupPrice = value,
                        onClick = { item, _ -> mutableNavigateProductDetail.postValue(Event(item.id)) },
                        marginStart = 0,
                        marginTop = 10,
                        marginEnd = 0,
                        marginBottom = 10,
                        savingAmount = savingAmount as Float,
                        groupType = supplierId as String
                    )

                },
                { },
                showTitle = true,
                false
            )
        )
    }

    /**
     * Rebuilds variantsList from the edges and selects index 0. An empty list makes
     * selectVariant(0) throw IndexOutOfBoundsException. A variant with quantityAvailable 0 is
     * marked outStock. Clicking a variant reselects it by its position.
     */
    fun mapVariants(variants: List<Edges>) {
        variantsList.clear()
        val variantsData = variants.map {
            VariantsIVT(
                id = it.node.id,
                title = it.node.title,
                price = it.node.price.amount.toDouble(),
                maxQuantity = it.node.quantityAvailable,
                outStock = it.node.quantityAvailable == 0,
                isSelected = false,
                onClick = { _, position -> selectVariant(position) }
            )
        }
        variantsList.addAll(variantsData)
        selectVariant(0)
    }

    /**
     * Keeps exactly one variant selected. For example, with three variants and position 2, the
     * flags become false, false, true; actualVariant gets (third variant, 2); and variantSelected
     * becomes that variant's id. The list and the variant are posted before variantSelected is
     * set.
     */
    private fun selectVariant(position: Int) {
        variantsList.forEach {
            (it as VariantsIVT).isSelected = false
        }

        (variantsList[position] as VariantsIVT).isSelected = true

        mutableVariantsListData.postValue(variantsList)
        mutableActualVariant.postValue(Pair(variantsList[position] as VariantsIVT, position))

        variantSelected = (variantsList[position] as VariantsIVT).id
    }

    /**
     * Clears productsList first, so the related row replaces whatever listing was loaded before.
     */
    fun getProduct(id: String) = uiScope.launch {
        productsList.clear()

        val resource = productRepository.getProduct(id)

        (resource.data as ProductResponse?)?.apply {
            // Posts the details first, then the list holding the single related row, then builds
            // the share body.
            mutableProductDetailsData.postValue(product)
            mapRelationatedData(productsRelationated)
            mutableProductListData.postValue(productsList)
            generateShareBody(product)
        }
        // The error check does not depend on the data block above; a failed call posts its error
        // message.
        if (!resource.isSuccessful) mutableError.postValue(Event(resource.error?.message.toString()))
    }

    /**
     * The share path is a query string of the form "?<ShareQueries.PRODUCT value>=<product id>". A
     * product with no images gets an empty image link.
     */
    private fun generateShareBody(product: Product) {
        shareBody = ShareBody(
            path = "?${ShareQueries.PRODUCT.value}=${product.id}",
            socialTitle = product.title,
            socialDescription = product.description,
            socialImageLink = if (product.images.edges.isEmpty()) "" else product.images.edges.first().node.src
        )
    }

    /**
     * Adds the selected variant in the given quantity to the cart for the given group. Success
     * clears the loader and posts added; failure posts only the error message.
     */
    fun addToCart(quantity: Int, group: String) {
        uiScope.launch {
            mutableLoader.postValue(Event(true))
            val resource = productRepository.addCart(
                body = CartBody(
                    merchandiseId = variantSelected,
                    quantity = quantity,
                ),
                group = group
            )

            if (resource.isSuccessful) {
                mutableLoader.postValue(Event(false))
                mutableAdded.postValue(Event(true))
            } else {
                mutableError.postValue(Event(resource.error?.message.toString()))
            }
        }
    }

    /**
     * Loads one page of a vendor's collection: 20 items after the lastItem cursor, using the
     * current filters. The category chips are built from the response only until filtersLoaded is
     * set.
     */
    fun getProductsVendor(id: String, lastItem: String?) {
        uiScope.launch {
            val resource = productRepository.getProductsVendor(
                VendorBody(id, VendorFilters.COLLECTION_DEFAULT.value, 20, lastItem, null, null, false, filters)
            )

            if (resource.isSuccessful) {
                (resource.data as VendorResponse?)?.apply {
                    // A null cursor asks for the first page, which replaces the products kept so
                    // far, as in getProducts.
                    if (lastItem == null) productsList.clear()
                    // The chips come only from the product-type filter. If the response has none,
                    // mapVendorCategories receives null.
                    if (!filtersLoaded) {
                        mapVendorCategories(
                            products.filters.find { it.id == VendorFilters.FILTER_PRODUCT_TYPE.value }
                        )
                    }
                    // The page info is posted before the products are appended, as in getProducts.
                    mutablePageInfoData.postValue(Event(products.pageInfo))
                    mapDataSearch(products.products)
                }
            } else {
                mutableError.postValue(Event(resource.error?.message.toString()))
            }
        }
    }

    /**
     * Builds the category chips: first an "explore" chip with an empty id, selected at the start,
     * and then one chip per product-type value. The list is appended to, not cleared, so its
     * entries persist across calls. filtersLoaded is set even when finded is null.
     */
    internal fun mapVendorCategories(finded: ProductFiltersVendor?) {
        filtersLoaded = true

        // Passing null leaves the chips untouched and posts nothing.
        finded?.let {
            filtersCategories.add(
                FilterCategoryIVT(
                    id = "",
                    title = VendorFilters.EXPLORE.value,
                    isSelected = true,
                    onClick = { _, selected ->
                        filters = arrayListOf(AvailableFilter(true))
                        selectFilter(selected)
                    }
                )
            )

            // Each chip id is the productType parsed from the value's input JSON. Clicking a chip
            // replaces filters with the default entry plus that product type, then selects the
            // chip at the clicked position.
            filtersCategories.addAll(
                finded.values.map { values ->
                    FilterCategoryIVT(
                        id = Gson().fromJson(
                            values.input,
                            ProductTypeFilter::class.java
                        ).productType,
                        title = values.label,
                        isSelected = false,
                        onClick = { id, selected ->
                            filters = arrayListOf(
                                AvailableFilter(true),
                                ProductTypeFilter(productType = id)
                            )
                            selectFilter(selected)
                        })
                }
            )

            // The explore chip sits at index 0, so position 0 is posted as selected.
            mutableFilterCategory.postValue(Pair(filtersCategories, 0))
        }
    }

    /**
     * Marks only the clicked chip as selected and posts the chips. It then clears the current
     * listing and posts searchFilterCategory, so the observer can request products again with the
     * filters just set.
     */
    private fun selectFilter(position: Int) {
        filtersCategories.forEach {
            if (it is FilterCategoryIVT)
                it.isSelected = false
        }

        (filtersCategories[position] as FilterCategoryIVT).isSelected = true

        mutableFilterCategory.postValue(Pair(filtersCategories, position))

        productsList.clear()
        mutableProductListData.postValue(productsList)

        mutableSearchFilterCategory.postValue(Event(true))
    }

    /**
     * Asks for the filter definitions of the global collection: first 20, no cursor and no active
     * filters. The result fills allFilters for the filter sheet.
     */
    fun getAllFilters() {
        uiScope.launch {
            val request = VendorBody(
                idCollection = VendorFilters.GLOBAL_FILTER_ID.value,
                type = VendorFilters.COLLECTION_DEFAULT.value,
                first = 20,
                null,
                null,
                null,
                false,
                ArrayList()
            )

            val resource = productRepository.getAllFilters(request)

            // A null data object on success posts neither the filters nor filterSaved.
            if (resource.isSuccessful) {
                (resource.data as VendorResponse?)?.apply {
                    // Only product-type, vendor and price filters are kept here.
                    val filtersAvailable = products.filters.filter {
                        // Only the product-type, vendor and price filters pass. The response order
                        // is kept, and it sets each entry's index in allFilters.
                        it.id == VendorFilters.FILTER_PRODUCT_TYPE.value ||
                                it.id == VendorFilters.FILTER_PRODUCT_VENDOR.value ||
                                it.id == VendorFilters.FILTER_PRODUCT_PRICE.value
                    }

                    // filterSaved is posted only after allFilters has been rebuilt.
                    mapAllFilters(filtersAvailable)
                    mutableFiltersSaved.postValue(Event(true))
                }
            } else {
                mutableError.postValue(Event(resource.error?.message.toString()))
            }
        }
    }

    /**
     * Rebuilds allFilters: the order-by entry at index 0, whose values come from OrderByFilters
     * and whose subTitle starts as CREATED_AT's value, then one entry per kept filter. The value
     * clicks pass index + 1 to skip order-by. For example, [type, vendor, price] gives [orderBy,
     * type at 1, vendor at 2, price at 3], so a vendor value click calls updateFiltersDraft(2,
     * ...).
     */
    private fun mapAllFilters(filters: List<ProductFiltersVendor>) {
        allFilters.clear()
        allFilters.add(
            FiltersIVT(
                id = VendorFilters.FILTER_ORDER_BY.value,
                title = ShopyApplication.appContext.getString(R.string.order_by),
                subTitle = OrderByFilters.CREATED_AT.value,
                values = OrderByFilters.values().map {
                    // Each order-by option writes to position 0, which is always the order-by
                    // entry.
                    FilterValuesIVT(
                        title = it.value,
                        isSelected = false,
                        onClick = { filterSelected, valuePosition ->
                            updateFiltersDraft(
                                0,
                                filterSelected,
                                valuePosition
                            )
                        }
                    )
                },
                onClick = { values ->
                    mutableShowFilterValues.postValue(Event(values))
                }
            )
        )

        allFilters.addAll(
            filters.mapIndexed { index, vendor ->
                when (vendor.id) {
                    // The vendor entry uses a localized title. Its subTitle starts empty until a
                    // value is picked.
                    VendorFilters.FILTER_PRODUCT_VENDOR.value -> {
                        FiltersIVT(
                            id = vendor.id,
                            title = ShopyApplication.appContext.getString(R.string.vendor),
                            subTitle = "",
                            values = vendor.values.map {
                                FilterValuesIVT(
                                    title = it.label,
                                    isSelected = false,
                                    onClick = { filterSelected, valuePosition ->
                                        updateFiltersDraft(
                                            index + 1,
                                            filterSelected,
                                            valuePosition
                                        )
                                    }
                                )
                            },
                            onClick = { values ->
                                mutableShowFilterValues.postValue(Event(values))
                            }
                        )
                    }
                    // The price filter becomes a range entry, not a value list. Only the first
                    // value's input JSON is read, as a PriceFilter.
                    VendorFilters.FILTER_PRODUCT_PRICE.value -> {

                        val priceRange = Gson().fromJson(
                            vendor.values.first().input,
                            PriceFilter::class.java
                        ).price

                        val min = priceRange.min
                        val max = priceRange.max

                        // subTitle shows the ends cut to ints and formatted, while values keeps
                        // the raw doubles. For example, min 10.0 and max 250.5 give values
                        // "10.0-250.5", and the subTitle built from 10 and 250, which
                        // removeFilters rebuilds later. Clicking the entry posts the chosen range
                        // to showRangePrice.
                        FilterPriceIVT(
                            id = vendor.id,
                            title = vendor.label,
                            subTitle = "${min.toInt().toNumberFormat()}-${max.toInt().toNumberFormat()}",
                            values = "$min-$max",
                            onClick = { range -> mutableShowRangePrice.postValue(Event(range)) }
                        )
                    }
                    // Built like the vendor entry, but with the localized product-type title.
                    VendorFilters.FILTER_PRODUCT_TYPE.value -> {
                        FiltersIVT(
                            id = vendor.id,
                            title = ShopyApplication.appContext.getString(R.string.product_type),
                            subTitle = "",
                            values = vendor.values.map {
                                FilterValuesIVT(
                                    title = it.label,
                                    isSelected = false,
                                    onClick = { filterSelected, valuePosition ->
                                        updateFiltersDraft(
                                            index + 1,
                                            filterSelected,
                                            valuePosition
                                        )
                                    })
                            },
                            onClick = { values ->
                                mutableShowFilterValues.postValue(Event(values))
                            }
                        )
                    }
                    else -> {
                        // Handles any other id, with index as the position. getAllFilters, the
                        // only caller of mapAllFilters, keeps just the three ids above, so this
                        // branch does not run from there.
                        FiltersIVT(
                            id = vendor.id,
                            title = vendor.label,
                            subTitle = "",
                            values = vendor.values.map { values ->
                                FilterValuesIVT(
                                    title = values.label,
                                    isSelected = false,
                                    onClick = { filterSelected, position ->
                                        updateFiltersDraft(
                                            index,
                                            filterSelected,
                                            position
                                        )
                                    })
                            },
                            onClick = { list ->
                                mutableShowFilterValues.postValue(Event(list))
                            })
                    }
                }
            }
        )
    }

    /**
     * Records a value picked in the filter sheet: the entry at filterPosition takes the value's
     * title as its subTitle, only the value at valuePosition stays selected, and the whole list is
     * posted. For example, (2, "Brand", 1) marks value 1 of the vendor entry and shows "Brand". A
     * position outside allFilters throws, and a non-FiltersIVT entry at that position fails the
     * cast.
     */
    private fun updateFiltersDraft(
        filterPosition: Int,
        filterSelected: String,
        valuePosition: Int
    ) {
        (allFilters[filterPosition] as FiltersIVT).subTitle = filterSelected

        (allFilters[filterPosition] as FiltersIVT).values.forEachIndexed { index, values ->
            values as FilterValuesIVT
            values.isSelected = false
            if (index == valuePosition) {
                values.isSelected = true
            }
        }

        mutableUpdateFilterDraft.postValue(Event(allFilters))
    }

    /**
     * Applies a filter picked from the home screen to the already loaded allFilters. Nothing is
     * posted here, so the UI sees the change only on its next read or draft update. The price
     * entry is skipped.
     */
    fun setFiltersHome(filterId: String, filterValue: String) {
        // Price entries are not FiltersIVT, so they are skipped.
        allFilters.forEach { items ->
            if (items !is FiltersIVT) return@forEach

            if (items.id == filterId) {
                when (filterId) {
                    // This is when select categories from Home component
                    VendorFilters.FILTER_PRODUCT_VENDOR.value -> {
                        // For vendors only the subTitle changes; no value is marked as selected.
                        items.subTitle = filterValue
                    }

                    // This is when select categories from Home component
                    VendorFilters.FILTER_PRODUCT_TYPE.value -> {
                        (items as FiltersIVT).values.forEach {
                            // A matching title is marked selected, but earlier selections are not
                            // cleared, so more than one value can end up selected.
                            if (it.title == filterValue) {
                                items.subTitle = filterValue
                                it.isSelected = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets every entry to unset and posts the list. Each value entry gets an empty subTitle and
     * no selected values; this includes order-by, which loses its starting CREATED_AT text. The
     * price subTitle is rebuilt from the raw "min-max" string, so "10.0-250.5" goes back to the
     * formatted 10 and 250.
     */
    fun removeFilters() {
        allFilters.forEach { items ->
            // The price goes back to its whole range, "min-max" as mapAllFilters first shows it.
            if (items is FilterPriceIVT) { items.subTitle = items.values.split("-").joinToString("-") { it.toDouble().toInt().toNumberFormat() }; return@forEach }
            // Every entry that is not a price entry must be a FiltersIVT, or this cast throws.
            items as FiltersIVT
            items.subTitle = ""

            items.values.forEach {
                it.isSelected = false
            }

        }
        mutableUpdateFilterDraft.postValue(Event(allFilters))
    }

    /**
     * Loads the cart and posts the raw response, then the mapped line items. A failed call posts
     * nothing.
     */
    fun getMyCart() = uiScope.launch {
        val resource = checkoutRepository.getCart()

        if (resource.isSuccessful) {
            (resource.data as CartResponse?)?.apply {
                mutableCart.postValue(this)

                mapProducts(lines.edges, attributes)
            }
        }
    }

    /**
     * Maps each cart line to a swipeable row and adds a trailing "add more products" row that
     * posts dissmiss. An empty cart posts an empty list without that row.
     */
    private fun mapProducts(products: List<Edges>, attributes: List<AttributesValues>) {
        if (products.isNotEmpty()) {

            val items = ArrayList<BindableItemViewType>()

            items.addAll(
                products.map {
                    // The price, purchase type and color flag come from the cart-level attributes,
                    // so every line gets the same purchase type. The add and remove buttons send
                    // the line's quantity plus or minus one to addRemove, so removing from a
                    // quantity of 1 sends 0.
                    ProductCartIVT(
                        cartId = it.node.id,
                        productId = it.node.merchandise.id,
                        name = it.node.merchandise.product.title,
                        type = getVariant(it.node.merchandise.title),
                        image = if (it.node.merchandise.product.images.edges.isEmpty()) "" else it.node.merchandise.product.images.edges.first().node.src,
                        price = getProductPrice(it, attributes).toDouble(),
                        purchaseType = getPurchaseType(attributes),
                        textColorGroup = getPurchaseIsGroup(attributes),
                        quantity = it.node.quantity,
                        maxQuantity = it.node.merchandise.quantityAvailable,
                        swipeEnable = true,
                        background = R.drawable.bg_border_mystic,
                        onItemClick = { },
                        onAdd = { item ->
                            addRemove(item.cartId, item.productId, item.quantity + 1)
                        },
                        onRemove = { item ->
                            addRemove(item.cartId, item.productId, item.quantity - 1)
                        },
                        onDelete = { item ->
                            delete(item.cartId)
                        }
                    )
                }
            )

            items.add(
                AddMoreProductsCartIVT(
                    onClick = { mutableDissmiss.postValue(Event(true)) }
                )
            )

            mutableCartList.postValue(items)
        } else {
            mutableCartList.postValue(ArrayList())
        }
    }

    /**
     * The first TYPE_ORDER attribute with a known value decides the price. Individual orders use
     * the line's per-quantity cost, and group orders use the amount in the merchandise metafield,
     * or "0" when there is none. With no match the result is "0", which the caller turns into 0.0.
     */
    private fun getProductPrice(product: Edges, type: List<AttributesValues>): String {
        type.forEach {
            if (it.key == ShippingRatesValues.TYPE_ORDER.value) {
                when (it.value) {
                    ShippingRatesValues.INDIVIDUAL.value -> {
                        return product.node.cost.amountPerQuantity.amount
                    }
                    ShippingRatesValues.GROUP.value -> {
                        return product.node.merchandise.metafield?.let { metafield ->
                            Gson().fromJson(
                                metafield.value,
                                ShopMoney::class.java
                            ).amount
                        } ?: "0"
                    }
                }
            }
        }
        return "0"
    }

    /**
     * The first TYPE_ORDER attribute decides: any value other than INDIVIDUAL counts as a group
     * purchase. With no such attribute the result is false.
     */
    private fun getPurchaseIsGroup(type: List<AttributesValues>): Boolean {
        type.forEach {
            if (it.key == ShippingRatesValues.TYPE_ORDER.value) {
                return when (it.value) {
                    ShippingRatesValues.INDIVIDUAL.value -> false
                    else -> true
                }
            }
        }
        return false
    }

    /**
     * Returns the localized individual or group label for a known TYPE_ORDER value, or "" when
     * none matches.
     */
    private fun getPurchaseType(type: List<AttributesValues>): String {
        type.forEach {
            if (it.key == ShippingRatesValues.TYPE_ORDER.value) {
                when (it.value) {
                    ShippingRatesValues.INDIVIDUAL.value -> {
                        return ShopyApplication.appContext.getString(R.string.individual_purchase)
                    }
                    ShippingRatesValues.GROUP.value -> {
                        return ShopyApplication.appContext.getString(R.string.group_purchase)
                    }
                }
            }
        }

        return ""
    }

    /**
     * A variant titled NO_VARIANT.value maps to null, so the row shows no variant name.
     */
    private fun getVariant(variant: String): String? {
        return when (variant) {
            OptionsValues.NO_VARIANT.value -> null
            else -> variant
        }
    }

    /**
     * Sets the line to an absolute quantity, not a difference. On success with non-null data,
     * getMyCart launches again and reposts the cart and the rows.
     */
    private fun addRemove(cartId: String, productId: String, quantity: Int) {
        uiScope.launch {
            mutableLoader.postValue(Event(true))
            val resource = checkoutRepository.addRemove(cartId, CartBody(productId, quantity))

            if (resource.isSuccessful) {
                (resource.data as JSONObject?)?.apply {
                    getMyCart()
                }
            } else {
                mutableError.postValue(Event(resource.error?.message.toString()))
            }
        }
    }

    /**
     * The loader is posted before the coroutine starts, unlike addRemove. On success, the cart is
     * reloaded the same way.
     */
    private fun delete(id: String) {
        mutableLoader.postValue(Event(true))
        uiScope.launch {

            val resource = checkoutRepository.deleteProduct(id)

            if (resource.isSuccessful) {
                (resource.data as JSONObject?)?.apply {
                    getMyCart()
                }
            } else {
                mutableError.postValue(Event(resource.error?.message.toString()))
            }
        }
    }

    /**
     * Only the displayed subTitle changes; values keeps the first full range, which lets
     * removeFilters restore it. For example, 15.9 and 300.2 are shown as the formatted 15 and 300.
     * Nothing is posted here.
     */
    fun saveRangePrice(minPrice: Float, maxPrice: Float) {
        allFilters.forEach {
            if (it is FilterPriceIVT)
                it.subTitle = "${minPrice.toInt().toNumberFormat()}-${maxPrice.toInt().toNumberFormat()}"
        }
    }

    /**
     * Posts an empty string on goToCheckout, where directCheckout posts a real checkout id.
     */
    fun goToCheckout() {
        mutableGoToCheckout.postValue(Event(""))
    }

    /**
     * Checks out the drafted cartBodyGroup directly. An empty groupId posts the checkout id to
     * goToCheckout; otherwise the pair (groupId, checkout id) goes to goToCheckoutJoin.
     */
    fun directCheckout(groupId: String, group: String) = uiScope.launch {
        mutableLoader.postValue(Event(true))
        // goTo becomes true when the call navigated or failed. The loader is cleared only when
        // neither happened, that is, when there was no draft or the call succeeded with null data.
        var goTo = false
        cartBodyGroup?.let {
            val resource = checkoutRepository.directCheckout(
                body = it,
                group = group,
                idGroup = groupId
            )

            if (resource.isSuccessful) {
                (resource.data as CheckoutResponse?)?.apply {
                    if (groupId.isEmpty()) {
                        mutableGoToCheckout.postValue(Event(checkout.id))
                    } else {
                        mutableGoToCheckoutJoin.postValue(Event(Pair(groupId, checkout.id)))
                    }
                    goTo = true
                }
            } else {
                goTo = true
                mutableError.postValue(Event(resource.error?.message.toString()))
            }
        }

        if (!goTo)
            mutableLoader.postValue(Event(false))
    }

    /**
     * Launches a coroutine only to post the group type to showVariantsIfHas.
     */
    fun setSuperPurchase(groupType: String) = uiScope.launch {
        mutableShowVariantsIfHas.postValue(Event(groupType))
    }

    /**
     * The data is cast without a check to List<GroupData>; a different runtime type would fail
     * only when its elements are read.
     */
    fun getGroupsOfProduct(productId: String) = uiScope.launch {
        val resource = productRepository.getGroupsOfProduct(productId)

        if (resource.isSuccessful) {
            (resource.data as List<GroupData>?)?.apply {
                mapGroups(this)
            }
        } else {
            mutableError.postValue(Event(resource.error?.message.toString()))
        }
    }

    /**
     * The items list goes to GroupDataMapper together with the data and this ViewModel through
     * isNotEmptyOrNull. It is posted afterwards with whatever it then holds.
     */
    private fun mapGroups(data: List<GroupData>) {
        val items = ArrayList<BindableItemViewType>()

        data.isNotEmptyOrNull(GroupDataMapper(items, data, this))

        mutableGroupsOfProduct.postValue(Event(items))
    }

    /**
     * Returns the first value of the last option named TITLE, or "" if there is none. For example,
     * options [Title: ["Red", "Blue"]] give "Red". A TITLE option with no values throws.
     */
    internal fun getVariants(options: List<OptionsSearch>): String {
        var variant = ""
        options.forEach {
            if (it.name == OptionsValues.TITLE.value) {
                variant = it.values.first()
            }
        }
        return variant
    }

    /**
     * Refreshes the cached user id first. A match with any member's userId returns true; an empty
     * id returns false without checking the members.
     */
    internal fun imParticipant(groupMembers: List<GroupMembers>): Boolean {
        updateMyUserId()
        if (myUserId.isEmpty())
            return false

        groupMembers.forEach {
            if (myUserId == it.userId)
                return true
        }
        return false
    }

    /**
     * When no user is present, the id cached earlier is kept.
     */
    private fun updateMyUserId() {
        repository.userLiveData.value?.let {
            myUserId = it.userID.toString()
        }
    }

    /**
     * The group purchase draft always has quantity 1. This overload uses the given variant id
     * instead of the selected one.
     */
    fun draftCartBody(variantId: String) {
        cartBodyGroup = CartBody(merchandiseId = variantId, quantity = 1)
    }

    fun draftCartBody() {
        cartBodyGroup = CartBody(merchandiseId = variantSelected, quantity = 1)
    }

    fun goToJoin() {
        mutableToJoinGroup.postValue(Event(true))
    }

    /**
     * Stores the draft that directCheckout will send and posts a separate CartBody with the same
     * values for the observer.
     */
    fun setDirectCheckout(quantity: Int) {
        cartBodyGroup = CartBody(merchandiseId = variantSelected, quantity = quantity)

        mutableDirectCheckout.postValue(
            Event(
                CartBody(
                    merchandiseId = variantSelected,
                    quantity = quantity
                )
            )
        )
    }

    /**
     * Needs the share body built by getProduct. Success posts the short link returned by the
     * repository.
     */
    fun generateShareLink() = uiScope.launch {
        shareBody?.let {
            val resource = productRepository.generateShareLink(it)
            if (resource.isSuccessful) {
                (resource.data as ShareResponse?)?.apply {
                    mutableShareLink.postValue(Event(shortLink))
                }
            } else {
                mutableError.postValue(Event(resource.error?.message.toString()))
            }
        }
    }

    /**
     * Posts the user's saved addresses. Success with null data posts nothing.
     */
    fun getAddresses() = uiScope.launch {
        val resource = addressesRepository.getAddressesByUserID()

        if (resource.isSuccessful) {
            (resource.data as List<SaveAddress>?)?.apply {
                mutableMyDirections.postValue(Event(this))
            }
        } else {
            mutableError.postValue(Event(resource.error?.message.toString()))
        }
    }

    /**
     * Posts the province list taken from the response.
     */
    fun getProvinces() = uiScope.launch {
        val resource = addressesRepository.listProvinces()

        if (resource.isSuccessful) {
            (resource.data as ProvincesResponse?)?.apply {
                mutableProvinces.postValue(Event(provinces))
            }
        } else {
            mutableError.postValue(Event(resource.error?.message.toString()))
        }
    }

    /**
     * Success posts only a flag; the address list is not reloaded here.
     */
    fun addAddress(address: AddressEntity) = uiScope.launch {
        val resource = addressesRepository.addAddress(address)

        if (resource.isSuccessful) {
            mutableAddDirection.postValue(Event(true))
        } else {
            mutableError.postValue(Event(resource.error?.message.toString()))
        }
    }

    /**
     * Turns the loader on and posts the current checkout. This method never posts the loader off.
     */
    fun getCurrentCheckout() = uiScope.launch {
        mutableLoader.postValue(Event(true))
        val resource = checkoutRepository.getCurrentCheckout()

        if (resource.isSuccessful) {
            (resource.data as CheckoutResponse?)?.apply {
                mutableCheckoutData.postValue(Event(this))
            }
        } else {
            mutableError.postValue(Event(resource.error?.message.toString()))
        }
    }

    /**
     * Only signals the observer; no data goes with it.
     */
    fun goToTyC() {
        mutableGoToTyC.postValue(Event(true))
    }
}
