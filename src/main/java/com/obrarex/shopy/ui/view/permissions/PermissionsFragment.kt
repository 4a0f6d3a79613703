/*
 * Runs a two-step permission screen: on newer Android it shows the notification panel first,
 * otherwise it starts at the location panel, and it ends by navigating to the home flow. The
 * notificationView flag is the only state shared between steps, and both click listeners branch on
 * it to decide what the current step does. The permission requests themselves are handed to the
 * host activity, which is cast to ShopyActivity, with callbacks that move to the next step. The
 * seen flag is saved as soon as the view exists, whatever the user then chooses.
 */
package com.obrarex.shopy.ui.view.permissions

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.view.ShopyActivity
import com.google.android.material.button.MaterialButton

class PermissionsFragment : Fragment() {

    /**
     * Resolved on first use from the activity's main nav host; it is null if the fragment has no
     * activity at that moment, and navigateHome then does nothing.
     */
    private val mainNavController: NavController? by lazy { activity?.findNavController(R.id.main_nav_host_fragment)  }

    /**
     * True while the notification panel is shown; only showNotificationView and showLocationView
     * change it.
     */
    private var notificationView: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_permissions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pref = PreferencesUtils(requireContext())
        // Saved before any prompt is answered, so leaving the screen early still counts as seen.
        pref.savePermissionsSeen(true)

        // Below the threshold, the notification step is skipped and the flag becomes false.
        if (Build.VERSION.SDK_INT >= ANDROID_13_CODE) {
            showNotificationView()
        } else {
            showLocationView()
        }

        // The main button asks for the permission that belongs to the visible step.
        requireView().findViewById<MaterialButton>(R.id.bt_okey).setOnClickListener {
            if (notificationView) {
                requestNotification()
            } else {
                requestLocation()
            }
        }

        // The bottom text skips a step: from notifications it moves to location, and from location
        // it goes home without requesting anything.
        requireView().findViewById<TextView>(R.id.tv_bottom).setOnClickListener {
            if (notificationView) {
                showLocationView()
            } else {
                navigateHome()
            }
        }

    }

    private fun showLocationView() {
        notificationView = false

        // INVISIBLE keeps the hidden panel's layout space, so the screen does not shift between
        // steps.
        requireView().findViewById<LinearLayout>(R.id.ll_notification).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_location).visibility = View.VISIBLE
    }

    private fun showNotificationView() {
        notificationView = true
        requireView().findViewById<LinearLayout>(R.id.ll_notification).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_location).visibility = View.INVISIBLE
    }

    /**
     * The cast throws if the host is not ShopyActivity; the lambda advances to the location step
     * when the activity calls it.
     */
    private fun requestNotification() = activity?.let {
        (it as ShopyActivity).requestNotification { showLocationView() }
    }

    private fun requestLocation() {
        activity?.let {
            (it as ShopyActivity).requestLocationUpdates { stopLocationRequests(); navigateHome() }
        }
    }

    /**
     * Dejar de recibir actualizaciones
     */
    private fun stopLocationRequests() {
        activity?.let {
            (it as ShopyActivity).stopLocationRequests()
        }
    }

    private fun navigateHome(){
        // Passes isDeeplink false and leaves every other argument at its default.
        mainNavController?.navigateSafe(
            PermissionsFragmentDirections.actionPermissionsFragmentToHomeFlowFragment(false),
            R.id.permissionsFragment
        )
    }

}
