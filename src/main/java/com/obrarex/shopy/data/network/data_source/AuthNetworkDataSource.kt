/*
 * Declares the suspend network calls for the user account: reading and updating the user, email or
 * phone sign-up, login, password recovery and code verification, photo upload, and saving or
 * removing the FCM token. Every call except removeFCMToken wraps its result in NetworkResource.
 * removeFCMToken returns Unit, so a caller has no result to check.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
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

/**
 * Network-facing auth calls; failures come back as an error resource.
 */
interface AuthNetworkDataSource {
    //Network
    suspend fun getUser(): NetworkResource<UserResponse>
    /**
     * The saved-token reply comes back as a raw JSONObject rather than a typed model.
     */
    suspend fun saveFCMToken(body: UpdateTokenBody): NetworkResource<JSONObject>
    /**
     * Returns Unit, unlike its sibling saveFCMToken, so the outcome of the removal never reaches
     * the caller.
     */
    suspend fun removeFCMToken(toke: String): Unit
    suspend fun performUpdate(userBody: UserBody): NetworkResource<UserResponse>
    /**
     * Email sign-up takes its three fields as separate strings, while logIn receives a SignUpBody.
     */
    suspend fun performEmailSignUp(name:String, email:String, password: String): NetworkResource<UserResponse>
    suspend fun performPhoneSignUpAsync(body: PhoneSignUpBody): NetworkResource<UserResponse>
    /**
     * This call, sendVerificationCode, verifyCode and resendConfirmationInstructions wrap the user
     * in SuccessResponse; the other user calls return UserResponse directly.
     */
    suspend fun sendRecoverPasswordEmail(email:String): NetworkResource<SuccessResponse<UserResponse>>
    suspend fun sendVerificationCode(body: ForgotPasswordBody): NetworkResource<SuccessResponse<UserResponse>>
    suspend fun verifyCode(requestUserVerificationBody: RequestUserVerificationBody): NetworkResource<SuccessResponse<UserResponse>>
    suspend fun verifyUserByPasswordResetToken(token: String, redirectUrl:String): NetworkResource<UserResponse>
    suspend fun changePassword(password1: String, password2: String): NetworkResource<UserResponse>
    suspend fun resendConfirmationInstructions(email:String): NetworkResource<SuccessResponse<UserResponse>>
    /**
     * The caller must build the MultipartBody.Part, with its form name and file body, before
     * calling.
     */
    suspend fun updateUserPhoto(file: MultipartBody.Part): NetworkResource<UserResponse>
    suspend fun logIn(body: SignUpBody): NetworkResource<UserResponse>

}
