/*
 * Turns each global navigation action into a NavDirections value that carries a fixed action id
 * and a Bundle of arguments. Callers use only the companion factories. Each factory returns one of
 * the private data classes, whose getArguments builds a Bundle from its fields under the key names
 * the destinations read. The data classes give value equality, so two directions with the same
 * arguments compare equal.
 */
package com.obrarex.shopy

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion factories as the only entry point, and no instance
 * of the outer class is ever created.
 */
class NavigationMainDirections private constructor() {
  /**
   * Only isDeeplink has no default, so every caller must decide it. Every other argument defaults
   * to null or false and is still written into the Bundle.
   */
  private data class ActionGlobalHomeFlowFragment(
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
    public val giveawayId: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_homeFlowFragment

    /**
     * Each call builds a new Bundle. Null strings are stored as null entries under their keys
     * rather than left out, so every key is present even when its value is absent.
     */
    public override fun getArguments(): Bundle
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

  private data class ActionGlobalOrderDetailFragment(
    public val orderId: String?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_orderDetailFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }
  }

  /**
   * fromNotification has no default, so both arguments must be given on every call.
   */
  private data class ActionGlobalGroupDetailsFragment(
    public val groupId: String?,
    public val fromNotification: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_groupDetailsFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putBoolean("fromNotification", this.fromNotification)
        return result
      }
  }

  private data class ActionGlobalCheckoutFragment(
    public val groupId: String? = null,
    public val orderId: String? = null,
    public val checkoutId: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_checkoutFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putString("orderId", this.orderId)
        result.putString("checkoutId", this.checkoutId)
        return result
      }
  }

  /**
   * The msgBack default is the four-character text "null", not a null reference, so the Bundle
   * holds that string when the caller passes nothing. The home-flow action defaults msgBack to a
   * real null instead.
   */
  private data class ActionGlobalCardListFragment(
    public val msgBack: String? = "null",
    public val rsPay: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_cardListFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("msgBack", this.msgBack)
        result.putBoolean("rsPay", this.rsPay)
        return result
      }
  }

  /**
   * Only total may be omitted. Its default is a two-character string made of two double-quote
   * characters, not an empty string.
   */
  private data class ActionGlobalRateFragment(
    public val orderNumber: String,
    public val userId: String,
    public val total: String = "\"\""
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_rateFragment

    /**
     * The keys here are snake_case ("order_number", "user_id") while the properties are camelCase,
     * so the destination must read these exact strings.
     */
    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("order_number", this.orderNumber)
        result.putString("user_id", this.userId)
        result.putString("total", this.total)
        return result
      }
  }

  public companion object {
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
    ): NavDirections = ActionGlobalHomeFlowFragment(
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

    /**
     * orderId is nullable but has no default, so callers must pass it explicitly, even when it is
     * null.
     */
    public fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
        ActionGlobalOrderDetailFragment(orderId)

    public fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
        NavDirections = ActionGlobalGroupDetailsFragment(groupId, fromNotification)

    public fun actionGlobalCheckoutFragment(
      groupId: String? = null,
      orderId: String? = null,
      checkoutId: String? = null
    ): NavDirections = ActionGlobalCheckoutFragment(groupId, orderId, checkoutId)

    public fun actionGlobalCardListFragment(msgBack: String? = "null", rsPay: Boolean = false):
        NavDirections = ActionGlobalCardListFragment(msgBack, rsPay)

    /**
     * This action carries no arguments, so the library's ActionOnlyNavDirections supplies the
     * action id together with an empty argument Bundle.
     */
    public fun actionGlobalSecretSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_secretSettingsFragment)

    public fun actionGlobalRateFragment(
      orderNumber: String,
      userId: String,
      total: String = "\"\""
    ): NavDirections = ActionGlobalRateFragment(orderNumber, userId, total)
  }
}
