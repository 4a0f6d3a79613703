/*
 * Permission-result callback that, once granted, observes the activity's bestLocation for the
 * fragment's view lifetime; on each fix it stores the location in the fragment, cancels any
 * running search job and starts a new address lookup for that point.
 */
package com.obrarex.shopy.ui.view.addresses

import android.location.Location
import com.google.android.gms.maps.model.LatLng

internal class AddAddressLocationPermissionCallback(
    private val activity: AddAddressActivity,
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
