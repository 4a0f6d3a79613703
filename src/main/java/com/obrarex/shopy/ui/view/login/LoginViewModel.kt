/*
 * Runs authentication calls in a coroutine scope on the main dispatcher and reports the outcomes
 * through LiveData. logIn sends credentials to the repository, then posts either the returned user
 * on logged or the error message on error, each wrapped in an Event. saveFCMToken sends the new
 * and previous push tokens. getUser passes straight through to the repository and has to be called
 * from a coroutine.
 */
package com.obrarex.shopy.ui.view.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrarex.shopy.app.Event
import com.obrarex.shopy.data.network.api.model.body.SignUpBody
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.UpdateTokenBody
import com.obrarex.shopy.data.network.api.model.response.success.UserResponse
import com.obrarex.shopy.data.repository.AuthenticationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LoginViewModel(private val repository: AuthenticationRepository) : ViewModel() {

    /**
     * With a SupervisorJob, one failed child does not cancel the scope, so later logIn calls can
     * still launch.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    suspend fun getUser() = repository.getUser()

    private val mutableError = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> get() = mutableError

    private val mutableLogged = MutableLiveData<Event<UserResponse>>()
    val logged: LiveData<Event<UserResponse>> get() = mutableLogged

    fun logIn(email: String, pass: String) {
        uiScope.launch {
            // The second field is left empty; only the email and password come from the caller.
            val body = SignUpBody(email, "", pass)

            repository.logIn(body).let {
                // A successful result whose data is null posts nothing, so neither observer is
                // notified.
                if (it.isSuccessful) it.data?.let { data ->
                    mutableLogged.postValue(Event(data))
                } else {
                    val errorResponse: MainErrorResponse? = it.error
                    mutableError.postValue(Event(errorResponse?.message.toString()))
                }
            }
        }
    }

    fun saveFCMToken(oldToken: String, newToken: String) = uiScope.launch {
        val body = UpdateTokenBody(
            token = newToken,
            device = "ANDROID",
            olderToken = oldToken
        )
        repository.saveFCMToken(body).let {
            if (it.isSuccessful) {
                val data = it.data
            }
        }
    }
}
