/*
 * Loads the giveaway list and a single giveaway's details, joins a giveaway and creates share
 * links through two repositories, posting each result wrapped in an Event on its own LiveData.
 * Each public call launches a coroutine in a scope bound to a SupervisorJob, and onCleared cancels
 * that job. When the list, detail or join requests fail, placeholder values are posted instead of
 * errors. Only a failed share-link request writes to the error stream.
 */
package com.obrarex.shopy.ui.view.giveaways

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obrarex.shopy.app.Event
import com.obrarex.shopy.data.network.api.model.body.GiveawayContent
import com.obrarex.shopy.data.network.api.model.body.GiveawayData
import com.obrarex.shopy.data.network.api.model.body.GiveawayDetailData
import com.obrarex.shopy.data.network.api.model.body.JoinGiveawayResponse
import com.obrarex.shopy.data.network.api.model.response.success.ShareBody
import com.obrarex.shopy.data.repository.GiveawaysRepository
import com.obrarex.shopy.data.repository.ProductRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class GiveawaysViewModel constructor(
    private val giveawaysRepository: GiveawaysRepository,
    private val productRepository: ProductRepository
) : ViewModel() {
    /**
     * A SupervisorJob keeps one failed launch from cancelling the other coroutines running in this
     * scope.
     */
    private val viewModelJob = SupervisorJob()
    /**
     * Coroutines start on the main dispatcher, and results are still delivered with postValue.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val mutableLiveDataAllGiveaways = MutableLiveData<Event<GiveawayData>>()
    /**
     * Views observe these read-only LiveData fields, while only this class writes to the mutable
     * ones behind them.
     */
    val giveawaysLiveData: LiveData<Event<GiveawayData>> get() = mutableLiveDataAllGiveaways

    private val mutableLiveDataGiveawayDetail = MutableLiveData<Event<GiveawayDetailData>>()
    val giveawaysDetailLiveData: LiveData<Event<GiveawayDetailData>> get() = mutableLiveDataGiveawayDetail

    private val mutableLiveDataJoinGiveaway = MutableLiveData<Event<JoinGiveawayResponse>>()
    val joinGiveawayDetailLiveData: LiveData<Event<JoinGiveawayResponse>> get() = mutableLiveDataJoinGiveaway

    private val mutableShareLink = MutableLiveData<Event<String>>()
    val shareLink: LiveData<Event<String>> get() = mutableShareLink

    private val mutableError = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> get() = mutableError

    /**
     * Returns the launched Job, so a caller can cancel or await the request.
     */
    fun getAllGiveaways() = uiScope.launch {
        val response = giveawaysRepository.allGiveaways()
        if (response.isSuccessful) {
            mutableLiveDataAllGiveaways.postValue(Event(response.data))
        } else {
            // On failure an empty giveaway list with a blank operation id is posted instead of
            // an error, so observers always receive a value and show an empty screen.
            mutableLiveDataAllGiveaways.postValue(
                Event(
                    GiveawayData(
                        data = GiveawayContent(emptyList(), emptyList()),
                        idOperation = ""
                    )
                )
            )
        }
    }

    fun getGiveawayDetail(giveawayId: String) = uiScope.launch {
        val response = giveawaysRepository.giveawayDetail(giveawayId)
        if (response.isSuccessful) {
            mutableLiveDataGiveawayDetail.postValue(Event(response.data))
        } else {
            // On failure the detail is wrapped with null content, so observers must treat null as
            // the failure case.
            mutableLiveDataGiveawayDetail.postValue(
                Event(
                    GiveawayDetailData(null)
                )
            )
        }
    }

    fun joinGiveaway(giveawayId: String) = uiScope.launch {
        val response = giveawaysRepository.joinGiveaway(giveawayId)
        if (response.isSuccessful) {
            mutableLiveDataJoinGiveaway.postValue(Event(response.data))
        } else {
            // As with the detail request, a failed join posts a response holding null, not an
            // error.
            mutableLiveDataJoinGiveaway.postValue(
                Event(
                    JoinGiveawayResponse(null)
                )
            )
        }
    }

    /**
     * Generates a short link for sharing; does nothing when no body is given.
     * @param shareBody The share body
     */
    fun generateShareLink(shareBody: ShareBody?) = uiScope.launch {
        shareBody?.let {
            val response = productRepository.generateShareLink(it)
            if (response.isSuccessful) {
                val body = response.data
                // A successful response with a null body posts nothing, so observers of shareLink
                // see no change.
                body?.let { shareResponse ->
                    mutableShareLink.postValue(Event(shareResponse.shortLink))
                }
            } else {
                // If the error or its message is null, toString turns it into the text "null", and
                // that text is what gets posted.
                mutableError.postValue(Event(response.error?.message.toString()))
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Cancels any coroutines still running, so requests still in flight stop when the
        // ViewModel is cleared.
        viewModelJob.cancel()
    }
}
