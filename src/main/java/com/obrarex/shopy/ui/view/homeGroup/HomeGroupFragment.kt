/*
 * Lists the product groups from the home feed view model and guides the user through joining one.
 * When the view model emits a group to join, the fragment stores it, builds its join dialog and
 * asks for an auth check. The user event that follows opens either the variant picker or the join
 * dialog, or the login dialog if no user has been seen. Login and address creation run as separate
 * activities, and their results feed back into the same flow. A single lazily built progress
 * dialog shows loading, and most observers dismiss it.
 */
package com.obrarex.shopy.ui.view.homeGroup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.obrarex.shopy.R
import com.obrarex.shopy.data.db.entity.UserEntity
import com.obrarex.shopy.databinding.FragmentHomeGroupBinding
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductGroupIVT
import com.obrarex.shopy.ui.view.addresses.AddAddressActivity
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.home.HomeFeedViewModel
import com.obrarex.shopy.ui.view.login.LoginDialog
import com.obrarex.shopy.ui.view.login.LoginMethods
import com.obrarex.shopy.ui.view.product.ProductVariantsDialog
import com.obrarex.shopy.ui.view.welcome.AuthActivity
import com.obrarex.shopy.ui.view.welcome.LoginDirections
import com.obrarex.shopy.ui.view.welcome.NoDirectionsActions
import com.obrarex.shopy.ui.view.welcome.NoDirectionsDialog
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the LoginMethods target, so each login option starts AuthActivity. It also acts as the
 * NoDirectionsActions target, so onAddInfo starts address creation.
 */
class HomeGroupFragment: ScopedFragment(), LoginMethods, NoDirectionsActions {

    /**
     * Koin supplies this view model for the fragment. Every event that drives the join, auth and
     * address flow is observed from it.
     */
    private val viewModel by viewModel<HomeFeedViewModel>()

    private lateinit var binding: FragmentHomeGroupBinding

    /**
     * Only the joinGroup observer assigns this. directionResult, the user, error and addDirection
     * observers all touch it, so a group must be chosen before any of those paths runs.
     */
    private lateinit var joinGroupDialog: JoinGroupDialog

    /**
     * The group currently being joined. Its hasVariants flag decides whether the variant picker or
     * the plain join dialog opens.
     */
    private var groupToJoin: ProductGroupIVT? = null

    private val navController by lazy { findNavController() }

    /**
     * Built on first use from requireContext, so it must first be accessed while the fragment is
     * attached.
     */
    private val progress by lazy { customProgressBarDialog(requireContext()) }

    /**
     * Created with this fragment as its LoginMethods, so its buttons call onLogin, onRegister,
     * onFacebook or onGoogle below.
     */
    private val loginDialog = LoginDialog(this)

    /**
     * Holds the last user delivered. It only decides whether an empty user event should open the
     * login dialog.
     */
    private var myUser: UserEntity? = null


    private val authResult = registerForActivityResult(
        ActivityResultContracts
            .StartActivityForResult()
    ) {
        // Any missing result or missing addresses sends the user back home
        it?.let { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The progress stays visible through the address check. Either the user or error
                // observer dismisses it, or onAddInfo does when no address exists.
                progress.show()
                // getAddresses starts the address check; its result arrives through
                // myDirections, which decides between asking for an address and verifying auth
                // again.
                viewModel.getAddresses()
            } else {
                RxBus.post(RxEvent.NavigateToHome())
            }
        } ?: RxBus.post(RxEvent.NavigateToHome())
    }
    
    /**
     * Runs after AddAddressActivity. On RESULT_OK it resumes joining groupToJoin; for example, a
     * group with hasVariants false reopens joinGroupDialog. Any other result shows
     * NoDirectionsDialog again.
     */
    internal val directionResult = registerForActivityResult(
        ActivityResultContracts
            .StartActivityForResult()
    ) {
        if (it != null && it.resultCode == Activity.RESULT_OK) {
            if (groupToJoin != null && groupToJoin!!.hasVariants)
                ProductVariantsDialog(groupToJoin!!, viewModel, null)
                    .show(childFragmentManager, null)
            else
                joinGroupDialog.show(childFragmentManager, null)
        } else {
            NoDirectionsDialog(this).show(childFragmentManager, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted on each view creation, so the nav bar is shown again after returning to this
        // screen.
        RxBus.post(RxEvent.ShowNavBar(true))
        initListeners()
        initObservers()
    }

    private fun initListeners() =
        binding.apply {
            // The loader stays visible until groupsData first emits.
            pbLoader.visibility = View.VISIBLE
            ivBack.setOnClickListener {
                navController.navigateUp()
            }
        }

    private fun initObservers() =
        viewModel.apply {
            // Starts the group load that later fills groupsData.
            getGroups()
            // The progress is dismissed on every user event, even one whose content was already
            // handled.
            user.observe(viewLifecycleOwner) {
                progress.dismiss()
                it.contentIfNotHandled?.let { usr ->
                    myUser = usr
                    // Uses the same variant check as directionResult, so both entry points open
                    // the same dialog for a given group.
                    if (groupToJoin != null && groupToJoin!!.hasVariants)
                        ProductVariantsDialog(groupToJoin!!, viewModel, null)
                            .show(childFragmentManager, null)
                    else
                        joinGroupDialog.show(childFragmentManager, null)
                } ?: run {
                    // Reached when the event has no unhandled content. Login is offered only if no
                    // user was ever received here.
                    if (myUser == null) loginDialog.show(childFragmentManager, null)
                }
            }
            // An error text containing "direccion" or "dirección" counts as a missing address. It
            // closes the join dialog and offers to create an address. Any other text gets a plain
            // OK alert.
            error.observe(viewLifecycleOwner) { event ->
                progress.dismiss()
                event.contentIfNotHandled?.let { err ->
                    if (err.contains("direccion") || err.contains("dirección")) {
                        joinGroupDialog.dismiss()
                        requireActivity().alert(err) {
                            positiveButton(requireContext().getString(R.string.close_action)) {
                                it.dismiss()
                            }
                            // Uses directionResult, so a successfully added address resumes the
                            // join step for the same group.
                            negativeButton(requireContext().getString(R.string.create_action)) {
                                directionResult.launch(
                                    Intent(requireContext(), AddAddressActivity::class.java),
                                )
                                it.dismiss()
                            }
                        }.show()
                    } else {
                        requireActivity().alert(err) {
                            positiveButton(android.R.string.ok) {
                                it.dismiss()
                            }
                        }.show()
                    }
                }
            }
            // True shows the shared progress dialog and false hides it. Events that were already
            // handled are ignored.
            loader.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let {
                    if (it) {
                        progress.show()
                    } else {
                        progress.dismiss()
                    }
                }
            }
            groupsData.observe(viewLifecycleOwner) {
                binding.pbLoader.visibility = View.GONE
                // Each emission replaces the adapter with a new one over a mutable copy of the
                // list.
                binding.rvItemsView.adapter = BindableAdapter(it.toMutableList())
            }

            joinGroup.observe(viewLifecycleOwner) { event ->
                progress.dismiss()
                event.contentIfNotHandled?.let {
                    // groupToJoin and joinGroupDialog must be set before verifyAuth, because the
                    // user event it triggers reads both.
                    groupToJoin = it
                    viewModel.draftCartBody(it.productVariantId)
                    joinGroupDialog = JoinGroupDialog(it, viewModel, null)
                    viewModel.verifyAuth()
                }
            }

            goToCheckout.observe(viewLifecycleOwner) { event ->
                progress.dismiss()
                // draftData.first is the group id and second the checkout id, passed as the
                // checkout arguments.
                event.contentIfNotHandled?.let { draftData ->
                    navController.navigateSafe(
                        currentViewId = R.id.homeGroupFragment,
                        directions = HomeGroupFragmentDirections
                            .actionHomeGroupFragmentToCheckoutFragment(
                                groupId = draftData.first,
                                checkoutId = draftData.second
                            )
                    )
                }
            }

            // An empty address list opens NoDirectionsDialog, whose onAddInfo starts address
            // creation. A non-empty list re-runs verifyAuth so the user observer can open the join
            // step.
            myDirections.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let {
                    if (it.isEmpty()) {
                        NoDirectionsDialog(this@HomeGroupFragment)
                            .show(childFragmentManager, null)
                    } else {
                        viewModel.verifyAuth()
                    }
                }
            }

            addDirection.observe(viewLifecycleOwner) { event ->
                progress.dismiss()
                event.contentIfNotHandled?.let {
                    // The view model reports an added address, so the join dialog for the stored
                    // group is shown.
                    joinGroupDialog.show(childFragmentManager, null)
                }
            }

            navigateProductDetail.observe(viewLifecycleOwner) { event ->
                progress.dismiss()
                event.contentIfNotHandled?.let {
                    // The emitted value becomes the product detail id argument. navigateSafe
                    // receives this fragment's destination id.
                    navController.navigateSafe(
                        currentViewId = R.id.homeGroupFragment,
                        directions = HomeGroupFragmentDirections
                            .actionHomeGroupFragmentToProductDetailFragment(
                                id = it
                            )
                    )
                }
            }
        }

    // LoginMethods
    override fun onLogin() {
        // The four login callbacks differ only in the LoginDirections value put under the
        // DIRECTION key. Every result returns through authResult.
        val intent = Intent(requireContext(), AuthActivity::class.java).apply {
            putExtra(LoginDirections.DIRECTION.value, LoginDirections.LOGIN.value)
        }
        authResult.launch(intent)
    }

    override fun onRegister() {
        val intent = Intent(requireContext(), AuthActivity::class.java).apply {
            putExtra(LoginDirections.DIRECTION.value, LoginDirections.REGISTER.value)
        }
        authResult.launch(intent)
    }

    override fun onFacebook() {
        val intent = Intent(requireContext(), AuthActivity::class.java).apply {
            putExtra(LoginDirections.DIRECTION.value, LoginDirections.FACEBOOK.value)
        }
        authResult.launch(intent)
    }

    override fun onGoogle() {
        val intent = Intent(requireContext(), AuthActivity::class.java).apply {
            putExtra(LoginDirections.DIRECTION.value, LoginDirections.GOOGLE.value)
        }
        authResult.launch(intent)
    }

    /**
     * Dismisses any progress left from the auth flow before starting address creation, whose
     * result goes to directionResult.
     */
    override fun onAddInfo() {
        progress.dismiss()
        val intent = Intent(requireContext(), AddAddressActivity::class.java)
        directionResult.launch(intent)
    }
}
