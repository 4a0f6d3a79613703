/*
 * Maps one JSON node from a response onto a single class with Gson, using each @SerializedName key
 * as the JSON field name. Its fields cover products, variants, cart lines, orders and images, so
 * any one response fills only some of them. Nesting reaches further objects through EdgesList
 * fields and through variant, which is itself a Node.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class without running its constructor, because it has no no-argument
 * constructor. So a key missing from the JSON leaves its field null, 0 or false even where the
 * Kotlin type is non-null.
 */
data class Node(
    @SerializedName("src")
    var src:String,
    @SerializedName("id")
    var id:String,
    @SerializedName("price")
    var price:ShopMoney,
    @SerializedName("title")
    var title:String,
    @SerializedName("sku")
    var sku:String,
    @SerializedName("compareAtPrice")
    var compareAtPrice:ShopMoney,
    @SerializedName("createdAt")
    var createdAt:String,
    @SerializedName("description")
    var description: String,
    @SerializedName("productType")
    var productType: String,
    @SerializedName("vendor")
    var vendor: String,
    @SerializedName("totalInventory")
    var totalInventory: Int,
    @SerializedName("images")
    var images: EdgesList,
    @SerializedName("variants")
    var variants: EdgesList,
    @SerializedName("variant")
    var variant:Node,
    @SerializedName("options")
    var options:List<OptionsSearch>,
    @SerializedName("quantity")
    var quantity:Int,
    @SerializedName("cost")
    var cost: Cost,
    @SerializedName("merchandise")
    var merchandise: Merchandise,
    @SerializedName("metafield")
    var metafield: Metafield,
    @SerializedName("quantityAvailable")
    var quantityAvailable: Int,
    @SerializedName("closed")
    var closed: Boolean,
    @SerializedName("name")
    var name: String,
    @SerializedName("totalPriceSet")
    var totalPriceSet: TotalPriceSet,
    @SerializedName("lineItems")
    var lineItems: EdgesList,
    @SerializedName("image")
    var image: Image,
    @SerializedName("confirmed")
    var confirmed: Boolean,
    @SerializedName("fullyPaid")
    var fullyPaid:Boolean,
    @SerializedName("fulfillments")
    var fulfillments:List<Fulfillments>,
    @SerializedName("cancelledAt")
    var cancelledAt:String,
    @SerializedName("product")
    var product:Product
)
