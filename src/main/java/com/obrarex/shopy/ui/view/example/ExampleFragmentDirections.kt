/*
 * Builds the two navigation actions out of the blank start destination. The splash action carries
 * no arguments, and the home-flow action sends its arguments as a HomeFlowFragmentArgs bundle.
 */
package com.obrarex.shopy.ui.view.example

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obrarex.shopy.R
import com.obrarex.shopy.ui.view.HomeFlowFragmentArgs

/**
 * Directions of the blank start destination. ShopyActivity still calls them with the older argument
 * names; each maps onto the key that HomeFlowFragmentArgs reads.
 */
class ExampleFragmentDirections private constructor() {
  /**
   * Pairs the home-flow action id with its arguments; getArguments builds a fresh bundle from args
   * on each call.
   */
  private data class ActionExampleFragmentToHomeFlowFragment(val args: HomeFlowFragmentArgs) : NavDirections {
    override fun getActionId(): Int = R.id.action_exampleFragment_to_homeFlowFragment
    override fun getArguments(): Bundle = args.toBundle()
  }

  companion object {
    /**
     * Only openCustomView is required, and every other parameter defaults to null or false. All
     * are passed by position into HomeFlowFragmentArgs, so this parameter order has to follow that
     * constructor's order, since most of them are Strings and a swap would still compile.
     */
    fun actionExampleFragmentToHomeFlowFragment(
      openCustomView: Boolean,
      typeView: String? = null,
      productId: String? = null,
      idGroup: String? = null,
      idOrder: String? = null,
      idCheckout: String? = null,
      typeNotification: String? = null,
      idResult: String? = null,
      msgBack: String? = null,
      rsPay: Boolean = false,
      idGiveaway: String? = null,
    ): NavDirections = ActionExampleFragmentToHomeFlowFragment(HomeFlowFragmentArgs(openCustomView,
        typeView, productId, idGroup, idOrder, idCheckout, typeNotification, idResult, msgBack, rsPay,
        idGiveaway))

    fun actionExampleFragmentToSplashFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_exampleFragment_to_splashFragment)
  }
}
