/*
 * Describes the signed-in user both as a JSON payload, mapped by Gson's serialized names, and as a
 * row of the Room table user_info, where userID is stored in the column id. The constructor
 * properties carry the profile and credential values. The three header fields and localID sit in
 * the class body instead.
 */
package com.obrarex.shopy.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "user_info")
data class UserEntity(

    @SerializedName("photo")
    val photo: String?,
    @SerializedName("lastnames")
    val lastnames: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("identityNumber")
    val identityNumber: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("id")
    @ColumnInfo(name = "id")
    val userID: String?,
    @SerializedName("phone_code")
    val phoneCode: String?,
    @SerializedName("last_sign_in_at")
    val lastSignInAt: String?,
    @SerializedName("spree_api_key")
    val spreeApiKey: String?,
    @SerializedName("authentication_token")
    val authenticationToken: String?,
    @SerializedName("oauthToken")
    val oauthToken: String?,
    @SerializedName("facebook_id")
    val facebookID: String?,
    @SerializedName("google_id")
    val googleID: String?,
    val roles: List<String> = listOf(),
    @SerializedName("sign_in_provider")
    val signInProvider: String,
) {

    /**
     * Properties in the class body are left out of the data class's equals, hashCode, toString and
     * copy. A copy() therefore leaves these headers null, so they must be set again.
     */
    var clientTokenHeader: String? = null

    var uidHeader: String? = null

    var accessTokenHeader: String? = null

    /**
     * Defaults to LOCAL_ID, the same fixed value for every instance, so the table holds one row.
     */
    @PrimaryKey
    var localID: Int = LOCAL_ID

}
