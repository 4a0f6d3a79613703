/*
 * Converts the event detail screen's one required id between the typed args and a Bundle. toBundle
 * and fromBundle share the key "id", so a bundle written by one is read by the other.
 */
package com.obrarex.shopy.ui.view.events

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventDetailFragmentArgs(
  val id: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventDetailFragmentArgs {
      bundle.setClassLoader(EventDetailFragmentArgs::class.java.classLoader)
      // A missing key and a key holding null both throw, but each with its own message.
      if (!bundle.containsKey("id")) {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __id = bundle.getString("id")
        ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
      return EventDetailFragmentArgs(__id)
    }
  }
}
