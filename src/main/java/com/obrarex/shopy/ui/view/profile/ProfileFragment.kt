/*
 * Shows the signed-in user's profile screen and its menu of account actions. When the view is
 * created, it asks ProfileViewModel to load the user and observes the result. A user fills the
 * authenticated layout with a greeting, an initial letter and a Glide-loaded avatar. A null user
 * starts AuthActivity for a result, and unless that result is RESULT_OK, a NavigateToHome event is
 * posted on RxBus. Menu taps navigate through this fragment's own NavController or the
 * activity-level controller for main_nav_host_fragment, start GiveawaysActivity, open web-view
 * dialogs, or post RxBus events.
 */
package com.obrarex.shopy.ui.view.profile

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obrarex.shopy.R
import com.obrarex.shopy.data.db.entity.UserEntity
import com.obrarex.shopy.databinding.FragmentProfileBinding
import com.obrarex.shopy.internal.Authentication
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.makeHidden
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.launchWebViewDialog
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.view.HomeFlowFragmentDirections
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.giveaways.GiveawaysActivity
import com.obrarex.shopy.ui.view.welcome.AuthActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : ScopedFragment() {

    private lateinit var binding: FragmentProfileBinding
    private lateinit var myUser: UserEntity

    /**
     * Activity-level controller, used for the HomeFlowFragmentDirections actions; lazy keeps the
     * first result, so if the fragment has no activity on first access this stays null and those
     * navigations are skipped by the safe calls.
     */
    private val mainNavController by lazy {
        activity?.let { it.findNavController(R.id.main_nav_host_fragment) }
    }

    private val dialog by lazy {
        customProgressBarDialog(
            requireContext(),
            getString(R.string.text_logging_out)
        )
    }

    /**
     * Controller nearest to this fragment, used for the ProfileFragmentDirections actions; it is
     * resolved on first use, which happens from click listeners after the view exists.
     */
    private val navController by lazy {
        this.findNavController()
    }

    private val profileViewModel: ProfileViewModel by viewModel()

    // Sends the user back home when the auth flow is not completed
    private val authResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result == null || result.resultCode != Activity.RESULT_OK) {
            // The launcher is created in a field initializer because Activity Result launchers
            // must be registered before the fragment is started; a null result is handled the same
            // as a non-OK code.
            RxBus.post(RxEvent.NavigateToHome())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RxBus.post(RxEvent.ShowNavBar(true))
        // auth must be assigned before initListeners runs, because the logout listener calls
        // auth.signOut.
        auth = Authentication(this)
        initListeners()
        initObserves()
    }

    override fun onResume() {
        super.onResume()
        // The nav bar is requested both here and in onViewCreated, so it is shown on first display
        // and again whenever the fragment resumes after another screen.
        RxBus.post(RxEvent.ShowNavBar(true))
    }

    private fun initObserves() {
        // getUser starts the load; observing with viewLifecycleOwner ties the observer to the
        // view, so it is removed when the view is destroyed and not stacked when the view is
        // recreated.
        profileViewModel.getUser()
        profileViewModel.user.observe(viewLifecycleOwner) { userEntity ->
            userEntity?.let {
                showAuthenticated()
                loadData(userEntity)
            } ?: run {
                // This runs on every null emission, so AuthActivity is launched again each time
                // the observed user becomes null.
                val intent = Intent(requireContext(), AuthActivity::class.java)
                authResult.launch(intent)
            }
        }
    }

    private fun loadData(user: UserEntity) {
        val includeBinding = binding.layoutProfileAuthenticated
        // myUser is assigned only here, so anything reading it, such as navigateToGiveaways,
        // depends on a user having been loaded first.
        myUser = user
        user.run {
            name?.let {
                // Example: the name "ana" gives the letter "A" and the greeting "Ana"; an empty
                // name gives the letter "X" and leaves the greeting unchanged; a null name sets
                // neither.
                val letter = if (it.isNotEmpty()) {
                    it[0].toString().uppercase()
                } else {
                    "X"
                }
                includeBinding.tvImageLetter.text = letter

                if (it.isNotEmpty()) {
                    val capitalLetter = it.first().toString().uppercase()
                    val removedFirstLetter = it.removeRange(0, 1)
                    val finalName = capitalLetter + removedFirstLetter
                    includeBinding.tvHello.text = finalName
                }
            }
            // photo goes to Glide without a null check; circle_name is shown as the placeholder
            // while loading, and the loaded image is cropped to a circle.
            photo.let {
                context?.let { context ->
                    Glide.with(context)
                        .load(it)
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.circle_name)
                        .listener(object : RequestListener<Drawable> {
                            // The letter view is the fallback avatar: it is shown when the image
                            // fails and hidden when the image is ready. Returning false in both
                            // callbacks lets Glide still update the ImageView target itself.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                includeBinding.tvImageLetter.makeVisible()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                includeBinding.tvImageLetter.makeHidden()
                                return false
                            }
                        })
                        .into(includeBinding.ivProfile)
                }
            }
        }
    }


    private fun showAuthenticated() {
        // Toggles the two included layouts by id through the fragment's view; if the view is
        // already gone, both safe calls do nothing.
        view?.findViewById<View>(R.id.layout_profile_authenticated)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.layout_profile_not_authenticated)?.visibility = View.GONE
    }

    /**
     * Terms and help open the same web-view destination, passing different URL string resources as
     * its argument.
     */
    private fun initListeners() {
        with(binding.layoutProfileAuthenticated) {
            tvLegal.setOnClickListener {
                launchSimpleChooseDialog()
            }
            tvEditProfile.setOnClickListener { navigateToEdit() }
            tvMyOrders.setOnClickListener { navigateToOrderHistory() }
            tvLogout.setOnClickListener { logout() }
            tvTyc.setOnClickListener {
                val url = getString(R.string.tyc_url)
                navController.navigateSafe(
                    ProfileFragmentDirections.actionProfileFragmentToWebViewFragment(url),
                    R.id.profileFragment
                )
            }
            tvHelp.setOnClickListener {
                val url = getString(R.string.help_link)
                navController.navigateSafe(
                    ProfileFragmentDirections.actionProfileFragmentToWebViewFragment(url),
                    R.id.profileFragment
                )
            }
            tvDirections.setOnClickListener { navigateToDirections() }
            tvGroups.setOnClickListener { navigateToMyGroups() }
            tvGiveaways.setOnClickListener { navigateToGiveaways() }
            tvMyCards.setOnClickListener { navigateToCards() }
            // These two rows are found by id rather than through the binding. Store history uses
            // the activity-level controller, and the wallet action is left to whatever listens for
            // NavigateWalletEvent on RxBus.
            root.findViewById<View>(R.id.tv_store_history).setOnClickListener { navigateToStoreHistoryOrders() }
            root.findViewById<View>(R.id.tv_wallet).setOnClickListener { RxBus.post(RxEvent.NavigateWalletEvent()) }
        }
    }

    private fun navigateToGiveaways() {
        val intent = Intent(requireActivity(), GiveawaysActivity::class.java)
        // Sends the user's id in the "userId" extra; reading the lateinit myUser throws if
        // loadData has not run yet.
        intent.putExtra("userId", myUser.userID)
        startActivity(intent)
    }

    private fun navigateToAuthentication() {
        mainNavController?.navigateSafe(
            HomeFlowFragmentDirections.actionHomeFlowFragmentToAuthenticationNavigation(),
            R.id.profileFragment
        )
    }

    /**
     * launch comes from the ScopedFragment base. The view model's logout runs before auth.signOut,
     * inside the same coroutine.
     */
    private fun logout() = launch {
        profileViewModel.logout()
        auth.signOut()
    }

    private fun navigateToOrderHistory() {
        navController.navigateSafe(
            ProfileFragmentDirections.actionProfileFragmentToOrderHistoryFragment(),
            R.id.profileFragment
        )
    }

    private fun navigateToStoreOrders() {
        mainNavController?.navigateSafe(
            HomeFlowFragmentDirections.actionProfileFragmentToStoreOrdersFragment(),
            R.id.homeFlowFragment
        )
    }

    private fun navigateToStoreHistoryOrders() {
        mainNavController?.navigateSafe(
            HomeFlowFragmentDirections.actionProfileFragmentToStoreOrdersHistoryFragment(),
            R.id.homeFlowFragment
        )
    }

    private fun navigateToEdit() {
        navController.navigateSafe(
            ProfileFragmentDirections.actionProfileFragmentToEditProfileFragment(),
            R.id.profileFragment
        )
    }

    private fun navigateToCards() {
        navController.navigateSafe(
            ProfileFragmentDirections.actionProfileFragmentToCardsFragment(false),
            R.id.profileFragment
        )
    }

    private fun navigateToDirections() {
        navController.navigateSafe(
            ProfileFragmentDirections.actionProfileFragmentToDirectionsFragment(),
            R.id.profileFragment
        )
    }

    private fun navigateToMyGroups() {
        navController.navigateSafe(
            ProfileFragmentDirections.actionProfileFragmentToMyGroupsFragment(),
            R.id.profileFragment
        )
    }

    /**
     * The click indexes 0 and 1 match the order of items, so reordering the array needs the same
     * change in the when; any other index does nothing. Each choice opens a web-view dialog on the
     * host activity and is skipped if the fragment is detached.
     */
    private fun launchSimpleChooseDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val items = arrayOf(
            getString(R.string.text_title_terminos),
            getString(R.string.text_title_politicas)
        )
        builder.setTitle(getString(R.string.title_legal))
        builder.setItems(items) { _, which ->
            when (which) {
                0 -> {
                    activity?.let {
                        it.launchWebViewDialog(
                            getString(R.string.terms_url),
                            getString(R.string.text_title_terminos)
                        )
                    }
                }
                1 -> {
                    activity?.let {
                        it.launchWebViewDialog(
                            getString(R.string.privacy_policy_url),
                            getString(R.string.text_title_politicas)
                        )
                    }
                }
            }
        }
        builder.show()
    }
}
