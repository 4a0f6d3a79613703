/*
 * Wires the network layer into a Koin module. It registers platform location clients and three
 * interceptors that feed a RetrofitFactory, whose built service is registered in turn, and it
 * binds each remote feature's data source under its interface. Every entry is a single, so each
 * object is built once on first request and then shared by all consumers in the same Koin
 * container. Requests pass through the interceptors into the built service, and the data sources
 * call the API services. Checkout and card payments also go through one ValriVexNetworkDataSource
 * that reads PreferencesUtils. PreferencesUtils, UserDao, ShopyApiService and InfoApiService are
 * resolved from the wider graph and must be available when these singles are first built.
 */
package com.obrarex.shopy.di

import android.content.Context
import android.location.Geocoder
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.db.UserDao
import com.obrarex.shopy.data.network.api.ValriVexProvider
import com.obrarex.shopy.data.network.api.InfoApiService
import com.obrarex.shopy.data.network.api.RetrofitFactory
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.interceptor.ChangeableBaseUrlInterceptor
import com.obrarex.shopy.data.network.api.interceptor.ConnectivityInterceptor
import com.obrarex.shopy.data.network.api.interceptor.ConnectivityInterceptorImpl
import com.obrarex.shopy.data.network.api.interceptor.RequestInterceptor
import com.obrarex.shopy.data.network.api.interceptor.RequestInterceptorImpl
import com.obrarex.shopy.data.network.data_source.AddressNetworkDataSource
import com.obrarex.shopy.data.network.data_source.AddressNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.AuthNetworkDataSource
import com.obrarex.shopy.data.network.data_source.AuthNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.CardNetworkDataSource
import com.obrarex.shopy.data.network.data_source.CardNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.CheckoutNetworkDataSource
import com.obrarex.shopy.data.network.data_source.CheckoutNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.EventNetworkDataSource
import com.obrarex.shopy.data.network.data_source.EventNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.GiveawaysNetworkDataSource
import com.obrarex.shopy.data.network.data_source.GiveawaysNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.ValriVexNetworkDataSource
import com.obrarex.shopy.data.network.data_source.ValriVexNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.HomeNetworkDataSource
import com.obrarex.shopy.data.network.data_source.HomeNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.InfoNetworkDataSource
import com.obrarex.shopy.data.network.data_source.InfoNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.OrderNetworkDataSource
import com.obrarex.shopy.data.network.data_source.OrderNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.PointsNetworkDataSource
import com.obrarex.shopy.data.network.data_source.PointsNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.ProductNetworkDataSource
import com.obrarex.shopy.data.network.data_source.ProductNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.RateNetworkDataSource
import com.obrarex.shopy.data.network.data_source.RateNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.SearchNetworkDataSource
import com.obrarex.shopy.data.network.data_source.SearchNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.StoreNetworkDataSource
import com.obrarex.shopy.data.network.data_source.StoreNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.TrackingNetworkDataSource
import com.obrarex.shopy.data.network.data_source.TrackingNetworkDataSourceImpl
import com.obrarex.shopy.data.network.data_source.UserNetworkDataSource
import com.obrarex.shopy.data.network.data_source.UserNetworkDataSourceImpl
import com.obrarex.shopy.data.repository.StoreOrderRepository
import com.obrarex.shopy.data.repository.StoreOrderRepositoryImpl
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin resolves each get() when an instance is first requested, not in declaration order. So the
 * Checkout data source can ask for ValriVexNetworkDataSource before its single is declared further
 * down. A cycle between these singles would fail at runtime instead.
 */
val networkModule = module {

    // Registered under PlacesClient, the return type of createClient, which is the type
    // AddressNetworkDataSourceImpl requests below; androidContext() fails if Koin was started
    // without an Android context.
    single ( ) {
        Places.createClient( androidContext() )
    }

    single ( ) {
        Geocoder( androidContext() )
    }

    // The cast makes Koin key this binding by the interface; without it the single would be keyed
    // by ConnectivityInterceptorImpl and get<ConnectivityInterceptor>() in the Retrofit single
    // would fail to resolve. Every "as" cast below follows the same rule.
    single ( ) {
        ConnectivityInterceptorImpl( androidContext() ) as ConnectivityInterceptor
    }

    single( ) {
        // Needs both PreferencesUtils and UserDao, so building this interceptor, and with it the
        // Retrofit service, requires both bindings to exist.
        RequestInterceptorImpl( preferencesUtils = get<PreferencesUtils>() , get<UserDao>() ) as RequestInterceptor
    }

    single ( ) {
        // No cast, so this stays keyed by its concrete class, which is exactly what the Retrofit
        // single requests.
        ChangeableBaseUrlInterceptor( get<PreferencesUtils>() )
    }

    single ( ) {
        // Only the result of makeRetrofitService() is kept, keyed by that method's return type;
        // the factory is discarded after one call. As a single, the interceptors above are built
        // once and shared by every request made through the service.
        RetrofitFactory( get<ConnectivityInterceptor>() , get<RequestInterceptor>() , get<ChangeableBaseUrlInterceptor>() , get<PreferencesUtils>() ).makeRetrofitService()
    }

    // Data sources from here on are created on first injection, so a screen that never asks for
    // one never builds it or the Retrofit service behind it.
    single { AuthNetworkDataSourceImpl( get<ShopyApiService>() ) as AuthNetworkDataSource }

    // Address is the only data source that also takes PlacesClient and Geocoder, so those two
    // singles are built only when it is first requested.
    single { AddressNetworkDataSourceImpl( get<ShopyApiService>() , get<PlacesClient>() , get<Geocoder>() ) as AddressNetworkDataSource }

    // The only data source here that uses InfoApiService rather than ShopyApiService.
    single { InfoNetworkDataSourceImpl( get<InfoApiService>() ) as InfoNetworkDataSource }

    single { HomeNetworkDataSourceImpl( get<ShopyApiService>() ) as HomeNetworkDataSource }

    single { SearchNetworkDataSourceImpl( get<ShopyApiService>() ) as SearchNetworkDataSource }

    single { StoreNetworkDataSourceImpl( get<ShopyApiService>() ) as StoreNetworkDataSource }

    single { ProductNetworkDataSourceImpl( get<ShopyApiService>() ) as ProductNetworkDataSource }

    // Checkout and Card receive the same ValriVexNetworkDataSource instance, so any state it holds
    // is shared between the two flows.
    single { CheckoutNetworkDataSourceImpl( get<ShopyApiService>() , get<ValriVexNetworkDataSource>() ) as CheckoutNetworkDataSource }

    // As a single, this repository holds the same OrderNetworkDataSource instance that every other
    // consumer of that interface receives.
    single { StoreOrderRepositoryImpl( get<OrderNetworkDataSource>() ) as StoreOrderRepository }

    // No cast, so this is keyed by ValriVexProvider itself, matching get<ValriVexProvider>() in
    // the next single.
    single { ValriVexProvider() }

    // get<Context>() returns the Context registered through androidContext(), the same one the
    // platform singles above use.
    single { ValriVexNetworkDataSourceImpl( get<Context>() , get<ValriVexProvider>() , get<PreferencesUtils>() ) as ValriVexNetworkDataSource }

    single { CardNetworkDataSourceImpl( get<ShopyApiService>() , get<ValriVexNetworkDataSource>() ) as CardNetworkDataSource }

    single { UserNetworkDataSourceImpl( get<ShopyApiService>() ) as UserNetworkDataSource }

    single { EventNetworkDataSourceImpl( get<ShopyApiService>() ) as EventNetworkDataSource }

    single { PointsNetworkDataSourceImpl( get<ShopyApiService>() ) as PointsNetworkDataSource }

    single { RateNetworkDataSourceImpl( get<ShopyApiService>() ) as RateNetworkDataSource }

    // Unlike the other ShopyApiService-only sources, Order also reads PreferencesUtils.
    single { OrderNetworkDataSourceImpl( get<ShopyApiService>() , get<PreferencesUtils>() ) as OrderNetworkDataSource }

    single { TrackingNetworkDataSourceImpl( get<ShopyApiService>() ) as TrackingNetworkDataSource }

    single { GiveawaysNetworkDataSourceImpl( get<ShopyApiService>() ) as GiveawaysNetworkDataSource }
}
