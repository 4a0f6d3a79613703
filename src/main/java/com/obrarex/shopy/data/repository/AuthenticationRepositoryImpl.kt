/*
 * Implements the account repository on top of a network data source, a user DAO and preference
 * storage. Most calls are forwarded unchanged. getUser, updateUserAsync and updateUserPhoto also
 * write a successful response into both preferences and the DAO. userLiveData mirrors whatever the
 * DAO's user LiveData emits, so screens see the stored user rather than raw responses. Logout
 * first asks the server to drop the push token, then wipes the DAO and the session.
 */
package com.obrarex.shopy.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.Status
import com.obrarex.shopy.data.db.UserDao
import com.obrarex.shopy.data.db.entity.UserEntity
import com.obrarex.shopy.data.network.api.model.body.ForgotPasswordBody
import com.obrarex.shopy.data.network.api.model.body.PhoneSignUpBody
import com.obrarex.shopy.data.network.api.model.body.RequestUserVerificationBody
import com.obrarex.shopy.data.network.api.model.body.SignUpBody
import com.obrarex.shopy.data.network.api.model.body.UserBody
import com.obrarex.shopy.data.network.api.model.response.success.SuccessResponse
import com.obrarex.shopy.data.network.api.model.response.success.UpdateTokenBody
import com.obrarex.shopy.data.network.api.model.response.success.UserResponse
import com.obrarex.shopy.data.network.data_source.AuthNetworkDataSource
import com.obrarex.shopy.internal.extensions.executeBackground
import com.google.gson.Gson
import okhttp3.MultipartBody
import org.json.JSONObject

class AuthenticationRepositoryImpl(
    private val authNetworkDataSource: AuthNetworkDataSource,
    private val userDao: UserDao,
    private val preferencesUtils: PreferencesUtils
) : AuthenticationRepository {

    private val userMutableLiveData = MutableLiveData<UserEntity>()

    override val userLiveData: LiveData<UserEntity>
        get() = userMutableLiveData

    /**
     * Mirrors the DAO's user stream into userMutableLiveData. LiveData's observeForever must be
     * called on the main thread, so this class has to be constructed there.
     */
    init {
        userDao.getUser().observeForever {
            userMutableLiveData.postValue(it)
        }
    }

    override suspend fun performEmailSignUpAsync(
        name: String,
        email: String,
        password: String
    ): NetworkResource<UserResponse> =
        authNetworkDataSource.performEmailSignUp(name, email, password)

    override suspend fun logIn(body: SignUpBody): NetworkResource<UserResponse> =
        authNetworkDataSource.logIn(body)

    override suspend fun sendVerificationCode(body: ForgotPasswordBody): NetworkResource<SuccessResponse<UserResponse>> =
        authNetworkDataSource.sendVerificationCode(body)

    override suspend fun verifyCode(requestUserVerificationBody: RequestUserVerificationBody): NetworkResource<SuccessResponse<UserResponse>> =
        authNetworkDataSource.verifyCode(requestUserVerificationBody)

    override suspend fun performPhoneSignUpAsync(body: PhoneSignUpBody): NetworkResource<UserResponse> =
        authNetworkDataSource.performPhoneSignUpAsync(body)

    /**
     * Only a SUCCESS result is persisted; any other status, or a null data field, leaves local
     * storage untouched. The result is returned as received either way.
     */
    override suspend fun updateUserAsync(userBody: UserBody) : NetworkResource<UserResponse> {
        val result = authNetworkDataSource.performUpdate(
            userBody
        )
        if (result.status == Status.SUCCESS) {
            persistUser(result.data)
        }
        return result
    }

    override suspend fun logout() {
        // The token is read and sent for removal before clearUserData runs, so the server call is
        // made while the session data is still in place.
        val token = preferencesUtils.getFCMToken().toString()
        authNetworkDataSource.removeFCMToken(token)
        clearUserData()
    }

    /**
     * Uses the same success-only persistence as updateUserAsync, applied to the freshly fetched
     * profile.
     */
    override suspend fun getUser() : NetworkResource<UserResponse> {
        val result = authNetworkDataSource.getUser()
        if (result.status == Status.SUCCESS) {
            persistUser(result.data)
        }
        return result
    }

    /**
     * Writes the same user to preferences and to the DAO inside executeBackground; a null response
     * writes nothing.
     */
    private fun persistUser(data: UserResponse?) = executeBackground {
        data?.let {
            preferencesUtils.saveUser(it)

            // Converts UserResponse to UserEntity by serializing it to JSON and parsing the result
            // back, so fields are matched by their serialized names. Entity fields with no match
            // in the JSON are left as Gson leaves them.
            val entity = Gson().fromJson(
                Gson().toJson(it),
                UserEntity::class.java
            )
            userDao.upsert(entity)
        }
    }

    override suspend fun sendRecoverPasswordEmail(email: String):  NetworkResource<SuccessResponse<UserResponse>>  =
        authNetworkDataSource.sendRecoverPasswordEmail(email)



    override suspend fun verifyUserByPasswordResetToken(token: String): NetworkResource<UserResponse> =
        authNetworkDataSource.verifyUserByPasswordResetToken(token,"storefront.example")

    override suspend fun changePassword(password1: String, password2: String): NetworkResource<UserResponse> =
        authNetworkDataSource.changePassword(password1,password2)

    /**
     * Removes the stored user and the session together inside executeBackground. Any change the
     * DAO stream then emits reaches userLiveData through the init observer.
     */
    private fun clearUserData() = executeBackground {
        userDao.clear()
        preferencesUtils.clearSession()
    }

    /**
     * Uses the same success-only persistence as updateUserAsync, applied to the profile returned
     * after the upload.
     */
    override suspend fun updateUserPhoto(file: MultipartBody.Part): NetworkResource<UserResponse> {
        val result = authNetworkDataSource.updateUserPhoto(file)
        if (result.status == Status.SUCCESS) {
            persistUser(result.data)
        }
        return result
    }

    override suspend fun saveFCMToken(body: UpdateTokenBody): NetworkResource<JSONObject?> =
        authNetworkDataSource.saveFCMToken(
            body
        )
}
