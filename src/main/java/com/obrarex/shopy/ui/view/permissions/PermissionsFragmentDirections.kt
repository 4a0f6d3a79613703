/*
 * Builds the NavDirections this screen can use. Its own action to the home flow is carried by a
 * private data class that packs the arguments into a Bundle, and the global actions pass their
 * arguments unchanged to NavigationMainDirections. The class cannot be instantiated, so every call
 * goes through the companion object.
 */
package com.obrarex.shopy.ui.view.permissions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.NavigationMainDirections
import com.obrarex.shopy.R

class PermissionsFragmentDirections private constructor() {
  companion object {
    /**
     * Only isDeeplink is required; for example, calling it with false yields a Bundle with
     * isDeeplink and rsPay both false and nine string keys holding null.
     */
    fun actionPermissionsFragmentToHomeFlowFragment(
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
    ): NavDirections =
        ActionPermissionsFragmentToHomeFlowFragment(isDeeplink, addCardDirection, productId, groupId, orderId, checkoutId, typeNotification, idResult, msgBack, rsPay, giveawayId)

    /**
     * This and the following global actions forward to NavigationMainDirections with the same
     * arguments in the same order.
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
        addCardDirection, productId, groupId, orderId, checkoutId, typeNotification, idResult,
        msgBack, rsPay, giveawayId)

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

    fun actionGlobalCardListFragment(msgBack: String? = "null", rsPay: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalCardListFragment(msgBack, rsPay)

    fun actionGlobalSecretSettingsFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSecretSettingsFragment()

    fun actionGlobalRateFragment(
      orderNumber: String,
      userId: String,
      total: String = "\"\""
    ): NavDirections = NavigationMainDirections.actionGlobalRateFragment(orderNumber, userId,
        total)
  }

  /**
   * As a data class it compares by value, so two instances with the same arguments are equal.
   */
  private data class ActionPermissionsFragmentToHomeFlowFragment(
    val isDeeplink: Boolean,
    val addCardDirection: String? = null,
    val productId: String? = null,
    val groupId: String? = null,
    val orderId: String? = null,
    val checkoutId: String? = null,
    val typeNotification: String? = null,
    val idResult: String? = null,
    val msgBack: String? = null,
    val rsPay: Boolean = false,
    val giveawayId: String? = null
  ) : NavDirections {
    /**
     * This id must match an action in the navigation graph, or navigating with these directions
     * fails.
     */
    override fun getActionId(): Int = R.id.action_permissionsFragment_to_homeFlowFragment

    /**
     * A new Bundle is built on each call, and null strings are still put, so every key is present
     * even when its value is null.
     */
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // These keys must match the argument names declared for the destination, or the receiving
        // side will not find the values.
        result.putBoolean("isDeeplink", this.isDeeplink)
        result.putString("addCardDirection", this.addCardDirection)
        result.putString("productId", this.productId)
        result.putString("groupId", this.groupId)
        result.putString("orderId", this.orderId)
        result.putString("checkoutId", this.checkoutId)
        result.putString("typeNotification", this.typeNotification)
        result.putString("idResult", this.idResult)
        result.putString("msgBack", this.msgBack)
        result.putBoolean("rsPay", this.rsPay)
        result.putString("giveawayId", this.giveawayId)
        return result
      }
  }
}
