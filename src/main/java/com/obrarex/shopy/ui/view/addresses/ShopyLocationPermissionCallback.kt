/*
 * On a granted permission result, observes ShopyActivity's bestLocation while the fragment's view
 * lives. Each fix becomes the fragment's location, any earlier search job is cancelled and a new
 * address lookup job replaces it. A denial does nothing.
 */
package com.obrarex.shopy.ui.view.addresses

import android.location.Location
import com.obrarex.shopy.ui.view.ShopyActivity
import com.google.android.gms.maps.model.LatLng

internal class ShopyLocationPermissionCallback(
        private val activity: ShopyActivity,
        private val fragment: AddAddressFragment
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) return
        else {
            activity.bestLocation.observe(fragment.viewLifecycleOwner, ::updateLocation)
        }
    }

    private fun updateLocation(location: Location) {
        fragment.myLocation = LatLng(location.latitude, location.longitude)
        fragment.cancelSearchJob()
        fragment.myJob = fragment.findMyLocationAddress(LatLng(location.latitude, location.longitude))
    }
}
