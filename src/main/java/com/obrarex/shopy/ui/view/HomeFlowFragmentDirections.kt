/*
 * Builds NavDirections for navigation actions that leave the home flow. Routes without arguments
 * wrap a resource id in ActionOnlyNavDirections. The store-orders route packs its single argument
 * into a Bundle through a private data class. Each global route forwards its parameters unchanged
 * to NavigationMainDirections.
 */
package com.obrarex.shopy.ui.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obrarex.shopy.NavigationMainDirections
import com.obrarex.shopy.R

/**
 * The private constructor leaves the companion functions as the only way to obtain directions.
 */
class HomeFlowFragmentDirections private constructor() {
  /**
   * The default orderId is the four-letter string "null", not a null reference. It is stored under
   * the key "order_id", which differs from the parameter name.
   */
  private data class ActionProfileFragmentToStoreOrdersFragment(
    val orderId: String? = "null"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileFragment_to_storeOrdersFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("order_id", this.orderId)
      return result
    }
  }

  companion object {
    /**
     * Carries only the action id, so the directions hold no arguments.
     */
    fun actionHomeFlowFragmentToPermissionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFlowFragment_to_permissionsFragment)

    fun actionHomeFlowFragmentToAuthenticationNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFlowFragment_to_authentication_navigation)

    fun actionProfileFragmentToStoreOrdersFragment(orderId: String? = "null"): NavDirections =
        ActionProfileFragmentToStoreOrdersFragment(orderId)

    fun actionProfileFragmentToStoreOrdersHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_storeOrdersHistoryFragment)

    /**
     * Only isDeeplink is required, and the defaults match HomeFlowFragmentArgs. Named arguments
     * keep the many same-typed String parameters from being swapped.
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
    ): NavDirections = NavigationMainDirections.actionGlobalHomeFlowFragment(
        isDeeplink = isDeeplink,
        addCardDirection = addCardDirection,
        productId = productId,
        groupId = groupId,
        orderId = orderId,
        checkoutId = checkoutId,
        typeNotification = typeNotification,
        idResult = idResult,
        msgBack = msgBack,
        rsPay = rsPay,
        giveawayId = giveawayId
    )

    fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
        NavigationMainDirections.actionGlobalOrderDetailFragment(orderId)

    fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalGroupDetailsFragment(groupId,
        fromNotification)

    fun actionGlobalCheckoutFragment(
      groupId: String? = null,
      orderId: String? = null,
      checkoutId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalCheckoutFragment(
        groupId = groupId,
        orderId = orderId,
        checkoutId = checkoutId
    )

    /**
     * msgBack defaults to the literal text "null" here, unlike the null default of
     * HomeFlowFragmentArgs.msgBack.
     */
    fun actionGlobalCardListFragment(msgBack: String? = "null", rsPay: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalCardListFragment(
        msgBack = msgBack,
        rsPay = rsPay
    )

    fun actionGlobalSecretSettingsFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSecretSettingsFragment()

    /**
     * total defaults to a two-character string holding a pair of double quotes, not to an empty
     * string.
     */
    fun actionGlobalRateFragment(
      orderNumber: String,
      userId: String,
      total: String = "\"\""
    ): NavDirections = NavigationMainDirections.actionGlobalRateFragment(
        orderNumber = orderNumber,
        userId = userId,
        total = total
    )
  }
}
