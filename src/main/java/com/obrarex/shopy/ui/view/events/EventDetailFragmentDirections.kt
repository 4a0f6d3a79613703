/*
 * Builds the NavDirections objects used to leave the event detail screen: one local action to the
 * grandstand detail screen carrying a variant, a date and a title, plus global actions that
 * forward to HomeNavigationDirections. Both constructors are private, so callers get instances
 * only from the companion factory functions. A NavController then reads the action id and the
 * argument Bundle from the returned object.
 */
package com.obrarex.shopy.ui.view.events

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.events.EventDetailResponse.Variant
import java.io.Serializable

/**
 * Never instantiated; the companion's functions are the only entry points.
 */
class EventDetailFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same variant, date and title are equal and share a
   * hash code.
   */
  private data class ActionEventDetailFragmentToGrandstandEventDetailFragment(
    val variant: Variant,
    val date: String,
    val title: String
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_eventDetailFragment_to_grandstandEventDetailFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The storage form is chosen by checking Variant's class at runtime. Parcelable is tested
        // first, so a type implementing both interfaces is stored as a Parcelable. A type
        // implementing neither throws only when getArguments runs, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(Variant::class.java)) {
          result.putParcelable("variant", this.variant as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Variant::class.java)) {
          result.putSerializable("variant", this.variant as Serializable)
        } else {
          throw UnsupportedOperationException(Variant::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys "variant", "date" and "title" must match the argument names the destination
        // reads back.
        result.putString("date", this.date)
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun actionEventDetailFragmentToGrandstandEventDetailFragment(
      variant: Variant,
      date: String,
      title: String
    ): NavDirections = ActionEventDetailFragmentToGrandstandEventDetailFragment(variant, date, title)

    /**
     * Every global action below forwards its arguments unchanged. Leaving out msgBack passes the
     * text "null", not a null reference.
     */
    fun actionGlobalCardListFragment(rsPay: Boolean, msgBack: String? = "null"):
        NavDirections = HomeNavigationDirections.actionGlobalCardListFragment(rsPay, msgBack)

    fun actionGlobalEventListFragment(): NavDirections =
        HomeNavigationDirections.actionGlobalEventListFragment()

    fun actionGlobalEventDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalEventDetailFragment(id)

    fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)

    fun actionGlobalInnerShopFragment(vendorId: String): NavDirections =
        HomeNavigationDirections.actionGlobalInnerShopFragment(vendorId)

    /**
     * All three ids default to null, so a caller can pass just the one it has.
     */
    fun actionGlobalCheckoutFragment(
      groupId: String? = null,
      orderId: String? = null,
      checkoutId: String? = null
    ): NavDirections = HomeNavigationDirections.actionGlobalCheckoutFragment(groupId, orderId,
        checkoutId)

    fun actionGlobalProductDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalProductDetailFragment(id)

    fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
        NavDirections = HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId,
        fromNotification)

    fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
  }
}
