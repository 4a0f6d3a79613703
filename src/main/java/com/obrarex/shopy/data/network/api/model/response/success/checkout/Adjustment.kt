/*
 * Holds one checkout adjustment read from JSON by Gson. @Parcelize generates the Parcelable code,
 * so an instance can be put into a Bundle or Intent and passed between Android components.
 */
package com.obrarex.shopy.data.network.api.model.response.success.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Annotated properties read the snake_case JSON keys. Amount, eligible, finalized, id and label
 * use their own names as keys. Amount is kept as a String and is not parsed.
 */
@Parcelize
data class Adjustment(@SerializedName("adjustable_id") var adjustableId : Int,
                      @SerializedName("adjustable_type") var adjustableType: String,
                      var amount: String,
                      @SerializedName("created_at") var createdAt: String,
                      @SerializedName("display_amount") var displayAmount: String,
                      var eligible : Boolean,
                      var finalized: Boolean,
                      var id: Int,
                      var label: String,
                      @SerializedName("promotion_code_id") var promotionCodeId: Int,
                      @SerializedName("source_id") var sourceId: Int,
                      @SerializedName("source_type") var sourceType: String,
                      @SerializedName("updated_at") var updatedAt: String) :
    Parcelable
