/*
 * Replaces the fragment adapter's data with the predictions from an autocomplete response.
 */
package com.obrarex.shopy.ui.view.addresses

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

internal fun AddAddressFragment.updatePlaces(places: FindAutocompletePredictionsResponse) =
        adapter.updateData(places.autocompletePredictions)
