/*
 * Declares the account operations: email or phone sign-up, log-in, verification codes, password
 * recovery and change, profile and photo updates, logout and push-token saving. Each call is a
 * suspend function returning a NetworkResource, so callers check its status before reading its
 * data. userLiveData offers the locally held user for observation.
 */
package com.obrarex.shopy.data.repository

import androidx.lifecycle.LiveData
import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.db.entity.UserEntity
import com.obrarex.shopy.data.network.api.model.body.ForgotPasswordBody
import com.obrarex.shopy.data.network.api.model.body.PhoneSignUpBody
import com.obrarex.shopy.data.network.api.model.body.RequestUserVerificationBody
import com.obrarex.shopy.data.network.api.model.body.SignUpBody
import com.obrarex.shopy.data.network.api.model.body.UserBody
import com.obrarex.shopy.data.network.api.model.response.success.SuccessResponse
import com.obrarex.shopy.data.network.api.model.response.success.UpdateTokenBody
import com.obrarex.shopy.data.network.api.model.response.success.UserResponse
import okhttp3.MultipartBody
import org.json.JSONObject

interface AuthenticationRepository {

    /**
     * Observable user record; it carries UserEntity, the stored form, rather than the UserResponse
     * that the network calls return.
     */
    val userLiveData: LiveData<UserEntity>

    suspend fun performEmailSignUpAsync(name: String, email: String, password: String): NetworkResource<UserResponse>

    suspend fun logIn(body: SignUpBody): NetworkResource<UserResponse>

    suspend fun performPhoneSignUpAsync(body: PhoneSignUpBody): NetworkResource<UserResponse>

    /**
     * Code and recovery calls wrap the user in SuccessResponse, unlike the plain UserResponse
     * returned by the sign-up and profile calls.
     */
    suspend fun sendVerificationCode(body: ForgotPasswordBody): NetworkResource<SuccessResponse<UserResponse>>

    suspend fun verifyCode(requestUserVerificationBody: RequestUserVerificationBody): NetworkResource<SuccessResponse<UserResponse>>

    suspend fun updateUserAsync(userBody: UserBody): NetworkResource<UserResponse>

    suspend fun logout()

    suspend fun getUser(): NetworkResource<UserResponse>

    suspend fun sendRecoverPasswordEmail(email: String):  NetworkResource<SuccessResponse<UserResponse>>

    suspend fun verifyUserByPasswordResetToken(token: String): NetworkResource<UserResponse>

    suspend fun changePassword( password1: String, password2: String): NetworkResource<UserResponse>

    suspend fun updateUserPhoto(file: MultipartBody.Part): NetworkResource<UserResponse>

    /**
     * The payload type is a nullable JSONObject, so a successful result is allowed to carry no
     * body.
     */
    suspend fun saveFCMToken(body: UpdateTokenBody): NetworkResource<JSONObject?>
}
