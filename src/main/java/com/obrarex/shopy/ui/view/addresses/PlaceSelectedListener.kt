/*
 * Forwards each autocomplete prediction passed to it to the given fragment's placeSelected,
 * returning that call's result.
 */
package com.obrarex.shopy.ui.view.addresses

import com.google.android.libraries.places.api.model.AutocompletePrediction

internal class PlaceSelectedListener(private val fragment: AddAddressFragment) :
        (AutocompletePrediction) -> Unit {
    override fun invoke(prediction: AutocompletePrediction) = fragment.placeSelected(prediction)
}
