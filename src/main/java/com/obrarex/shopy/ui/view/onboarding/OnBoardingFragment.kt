/*
 * Shows a one-page onboarding pager with a button that leads to the home screen, and marks
 * onboarding as seen as soon as the view is created. onViewCreated saves that flag, then builds
 * the pager from itemData, then wires the button to navigateToHome. Navigation goes through the
 * activity-level nav controller, not this fragment's own, and passes isDeeplink=false with every
 * other home argument left at its default.
 */
package com.obrarex.shopy.ui.view.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.adapter.OnboardingPagerAdapter
import com.obrarex.shopy.ui.adapter.model.OnboardingPagerItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

class OnBoardingFragment : Fragment() {
    /**
     * Resolved on first use, at the first button click; if the activity is null then, the value
     * stays null and navigateToHome does nothing.
     */
    private val mainNavController by lazy { activity?.findNavController(R.id.main_nav_host_fragment) }
    /**
     * Lazy because getString needs an attached context; it is first read in setUpViewPager, after
     * the view exists.
     */
    private val itemData by lazy {
        listOf(
            OnboardingPagerItem(
                R.drawable.image_page_onboarding_1,
                getString(R.string.onboarding_page_1_title),
                getString(R.string.onboarding_page_1_content)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is written before the user presses the button, so leaving this screen any other
        // way still counts as seen.
        PreferencesUtils(requireContext()).saveOnBoardingSeen(true)
        setUpViewPager()
        requireView().findViewById<MaterialButton>(R.id.materialButton).setOnClickListener { navigateToHome() }
    }

    private fun setUpViewPager() {
        // The page indicator is hidden when there is exactly one page
        requireView().findViewById<TabLayout>(R.id.tablayout_pager_indicator).apply {
            // With the single item in itemData, size is 1, so the indicator is hidden; a second
            // page would make it visible.
            this.isVisible = itemData.size != 1
        }
        requireView().findViewById<ViewPager>(R.id.viewpager_onboarding).apply {
            adapter = OnboardingPagerAdapter(itemData, requireContext())
        }
        requireView().findViewById<TabLayout>(R.id.tablayout_pager_indicator).apply {
            // Runs after the adapter is set so the tabs are built from its pages; the indicator is
            // linked even while hidden.
            setupWithViewPager(requireView().findViewById(R.id.viewpager_onboarding))
        }
    }

    private fun navigateToHome() {
        // Uses the same generated action as the companion factory, so the home screen gets
        // isDeeplink=false and null or false for the rest.
        mainNavController?.navigateSafe(
            OnBoardingFragmentDirections.actionOnBoardingFragmentToHomeFragment(false),
            R.id.onBoardingFragment
        )
    }
}
