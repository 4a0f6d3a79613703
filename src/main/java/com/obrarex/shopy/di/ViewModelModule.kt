package com.obrarex.shopy.di

import com.obrarex.shopy.ui.view.addresses.AddressesViewModel
import com.obrarex.shopy.ui.view.cards.CardsViewModel
import com.obrarex.shopy.ui.view.cart.CartViewModel
import com.obrarex.shopy.ui.view.ccr.CCRViewModel
import com.obrarex.shopy.ui.view.checkout.CheckoutViewModel
import com.obrarex.shopy.ui.view.events.EventViewModel
import com.obrarex.shopy.ui.view.example.ExampleViewModel
import com.obrarex.shopy.ui.view.favourites.FavouritesViewModel
import com.obrarex.shopy.ui.view.giveaways.GiveawaysViewModel
import com.obrarex.shopy.ui.view.home.HomeFeedViewModel
import com.obrarex.shopy.ui.view.home.search.HomeSearchViewModel
import com.obrarex.shopy.ui.view.login.LoginViewModel
import com.obrarex.shopy.ui.view.myGroups.MyGroupsVM
import com.obrarex.shopy.ui.view.ordersHistory.OrdersHistoryViewModel
import com.obrarex.shopy.ui.view.product.ProductViewModel
import com.obrarex.shopy.ui.view.profile.ProfileViewModel
import com.obrarex.shopy.ui.view.rate.RateViewModel
import com.obrarex.shopy.ui.view.recover_password.PasswordRecoverViewModel
import com.obrarex.shopy.ui.view.signup.EmailSignUpViewModel
import com.obrarex.shopy.ui.view.signup.PhoneSignUpViewModel
import com.obrarex.shopy.ui.view.store.StoreViewModel
import com.obrarex.shopy.ui.view.storeDetailOrder.DetailStoreOrderViewModel
import com.obrarex.shopy.ui.view.storeOrders.StoreOrdersViewModel
import com.obrarex.shopy.ui.view.storeOrdersList.OrdersListViewModel
import com.obrarex.shopy.ui.view.wallet.PointsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module used to document and expose all application viewmodels
 * To use from activity call:
 *         val loginViewModel: LoginViewModel by viewModel()
 */
val viewModelModule = module {

    /**
     * login
     */
    viewModel { LoginViewModel(userRepository = get()) }

    /**
     * Example view model
     */
    viewModel { ExampleViewModel(remote = get()) }

    /**
     * profile viewmodel
     */
    viewModel { ProfileViewModel(remote = get(), cartRepository = get()) }

    /**
     * Sign up view model
     */
    viewModel { EmailSignUpViewModel(userRepository = get()) }

    /**
     * Cards view model
     */
    viewModel { CardsViewModel(userRepository = get()) }

    /**
     * Addresses view model
     */
    viewModel { AddressesViewModel(userRepository = get()) }

    /**
     * Password recover view model
     */
    viewModel { PasswordRecoverViewModel(userRepository = get()) }

    /**
     * Feed home viewmodel
     */
    viewModel { HomeFeedViewModel(homeRepo = get(), headerRepo = get(), publicationRepo = get(), userRepository = get()) }

    /**
     * My groups viewmodel
     */
    viewModel { MyGroupsVM(storesRepository = get(), groupRepository = get(), eventRepository = get(), homeRepository = get(), cartRepository = get(), remote = get(), userRepository = get(),) }

    /**
     * Search viewmodel
     */
    viewModel { HomeSearchViewModel(searchRepo = get()) }

    /**
     * Store viewmodel
     */
    viewModel { StoreViewModel(storesRepository = get()) }

    /**
     * Product viewmodel
     */
    viewModel { ProductViewModel(cartRepository = get(), productRepository = get(), reviewRepostitory = get(), userRepository = get()) }

    /**
     * Cart viewmodel
     */
    viewModel { CartViewModel(cartRepository = get(), userRepository = get()) }

    /**
     * Checkout viewmodel
     */
    viewModel { CheckoutViewModel(cartRepository = get(), userRepository = get(), checkoutRepository = get(), walletRepository = get(), offerRepository = get()) }

    /**
     * Favourites viewmodel
     */
    viewModel { FavouritesViewModel(favouritesRepository = get()) }

    /**
     * Phone sign up viewmodel
     */
    viewModel { PhoneSignUpViewModel(userRepository = get()) }

    /**
     * Events viewmodel
     */
    viewModel { EventViewModel(eventRepo = get()) }

    /**
     * Points viewmodel
     */
    viewModel { PointsViewModel(walletRepository = get()) }

    /**
     * Rate viewmodel
     */
    viewModel { RateViewModel(reviewRepository = get()) }

    /**
     * Manage store viewmodel
     */
    viewModel { StoreOrdersViewModel(orderRepository = get()) }

    /**
     * Manage store viewmodel
     */
    viewModel { OrdersListViewModel(orderRepository = get()) }

    /**
     * Manage store viewmodel
     */
    viewModel { DetailStoreOrderViewModel(orderRepository = get()) }

    /**
     * CCR viewmodel
     */
    viewModel { CCRViewModel(userRepository = get()) }

    /**
     * orders history viewmodel
     */
    viewModel { OrdersHistoryViewModel(orderRepository = get()) }

    /**
     * raffles view model
     */
    viewModel { GiveawaysViewModel(eventRepository = get(), remote = get()) }
}
