// Stand-in for Google Maps (the map renderer can't be had here): SupportMapFragment is a plain Fragment with
// an empty FrameLayout; getMapAsync calls back at once with a GoogleMap that keeps its settings and draws nothing.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng

open class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class GoogleMap internal constructor() {
    val uiSettings = UiSettings()
    var mapType = MAP_TYPE_NORMAL

    /**
     * Does nothing here; the real map moves the camera to the update.
     */
    fun animateCamera(update: CameraUpdate) {}

    companion object {
        const val MAP_TYPE_NORMAL = 1
    }
}

class UiSettings internal constructor() {
    var isAllGesturesEnabled = true
}

class CameraUpdate internal constructor()

object CameraUpdateFactory {
    @JvmStatic fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate()
}
