// Stand-in for the Google Places autocomplete calls (see api.Places): the request's contents are ignored.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter

fun interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>
}

class FindAutocompletePredictionsRequest private constructor() {
    class Builder internal constructor() {
        fun setQuery(query: String?) = this
        fun setCountry(country: String?) = this
        fun setTypeFilter(typeFilter: TypeFilter?) = this
        fun setSessionToken(sessionToken: AutocompleteSessionToken?) = this
        fun build() = FindAutocompletePredictionsRequest()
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
