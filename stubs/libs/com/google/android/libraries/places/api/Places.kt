// Stand-in for the Google Places SDK (Google's server can't be had here): the client answers
// autocomplete requests and place details from a few places in Costa Rica that it holds.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.text.Normalizer

object Places {
    @JvmStatic fun initialize(context: Context, apiKey: String) {}

    /**
     * The key is ignored, and createClient works without initialize here, whereas the Places SDK
     * throws IllegalStateException when initialize has not run first.
     */
    @JvmStatic fun createClient(context: Context): PlacesClient = HeldPlaces
}

/** The places the stand-in knows: name, secondary text, position, locality, canton, province, zip. */
private object HeldPlaces : PlacesClient {
    private val places = listOf(
        place("cr-sj-escalante", "Calle 33, Barrio Escalante", "San José, Costa Rica", 9.9336, -84.0608, "San José", "San José", "San José", "10101"),
        place("cr-sj-sabana", "Parque La Sabana", "Mata Redonda, San José, Costa Rica", 9.9370, -84.1010, "Mata Redonda", "San José", "San José", "10108"),
        place("cr-h-centro", "Avenida Central, Heredia", "Heredia, Costa Rica", 9.9981, -84.1198, "Heredia", "Heredia", "Heredia", "40101"),
        place("cr-a-centro", "Parque Central de Alajuela", "Alajuela, Costa Rica", 10.0163, -84.2116, "Alajuela", "Alajuela", "Alajuela", "20101"),
        place("cr-c-basilica", "Basílica de los Ángeles", "Cartago, Costa Rica", 9.8644, -83.9129, "Oriental", "Cartago", "Cartago", "30101"),
        place("cr-g-tamarindo", "Playa Tamarindo", "Santa Cruz, Guanacaste, Costa Rica", 10.2993, -85.8371, "Tamarindo", "Santa Cruz", "Guanacaste", "50309"),
        place("cr-p-paseo", "Paseo de los Turistas", "Puntarenas, Costa Rica", 9.9763, -84.8384, "Puntarenas", "Puntarenas", "Puntarenas", "60101"),
        place("cr-l-vargas", "Parque Vargas", "Limón, Costa Rica", 9.9907, -83.0303, "Limón", "Limón", "Limón", "70101")
    )

    private fun place(id: String, name: String, secondary: String, lat: Double, lng: Double, locality: String, canton: String, province: String, zip: String) =
        Place(id, name, "$name, $secondary", LatLng(lat, lng), AddressComponents(listOf(
            AddressComponent(locality, null, listOf("locality")),
            AddressComponent(canton, null, listOf("administrative_area_level_2")),
            AddressComponent(province, null, listOf("administrative_area_level_1")),
            AddressComponent(zip, null, listOf("postal_code")),
            AddressComponent("Costa Rica", "CR", listOf("country"))
        )))

    private fun norm(text: String) = Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()

    /** Every word of the query must appear in the place's name or secondary text. */
    override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        // Matching is done locally on accent-free lowercase text: "jose, ESCALANTE" splits into
        // "jose" and "escalante", both found in "calle 33, barrio escalante, san jose, costa
        // rica"; a blank query matches nothing.
        val words = norm(request.query.orEmpty()).split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
        val found = places.filter { p -> words.isNotEmpty() && words.all { norm(p.address!!).contains(it) } }
            .map { AutocompletePrediction(it.id!!, it.name!!, it.address!!.removePrefix(it.name + ", ")) }
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found))
    }

    /**
     * placeFields are ignored, and an unknown id fails with IllegalArgumentException here, where
     * the Places SDK fails with an ApiException.
     */
    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val place = places.firstOrNull { it.id == request.placeId }
            ?: return Tasks.forException(IllegalArgumentException("NOT_FOUND: ${request.placeId}"))
        return Tasks.forResult(FetchPlaceResponse.newInstance(place))
    }
}
