/*
 * Builds the single action from the informal event detail screen to the home feed, which carries
 * no arguments beyond its action id.
 */
package com.obrarex.shopy.ui.view.events

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obrarex.shopy.R

class InformalEventDetailFragmentDirections private constructor() {
  companion object {
    fun actionInformalEventDetailFragmentToHomeFeedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_informalEventDetailFragment_to_homeFeedFragment)
  }
}
