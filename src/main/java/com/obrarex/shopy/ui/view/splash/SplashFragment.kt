/*
 * Shows the splash layout, hides the soft keyboard, then runs a coroutine through ScopedFragment's
 * launch that waits two seconds and reads the onboarding-seen flag from PreferencesUtils to pick
 * home or onboarding. Both navigation helpers check this fragment's own controller and navigate
 * only while its current destination is still the splash screen. They then navigate through the
 * activity's main controller.
 */
package com.obrarex.shopy.ui.view.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.ui.view.base.ScopedFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : ScopedFragment() {

    /**
     * Resolved lazily on first use, when the fragment is already attached. It is null if the
     * fragment has no activity, and then the navigate calls below are skipped.
     */
    private val mainNavController: NavController? by lazy {
        activity?.findNavController(R.id.main_nav_host_fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // requireContext throws if the fragment has been detached by the time the two-second delay
        // ends.
        launch {
            delay(2000)
            val preferencesUtils = PreferencesUtils(requireContext())
            if (preferencesUtils.getOnBoardingSeen()) {
                navigateToHome()
            } else {
                navigateToOnboarding()
            }
        }

    }

    private fun navigateToOnboarding() {
        val splashFragment = findNavController().currentDestination
        // The splash action ids are defined from the splash destination, and the Navigation
        // library throws if an action is not found from the current destination. Checking first
        // turns a repeated or late call into a no-op.
        if (splashFragment != null && splashFragment.id == R.id.splashFragment) {
            mainNavController?.navigate(SplashFragmentDirections.actionSplashFragmentToOnBoardingFragment())
        }
    }

    private fun navigateToHome() {
        val splashFragment = findNavController().currentDestination
        // Only isDeeplink is set; every other home argument keeps its default.
        if (splashFragment != null && splashFragment.id == R.id.splashFragment) {
            mainNavController?.navigate(
                SplashFragmentDirections.actionSplashFragmentToHomeFragment2(isDeeplink = false))
        }
    }

}
