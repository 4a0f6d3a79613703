/*
 * Exposes the signed-in user's profile to the screen and sends profile changes to the
 * authentication repository, and passes the new-order count through from the order repository.
 * Each change is launched in a main-thread scope and reports back only through one-shot Event
 * values. Success posts true, and failure posts the error's message text, so the screen observes
 * success and error instead of reading return values.
 */
package com.obrarex.shopy.ui.view.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrarex.shopy.app.Event
import com.obrarex.shopy.data.Status
import com.obrarex.shopy.data.db.entity.UserEntity
import com.obrarex.shopy.data.network.api.model.body.UserBody
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.data.repository.StoreOrderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class ProfileViewModel(
    private val repository: AuthenticationRepository,
    private val orderRepository: StoreOrderRepository
) : ViewModel() {

    /**
     * A SupervisorJob keeps one failed launch from cancelling the other requests in uiScope.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val mutableError = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = mutableError

    private val mutableSuccess = MutableLiveData<Event<Boolean>>()
    val success: LiveData<Event<Boolean>> = mutableSuccess



    // Refreshes the user from the server, then rebinds the local user data.
    fun getUser(): Job {
        return uiScope.launch {
            val resource = repository.getUser()
            if (resource.status == Status.SUCCESS) {
                // Reassigning user only affects code that reads the property afterwards; observers
                // attached to the earlier LiveData keep that object.
                user = repository.userLiveData
            } else {
                // Because toString is called on a nullable value, a missing error gives the text
                // "null" rather than throwing an exception.
                mutableError.postValue(Event(resource.error?.message.toString()))
            }
        }
    }

    var user: LiveData<UserEntity> = repository.userLiveData

    /**
     * Although it is marked suspend, it returns as soon as the request is launched; the caller
     * must join the Job to wait for the result.
     */
    suspend fun updateUser(userBody: UserBody): Job {
        return uiScope.launch {
            val resource = repository.updateUserAsync(userBody)
            if (resource.isSuccessful) {
                mutableSuccess.postValue(Event(true))
            } else {
                mutableError.postValue(Event(resource.error?.message.toString()))
            }
        }
    }

    /**
     * This runs in the caller's coroutine, not in uiScope, so the caller waits until the
     * repository finishes.
     */
    suspend fun logout() {
        repository.logout()
    }

    fun getOrderCount() = orderRepository.getNewOrderCount()

    fun updatePassword(password1:String, password2:String): Job {
        return uiScope.launch {
            val resource = repository.changePassword(password1,password2)
            if (resource.isSuccessful) {
                mutableSuccess.postValue(Event(true))
            } else {
                mutableError.postValue(Event(resource.error?.message.toString()))
            }
        }
    }

    fun updatePhoto(file: MultipartBody.Part) {
        uiScope.launch {
            val resource = repository.updateUserPhoto(file)
            if (resource.isSuccessful) {
                mutableSuccess.postValue(Event(true))
            } else {
                mutableError.postValue(Event(resource.error?.message.toString()))
            }
        }
    }
}
