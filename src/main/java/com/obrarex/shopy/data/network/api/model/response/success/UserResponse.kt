package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Objeto que representa la respuesta de un usuario en la API.
 *
 * Este objeto de transferencia de datos (DTO) proporciona un modelo
 * para recibir información de un usuario desde un servicio web.
 *
 */
data class UserResponse(
    @SerializedName(value = "identityNumber")
    val identityNumber: String = "",
    @SerializedName(value = "phone")
    val phone: String = "",
    @SerializedName(value = "id")
    val id: String = "",
    @SerializedName(value = "email_verified")
    val email_verified: Boolean = false,
    @SerializedName(value = "createAt")
    val createAt: String = "",
    @SerializedName(value = "lastnames")
    val lastnames: String = "",
    @SerializedName(value = "email")
    val email: String = "",
    @SerializedName(value = "name")
    val name: String = "",
    @SerializedName(value = "levelUser")
    val levelUser: String = "",
    @SerializedName(value = "photo")
    val photo: String = "",
    @SerializedName(value = "updateAt")
    val updateAt: String = "",
    @SerializedName(value = "idCustomer")
    val idCustomer: String = "",
    @SerializedName(value = "sign_in_provider")
    val sign_in_provider: String = "",
    @SerializedName(value = "token")
    val token: String = "",
    val shipAddressId: String? = null,
    val verificationToken: String = "",
    val roles: List<String> = emptyList()
)
