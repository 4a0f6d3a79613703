// Stand-in for the Google Places SDK (Google's server can't be had here): the client answers every
// autocomplete request with no predictions.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    @JvmStatic fun initialize(context: Context, apiKey: String) {}

    @JvmStatic fun createClient(context: Context) = PlacesClient {
        Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(emptyList()))
    }
}
