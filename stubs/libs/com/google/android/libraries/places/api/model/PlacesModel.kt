// Stand-in for the Google Places model types (see api.Places): the stand-in client returns no predictions.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle

class AutocompletePrediction(val placeId: String, private val primaryText: String, private val secondaryText: String) {
    fun getPrimaryText(matchStyle: CharacterStyle?) = SpannableString(primaryText)
    fun getSecondaryText(matchStyle: CharacterStyle?) = SpannableString(secondaryText)
}

class AutocompleteSessionToken private constructor() {
    companion object {
        @JvmStatic fun newInstance() = AutocompleteSessionToken()
    }
}

enum class TypeFilter { ADDRESS }
