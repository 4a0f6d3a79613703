/*
 * Exposes email sign-up and user lookup as suspend calls that go straight to
 * AuthenticationRepository, plus a push-token update that runs in the class's own coroutine scope.
 * For signUp and getUser the caller supplies the coroutine. saveFCMToken launches on the main
 * dispatcher and returns its Job, so the caller can wait on it or cancel it.
 */
package com.obrarex.shopy.ui.view.signup

import androidx.lifecycle.ViewModel
import com.obrarex.shopy.data.network.api.model.response.success.UpdateTokenBody
import com.obrarex.shopy.data.repository.AuthenticationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

class EmailSignUpViewModel(
    val repository: AuthenticationRepository
) : ViewModel() {

    /**
     * A SupervisorJob parent keeps one failed saveFCMToken launch from cancelling the scope, so
     * later calls can still start.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    suspend fun signUp(name: String, email: String, password: String) =
        repository.performEmailSignUpAsync(name, email, password)

    suspend fun getUser() = repository.getUser()

    fun saveFCMToken(oldToken: String, newToken: String): Job =
        uiScope.launch {
            // The request body is built in the order new token, the fixed platform tag "ANDROID",
            // then old token.
            val requestJson = UpdateTokenBody(newToken, "ANDROID", oldToken)
            val dataResponse = repository.saveFCMToken(requestJson)
            if (dataResponse.isSuccessful) {
                val data = dataResponse.data as JSONObject
            }
        }
}
