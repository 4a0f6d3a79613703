/*
 * Hosts an AddAddressFragment and feeds it the device location. On creation it adds the fragment
 * with an addressId of -1 and marks it as returning a result. A caller invokes
 * requestLocationUpdates, which either starts location at once or asks for permissions and parks a
 * callback that onRequestPermissionsResult later runs. getLocation registers GPS and network
 * listeners; each listener stores its newest fix and calls onLocationUpdated, which posts the more
 * accurate fix to bestLocation for observers. stopLocationRequests unregisters both listeners.
 */
package com.obrarex.shopy.ui.view.addresses

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.obrarex.shopy.ui.view.PERMISSION_REQUEST

class AddAddressActivity : AppCompatActivity() {
    /**
     * Observed by the permission callbacks; it is filled through postValue, so it can be updated
     * from any thread.
     */
    var bestLocation = MutableLiveData<Location>()
    lateinit var locationManager: LocationManager
    private var hasGps: Boolean = false
    private var hasNetwork: Boolean = false
    /**
     * Newest fix per provider, seeded from the last known location and replaced on each listener
     * update; null until one arrives.
     */
    private var locationGps: Location? = null
    private var locationNetwork: Location? = null
    /**
     * Set only while a permission request is pending and cleared once the result is delivered, so
     * a later result cannot run it twice.
     */
    private var locationRequestedSuccessfully: ((Boolean) -> Unit)? = null
    private var permissions = arrayOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val params = Bundle()
        params.putLong("addressId", -1L)
        val fragment =
            AddAddressFragment().apply {
                arguments = params
                isForResult(true)
            }

        // The fragment is added into the content root directly, with no layout of its own; on
        // recreation the restored fragment is kept and told again that it returns a result.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        } else {
            (supportFragmentManager.findFragmentById(android.R.id.content) as? AddAddressFragment)?.isForResult(true)
        }
    }


    /**
     * When permissions are already held, the callback gets true before location starts. Otherwise
     * the request goes out and a wrapper waits for onRequestPermissionsResult; it runs
     * getLocation, which re-checks permissions and does nothing on denial, then passes the grant
     * result on.
     */
    fun requestLocationUpdates(onLocationPermissionsGranted: (Boolean) -> Unit) {
        val grantedPermissions = checkPermission(permissions)
        if (grantedPermissions) {
            onLocationPermissionsGranted(true)
            getLocation()
        } else {
            this.requestPermissions(permissions, PERMISSION_REQUEST)
            locationRequestedSuccessfully = {
                getLocation()
                onLocationPermissionsGranted(it)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST) {
            // An empty result array, as with a cancelled request, counts as denied; every
            // requested permission, fine and coarse alike, must be granted.
            val granted = grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            locationRequestedSuccessfully?.invoke(granted)
            locationRequestedSuccessfully = null
        }
    }

    /**
     * Each listener keeps only the newest fix from its provider and then recomputes the best
     * location.
     */
    private val gpsLocationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            locationGps = location
            onLocationUpdated()
        }
    }
    private val networkLocationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            locationNetwork = location
            onLocationUpdated()
        }
    }
    /**
     * Returns false if any permission in the array is denied; an empty array yields true.
     */
    private fun checkPermission(permissionArray: Array<String>): Boolean {
        var allSuccess = true
        for (permission in permissionArray) {
            if (checkCallingOrSelfPermission(permission) === PackageManager.PERMISSION_DENIED) allSuccess =
                false
        }
        return allSuccess
    }

    // Posts the more accurate of the known GPS and network locations (smaller accuracy radius)
    var onLocationUpdated: () -> Unit = {
        locationGps?.let { gps ->
            locationNetwork?.let { network ->
                if (gps.accuracy < network.accuracy) bestLocation.postValue(gps)
                else bestLocation.postValue(network)

            } ?: bestLocation.postValue(gps)
        } ?: run { locationNetwork?.let { network -> bestLocation.postValue(network) } }
    }

    @SuppressLint("MissingPermission")
    private fun getLocation() {
        // Without both permissions the method returns silently, which is the path taken after a
        // denied request.
        if (checkPermission(permissions)) {
            locationManager = (getSystemService(Context.LOCATION_SERVICE) as LocationManager)

            hasGps = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            hasNetwork = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // Updates come at most every 180000 ms (3 × 60 × 1000, three minutes), with no minimum
            // distance.
            val minTime = (3L * 60 * 1000)
            val minDistance = 0f

            // With neither provider enabled, the system location settings screen opens instead and
            // no listener is registered.
            if (!hasGps && !hasNetwork) {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else {
                if (hasGps) {
                    locationManager!!.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        minTime,
                        minDistance,
                        gpsLocationListener
                    )
                    val lastKnownPosition =
                        locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    if (lastKnownPosition != null) locationGps = lastKnownPosition
                }
                if (hasNetwork) {
                    locationManager!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        minTime,
                        minDistance,
                        networkLocationListener
                    )
                    var lastKnownPosition = locationManager!!.getLastKnownLocation(
                        LocationManager.NETWORK_PROVIDER
                    )
                    if (lastKnownPosition != null) locationNetwork = lastKnownPosition
                    // Publishes the best of the cached fixes at once, before any listener
                    // callback; e.g. a GPS fix with accuracy 12 m and a network fix with 40 m
                    // posts the GPS fix, and equal accuracy posts the network fix.
                    onLocationUpdated()
                }
            }
        }
    }

    /**
     * Does nothing when getLocation never ran, since locationManager is assigned only there;
     * otherwise both listeners are unregistered.
     */
    fun stopLocationRequests() {
        if (this::locationManager.isInitialized) {
            locationManager.removeUpdates(gpsLocationListener)
            locationManager.removeUpdates(networkLocationListener)
        } else {
            return
        }
    }
}
