// Stand-in for Google Maps' LatLng (the Maps SDK can't be had here): a plain value class.
package com.google.android.gms.maps.model

/**
 * No range check, unlike the real LatLng, which clamps latitude and wraps longitude.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
