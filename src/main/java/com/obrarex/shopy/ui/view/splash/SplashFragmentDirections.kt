/*
 * Builds NavDirections objects for leaving the splash screen. The onboarding action carries only
 * an action id. The home action carries eleven values that getArguments writes into a Bundle under
 * fixed keys for the destination to read. The global-action factories pass their arguments
 * unchanged to NavigationMainDirections, so those actions can also be started from the splash
 * screen. The class cannot be instantiated, so callers use only the companion functions.
 */
package com.obrarex.shopy.ui.view.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obrarex.shopy.NavigationMainDirections
import com.obrarex.shopy.R

/**
 * A private constructor blocks instances; only the companion is usable.
 */
class SplashFragmentDirections private constructor() {
  /**
   * Private, so callers get it only as NavDirections from actionSplashFragmentToHomeFragment2. As
   * a data class, two instances are equal only when all eleven fields match.
   */
  private data class ActionSplashFragmentToHomeFragment2(
    public val isDeeplink: Boolean,
    public val addCardDirection: String? = null,
    public val productId: String? = null,
    public val groupId: String? = null,
    public val orderId: String? = null,
    public val checkoutId: String? = null,
    public val typeNotification: String? = null,
    public val idResult: String? = null,
    public val msgBack: String? = null,
    public val rsPay: Boolean = false,
    public val giveawayId: String? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_splashFragment_to_homeFragment2

    /**
     * Builds a new Bundle on every call. Each key is always written, so a null string is stored
     * under its key rather than left out. Each key must match the argument name the home
     * destination reads.
     */
    public override fun getArguments(): Bundle
      {
        val __result = Bundle()
        __result.putBoolean("isDeeplink", this.isDeeplink)
        __result.putString("addCardDirection", this.addCardDirection)
        __result.putString("productId", this.productId)
        __result.putString("groupId", this.groupId)
        __result.putString("orderId", this.orderId)
        __result.putString("checkoutId", this.checkoutId)
        __result.putString("typeNotification", this.typeNotification)
        __result.putString("idResult", this.idResult)
        __result.putString("msgBack", this.msgBack)
        __result.putBoolean("rsPay", this.rsPay)
        __result.putString("giveawayId", this.giveawayId)
        return __result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections returns an empty Bundle from getArguments, so the onboarding
     * destination receives no arguments.
     */
    public fun actionSplashFragmentToOnBoardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_onBoardingFragment)

    /**
     * Only isDeeplink is required. For example, SplashFragment passes isDeeplink = false, which
     * gives a bundle with isDeeplink false, rsPay false and the nine string keys all null.
     */
    public fun actionSplashFragmentToHomeFragment2(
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
    ): NavDirections = ActionSplashFragmentToHomeFragment2(isDeeplink, addCardDirection, productId,
        groupId, orderId, checkoutId, typeNotification, idResult, msgBack, rsPay, giveawayId)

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
    ): NavDirections = NavigationMainDirections.actionGlobalHomeFlowFragment(isDeeplink,
        addCardDirection, productId, groupId, orderId, checkoutId, typeNotification, idResult,
        msgBack, rsPay, giveawayId)

    /**
     * orderId may be null and is passed through as is.
     */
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
     * The msgBack default is the four-character text "null", not a null reference, so a bundle
     * built from it holds that string.
     */
    public fun actionGlobalCardListFragment(msgBack: String? = "null", rsPay: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalCardListFragment(msgBack, rsPay)

    public fun actionGlobalSecretSettingsFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSecretSettingsFragment()

    /**
     * orderNumber and userId are non-null and required. The total default is a two-character
     * string made of two quote marks, not an empty string.
     */
    public fun actionGlobalRateFragment(
      orderNumber: String,
      userId: String,
      total: String = "\"\"",
    ): NavDirections = NavigationMainDirections.actionGlobalRateFragment(orderNumber, userId, total)
  }
}
