/*
 * Describes one member of a group, which Gson reads from the groupMembers array of GroupData, with
 * each property matched to its JSON key.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class GroupMembers(
    @SerializedName(value = "imageUserId") var imageUserId:String,
    @SerializedName(value = "userId") var userId:String,
    @SerializedName(value = "nameUser") var nameUser:String,
    @SerializedName(value = "price") var price:PriceMember,
    @SerializedName(value = "completed") var completed:Boolean,
    @SerializedName(value = "orderId") var orderId:String
)
