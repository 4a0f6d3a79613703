/*
 * Hosts the home section: a bottom navigation bar drives a nested home nav controller, while a
 * main controller is used to leave the flow for permissions or authentication. When the view is
 * created it wires the bar, may open the permissions screen, routes an incoming deep link,
 * notification or dynamic link, and triggers an address load. While resumed it listens on the
 * shared RxBus for events that switch tabs, open the wallet or show and hide the bar, and it drops
 * those subscriptions on pause. Tab changes from events go through selectedItemId, so they follow
 * the same listener path as taps.
 */
package com.obrarex.shopy.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.databinding.FragmentHomeFlowBinding
import com.obrarex.shopy.internal.extensions.hasLocationPermission
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.view.addresses.AddressesViewModel
import com.obrarex.shopy.ui.view.giveaways.GiveawaysActivity
import com.obrarex.shopy.ui.view.home.HomeFeedFragmentDirections
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFlowFragment : Fragment() {

    private lateinit var binding: FragmentHomeFlowBinding
    /**
     * Each of these six handles holds one RxBus subscription created in onResume and disposed in
     * onPause.
     */
    private var disposable: Disposable? = null
    private var disposableHome: Disposable? = null
    private var disposableHomeGroupSearch: Disposable? = null
    private var disposableHomeSearch: Disposable? = null
    private var disposableBalance: Disposable? = null
    private var disposableShowNavBar: Disposable? = null
    /**
     * Set only by ShowNavBar events; while false, keyboard changes leave the bar's visibility
     * alone.
     */
    private var showWithKeyboard: Boolean = false
    /**
     * Lives on the fragment instance, not the view, so it stays true when only the view is torn
     * down and rebuilt while the fragment is on the back stack.
     */
    private var routed = false

    /**
     * The lazy delegate caches the first lookup, including a null result if no activity was
     * attached at that moment.
     */
    private val mainNavController: NavController? by lazy {
        activity?.findNavController(R.id.main_nav_host_fragment)
    }
    private val homeNavController: NavController? by lazy {
        activity?.findNavController(R.id.home_nav_host_fragment)
    }
    private val args: HomeFlowFragmentArgs by navArgs()
    private val viewModelJob = SupervisorJob()
    /**
     * Coroutines from verifyTokenExpired run on the main thread under this supervisor job, so one
     * failing child does not cancel the others.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeFlowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenKeyboard()
        initBottomNavigationView()
        // The permissions screen opens only when it has never been seen and location permission is
        // still missing; either condition alone skips it.
        if (!PreferencesUtils(requireContext()).getPermissionsSeen() && !hasLocationPermission(requireContext())) {
            navigateToPermissions()
        }

        // Deeplink, then notification, then dynamic link all navigate the same home controller.
        // Later navigations land on top of earlier ones. They are routed once per arrival, not
        // again when the view is recreated on coming back from a main-graph screen.
        if (savedInstanceState == null && !routed) {
            routed = true
            handleDeepLink()
            handleNotification()
        }
        // Runs on every view creation, unlike the routing above.
        verifyTokenExpired()
    }

    override fun onResume() {
        super.onResume()
        // Each pipeline filters the shared bus by event type and casts; observeOn moves delivery
        // to the main thread because every handler touches views or navigation.
        disposable = RxBus.publisher.filter { event -> event is RxEvent.OpenCartEvent }
            .map { event -> event as RxEvent.OpenCartEvent }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Setting selectedItemId fires the item-selected listener, which performs the
                // actual navigation.
                binding.bottomNavigation.selectedItemId = R.id.cartFragment
            }
        disposableBalance = RxBus.publisher.filter { event -> event is RxEvent.NavigateWalletEvent }
            .map { event -> event as RxEvent.NavigateWalletEvent }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Opens the wallet inside the home graph without changing the selected tab.
                homeNavController?.navigate(R.id.walletFragment)
            }
        disposableShowNavBar = RxBus.publisher.filter { event -> event is RxEvent.ShowNavBar }
            .map { event -> event as RxEvent.ShowNavBar }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Remembering the flag lets the keyboard listener hide and restore the bar only
                // when the bar was requested to be shown.
                showWithKeyboard = it.show
                showNavigationBar(it.show)
            }
        disposableHomeSearch = RxBus.publisher.filter { event -> event is RxEvent.HomeSearch }
            .map { event -> event as RxEvent.HomeSearch }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.bottomNavigation.selectedItemId = R.id.searchProductFragment
            }
        disposableHome = RxBus.publisher.filter { event -> event is RxEvent.NavigateToHome }
            .map { event -> event as RxEvent.NavigateToHome }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Setting the id of an already selected item would reach only the empty reselect
                // listener and do nothing, so in that case the home feed is navigated to directly.
                if (binding.bottomNavigation.selectedItemId == R.id.homeFeedFragment)
                    homeNavController?.navigate(R.id.homeFeedFragment)
                else
                    binding.bottomNavigation.selectedItemId = R.id.homeFeedFragment
            }
        disposableHomeGroupSearch =
            RxBus.publisher.filter { event -> event is RxEvent.NavigateToHomeGroup }
                .map { event -> event as RxEvent.NavigateToHomeGroup }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.bottomNavigation.selectedItemId = R.id.homeGroupFragment
                }
    }


    /**
     * Disposing here pairs with the subscriptions in onResume, so a resume after a pause never
     * leaves two live listeners for the same event.
     */
    override fun onPause() {
        super.onPause()
        disposable?.dispose()
        disposableBalance?.dispose()
        disposableShowNavBar?.dispose()
        disposableHomeSearch?.dispose()
        disposableHome?.dispose()
        disposableHomeGroupSearch?.dispose()
    }

    private fun listenKeyboard() {
        KeyboardVisibilityEvent.setEventListener(requireActivity()) { isOpen ->
            if (showWithKeyboard) {
                // With showWithKeyboard true, opening the keyboard (isOpen true) hides the bar and
                // closing it shows it again.
                showNavigationBar(!isOpen)
            }
        }
    }

    private fun showNavigationBar(show: Boolean) {
        // The floating home-group image always takes the same visibility as the bar; GONE also
        // releases their layout space.
        binding.bottomNavigation.visibility = if (show) {
            binding.ivHomeGroup.visibility = View.VISIBLE
            View.VISIBLE
        } else {
            binding.ivHomeGroup.visibility = View.GONE
            View.GONE
        }
    }

    private fun initBottomNavigationView() {
        binding.bottomNavigation.inflateMenu(R.menu.menu_home)
        // setupWithNavController is only applied when the home controller was found; the listeners
        // below are set either way.
        if (activity != null && homeNavController != null) {
            binding.bottomNavigation.apply {
                setupWithNavController(homeNavController!!)
                // Null removes the default tint so the menu icons keep their own colors.
                itemIconTintList = null
            }
        }
        // This replaces the selection listener installed by setupWithNavController, so each tab
        // performs a plain navigate on the home controller; returning true marks the tapped item
        // as selected.
        binding.bottomNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.homeFeedFragment -> {
                    homeNavController?.navigate(R.id.homeFeedFragment)
                }
                R.id.searchProductFragment -> {
                    homeNavController?.navigate(R.id.searchProductFragment)
                }
                R.id.homeGroupFragment -> {
                    homeNavController?.navigate(R.id.homeGroupFragment)
                }
                R.id.cartFragment -> {
                    homeNavController?.navigate(R.id.cartFragment)
                }
                R.id.profileFragment -> {
                    homeNavController?.navigate(R.id.profileFragment)
                }
            }
            return@setOnItemSelectedListener true
        }

        // Having a reselect listener makes a tap on the current tab call only this empty block, so
        // reselection neither navigates nor resets the tab.
        binding.bottomNavigation.setOnItemReselectedListener {
        }

        // The floating button selects the group tab rather than navigating, keeping the bar's
        // checked item in step.
        binding.ivHomeGroup.setOnClickListener {
            binding.bottomNavigation.selectedItemId = R.id.homeGroupFragment
        }
    }

    private fun navigateToPermissions() {
        // Uses the main graph's controller, so the permissions screen is shown outside the home
        // flow and its bottom bar.
        mainNavController?.navigateSafe(
            HomeFlowFragmentDirections.actionHomeFlowFragmentToPermissionsFragment(),
            R.id.homeFlowFragment
        )
    }

    private fun navigateToAuthentication() {
        mainNavController?.navigateSafe(
            HomeFlowFragmentDirections.actionHomeFlowFragmentToAuthenticationNavigation(),
            R.id.homeFlowFragment
        )
    }

    private fun handleDeepLink() {
        // Deep links and dynamic links exclude each other for one arrival; notifications are
        // handled afterwards in either case.
        if (args.isDeeplink) {
            if (args.checkoutId != null)
                homeNavController?.navigate(
                    HomeFlowFragmentDirections.actionGlobalCheckoutFragment(
                        args.groupId,
                        args.orderId,
                        args.checkoutId!!
                    )
                )
            // The direction checks are independent ifs, so every marker found in the string
            // triggers its own navigation, stacked in this order after any checkout opened above.
            if (args.addCardDirection != null) {
                if (args.addCardDirection!!.contains(
                        AddCardsDirections.CHECKOUT.value
                    )
                ) {
                    homeNavController?.navigate(
                        HomeFlowFragmentDirections.actionGlobalCheckoutFragment(
                            null,
                            null,
                            args.addCardDirection!!.split("_").last()
                        )
                    )
                }
                if (args.addCardDirection!!.contains(
                        AddCardsDirections.CHECKOUT_GROUP.value
                    )
                ) {

                    homeNavController?.navigate(
                        HomeFlowFragmentDirections.actionGlobalCheckoutFragment(
                            args.addCardDirection!!.split("_").last(), null,
                            args.addCardDirection!!.split("_")[1]
                        )
                    )
                }
                if (args.addCardDirection!!.contains(
                        AddCardsDirections.GROUP_DETAILS_.value
                    )
                ) {
                    homeNavController?.navigate(
                        HomeFeedFragmentDirections.actionGlobalGroupDetailsFragment(
                            args.addCardDirection!!.split("_").last(),
                            false
                        )
                    )
                }
                if (args.addCardDirection!!.contains(AddCardsDirections.MY_CARDS.value)) {
                    println("lo que manda el deeplink")
                    println(args)
                    // The card list receives msgBack and rsPay straight from the arguments.
                    homeNavController?.navigate(
                        HomeFlowFragmentDirections.actionGlobalCardListFragment(
                            args.msgBack,
                            args.rsPay
                        )
                    )
                }
            }
        } else {
            handleDynamicLink()
        }
    }

    private fun handleNotification() {
        // Without a home controller no notification routing happens, including the giveaway
        // activity.
        if (homeNavController != null) {
            if (args.typeNotification != null) {
                // Each type is compared with a fixed TypeNotifications value; a type that matches
                // none does nothing.
                if (args.typeNotification == TypeNotifications.DETAIL_ORDER.value) {
                    homeNavController?.navigate(
                        HomeFeedFragmentDirections.actionGlobalOrderDetailFragment(
                            args.idResult.toString()
                        )
                    )
                } else if (args.typeNotification == TypeNotifications.DETAIL_PRODUCT.value) {
                    homeNavController?.navigate(
                        HomeFeedFragmentDirections.actionGlobalProductDetailFragment(
                            args.idResult.toString()
                        )
                    )
                } else if (args.typeNotification == TypeNotifications.DETAIL_COLLECTION.value) {
                    // Collection and subcollection notifications open the same inner shop screen
                    // with the same id.
                    homeNavController?.navigate(
                        HomeFeedFragmentDirections.actionGlobalInnerShopFragment(args.idResult.toString())
                    )
                } else if (args.typeNotification == TypeNotifications.DETAIL_SUBCOLLECTION.value) {
                    homeNavController?.navigate(
                        HomeFeedFragmentDirections.actionGlobalInnerShopFragment(args.idResult.toString())
                    )
                } else if (args.typeNotification == TypeNotifications.DETAIL_ORDERGROUP.value) {
                    homeNavController?.navigate(
                        HomeFeedFragmentDirections.actionGlobalGroupDetailsFragment(
                            args.idResult.toString(), true
                        )
                    )
                } else if (args.typeNotification == TypeNotifications.DETAIL_CATEGORY.value) {
                    // A category notification opens product search with the id as the first
                    // argument and an empty second argument.
                    homeNavController?.navigate(
                        HomeFeedFragmentDirections.actionHomeFeedFragmentToSearchProductFragment(
                            args.idResult.toString(), ""
                        )
                    )
                } else if (args.typeNotification == TypeNotifications.HOME_GIVEAWAY.value) {
                    // Giveaways open in a separate activity instead of the home graph.
                    startActivity(
                        Intent(
                            requireActivity(),
                            GiveawaysActivity::class.java
                        )
                    )
                }
            }
        }
    }


    private fun handleDynamicLink() {
        homeNavController?.also {
            // Group and product links are independent, so when both ids are present the product
            // detail lands on top of the group share screen.
            if (args.groupId != null) {
                it.navigate(HomeFeedFragmentDirections.actionGlobalGroupShareFragment(args.groupId!!))
            }
            if (args.productId != null) {
                it.navigate(
                    HomeFeedFragmentDirections.actionGlobalProductDetailFragment(
                        args.productId!!
                    )
                )
            }
            if (args.giveawayId != null) {
                // A giveaway id only gets stored in preferences; no navigation to it happens here.
                PreferencesUtils(requireContext()).saveGiveawayTmpId(args.giveawayId!!)
            }
        }
    }

    private fun verifyTokenExpired() = uiScope.launch {
        // The Koin viewModel delegate resolves AddressesViewModel for this fragment when first
        // read, here inside the coroutine, and getAddresses is then called on the main dispatcher.
        val model: AddressesViewModel by viewModel()
        model.getAddresses()
    }
}
