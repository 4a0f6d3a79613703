/*
 * Passes password-recovery and password-change requests straight to the authentication repository
 * and returns its NetworkResource unchanged. It keeps no state of its own, and callers must invoke
 * it from a coroutine.
 */
package com.obrarex.shopy.ui.view.recover_password

import androidx.lifecycle.ViewModel
import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.SuccessResponse
import com.obrarex.shopy.data.network.api.model.response.success.UserResponse
import com.obrarex.shopy.data.repository.AuthenticationRepository

class PasswordRecoverViewModel(
    private val authenticationRepository: AuthenticationRepository
) : ViewModel() {
    /**
     * The fragment reads the status and error of this result to choose between navigating and
     * showing a toast.
     */
    suspend fun sendRecoverEmail(email: String): NetworkResource<SuccessResponse<UserResponse>> = authenticationRepository.sendRecoverPasswordEmail(email)
    suspend fun changePassword(password1: String, password2: String): NetworkResource<UserResponse> = authenticationRepository.changePassword(password1, password2)
}
