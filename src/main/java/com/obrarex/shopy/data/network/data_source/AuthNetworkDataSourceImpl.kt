/*
 * Wraps the sign-up, login, password, verification, profile and push-token calls of
 * ShopyApiService as suspend functions that return NetworkResource values. Each method builds a
 * request body where needed, awaits the deferred call, then branches on isSuccessful. An error
 * status becomes NetworkResource.error by passing the raw error body string to
 * MainErrorResponse.parseError. Success yields either the unwrapped data field or the whole
 * SuccessResponse. Two private helpers hold this branching for most methods, several others repeat
 * it inline, and removeFCMToken ignores the response; no mutable state is shared between calls.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.body.ChangePasswordBody
import com.obrarex.shopy.data.network.api.model.body.ForgotPasswordBody
import com.obrarex.shopy.data.network.api.model.body.PhoneSignUpBody
import com.obrarex.shopy.data.network.api.model.body.RequestUserVerificationBody
import com.obrarex.shopy.data.network.api.model.body.SignUpBody
import com.obrarex.shopy.data.network.api.model.body.UserBody
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.SuccessResponse
import com.obrarex.shopy.data.network.api.model.response.success.UpdateTokenBody
import com.obrarex.shopy.data.network.api.model.response.success.UserResponse

import okhttp3.MultipartBody

import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

import retrofit2.Response

class AuthNetworkDataSourceImpl(
    private val shopyApiService: ShopyApiService
) : AuthNetworkDataSource, KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so a PreferencesUtils definition must be
     * registered before this property is read; none of the methods shown here read it.
     */
    private val preferencesUtils: PreferencesUtils by inject()

    override suspend fun changePassword(
        password1: String,
        password2: String,
    ): NetworkResource<UserResponse> {
        val changePasswordBody = ChangePasswordBody(password1, password2)
        val changePasswordResponse =
            shopyApiService.changePasswordAsync(changePasswordBody).await()
        // The SuccessResponse wrapper is dropped and only its data is returned, so callers see
        // null data if the success body or its data field is missing.
        return generateUserResponse(changePasswordResponse)

    }

    override suspend fun resendConfirmationInstructions(email: String): NetworkResource<SuccessResponse<UserResponse>> {
        val forgotPasswordBody = ForgotPasswordBody(email)
        val resendConfirmationInstructionsResponse = shopyApiService
            .resendConfirmationInstructions(forgotPasswordBody).await()
        // Keeps the whole SuccessResponse rather than just its data, so callers can read the
        // wrapper's other fields.
        return generateMessageResponse(resendConfirmationInstructionsResponse)
    }

    override suspend fun verifyUserByPasswordResetToken(
        token: String,
        redirectUrl: String,
    ): NetworkResource<UserResponse> {
        val response = shopyApiService.verifyUserByPasswordResetToken(
            token,
            redirectUrl
        ).await()
        return generateUserResponse(response)
    }

    override suspend fun sendRecoverPasswordEmail(email: String):
            NetworkResource<SuccessResponse<UserResponse>> {
        val body = ForgotPasswordBody(email = email)
        val response =
            shopyApiService.sendRecoverPasswordEmailAsync(body).await()
        return generateMessageResponse(response)
    }

    override suspend fun performEmailSignUp(
        name: String,
        email: String,
        password: String,
    ): NetworkResource<UserResponse> {
        val body = SignUpBody(name = name, email = email, password = password)
        val response = shopyApiService.signUpEmailAsync(body).await()
        return generateUserResponse(response)
    }

    /**
     * The caller supplies a ready SignUpBody, which doubles as the login payload; no fields are
     * built here.
     */
    override suspend fun logIn(body: SignUpBody): NetworkResource<UserResponse> {
        val response = shopyApiService.loginAsync(body).await()
        return generateUserResponse(response)
    }

    /**
     * The out projections let Responses whose SuccessResponse or UserResponse are nullable or
     * subtypes share this helper. On failure the error body string is read and handed to
     * parseError, which receives null when there is no error body. On success, body()?.data yields
     * null when either the body or its data is absent, so a 2xx reply with an empty body still
     * counts as success.
     */
    private fun generateUserResponse(
        response: Response<out SuccessResponse<out UserResponse?>?>,
    ): NetworkResource<UserResponse> {
        return if (!response.isSuccessful) {
            NetworkResource.error(MainErrorResponse.parseError(response.errorBody()?.string()))
        } else NetworkResource.success(response.body()?.data)
    }

    /**
     * Same branching as generateUserResponse, but the success value is the complete
     * SuccessResponse and the parameter type is exact, with no out projection.
     */
    private fun generateMessageResponse(
        response: Response<SuccessResponse<UserResponse>>,
    ): NetworkResource<SuccessResponse<UserResponse>> {
        return if (!response.isSuccessful) {
            NetworkResource.error(MainErrorResponse.parseError(response.errorBody()?.string()))
        } else NetworkResource.success(response.body())
    }

    // Phone verification
    override suspend fun performPhoneSignUpAsync(body: PhoneSignUpBody):
            NetworkResource<UserResponse> {
        val response = shopyApiService.phoneSignUp(body).await()
        return generateUserResponse(response)
    }

    override suspend fun sendVerificationCode(body: ForgotPasswordBody)
            : NetworkResource<SuccessResponse<UserResponse>> {
        // Calls the same endpoint as sendRecoverPasswordEmail, so both methods send an identical
        // request for the same body; the result handling matches generateMessageResponse written
        // inline.
        val response = shopyApiService.sendRecoverPasswordEmailAsync(body).await()
        return if (!response.isSuccessful) {
            NetworkResource.error(MainErrorResponse.parseError(response.errorBody()?.string()))
        } else NetworkResource.success(response.body())
    }

    override suspend fun verifyCode(
        requestUserVerificationBody: RequestUserVerificationBody,
    ): NetworkResource<SuccessResponse<UserResponse>> {
        val response = shopyApiService
            .checkSmsVerificationCodeAsync(requestUserVerificationBody).await()
        // Returns the full SuccessResponse, the same shape generateMessageResponse produces.
        return if (!response.isSuccessful) {
            NetworkResource.error(MainErrorResponse.parseError(response.errorBody()?.string()))
        } else NetworkResource.success(response.body())
    }

    override suspend fun getUser(): NetworkResource<UserResponse> {
        val response = shopyApiService.getUserAsync().await()
        // Same result as generateUserResponse, written inline.
        return if (!response.isSuccessful) {
            NetworkResource.error(MainErrorResponse.parseError(response.errorBody()?.string()))
        } else NetworkResource.success(response.body()?.data)
    }

    override suspend fun performUpdate(userBody: UserBody): NetworkResource<UserResponse> {
        val response =
            shopyApiService.updateUserAsync(userBody).await()
        return generateUserResponse(response)
    }

    override suspend fun updateUserPhoto(file: MultipartBody.Part): NetworkResource<UserResponse> {
        val response = shopyApiService.updateUserImageAsync(file).await()
        // Same outcome as generateUserResponse with the two branches swapped.
        return if (response.isSuccessful) {
            NetworkResource.success(response.body()?.data)
        } else NetworkResource.error(MainErrorResponse.parseError(response.errorBody()?.string()))
    }

    override suspend fun saveFCMToken(body: UpdateTokenBody): NetworkResource<JSONObject> {
        val response = shopyApiService.postUpdateTokenAsync(body).await()
        // The success data is a JSONObject, so the UserResponse-typed helper cannot be reused
        // here.
        return if (response.isSuccessful) {
            NetworkResource.success(response.body()?.data)
        } else NetworkResource.error(MainErrorResponse.parseError(response.errorBody()?.string()))
    }

    override suspend fun removeFCMToken(token: String) {
        // Returns Unit once the call completes; the Response's status and body are not examined,
        // so the caller cannot tell an error status from success.
        shopyApiService.removeFCMTokenAsync(token).await()
    }
}
