/*
 * Holds one group as Gson parses it from JSON, with each property filled from the key named in its
 * SerializedName annotation. HomeGroupResponse carries a list of these, and each group nests its
 * members as GroupMembers entries.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * status and type stay raw strings here, and no shown code converts them to GroupsStatusValues or
 * GroupType.
 */
data class GroupData(
    @SerializedName(value = "status") var status:String,
    @SerializedName(value = "ownerFullName") var ownerFullName:String,
    @SerializedName(value = "minMembers") var minMembers:Int,
    @SerializedName(value = "expiration") var expiration:String,
    @SerializedName(value = "owner") var owner:String,
    @SerializedName(value = "createAt") var createAt:String,
    @SerializedName(value = "updateAt") var updateAt:String,
    @SerializedName(value = "id") var id:String,
    @SerializedName(value = "productId") var productId:String,
    @SerializedName(value = "ownerImage") var ownerImage:String,
    @SerializedName(value = "groupMembers") var groupMembers:List<GroupMembers>,
    @SerializedName(value = "productInfo") var productInfo:Node,
    @SerializedName(value = "type") var type:String,
    @SerializedName(value = "maxMembers") var maxMembers:Int,
    @SerializedName(value = "category") var category:String
)
