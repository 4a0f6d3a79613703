/*
 * Exposes global navigation actions under this screen's name, so callers can use
 * OrdersHistoryFragmentDirections.*. Each function passes its arguments unchanged to the
 * same-named NavigationMainDirections function and returns its NavDirections. The defaults here
 * must stay in step with those in NavigationMainDirections.
 */
package com.obrarex.shopy.ui.view.ordersHistory

import androidx.navigation.NavDirections
import com.obrarex.shopy.NavigationMainDirections

class OrdersHistoryFragmentDirections private constructor() {
  companion object {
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
        addCardDirection, productId, groupId, orderId, checkoutId, typeNotification, idResult,
        msgBack, rsPay, giveawayId)

    /**
     * orderId may be null and is passed through unchecked.
     */
    fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
        NavigationMainDirections.actionGlobalOrderDetailFragment(orderId)

    fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean): NavDirections
        = NavigationMainDirections.actionGlobalGroupDetailsFragment(groupId, fromNotification)

    fun actionGlobalCheckoutFragment(
      groupId: String? = null,
      orderId: String? = null,
      checkoutId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalCheckoutFragment(groupId, orderId,
        checkoutId)

    /**
     * Note that msgBack's default is the four-character string "null", not a null reference, so
     * callers that omit it pass real text.
     */
    fun actionGlobalCardListFragment(msgBack: String? = "null", rsPay: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalCardListFragment(msgBack, rsPay)

    fun actionGlobalSecretSettingsFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSecretSettingsFragment()

    /**
     * The default total is a two-character string made of two quote marks, not an empty string.
     */
    fun actionGlobalRateFragment(
      orderNumber: String,
      userId: String,
      total: String = "\"\""
    ): NavDirections = NavigationMainDirections.actionGlobalRateFragment(orderNumber, userId, total)
  }
}
