/*
 * Binds each repository interface to its implementation in a Koin module, building every
 * implementation from network data sources, DAOs, PreferencesUtils or SessionProvider pulled from
 * the container with get. Each lookup needs a matching definition in some loaded module, and a
 * missing one fails only when that repository is first resolved, not when the module is declared.
 * Definitions do not depend on their order here.
 */
package com.obrarex.shopy.di

import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.data.db.AddressesDao
import com.obrarex.shopy.data.db.CardsDao
import com.obrarex.shopy.data.db.InfoDao
import com.obrarex.shopy.data.db.UserDao
import com.obrarex.shopy.data.network.data_source.AddressNetworkDataSource
import com.obrarex.shopy.data.network.data_source.AuthNetworkDataSource
import com.obrarex.shopy.data.network.data_source.CardNetworkDataSource
import com.obrarex.shopy.data.network.data_source.CheckoutNetworkDataSource
import com.obrarex.shopy.data.network.data_source.EventNetworkDataSource
import com.obrarex.shopy.data.network.data_source.GiveawaysNetworkDataSource
import com.obrarex.shopy.data.network.data_source.HomeNetworkDataSource
import com.obrarex.shopy.data.network.data_source.InfoNetworkDataSource
import com.obrarex.shopy.data.network.data_source.OrderNetworkDataSource
import com.obrarex.shopy.data.network.data_source.PointsNetworkDataSource
import com.obrarex.shopy.data.network.data_source.ProductNetworkDataSource
import com.obrarex.shopy.data.network.data_source.RateNetworkDataSource
import com.obrarex.shopy.data.network.data_source.SearchNetworkDataSource
import com.obrarex.shopy.data.network.data_source.StoreNetworkDataSource
import com.obrarex.shopy.data.network.data_source.TrackingNetworkDataSource
import com.obrarex.shopy.data.network.data_source.UserNetworkDataSource
import com.obrarex.shopy.data.repository.AddressesRepository
import com.obrarex.shopy.data.repository.AddressesRepositoryImpl
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.data.repository.AuthenticationRepositoryImpl
import com.obrarex.shopy.data.repository.CardsRepository
import com.obrarex.shopy.data.repository.CardsRepositoryImpl
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.data.repository.CheckoutRepositoryImpl
import com.obrarex.shopy.data.repository.EventRepository
import com.obrarex.shopy.data.repository.EventRepositoryImpl
import com.obrarex.shopy.data.repository.GiveawaysRepository
import com.obrarex.shopy.data.repository.GiveawaysRepositoryImpl
import com.obrarex.shopy.data.repository.HomeRepository
import com.obrarex.shopy.data.repository.HomeRepositoryImpl
import com.obrarex.shopy.data.repository.InfoRepository
import com.obrarex.shopy.data.repository.InfoRepositoryImpl
import com.obrarex.shopy.data.repository.OrderRepository
import com.obrarex.shopy.data.repository.OrderRepositoryImpl
import com.obrarex.shopy.data.repository.PointsRepository
import com.obrarex.shopy.data.repository.PointsRepositoryImpl
import com.obrarex.shopy.data.repository.ProductRepository
import com.obrarex.shopy.data.repository.ProductRepositoryImpl
import com.obrarex.shopy.data.repository.RateRepository
import com.obrarex.shopy.data.repository.RateRepositoryImpl
import com.obrarex.shopy.data.repository.SearchRepository
import com.obrarex.shopy.data.repository.SearchRepositoryImpl
import com.obrarex.shopy.data.repository.StoreRepository
import com.obrarex.shopy.data.repository.StoreRepositoryImpl
import com.obrarex.shopy.data.repository.TrackingRepository
import com.obrarex.shopy.data.repository.TrackingRepositoryImpl
import com.obrarex.shopy.data.repository.UserRepository
import com.obrarex.shopy.data.repository.UserRepositoryImpl
import org.koin.dsl.module

/**
 * Each factory builds a fresh repository on every injection, so repositories hold no state between
 * callers; anything shared lives in the injected collaborators.
 */
val repoModule = module {
    factory<AuthenticationRepository> {
        // Constructor arguments are positional, and the explicit type on each get makes the lookup
        // key independent of what the compiler would infer from the parameter.
        AuthenticationRepositoryImpl(get<AuthNetworkDataSource>(), get<UserDao>(), get<PreferencesUtils>())
    }
    factory<CardsRepository> {
        // The DAO comes before the network source here, the reverse of InfoRepositoryImpl, so
        // check each constructor's parameter order when editing these lines.
        CardsRepositoryImpl(get<CardsDao>(),get<CardNetworkDataSource>(), get<SessionProvider>())
    }
    factory<InfoRepository> {
        InfoRepositoryImpl(get<InfoNetworkDataSource>(), get<InfoDao>())
    }
    factory<AddressesRepository> {
        // Addresses, cards, product and user repositories all take SessionProvider; whether they
        // see one session object depends on how SessionProvider itself is defined, not on these
        // factories.
        AddressesRepositoryImpl(get<AddressesDao>(), get<AddressNetworkDataSource>(), get<SessionProvider>())
    }
    factory<HomeRepository> {
        // Home, checkout and authentication are the only repositories here given PreferencesUtils.
        HomeRepositoryImpl(get<HomeNetworkDataSource>(), get<PreferencesUtils>())
    }
    factory<SearchRepository> {
        // From here most repositories wrap a single network data source, with no local storage or
        // session.
        SearchRepositoryImpl(get<SearchNetworkDataSource>())
    }
    factory<StoreRepository> {
        StoreRepositoryImpl(get<StoreNetworkDataSource>())
    }
    factory<ProductRepository> {
        ProductRepositoryImpl(get<ProductNetworkDataSource>(), get<SessionProvider>())
    }
    factory<CheckoutRepository> {
        CheckoutRepositoryImpl(get<CheckoutNetworkDataSource>(), get<PreferencesUtils>())
    }
    factory<UserRepository> {
        // SessionProvider is the first argument here, unlike the other session-aware repositories,
        // where it comes last.
        UserRepositoryImpl(get<SessionProvider>(), get<UserNetworkDataSource>())
    }
    factory<EventRepository> {
        EventRepositoryImpl(get<EventNetworkDataSource>())
    }
    factory<PointsRepository> {
        PointsRepositoryImpl(get<PointsNetworkDataSource>())
    }
    factory<RateRepository> {
        RateRepositoryImpl(get<RateNetworkDataSource>())
    }
    factory<OrderRepository> {
        OrderRepositoryImpl(get<OrderNetworkDataSource>())
    }
    factory<TrackingRepository> {
        TrackingRepositoryImpl(get<TrackingNetworkDataSource>())
    }
    factory<GiveawaysRepository> {
        // Keep the interface as the factory's type parameter when adding a repository: factory {
        // Impl(...) } with no type argument registers only the implementation class, and injection
        // by interface would then find no definition.
        GiveawaysRepositoryImpl(get<GiveawaysNetworkDataSource>())
    }
}
