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
    viewModel { LoginViewModel(get()) }

    /**
     * Example view model
     */
    viewModel { ExampleViewModel() }

    /**
     * profile viewmodel
     */
    viewModel { ProfileViewModel(get(), get()) }

    /**
     * Sign up view model
     */
    viewModel { EmailSignUpViewModel(get()) }

    /**
     * Cards view model
     */
    viewModel { CardsViewModel(get()) }

    /**
     * Addresses view model
     */
    viewModel { AddressesViewModel(get()) }

    /**
     * Password recover view model
     */
    viewModel { PasswordRecoverViewModel(get()) }

    /**
     * Feed home viewmodel
     */
    viewModel { HomeFeedViewModel(get(), get(), get(), get()) }

    /**
     * My groups viewmodel
     */
    viewModel { MyGroupsVM(get(), get(), get(), get(), get(), get(), get()) }

    /**
     * Search viewmodel
     */
    viewModel { HomeSearchViewModel(get()) }

    /**
     * Store viewmodel
     */
    viewModel { StoreViewModel(get()) }

    /**
     * Product viewmodel
     */
    viewModel { ProductViewModel(get(), get(), get(), get()) }

    /**
     * Cart viewmodel
     */
    viewModel { CartViewModel(get(), get()) }

    /**
     * Checkout viewmodel
     */
    viewModel { CheckoutViewModel(get(), get(), get(), get(), get()) }

    /**
     * Favourites viewmodel
     */
    viewModel { FavouritesViewModel(get(), get()) }

    /**
     * Phone sign up viewmodel
     */
    viewModel { PhoneSignUpViewModel(get()) }

    /**
     * Events viewmodel
     */
    viewModel { EventViewModel(get()) }

    /**
     * Points viewmodel
     */
    viewModel { PointsViewModel(get()) }

    /**
     * Rate viewmodel
     */
    viewModel { RateViewModel(get()) }

    /**
     * Manage store viewmodel
     */
    viewModel { StoreOrdersViewModel(get()) }

    /**
     * Manage store viewmodel
     */
    viewModel { OrdersListViewModel(get()) }

    /**
     * Manage store viewmodel
     */
    viewModel { DetailStoreOrderViewModel(get()) }

    /**
     * CCR viewmodel
     */
    viewModel { CCRViewModel(get()) }

    /**
     * orders history viewmodel
     */
    viewModel { OrdersHistoryViewModel(get()) }

    /**
     * raffles view model
     */
    viewModel { GiveawaysViewModel(get(), get()) }
}
