/*
 * Exposes the global navigation actions for the add-address screen, each one forwarding its
 * arguments unchanged to HomeNavigationDirections and returning the NavDirections it builds.
 * Callers can navigate from this screen without referring to the home graph's class directly.
 */
package com.obrarex.shopy.ui.view.addresses

import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections

/**
 * The private constructor leaves the companion's functions as the only way to use this class.
 */
class AddAddressFragmentDirections private constructor(){
    companion object{
        /**
         * msgBack defaults to the four-character string "null", not the null reference, so leaving
         * it out passes that literal text on.
         */
        fun actionGlobalCardListFragment(rsPay:Boolean,msgBack:String? = "null"):NavDirections = HomeNavigationDirections.actionGlobalCardListFragment(rsPay,msgBack)
        fun actionGlobalEventListFragment():NavDirections = HomeNavigationDirections.actionGlobalEventListFragment()
        fun actionGlobalEventDetailFragment(id:String):NavDirections = HomeNavigationDirections.actionGlobalEventDetailFragment(id)
        fun actionGlobalOrderDetailFragment(orderId:String?):NavDirections = HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)
        fun actionGlobalInnerShopFragment(vendorId:String):NavDirections = HomeNavigationDirections.actionGlobalInnerShopFragment(vendorId)
        /**
         * All three ids default to null, so a call with no arguments forwards three nulls, and
         * this method requires none of them to be set.
         */
        fun actionGlobalCheckoutFragment(
            groupId:String? = null,
            orderId:String? = null,
            checkoutId:String? = null
        ):NavDirections = HomeNavigationDirections.actionGlobalCheckoutFragment(groupId,orderId,checkoutId)
        fun actionGlobalProductDetailFragment(id:String):NavDirections = HomeNavigationDirections.actionGlobalProductDetailFragment(id)
        fun actionGlobalGroupDetailsFragment(groupId:String?,fromNotification:Boolean):NavDirections = HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId,fromNotification)
        fun actionGlobalGroupShareFragment(groupId:String?):NavDirections = HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
    }
}
