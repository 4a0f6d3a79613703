/*
 * Hosts the main navigation graph and routes the launch intent into it. onCreate starts FCM token
 * registration, then opens the home flow from notification extras. Without them it tries a dynamic
 * link, then a plain deep link, and then the splash screen unless SecretSettingsFragment is
 * showing. The activity also brokers permissions and location: requestLocationUpdates and
 * requestNotification share one pending callback that onRequestPermissionsResult invokes. GPS and
 * network fixes meet in onLocationUpdated before reaching bestLocation.
 */
package com.obrarex.shopy.ui.view

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.network.api.model.response.success.ShareQueries
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.view.example.ExampleFragmentDirections
import com.obrarex.shopy.ui.view.login.LoginViewModel
import com.obrarex.shopy.ui.view.secret.SecretSettingsFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.net.URLDecoder

const val ANDROID_13_CODE = 33

/**
 * The location and notification requests share this request code, so onRequestPermissionsResult
 * cannot tell them apart and invokes whichever callback is pending.
 */
const val PERMISSION_REQUEST = 10

class ShopyActivity: AppCompatActivity() {
    private val viewModel by lazy { getViewModel<LoginViewModel>() }
    private val permissions = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    /**
     * One slot serves both permission flows. A request made before an earlier one is answered
     * replaces its callback, and the slot keeps its value after being invoked.
     */
    private var locationRequestedSuccessfully: ((Boolean) -> Unit)? = null
    /**
     * Filled with postValue, so onLocationUpdated may run off the main thread. Observers receive
     * the preferred fix.
     */
    var bestLocation: MutableLiveData<Location> = MutableLiveData<Location>()

    lateinit var locationManager: LocationManager

    /**
     * Latest fix per provider, seeded from the last known location and replaced by each listener
     * callback.
     */
    private var locationGps: Location? = null
    private var locationNetwork: Location? = null

    private var hasGps = false
    private var hasNetwork = false

    private var disposable: Disposable? = null

    /**
     * A lower Location.accuracy is a smaller error radius, so GPS wins only when strictly tighter.
     * GPS at 12 m against network at 30 m posts GPS, and a tie at 20 m posts network. If one fix
     * is null the other is posted, and if both are null nothing is posted.
     */
    var onLocationUpdated: () -> Unit = {
        locationGps?.let {
            locationNetwork?.let { locationNetwork ->
                if (it.accuracy < locationNetwork.accuracy) {
                    bestLocation.postValue(it)
                } else {
                    bestLocation.postValue(locationNetwork)
                }
            } ?: bestLocation.postValue(it)
        } ?: locationNetwork?.let {
            bestLocation.postValue(it)
        }
    }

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        listenFirebaseToken()
        checkNotificationInfo(intent)

    }

    /**
     * Notification extras take priority. Navigation happens only when both typeNotification and
     * idResult are present, and otherwise the intent goes down the link-handling path.
     */
    private fun checkNotificationInfo(intent: Intent?) {
        val typeView = intent?.extras?.getString("typeNotification")
        val idResult = intent?.extras?.getString("idResult")
        if (typeView != null && idResult != null)
        {
            // The white-window flag is raised before each navigation from an external entry point
            // and lowered again in onPause and onStop.
            PreferencesUtils(this).setCloseWhiteWindow(true)
            findNavController(R.id.main_nav_host_fragment).navigate(
                ExampleFragmentDirections.actionExampleFragmentToHomeFlowFragment(
                    openCustomView   = false,
                    typeNotification = typeView,
                    idResult         = idResult
            ))
        } else {
            handleDynamicLink()
        }

    }

    /**
     * When permission is already held, the caller hears true first and updates start afterwards.
     * Otherwise the stored callback starts updates before reporting the result. getLocation
     * re-checks permissions, so a denial reports false without registering any listener.
     */
    fun requestLocationUpdates(onLocationPermissionsGranted: (Boolean) -> Unit) {
        if (checkPermission(permissions)) {
            onLocationPermissionsGranted(true)
            getLocation()
        }
        else {
            requestPermissions(permissions, PERMISSION_REQUEST)
            this.locationRequestedSuccessfully = {
                getLocation()
                onLocationPermissionsGranted(it)
            }
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions report true
     * without asking.
     */
    fun requestNotification(onPermissionsGranted: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (checkPermission(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS))) {
                onPermissionsGranted(true)
            }
            else {
                this.locationRequestedSuccessfully = {
                    onPermissionsGranted(it)
                }
                requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), PERMISSION_REQUEST)
            }
        } else {
            onPermissionsGranted(true)
        }
    }

    /**
     * With both providers off it opens the system location settings and registers nothing. Only
     * the network branch calls onLocationUpdated at once, so with GPS alone the seeded fix is
     * posted on the first GPS callback.
     */
    private fun getLocation() {
        if (!checkPermission(permissions)) return
        locationManager = this.getSystemService(LOCATION_SERVICE) as LocationManager
        hasGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        hasNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (!hasGps && !hasNetwork) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        else {
            if (hasGps) {
                // 60 * 3000L is 180000 ms, a three-minute minimum interval, and 0f sets no minimum
                // distance.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60 * 3000L, 0f, gpsLocationListener)
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let {
                    locationGps = it
                }
            }
            if (hasNetwork) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60 * 3000L, 0f, networkLocationListener)
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)?.let {
                    locationNetwork = it
                }
                onLocationUpdated()
            }
        }
    }

    private fun checkPermission(permissionArray: Array<String>): Boolean {
        var allSuccess = true
        for (permission in permissionArray) {
            if (checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_DENIED) allSuccess = false
        }
        return allSuccess

    }

    /**
     * Any denied entry makes the result false. The settings hint appears whenever the system
     * reports that no rationale should be shown. If the arrays come back empty, the loop does
     * nothing and the callback receives true.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST) {
            var allSuccess = true
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    allSuccess = false
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
                    }
                    else {
                        Toast.makeText(this, "Go to settings and enable the permission", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            if (allSuccess) locationRequestedSuccessfully?.invoke(true)
            else locationRequestedSuccessfully?.invoke(false)
        }
    }

    /**
     * Returns early when getLocation never ran, because reading the uninitialised lateinit would
     * throw.
     */
    fun stopLocationRequests() {
        if (!this::locationManager.isInitialized) return
        locationManager.removeUpdates(gpsLocationListener)
        locationManager.removeUpdates(networkLocationListener)
    }

    /**
     * Disposing here pairs with the fresh subscription made in onResume, so subscriptions do not
     * pile up across pause and resume.
     */
    override fun onPause() {
        super.onPause()
        PreferencesUtils(this).setCloseWhiteWindow(false)
        stopLocationRequests()
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        disposable = RxBus.publisher
            .filter { it is RxEvent.NoInternetEvent }
            .map { (it as RxEvent.NoInternetEvent) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Toast.makeText(this, "No hay conexión a internet", Toast.LENGTH_SHORT).show()
            }
    }

    override fun onStop() {
        PreferencesUtils(this).setCloseWhiteWindow(false)
        super.onStop()
        stopLocationRequests()
    }

    /**
     * Does nothing if the token task failed. Otherwise it reads the stored token before
     * overwriting it, so the view model receives the previous value together with the new one.
     */
    private fun listenFirebaseToken() = FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (!task.isSuccessful) return@addOnCompleteListener
        viewModel.saveFCMToken(PreferencesUtils(applicationContext).getFCMToken().toString(), task.result)
        PreferencesUtils(applicationContext).saveFCMToken(task.result)
    }

    // Deeplink
    private fun handleDeepLink() {
        // Reads the activity's current intent. With no data URI or no host, control falls through
        // to the splash fallback at the end.
        intent.data?.let { uri ->
            PreferencesUtils(this).setCloseWhiteWindow(true)
            uri.host?.let { host ->
                if (host == DeepLinkHost.ADD_CARD.value) {
                    // Each value is passed through URLDecoder after Uri.getQueryParameter has
                    // already decoded it once. For example, a raw %2B arrives as + and then
                    // becomes a space. rsPay is true only for "true" in any letter case, and false
                    // when absent.
                    findNavController(R.id.main_nav_host_fragment).navigate(
                        ExampleFragmentDirections.actionExampleFragmentToHomeFlowFragment(
                            openCustomView  = true,
                            typeView        = uri.getQueryParameter(DeepLinkQueries.VIEW.value)?.let { URLDecoder.decode(it, "UTF-8") },
                            rsPay           = java.lang.Boolean.parseBoolean(uri.getQueryParameter("rsPay")?.let { URLDecoder.decode(it, "UTF-8") }),
                            msgBack         = uri.getQueryParameter("msgBack")?.let { URLDecoder.decode(it, "UTF-8") }
                        ))
                    return
                } else if (host == DeepLinkHost.CHECKOUT.value) {
                    // Checkout view
                    findNavController(R.id.main_nav_host_fragment).navigate(
                        ExampleFragmentDirections.actionExampleFragmentToHomeFlowFragment(
                            openCustomView  = true,
                            idGroup         = uri.getQueryParameter(DeepLinkQueries.ID_GROUP.value)?.let { URLDecoder.decode(it, "UTF-8") },
                            idOrder         = uri.getQueryParameter(DeepLinkQueries.ID_ORDER.value)?.let { URLDecoder.decode(it, "UTF-8") },
                            idCheckout      = uri.getQueryParameter(DeepLinkQueries.ID_CHECKOUT.value)?.let { URLDecoder.decode(it, "UTF-8") }
                        ))
                    return
                } else {
                    // Detect where it is running
                    val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)?.childFragmentManager?.fragments?.get(0)
                    fragment?.let {
                        if (it !is SecretSettingsFragment)
                            findNavController(R.id.main_nav_host_fragment)
                                .navigate(ExampleFragmentDirections.actionExampleFragmentToSplashFragment())
                        return
                    }
                }
            }
        }
        // Fallback for an intent without a URI or host: the same first-fragment check leads to
        // splash unless SecretSettingsFragment is showing.
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)?.childFragmentManager?.fragments?.get(0)
        fragment?.let {
            if (it !is SecretSettingsFragment)
                findNavController(R.id.main_nav_host_fragment).navigate(ExampleFragmentDirections.actionExampleFragmentToSplashFragment())
        }

    }

    // Dynamic link
    private fun handleDynamicLink() {
        FirebaseAnalytics.getInstance(this)
        // The lookup completes asynchronously and only a success listener is attached, so on
        // failure neither navigation nor the deep-link fallback runs.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link

                    // Each query key is checked in turn, and each matching product, group or
                    // giveaway key navigates on its own. A link carrying two of them navigates
                    // twice, and the flag is set even for keys that match none.
                    val keys = deepLink?.queryParameterNames
                    if (deepLink != null && keys != null) {
                        for (key in keys) {
                            PreferencesUtils(this).setCloseWhiteWindow(true)
                            if (key == ShareQueries.PRODUCT.value)
                                findNavController(R.id.main_nav_host_fragment)
                                    .navigate(
                                        ExampleFragmentDirections.actionExampleFragmentToHomeFlowFragment(
                                            openCustomView = false,
                                            productId = deepLink.getQueryParameter(ShareQueries.PRODUCT.value),
                                        )
                                    )
                            else if (key == ShareQueries.GROUP.value)
                                findNavController(R.id.main_nav_host_fragment)
                                    .navigate(
                                        ExampleFragmentDirections.actionExampleFragmentToHomeFlowFragment(
                                            openCustomView = false,
                                            idGroup = deepLink.getQueryParameter(ShareQueries.GROUP.value),
                                        )
                                    )
                            else if (key == ShareQueries.GIVEAWAY_ID.value)
                                findNavController(R.id.main_nav_host_fragment)
                                    .navigate(
                                        ExampleFragmentDirections.actionExampleFragmentToHomeFlowFragment(
                                            openCustomView = false,
                                            idGiveaway = deepLink.getQueryParameter(ShareQueries.GIVEAWAY_ID.value),
                                        )
                                    )
                        }
                    }
                }
                // deepLink stays null when there is no pending data or it holds no link, and only
                // then does plain deep-link handling run.
                if (deepLink == null) {
                    handleDeepLink()
                }
            }
    }
}
