/*
 * Loads the user's cards through CardsRepository and publishes them, the add-card page address and
 * errors as Event-wrapped LiveData. Coroutines run on the main dispatcher under a SupervisorJob,
 * so one failed launch does not cancel the others. getMyCards rebuilds the shared myCardsList,
 * which selectCard later edits in place.
 */
package com.obrarex.shopy.ui.view.cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrarex.shopy.app.Event
import com.obrarex.shopy.data.repository.CardsRepository
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableItemViewType
import com.obrarex.shopy.ui.adapter.bindableAdapter.CardIVT
import com.obrarex.shopy.ui.view.AddCardsDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * My cards: the list, the card picked to pay with, and the card page (CardsRepository.postAddCard)
 * where a new card is added; that page returns to the card list.
 */
class CardsViewModel(private val cardsRepository: CardsRepository) : ViewModel() {

    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Holds only CardIVT items, since getMyCards is its only writer; selectCard relies on that for
     * its cast.
     */
    private val myCardsList: MutableList<BindableItemViewType> = mutableListOf()

    private val mutableMyCards = MutableLiveData<Event<List<BindableItemViewType>>>()
    val myCards: LiveData<Event<List<BindableItemViewType>>> = mutableMyCards

    private val mutableUrlAddCard = MutableLiveData<Event<String>>()
    val urlAddCard: LiveData<Event<String>> = mutableUrlAddCard

    private val mutableError = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = mutableError

    fun getMyCards() = uiScope.launch {
        val response = cardsRepository.getMyCards()
        if (response.isSuccessful) {
            myCardsList.clear()
            // The first card starts selected: for cards A, B and C only A has the flag, and
            // picking C clears A and sets C.
            response.data?.forEachIndexed { index, card ->
                myCardsList.add(CardIVT(card.id, card.numberCard, index == 0) { selectCard(it) })
            }
            mutableMyCards.postValue(Event(myCardsList))
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }

    private fun selectCard(item: CardIVT) {
        // The same list object is posted again in a new Event, so the observer rebinds it with the
        // changed flags.
        myCardsList.forEach { (it as CardIVT).isSelected = it.id == item.id }
        mutableMyCards.postValue(Event(myCardsList))
    }

    fun addCard() = uiScope.launch {
        val response = cardsRepository.postAddCard(AddCardsDirections.MY_CARDS.value)
        if (response.isSuccessful) {
            response.data?.let { mutableUrlAddCard.postValue(Event(it)) }
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }
}
