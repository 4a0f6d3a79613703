/*
 * Gives the phone sign-up screens three suspend calls, for sign-up, sending a verification code
 * and checking that code, each passed unchanged to AuthenticationRepository. The class holds no
 * state and starts no coroutines. Callers therefore choose the scope and the order of calls, and
 * they inspect the returned NetworkResource themselves.
 */
package com.obrarex.shopy.ui.view.signup

import androidx.lifecycle.ViewModel
import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.ForgotPasswordBody
import com.obrarex.shopy.data.network.api.model.body.PhoneSignUpBody
import com.obrarex.shopy.data.network.api.model.body.RequestUserVerificationBody
import com.obrarex.shopy.data.network.api.model.response.success.SuccessResponse
import com.obrarex.shopy.data.network.api.model.response.success.UserResponse
import com.obrarex.shopy.data.repository.AuthenticationRepository

class PhoneSignUpViewModel(
    val repository: AuthenticationRepository
) :
    ViewModel() {
    /**
     * The return type is inferred from the repository call, while the two methods below declare
     * theirs explicitly.
     */
    suspend fun phoneSignUp(phoneSignUpBody: PhoneSignUpBody) =
        repository.performPhoneSignUpAsync(phoneSignUpBody)

    suspend fun sendVerificationCode(forgotPasswordBody: ForgotPasswordBody)
            : NetworkResource<SuccessResponse<UserResponse>> =
        repository.sendVerificationCode(forgotPasswordBody)

    suspend fun verifyCode(requestUserVerificationBody: RequestUserVerificationBody)
            : NetworkResource<SuccessResponse<UserResponse>> =
        repository.verifyCode(requestUserVerificationBody)
}
