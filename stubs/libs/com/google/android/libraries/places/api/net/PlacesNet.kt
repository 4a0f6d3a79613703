// Stand-in for the Google Places calls (see api.Places).
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter

interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>
}

class FindAutocompletePredictionsRequest private constructor(val query: String?) {
    class Builder internal constructor() {
        private var query: String? = null
        fun setQuery(query: String?) = apply { this.query = query }
        /**
         * Country, type filter and session token are dropped here, so results are not narrowed by
         * them as they are in the Places SDK.
         */
        fun setCountry(country: String?) = this
        fun setTypeFilter(typeFilter: TypeFilter?) = this
        fun setSessionToken(sessionToken: AutocompleteSessionToken?) = this
        fun build() = FindAutocompletePredictionsRequest(query)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse private constructor(val autocompletePredictions: List<AutocompletePrediction>) {
    companion object {
        @JvmStatic fun newInstance(predictions: List<AutocompletePrediction>) = FindAutocompletePredictionsResponse(predictions)
    }
}

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    companion object {
        @JvmStatic fun newInstance(placeId: String, placeFields: List<Place.Field>) = FetchPlaceRequest(placeId, placeFields)
    }
}

class FetchPlaceResponse private constructor(val place: Place) {
    companion object {
        @JvmStatic fun newInstance(place: Place) = FetchPlaceResponse(place)
    }
}
