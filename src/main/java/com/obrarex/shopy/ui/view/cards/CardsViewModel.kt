package com.obrarex.shopy.ui.view.cards

import androidx.lifecycle.ViewModel

/**
 * ViewModel of AddCardFragment. The card form only validates its fields; cards are added through
 * the payment page that CardsRepository.postAddCard returns, so nothing here calls it yet.
 */
class CardsViewModel : ViewModel()
