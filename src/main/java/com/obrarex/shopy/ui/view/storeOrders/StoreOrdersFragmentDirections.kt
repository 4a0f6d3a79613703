/*
 * Builds the navigation actions that leave the store orders screen. Each local action is a private
 * data class that pairs a destination action id with a Bundle of its arguments. The companion
 * exposes each one only as NavDirections through a factory function. The global actions are not
 * built here but are passed straight to NavigationMainDirections with the same arguments. Because
 * the actions are data classes, two built with equal arguments compare equal.
 */
package com.obrarex.shopy.ui.view.storeOrders

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.obrarex.shopy.NavigationMainDirections
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.checkout.ShipmentsStore

import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so callers use only the companion
 * functions.
 */
class StoreOrdersFragmentDirections private constructor() {
  /**
   * Action to the order detail screen, sending the order type and an optional order.
   */
  private data class ActionStoreOrdersFragmentToDetailStoreOrderFragment(
    public val orderType: String,
    public val order: ShipmentsStore? = null
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_storeOrdersFragment_to_detailStoreOrderFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The type check runs at run time on ShipmentsStore itself, not on the value. If the type
        // is Parcelable, that branch wins even when it is also Serializable, and a null order is
        // still stored under "order" as null. If the type is neither, no "order" entry is written.
        if (Parcelable::class.java.isAssignableFrom(ShipmentsStore::class.java)) {
          result.putParcelable("order", this.order as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShipmentsStore::class.java)) {
          result.putSerializable("order", this.order as Serializable?)
        }
        // The order type is written on every call, whatever happened to the order.
        result.putString("orderType", this.orderType)
        return result
      }
  }

  /**
   * showTabBar defaults to true, so callers that omit it get the tab bar shown.
   */
  private data class ActionStoreOrdersFragmentToWebViewFragment(
    public val url: String,
    public val showTabBar: Boolean = true
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_storeOrdersFragment_to_webViewFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("showTabBar", this.showTabBar)
        return result
      }
  }

  private data class ActionStoreOrdersFragmentToCcrViewFragment(
    public val trackingId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_storeOrdersFragment_to_ccrViewFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("trackingId", this.trackingId)
        return result
      }
  }

  /**
   * Sends only the order, using the same Parcelable-then-Serializable rule as the detail action.
   */
  private data class ActionStoreOrdersFragmentToDetailBillViewFragment(
    public val order: ShipmentsStore? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_storeOrdersFragment_to_detailBillViewFragment

    public override fun getArguments(): Bundle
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
    public fun actionStoreOrdersFragmentToDetailStoreOrderFragment(orderType: String,
        order: ShipmentsStore? = null): NavDirections =
        ActionStoreOrdersFragmentToDetailStoreOrderFragment(orderType, order)

    public fun actionStoreOrdersFragmentToWebViewFragment(url: String, showTabBar: Boolean = true):
        NavDirections = ActionStoreOrdersFragmentToWebViewFragment(url, showTabBar)

    public fun actionStoreOrdersFragmentToCcrViewFragment(trackingId: String): NavDirections =
        ActionStoreOrdersFragmentToCcrViewFragment(trackingId)

    public fun actionStoreOrdersFragmentToDetailBillViewFragment(order: ShipmentsStore? = null):
        NavDirections = ActionStoreOrdersFragmentToDetailBillViewFragment(order)

    /**
     * Forwards every argument in the same order. Only isDeeplink must be given; the rest default
     * to null or false.
     */
    public fun actionGlobalHomeFlowFragment(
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
      giveawayId: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalHomeFlowFragment(
      isDeeplink,
      addCardDirection,
      productId,
      groupId,
      orderId,
      checkoutId,
      typeNotification,
      idResult,
      msgBack,
      rsPay,
      giveawayId
    )

    public fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
        NavigationMainDirections.actionGlobalOrderDetailFragment(orderId)

    public fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalGroupDetailsFragment(groupId,
        fromNotification)

    public fun actionGlobalCheckoutFragment(
      groupId: String? = null,
      orderId: String? = null,
      checkoutId: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalCheckoutFragment(groupId, orderId,
        checkoutId)

    /**
     * As in the args class, the msgBack default is the four-letter text "null", not a null
     * reference.
     */
    public fun actionGlobalCardListFragment(msgBack: String? = "null", rsPay: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalCardListFragment(msgBack, rsPay)

    public fun actionGlobalSecretSettingsFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSecretSettingsFragment()

    /**
     * The total default is a two-character string of double quotes, not an empty string.
     */
    public fun actionGlobalRateFragment(
      orderNumber: String,
      userId: String,
      total: String = "\"\"",
    ): NavDirections = NavigationMainDirections.actionGlobalRateFragment(orderNumber, userId, total)
  }
}
