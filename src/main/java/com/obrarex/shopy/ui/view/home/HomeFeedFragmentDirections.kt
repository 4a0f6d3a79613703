/*
 * Builds the navigation requests that the home feed screen passes to a navigation controller, each
 * pairing an action id from R.id with a Bundle of arguments for the target screen. Private data
 * classes hold each action's arguments and copy them into a Bundle under fixed keys whenever
 * getArguments is called. The companion functions are the only way to create these objects,
 * because the classes and the outer constructor are private. Actions without arguments use
 * ActionOnlyNavDirections, and the actionGlobal functions pass their arguments straight to
 * HomeNavigationDirections.
 */
package com.obrarex.shopy.ui.view.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

/**
 * The private constructor stops instances of the outer class, so callers use only the companion
 * functions below.
 */
class HomeFeedFragmentDirections private constructor() {
  /**
   * As a data class, two requests with the same id are equal and share a hash code.
   */
  private data class ActionHomeFeedFragmentToEventDetailFragment(
    val id: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFeedFragment_to_eventDetailFragment

    override fun getArguments(): Bundle
      {
        // Each call builds a new Bundle, so a change a caller makes to one returned bundle never
        // shows up in a later call.
        val result = Bundle()
        // The receiving screen must read this value under the exact key "id".
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * Both string defaults are the four-letter text "null", not a Kotlin null, so a caller who
   * leaves them out puts that text into the bundle.
   */
  private data class ActionHomeFeedFragmentToSearchStoreFragment(
    val sectionId: String? = "null",
    val storeId: String? = "null",
    val favorites: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFeedFragment_to_searchStoreFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // These keys use snake case, unlike the camelCase keys of the other actions, and each must
        // match exactly what the receiver reads.
        result.putString("section_id", this.sectionId)
        result.putString("store_id", this.storeId)
        // The flag is always written, so the receiver always finds a boolean here, false by
        // default.
        result.putBoolean("favorites", this.favorites)
        return result
      }
  }

  /**
   * Both fields default to a real null. putString still records the key, with a null value.
   */
  private data class ActionHomeFeedFragmentToSearchProductFragment(
    val productType: String? = null,
    val productVendor: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFeedFragment_to_searchProductFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("productType", this.productType)
        result.putString("productVendor", this.productVendor)
        return result
      }
  }

  /**
   * Same shape as the event detail action: one required id under the key "id", differing only in
   * the action id.
   */
  private data class ActionHomeFeedFragmentToProductDetailFragment(
    val id: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFeedFragment_to_productDetailFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ActionHomeFeedFragmentToStoreDetailFragment(
    val id: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFeedFragment_to_storeDetailFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ActionHomeFeedFragmentToInformalEventDetailFragment(
    val id: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFeedFragment_to_informalEventDetailFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * Stores the vendor under the key "vendorId".
   */
  private data class ActionHomeFeedFragmentToInnerShopFragment(
    val vendorId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFeedFragment_to_innerShopFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("vendorId", this.vendorId)
        return result
      }
  }

  /**
   * All three ids are optional, so any combination is accepted, including all null.
   */
  private data class ActionHomeFeedFragmentToCheckoutFragment(
    val groupId: String? = null,
    val orderId: String? = null,
    val checkoutId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFeedFragment_to_checkoutFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putString("orderId", this.orderId)
        result.putString("checkoutId", this.checkoutId)
        return result
      }
  }

  /**
   * Neither field has a default, so callers must pass both, though groupId may be null.
   */
  private data class ActionHomeFeedFragmentToGroupDetailsFragment(
    val groupId: String?,
    val fromNotification: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFeedFragment_to_groupDetailsFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putBoolean("fromNotification", this.fromNotification)
        return result
      }
  }

  /**
   * Each function returns the NavDirections interface rather than the private class behind it.
   */
  companion object {
    fun actionHomeFeedFragmentToEventDetailFragment(id: String): NavDirections =
        ActionHomeFeedFragmentToEventDetailFragment(id)

    /**
     * ActionOnlyNavDirections carries only the action id, so the target receives no arguments from
     * this call.
     */
    fun actionHomeFeedFragmentToHomeSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFeedFragment_to_homeSearchFragment)

    /**
     * Repeats the "null" text defaults of the class. With no arguments, the bundle holds
     * section_id="null", store_id="null" and favorites=false.
     */
    fun actionHomeFeedFragmentToSearchStoreFragment(
      sectionId: String? = "null",
      storeId: String? = "null",
      favorites: Boolean = false
    ): NavDirections = ActionHomeFeedFragmentToSearchStoreFragment(
        sectionId, storeId, favorites)

    fun actionHomeFeedFragmentToSearchProductFragment(
      productType: String? = null,
      productVendor: String? = null
    ): NavDirections = ActionHomeFeedFragmentToSearchProductFragment(productType, productVendor)

    fun actionHomeFeedFragmentToProductDetailFragment(id: String): NavDirections =
        ActionHomeFeedFragmentToProductDetailFragment(id)

    fun actionHomeFeedFragmentToStoreDetailFragment(id: String): NavDirections =
        ActionHomeFeedFragmentToStoreDetailFragment(id)

    fun actionHomeFeedFragmentToEventListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFeedFragment_to_eventListFragment)

    fun actionHomeFeedFragmentToInformalEventDetailFragment(id: String): NavDirections =
        ActionHomeFeedFragmentToInformalEventDetailFragment(id)

    fun actionHomeFeedFragmentToInnerShopFragment(vendorId: String): NavDirections =
        ActionHomeFeedFragmentToInnerShopFragment(vendorId)

    fun actionHomeFeedFragmentToCheckoutFragment(
      groupId: String? = null,
      orderId: String? = null,
      checkoutId: String? = null
    ): NavDirections = ActionHomeFeedFragmentToCheckoutFragment(groupId, orderId, checkoutId)

    fun actionHomeFeedFragmentToGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
        NavDirections = ActionHomeFeedFragmentToGroupDetailsFragment(groupId, fromNotification)

    fun actionHomeFeedFragmentToGiveawaysFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFeedFragment_to_giveawaysFragment)

    /**
     * msgBack defaults here to the text "null". Both values are passed to HomeNavigationDirections
     * unchanged.
     */
    fun actionGlobalCardListFragment(rsPay: Boolean, msgBack: String? = "null"): NavDirections =
        HomeNavigationDirections.actionGlobalCardListFragment(rsPay, msgBack)

    fun actionGlobalEventListFragment(): NavDirections =
        HomeNavigationDirections.actionGlobalEventListFragment()

    fun actionGlobalEventDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalEventDetailFragment(id)

    fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)

    fun actionGlobalInnerShopFragment(vendorId: String): NavDirections =
        HomeNavigationDirections.actionGlobalInnerShopFragment(vendorId)

    /**
     * Forwards the same three optional ids that the home feed checkout action takes, but through
     * the global action.
     */
    fun actionGlobalCheckoutFragment(
      groupId: String? = null,
      orderId: String? = null,
      checkoutId: String? = null
    ): NavDirections = HomeNavigationDirections.actionGlobalCheckoutFragment(groupId, orderId,
        checkoutId)

    fun actionGlobalProductDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalProductDetailFragment(id)

    /**
     * Like the local group details action, both arguments are required here.
     */
    fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean): NavDirections
        = HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId, fromNotification)

    fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
  }
}
