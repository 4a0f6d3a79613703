/*
 * Builds the navigation actions that leave the store order detail screen, each as a NavDirections
 * pairing a destination action id with an argument Bundle. Three private data classes cover this
 * screen's own actions to a web view, a tracking screen and a bill screen. The remaining factories
 * delegate to NavigationMainDirections for global actions. Callers use only the companion
 * factories, since the class constructor and the action types are private.
 */
package com.obrarex.shopy.ui.view.storeDetailOrder

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.obrarex.shopy.NavigationMainDirections
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.checkout.ShipmentsStore

import java.io.Serializable

class DetailStoreOrderFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same url and showTabBar compare equal, and
     * getArguments always writes both keys, with showTabBar defaulting to true.
     */
    private data class ActionDetailOrderFragmentToWebViewFragment(
        val url: String,
        val showTabBar: Boolean = true
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_detailOrderFragment_to_webViewFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("url", this.url)
                result.putBoolean("showTabBar", this.showTabBar)
                return result
            }
    }

    private data class ActionDetailOrderFragmentToCcrFragment(
        val trackingId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_detailOrderFragment_toCcrFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("trackingId", this.trackingId)
                return result
            }
    }

    private data class ActionDetailOrderFragmentToDetailBillFragment(
        val order: ShipmentsStore? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_detailOrderFragment_toDetailBillFragment

        /**
         * Puts order under "order" as Parcelable or Serializable depending on the ShipmentsStore
         * class. A null order is still written as a null value, and nothing is written if the
         * class implements neither.
         */
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ShipmentsStore::class.java)) {
                    result.putParcelable("order", this.order as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ShipmentsStore::class.java)) {
                    result.putSerializable("order", this.order as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionDetailOrderFragmentToWebViewFragment(url: String, showTabBar: Boolean = true):
                NavDirections = ActionDetailOrderFragmentToWebViewFragment(url, showTabBar)

        fun actionDetailOrderFragmentToCcrFragment(trackingId: String): NavDirections =
                ActionDetailOrderFragmentToCcrFragment(trackingId)

        /**
         * With the default null order, the Bundle's order key maps to null whenever ShipmentsStore
         * is Parcelable or Serializable.
         */
        fun actionDetailOrderFragmentToDetailBillFragment(order: ShipmentsStore? = null):
                NavDirections = ActionDetailOrderFragmentToDetailBillFragment(order)

        /**
         * Global actions from here forward every argument, defaults included, to
         * NavigationMainDirections unchanged, so this screen can reach those destinations without
         * action classes of its own.
         */
        fun actionGlobalHomeFlowFragment(
            isDeeplink: Boolean,
            addCardDirection: String? = null,
            productId: String? = null,
            groupId: String? = null,
            orderId: String? = null,
            checkoutId: String? = null,
            typeNotification: String? = null,
            idResult: String? = null,
            msgBack: String? = null,
            rsPay: Boolean = false,
            giveawayId: String? = null
        ): NavDirections = NavigationMainDirections.actionGlobalHomeFlowFragment(isDeeplink,
                addCardDirection, productId, groupId, orderId, checkoutId, typeNotification,
                idResult, msgBack, rsPay, giveawayId)

        fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
                NavigationMainDirections.actionGlobalOrderDetailFragment(orderId)

        fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
                NavDirections =
                NavigationMainDirections.actionGlobalGroupDetailsFragment(groupId,
                        fromNotification)

        fun actionGlobalCheckoutFragment(
            groupId: String? = null,
            orderId: String? = null,
            checkoutId: String? = null
        ): NavDirections = NavigationMainDirections.actionGlobalCheckoutFragment(groupId, orderId,
                checkoutId)

        /**
         * The msgBack default is the literal text null as written here, not a null reference, and
         * it is passed on as is.
         */
        fun actionGlobalCardListFragment(msgBack: String? = "null", rsPay: Boolean = false):
                NavDirections = NavigationMainDirections.actionGlobalCardListFragment(msgBack,
                rsPay)

        fun actionGlobalSecretSettingsFragment(): NavDirections =
                NavigationMainDirections.actionGlobalSecretSettingsFragment()

        /**
         * orderNumber and userId are required, and total has a non-empty default string that is
         * forwarded unchanged.
         */
        fun actionGlobalRateFragment(
            orderNumber: String,
            userId: String,
            total: String = "\"\""
        ): NavDirections = NavigationMainDirections.actionGlobalRateFragment(orderNumber, userId,
                total)
    }
}
