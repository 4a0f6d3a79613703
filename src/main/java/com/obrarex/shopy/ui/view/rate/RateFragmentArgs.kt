/*
 * Carries the rate screen's arguments under snake_case bundle keys: order_number and user_id are
 * required, and total is optional.
 */
package com.obrarex.shopy.ui.view.rate

import android.os.Bundle
import androidx.navigation.NavArgs

data class RateFragmentArgs(
  val orderNumber: String,
  val userId: String,
  val total: String = "\"\""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("order_number", this.orderNumber)
    result.putString("user_id", this.userId)
    result.putString("total", this.total)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RateFragmentArgs {
      bundle.setClassLoader(RateFragmentArgs::class.java.classLoader)
      // getString returns null both for a missing key and for a stored null, so either case throws
      // the missing-argument message.
      val __orderNumber = bundle.getString("order_number")
          ?: throw IllegalArgumentException("Required argument \"order_number\" is missing and does not have an android:defaultValue")
      val __userId = bundle.getString("user_id")
          ?: throw IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue")
      // A missing or null total falls back to the constructor's default, a two-character string of
      // double quotes, so both paths agree.
      return RateFragmentArgs(__orderNumber, __userId, bundle.getString("total") ?: "\"\"")
    }
  }
}
