/*
 * Holds the reply to a coupon request, filled by Gson. Error is typed Any?, so it takes whatever
 * shape the server sends, or null.
 */
package com.obrarex.shopy.data.network.api.model.response.success.checkout

import com.google.gson.annotations.SerializedName

data class ApplyCouponResponse(var error: Any?,
                               @SerializedName("status_code") var statusCode: String,
                               var success:String,
                               var successful: Boolean)
