/*
 * Builds the NavDirections objects used to leave the onboarding screen. The one local action is a
 * private data class that holds eleven home-screen arguments and turns them into a Bundle keyed by
 * the parameter names. Because the class is private, callers can only create it through the
 * matching companion factory, which returns it as plain NavDirections. Every other companion
 * method passes its arguments unchanged to NavigationMainDirections for a global action. The
 * private constructor means the outer class itself is never created, so only the companion is
 * used.
 */
package com.obrarex.shopy.ui.view.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.NavigationMainDirections
import com.obrarex.shopy.R

class OnBoardingFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same arguments are equal.
   */
  private data class ActionOnBoardingFragmentToHomeFragment(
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
     * The NavController follows this graph action and hands the Bundle below to the destination as
     * its arguments.
     */
    override fun getActionId(): Int = R.id.action_onBoardingFragment_to_homeFragment

    /**
     * Builds a new Bundle on each call, and null strings are still stored under their keys. For
     * example, actionOnBoardingFragmentToHomeFragment(false) gives 11 keys: isDeeplink and rsPay
     * both false, and nine string keys set to null.
     */
    override fun getArguments(): Bundle
      {
        val result = Bundle()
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

  companion object {
    /**
     * The defaults here match the data class, so leaving out an argument gives the same value
     * either way.
     */
    public fun actionOnBoardingFragmentToHomeFragment(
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
    ): NavDirections = ActionOnBoardingFragmentToHomeFragment(isDeeplink, addCardDirection,
        productId, groupId, orderId, checkoutId, typeNotification, idResult, msgBack, rsPay,
        giveawayId)

    /**
     * Takes the same arguments as the local home action but sends them to the global home-flow
     * action.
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
      giveawayId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalHomeFlowFragment(isDeeplink,
        addCardDirection, productId, groupId, orderId, checkoutId, typeNotification, idResult,
        msgBack, rsPay, giveawayId)

    /**
     * This method and the ones below add no logic of their own; their results come entirely from
     * NavigationMainDirections.
     */
    public fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
        NavigationMainDirections.actionGlobalOrderDetailFragment(orderId)

    public fun actionGlobalGroupDetailsFragment(groupId: String?,
        fromNotification: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalGroupDetailsFragment(groupId, fromNotification)

    public fun actionGlobalCheckoutFragment(groupId: String? = null, orderId: String? = null,
        checkoutId: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalCheckoutFragment(groupId, orderId, checkoutId)

    /**
     * When callers leave out arguments, the defaults declared here are the values passed on.
     */
    public fun actionGlobalCardListFragment(msgBack: String? = "null", rsPay: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalCardListFragment(msgBack, rsPay)

    public fun actionGlobalSecretSettingsFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSecretSettingsFragment()

    /**
     * orderNumber and userId must be given; only total has a default.
     */
    public fun actionGlobalRateFragment(orderNumber: String, userId: String, total: String =
        "\"\""): NavDirections = NavigationMainDirections.actionGlobalRateFragment(orderNumber,
        userId, total)
  }
}
