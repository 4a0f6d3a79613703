/*
 * Declares the Retrofit contract the app uses to reach its shop backend: each method ties one HTTP
 * verb and relative path to a typed result, covering sign-in and account upkeep, products and
 * search, cart and checkout, addresses, cards, group orders, store shipments, events, favourites
 * and giveaways. Retrofit builds the implementation at runtime, so every path here, with or
 * without the "v1/" prefix, resolves against the one base URL of the Retrofit instance that
 * creates it. Each call returns a Deferred wrapping a Response, which the caller awaits before
 * checking the status and body itself. Many results nest nullable layers, so callers check the
 * body and then the wrapped data.
 */
package com.obrarex.shopy.data.network.api

import com.obrarex.shopy.data.db.entity.CardEntity
import com.obrarex.shopy.data.network.api.model.body.AddInvoiceBody
import com.obrarex.shopy.data.network.api.model.body.ChangePasswordBody
import com.obrarex.shopy.data.network.api.model.body.ChangeStateShipmentBody
import com.obrarex.shopy.data.network.api.model.body.CheckoutCompleteBody
import com.obrarex.shopy.data.network.api.model.body.CouponCodeBody
import com.obrarex.shopy.data.network.api.model.body.EditTrackingOrderBody
import com.obrarex.shopy.data.network.api.model.body.EventReservationBody
import com.obrarex.shopy.data.network.api.model.body.ForgotPasswordBody
import com.obrarex.shopy.data.network.api.model.body.GiveawayData
import com.obrarex.shopy.data.network.api.model.body.GiveawayDetailData
import com.obrarex.shopy.data.network.api.model.body.JoinGiveawayResponse
import com.obrarex.shopy.data.network.api.model.body.PhoneSignUpBody
import com.obrarex.shopy.data.network.api.model.body.PickerBody
import com.obrarex.shopy.data.network.api.model.body.RateBody
import com.obrarex.shopy.data.network.api.model.body.RequestUserVerificationBody
import com.obrarex.shopy.data.network.api.model.body.SearchBody
import com.obrarex.shopy.data.network.api.model.body.SignUpBody
import com.obrarex.shopy.data.network.api.model.body.UserBody
import com.obrarex.shopy.data.network.api.model.response.success.AddCardResponse
import com.obrarex.shopy.data.network.api.model.response.success.CCRStatus
import com.obrarex.shopy.data.network.api.model.response.success.CardResponse
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.CartResponse
import com.obrarex.shopy.data.network.api.model.response.success.CheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.CheckoutResponse
import com.obrarex.shopy.data.network.api.model.response.success.ConfirmCheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.ConfirmCheckoutResponse
import com.obrarex.shopy.data.network.api.model.response.success.CouponCheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.DeleteCheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.EdgesList
import com.obrarex.shopy.data.network.api.model.response.success.ValriVexSessionTokenResponse
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.HomeFeedResponse
import com.obrarex.shopy.data.network.api.model.response.success.HomeGroupResponse
import com.obrarex.shopy.data.network.api.model.response.success.ListProductResponse
import com.obrarex.shopy.data.network.api.model.response.success.OrdersResponse
import com.obrarex.shopy.data.network.api.model.response.success.ProductResponse
import com.obrarex.shopy.data.network.api.model.response.success.RetryPaymentBody
import com.obrarex.shopy.data.network.api.model.response.success.ShareBody
import com.obrarex.shopy.data.network.api.model.response.success.ShareResponse
import com.obrarex.shopy.data.network.api.model.response.success.ShippingCheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.StoresResponse
import com.obrarex.shopy.data.network.api.model.response.success.SuccessDeleteItemResponse
import com.obrarex.shopy.data.network.api.model.response.success.SuccessResponse
import com.obrarex.shopy.data.network.api.model.response.success.UpdateTokenBody
import com.obrarex.shopy.data.network.api.model.response.success.UserResponse
import com.obrarex.shopy.data.network.api.model.response.success.VendorBody
import com.obrarex.shopy.data.network.api.model.response.success.VendorResponse
import com.obrarex.shopy.data.network.api.model.response.success.addresses.ProvincesResponse
import com.obrarex.shopy.data.network.api.model.response.success.addresses.SaveAddress
import com.obrarex.shopy.data.network.api.model.response.success.card.CreditCardBody
import com.obrarex.shopy.data.network.api.model.response.success.checkout.ApplyCouponResponse
import com.obrarex.shopy.data.network.api.model.response.success.checkout.CurrentOrdersResponse
import com.obrarex.shopy.data.network.api.model.response.success.checkout.InvoiceResponse
import com.obrarex.shopy.data.network.api.model.response.success.checkout.OrdersResponsePaginated
import com.obrarex.shopy.data.network.api.model.response.success.checkout.OrdersStoreResponsePaginated
import com.obrarex.shopy.data.network.api.model.response.success.checkout.PickerResponse
import com.obrarex.shopy.data.network.api.model.response.success.events.EventDetailResponse
import com.obrarex.shopy.data.network.api.model.response.success.events.EventReservationSuccessResponse
import com.obrarex.shopy.data.network.api.model.response.success.events.EventsResponsePaginated
import com.obrarex.shopy.data.network.api.model.response.success.favourites.AddProductToFavoriteResponse
import com.obrarex.shopy.data.network.api.model.response.success.favourites.FavoritesResponse
import com.obrarex.shopy.data.network.api.model.response.success.points.StoreCreditHistoryResponse
import com.obrarex.shopy.data.network.api.model.response.success.search.SearchResponse

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody

import org.json.JSONObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit can only create this interface if its builder has a call adapter that produces Deferred
 * and converters for the body and result types used below. Each method needs exactly one HTTP
 * annotation. Retrofit checks a method's annotations when that method is first parsed and rejects
 * it there, not when the interface is created.
 */
@Suppress("LocalVariableName")
interface ShopyApiService {

    //signIn Phone
    @POST("auth")
    fun phoneSignUp(@Body data : PhoneSignUpBody): Deferred<Response<SuccessResponse<UserResponse?>>>

    /**
     * No parameter identifies the user, so the server must identify them from what the client adds
     * to the request. The data type is non-null here, but body() is still null on an error status.
     */
    @GET("v1/users/getMyData")
    fun getUserAsync(): Deferred<Response<SuccessResponse<UserResponse>>>

    /**
     * Both values go into the query string and Retrofit URL-encodes them, so a token containing
     * characters such as '+' or '/' arrives intact.
     */
    @GET("auth/password/edit")
    fun verifyUserByPasswordResetToken(@Query("reset_password_token") token:String, @Query("redirect_url")redirectUrl:String): Deferred<Response<SuccessResponse<UserResponse>>>

    /**
     * The id is URL-encoded into the final path segment, so a '/' inside it becomes %2F and cannot
     * reach another route.
     */
    @DELETE("v1/notifications/tokenId/{id}")
    fun removeFCMTokenAsync(@Path("id") id: String): Deferred<Response<SuccessResponse<Boolean>>>

    /**
     * Every map entry becomes its own query parameter, so the caller chooses the paging and filter
     * keys. getMyStoreOrders and getEvents take the same kind of map.
     */
    @GET("orders/mine")
    fun getMyStoreOrdersHistory(@QueryMap map: Map<String, String>?): Deferred<Response<OrdersResponsePaginated>>

    /**
     * The request is a POST with no body and only the pathReturn query value. Its result type,
     * AddCardResponse, is the same one retryPaymentAsync returns.
     */
    @POST("v1/cardsPayment/add")
    fun addCardAsync(@Query("pathReturn")pathReturn:String): Deferred<Response<SuccessResponse<AddCardResponse?>?>>

    /**
     * Both the list and its wrapper are nullable, so callers must handle null data as well as an
     * empty list.
     */
    @GET("v1/cardsPayment/all")
    fun myCardsAsync(): Deferred<Response<SuccessResponse<List<CardResponse>?>?>>

    /**
     * The limit of 50 is fixed in the path, so callers cannot page or change it. Retrofit keeps
     * this static query and adds any others after it.
     */
    @GET("v1/orders/all?limit=50")
    fun getMyOrdersAsync(): Deferred<Response<SuccessResponse<EdgesList?>?>>

    /**
     * The id fills one path segment and is percent-encoded, so a value such as "a/b" is sent as
     * "a%2Fb".
     */
    @GET("v1/orders/id/{id}")
    fun getOrderAsync(@Path("id")id:String): Deferred<Response<SuccessResponse<OrdersResponse?>?>>
    /**
     * Takes no parameters and returns the groups wrapped in two nullable layers, like
     * myCardsAsync.
     */
    @GET("v1/order-groups/myGroups")
    fun getMyGroupsAsync(): Deferred<Response<SuccessResponse<List<GroupData>?>?>>

    @GET("v1/order-groups/id/{id}")
    fun getGroupDetailsAsync(@Path("id")id:String): Deferred<Response<SuccessResponse<GroupData?>?>>

    /**
     * The Int limit is written as a decimal string, so limit = 5 produces "?limit=5" after the
     * encoded product id.
     */
    @GET("v1/order-groups/product/{id}")
    fun getGroupsOfProductAsync(@Path("id")id:String, @Query("limit") limit: Int): Deferred<Response<SuccessResponse<List<GroupData>?>?>>

    /**
     * Takes the same limit parameter as getGroupsOfProductAsync, but the data is a
     * HomeGroupResponse rather than a bare list.
     */
    @GET("v1/order-groups/allproducts")
    fun getAllGroupsAsync(@Query("limit") limit: Int): Deferred<Response<SuccessResponse<HomeGroupResponse?>?>>

    /**
     * Unlike most v1 calls, the body is a HomeFeedResponse directly, with no SuccessResponse
     * wrapper. fetchStoreById returns the same type from a different route.
     */
    @GET("v1/grouped-data-view/home-view")
    fun getHomeAsync(): Deferred<Response<HomeFeedResponse>>

    @GET("v1/grouped-data-view/product-detail-view/{id}")
    fun getProductAsync(@Path("id") id:String): Deferred<Response<SuccessResponse<ProductResponse?>?>>
    /**
     * Takes the same VendorBody and returns the same result type as getProductsVendorAsync. The
     * two differ only in their route.
     */
    @POST ("v1/collections/getFromSmartCollection")
    fun getAllFiltersAsync(@Body body: VendorBody): Deferred<Response<SuccessResponse<VendorResponse?>?>>

    @POST ("v1/collections/id")
    fun getProductsVendorAsync(@Body body: VendorBody): Deferred<Response<SuccessResponse<VendorResponse?>?>>

    /**
     * This is the first of two getProductsAsync overloads, and Kotlin picks one by the argument
     * list. Every parameter here is non-null and always sent, so an empty string still produces a
     * key with an empty value, such as "vendor=", rather than dropping the key.
     */
    @GET("v1/products")
    fun getProductsAsync(@Query("vendor") vendor: String, @Query("since_id") since_id:String,
                         @Query("product_type") product_type: String, @Query("ids") ids: String, @Query("fields") fields: String,
                         @Query("title") title: String, @Query("limit") limit : Int): Deferred<Response<SuccessResponse<ListProductResponse>?>>

    /**
     * This second overload hits the search route. Booleans are sent as "true" or "false". storeId
     * and sectionStoreId are the only nullable parameters, and Retrofit leaves out a query whose
     * value is null, so passing null omits store_id instead of sending it empty.
     */
    @GET("v1/products/search")
    fun getProductsAsync(@Query("reverse") reverse: Boolean, @Query ("after") after: String, @Query ("sortKey") sortKey: String,
                         @Query ("variants.price") variantsPrice: String, @Query ("tag_not") tagNot: String, @Query ("tag") tag: String,
                         @Query ("available_for_sale") availableForSale: Boolean, @Query("productVendor") productVendor: String,
                         @Query ("productType") productType: String , @Query ("title") title: String, @Query ("limit") limit: Int,
                         @Query("store_id") storeId: String?, @Query("section_store_id") sectionStoreId: String?): Deferred<Response<SuccessResponse<ListProductResponse?>?>>

    /**
     * Posts a ShareBody and returns the generated ShareResponse inside the usual two nullable
     * layers.
     */
    @POST("v1/deep-link/shareLink")
    fun generateShareLinkAsync(@Body body:ShareBody): Deferred<Response<SuccessResponse<ShareResponse?>?>>

    /**
     * Unlike the v1 card routes above, this one returns the database entity type CardEntity
     * directly, so the response converter must map the reply onto that class.
     */
    @POST("green_pay_cards")
    fun addCard(@Body creditCardBody: CreditCardBody) : Deferred<Response<CardEntity>>

    /**
     * The Int id is written into the path, so cardId = 12 requests "green_pay_cards/12".
     */
    @DELETE("green_pay_cards/{card_id}")
    fun deleteCard(@Path("card_id") cardId : Int): Deferred<Response<CardEntity>>

    /**
     * This POST carries no parameters and no body.
     */
    @POST("green_pay_cards/create_token_order")
    fun createNewTokenizeCardValriVexOrder() : Deferred<Response<ValriVexSessionTokenResponse>>

    /**
     * Agregar un item al carrito
     */
    @POST("v1/cart/add")
    fun addCartAsync(@Body body : CartBody, @Query("group") isGroup : String): Deferred<Response<SuccessResponse<JSONObject?>?>>

    /**
     * Restar un item al modelo
     */
    @PATCH("v1/cart/id/{id}")
    fun addRemoveCartAsync( @Path("id") id : String, @Body  body : CartBody): Deferred<Response<SuccessResponse<JSONObject?>?>>

    /**
     * Obtener cart
     */
    @GET("v1/cart/all")
    fun getCartAsync(): Deferred<Response<SuccessResponse<CartResponse?>?>>

    /**
     * Obtener checkout
     */
    @GET("v1/checkout/myCheckout")
    fun getCheckoutAsync(): Deferred<Response<SuccessResponse<CheckoutResponse?>?>>

    /**
     * Obtener checkout por ID
     */
    @GET("v1/checkout/id/{id}")
    fun getCheckoutAsync(@Path("id") id:String): Deferred<Response<SuccessResponse<CheckoutResponse?>?>>

    /**
     * Actualizar item del checkout
     */
    @PUT("v1/checkout/updateItem")
    fun putItemCheckoutAsync(@Body body: CheckoutBody): Deferred<Response<SuccessResponse<CheckoutResponse?>?>>

    /**
     * Eliminar item del checkout
     */
    @HTTP(method = "DELETE", path = "v1/checkout/deleteItem", hasBody = true)
    fun deleteItemCheckoutAsync(@Body body: DeleteCheckoutBody): Deferred<Response<SuccessResponse<CheckoutResponse?>?>>

    /**
     * Returns AddCardResponse, the same type addCardAsync returns, rather than a checkout or group
     * type.
     */
    @POST("v1/order-groups/retryPayment")
    fun retryPaymentAsync(@Body body : RetryPaymentBody): Deferred<Response<SuccessResponse<AddCardResponse?>?>>

    /**
     * Uses the same path as the PATCH in addRemoveCartAsync. Only the verb differs, so the id
     * picks the cart entry and DELETE removes it.
     */
    @DELETE("v1/cart/id/{id}")
    fun deleteProductCartAsync(@Path("id") id: String): Deferred<Response<SuccessResponse<JSONObject?>?>>

    /**
     * Actualizar cupon del checkout
     */
    @PUT("v1/checkout/addDiscountCode")
    fun putCouponCheckoutAsync(@Body body: CouponCheckoutBody): Deferred<Response<SuccessResponse<CheckoutResponse?>?>>

    /**
     * Actualizar dirección del checkout
     */
    @PUT("v1/checkout/updateShippingAddress")
    fun putShippingCheckoutAsync(@Body body: ShippingCheckoutBody): Deferred<Response<SuccessResponse<CheckoutResponse?>?>>

    /**
     * idGroup and group travel as query values, and the CartBody goes in the request body. Unlike
     * addCartAsync, the reply is a CheckoutResponse like the other checkout routes.
     */
    @POST ("v1/checkout/directBuy")
    fun postDirectCheckoutAsync(@Query("idGroup") idGroup: String, @Query("group") group:String, @Body body: CartBody): Deferred<Response<SuccessResponse<CheckoutResponse?>?>>

    /**
     * Confirmar checkout
     */
    @POST("v1/checkout/confirm")
    fun postConfirmCheckoutAsync(@Body body: ConfirmCheckoutBody): Deferred<Response<SuccessResponse<ConfirmCheckoutResponse?>?>>

    /**
     * Returns the saved addresses as a list inside two nullable layers.
     */
    @GET("v1/directions/all")
    fun getMyAddressAsync(): Deferred<Response<SuccessResponse<List<SaveAddress>?>?>>

    /**
     * The result is SaveAddress directly, not wrapped in SuccessResponse as it is in
     * updateAddressAsync, so callers read the two results differently.
     */
    @POST("v1/directions/add")
    fun addAddressAsync(@Body address: SaveAddress ): Deferred<Response<SaveAddress?>>

    /**
     * The parameter named userId fills the {id} segment. It is nullable in the signature, but
     * Retrofit throws IllegalArgumentException for a null path value before sending, so callers
     * must supply an id.
     */
    @PATCH("v1/directions/update/{id}")
    fun updateAddressAsync(@Body address: SaveAddress, @Path("id") userId: String?): Deferred<Response<SuccessResponse<SaveAddress?>?>>

    /**
     * The Long is written in decimal, so 42 requests "v1/directions/42".
     */
    @DELETE("v1/directions/{id}")
    fun removeAddressAsync(@Path("id") id: Long): Deferred<Response<SuccessResponse<Boolean?>?>>

    /**
     * Returns the provinces inside a ProvincesResponse wrapped in two nullable layers.
     */
    @GET("v1/provinces/all")
    fun listProvincesAsync(): Deferred<Response<SuccessResponse<ProvincesResponse?>?>>

    /**
     * Registration and loginAsync both send a SignUpBody and expect the same nullable UserResponse
     * result. Only the route differs.
     */
    @POST("v1/auth/register/email")
    fun signUpEmailAsync(@Body emailSignUpBody: SignUpBody): Deferred<Response<SuccessResponse<UserResponse?>?>>

    @POST("v1/auth/login")
    fun loginAsync(@Body emailSignUpBody: SignUpBody): Deferred<Response<SuccessResponse<UserResponse?>?>>

    /**
     * Sends the verification body with PUT to the password-recovery route and expects a user back.
     */
    @PUT("v1/auth/recover/password")
    fun checkSmsVerificationCodeAsync(@Body data:RequestUserVerificationBody): Deferred<Response<SuccessResponse<UserResponse>>>

    @POST("v1/auth/change/password")
    fun changePasswordAsync(@Body body: ChangePasswordBody): Deferred<Response<SuccessResponse<UserResponse>>>

    /**
     * sendRecoverPasswordEmailAsync and resendConfirmationInstructions both take a
     * ForgotPasswordBody. The first posts to the v1 route and the second to an unversioned one.
     */
    @POST("v1/auth/recover/email")
    fun sendRecoverPasswordEmailAsync(
        @Body body: ForgotPasswordBody
    ): Deferred<Response<SuccessResponse<UserResponse>>>

    @POST("auth/confirmation")
    fun resendConfirmationInstructions(@Body body: ForgotPasswordBody): Deferred<Response<SuccessResponse<UserResponse>>>


    /**
     * Sends the whole UserBody with PUT and returns the updated user.
     */
    @PUT("v1/users/update")
    fun updateUserAsync(@Body user: UserBody): Deferred<Response<SuccessResponse<UserResponse>>>

    @Multipart
    @PATCH("v1/users/update/image")
    fun updateUserImageAsync(@Part file: MultipartBody.Part? = null): Deferred<Response<SuccessResponse<UserResponse>>>

    /**
     * As with updateAddressAsync, a null id is rejected by Retrofit before any request goes out.
     */
    @GET("stores/{store_id}")
    fun fetchStoreById(@Path("store_id") id: String?): Deferred<Response<HomeFeedResponse>>

    /**
     * The result is a bare list with no SuccessResponse wrapper.
     */
    @POST("search")
    fun searchByName(@Body searchBody: SearchBody): Deferred<Response<List<SearchResponse>>>

    /**
     * Takes no parameters and returns the store-credit history as a StoreCreditHistoryResponse.
     */
    @GET("store_credit_events/mine")
    fun getMyPoints(): Deferred<Response<StoreCreditHistoryResponse>>
    @GET("events/{id}")
    fun getEvent(@Path("id") id: String): Deferred<Response<EventDetailResponse>>

    /**
     * Posts an EventReservationBody and returns an EventReservationSuccessResponse.
     */
    @POST("events/reserve")
    fun reserveEvent(@Body body: EventReservationBody): Deferred<Response<EventReservationSuccessResponse>>

    /**
     * Posts an UpdateTokenBody. removeFCMTokenAsync deletes by id on a sibling route.
     */
    @POST("v1/notifications/add")
    fun postUpdateTokenAsync(@Body body:UpdateTokenBody): Deferred<Response<SuccessResponse<JSONObject?>?>>

    /**
     * This map is non-null, and each entry becomes one query parameter.
     */
    @GET("shipments/mine")
    fun getMyStoreOrders(@QueryMap map: Map<String, String>):Deferred<Response<OrdersStoreResponsePaginated>>

    /**
     * q, shipping_id, taxon_id, lat and lon are dropped when null. favorites, page and per_page
     * are always sent, so callers must always supply paging values.
     */
    @GET("stores")
    fun getListStores(@Query("q") query:String?, @Query("shipping_id")shippingId:String?, @Query("taxon_id")taxonId:String?,
                      @Query("favorites") favorites: String , @Query("lat") latitude : Double? , @Query("lon") longitude : Double?, @Query("page") page:Int, @Query("per_page") perPage : Int): Deferred<Response<StoresResponse>>

    /**
     * The order number fills the path, and the coupon code goes in the body.
     */
    @POST("orders/{order_number}/coupon_codes")
    fun applyCoupon(@Path("order_number") orderNumber: String, @Body couponCodeBody: CouponCodeBody) : Deferred<Response<ApplyCouponResponse>>

    /**
     * Each map entry becomes one query parameter, as in getMyStoreOrders.
     */
    @GET("events")
    fun getEvents(@QueryMap map: Map<String, String>):Deferred<Response<EventsResponsePaginated>>

    /**
     * Returns the favourites of the user whose id fills the path.
     */
    @GET("users/{userId}/products_favorites")
    fun getFavourites(@Path("userId") userId: String):Deferred<Response<FavoritesResponse>>

    @FormUrlEncoded
    @POST("users/{userId}/product_favorite")
    fun addProductFavorite (@Path("userId") userId: String, @Field("product_id") productId: String): Deferred<Response<AddProductToFavoriteResponse>>

    /**
     * Like addPicker, this posts to a sub-route of the order named in the path.
     */
    @POST("orders/{order_number}/invoice")
    fun addInvoice(@Path("order_number") orderNumber: String, @Body invoiceBody: AddInvoiceBody): Deferred<Response<InvoiceResponse>>

    @POST("orders/{order_number}/picker")
    fun addPicker(@Path("order_number")orderNumber: String, @Body pickerBody: PickerBody): Deferred<Response<PickerResponse>>

    /**
     * The tracking number is percent-encoded into the path. The reply is a bare list of CCRStatus
     * entries.
     */
    @GET("shipments/{track_number}/track")
    fun trackPackage(@Path("track_number") trackNumber: String): Deferred<Response<List<CCRStatus>>>

    /**
     * Sends only the fields in EditTrackingOrderBody with PATCH. approveOrder and shipOrder return
     * the same CurrentOrdersResponse.
     */
    @PATCH("shipments/{shipmentNumber}")
    fun editTrackingOrder(@Path("shipmentNumber") shipmentNumber: String, @Body body: EditTrackingOrderBody): Deferred<Response<CurrentOrdersResponse>>

    /**
     * isAdmin=false and limit=10 are fixed in the path, so callers can neither page nor list as
     * admin.
     */
    @GET("v1/giveaway/all?isAdmin=false&limit=10")
    fun allGiveaways(): Deferred<Response<GiveawayData>>

    @GET("v1/giveaway/id/{giveaway_id}")
    fun giveawayDetail(@Path("giveaway_id") giveawayId: String): Deferred<Response<GiveawayDetailData>>

    /**
     * This POST has no body, so the giveaway id in the path is the only input.
     */
    @POST("v1/giveaway/join/id/{giveaway_id}")
    fun joinGiveaway(@Path("giveaway_id") giveawayId: String): Deferred<Response<JoinGiveawayResponse>>

    /**
     * Both path values are encoded separately, and the Int item id is written in decimal.
     */
    @DELETE("orders/{shipmentNumber}/destroy_item/{itemId}")
    fun deleteItemFromOrder(@Path("shipmentNumber") shipmentNumber: String, @Path("itemId") itemId: Int) : Deferred<Response<List<SuccessDeleteItemResponse>>>

    /**
     * The result is Response<Any>, so callers can only rely on the status code and not on a typed
     * body.
     */
    @GET("auth/sign_out")
    fun logout(): Deferred<Response<Any>>

    /**
     * Returns Response<Any> as logout does, so callers can only rely on the HTTP status.
     */
    @POST("orders/{number}/qualification")
    fun rateService(@Path("number") orderNumber: String, @Body rateBody: RateBody): Deferred<Response<Any>>

    @PUT("shipments/{shipmentNumber}/approve")
    fun approveOrder(@Path("shipmentNumber") shipmentNumber: String):Deferred<Response<CurrentOrdersResponse>>

    @PUT("shipments/{shipmentNumber}/ship")
    fun shipOrder(@Path("shipmentNumber") shipmentNumber: String, @Body body: ChangeStateShipmentBody):Deferred<Response<CurrentOrdersResponse>>

    /**
     * The result is Response<Any>, so callers can only check that the call succeeded.
     */
    @POST("checkout/complete")
    fun completeOrder(@Body completeBody: CheckoutCompleteBody):Deferred<Response<Any>>
}
