// Stand-in for the Google Places model types (see api.Places).
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng

class AutocompletePrediction(val placeId: String, private val primaryText: String, private val secondaryText: String) {
    /**
     * matchStyle is ignored here, while the Places SDK applies it to the text that matched the
     * query.
     */
    fun getPrimaryText(matchStyle: CharacterStyle?) = SpannableString(primaryText)
    fun getSecondaryText(matchStyle: CharacterStyle?) = SpannableString(secondaryText)
    fun getFullText(matchStyle: CharacterStyle?) = SpannableString("$primaryText, $secondaryText")
}

class AutocompleteSessionToken private constructor() {
    companion object {
        @JvmStatic fun newInstance() = AutocompleteSessionToken()
    }
}

enum class TypeFilter { ADDRESS }

/** Place details: the fields asked for are always all filled. */
class Place(val id: String?, val name: String?, val address: String?, val latLng: LatLng?, val addressComponents: AddressComponents?) {
    enum class Field { ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS }
}

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList() = components
}

class AddressComponent(val name: String, val shortName: String?, val types: List<String>)
