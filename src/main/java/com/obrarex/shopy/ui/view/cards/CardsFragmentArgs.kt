/*
 * Converts the card screen's arguments to and from a Bundle under the keys rsPay and msgBack.
 */
package com.obrarex.shopy.ui.view.cards

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardsFragmentArgs(
  val rsPay: Boolean = false,
  val msgBack: String? = "null"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("rsPay", this.rsPay)
    result.putString("msgBack", this.msgBack)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardsFragmentArgs {
      bundle.setClassLoader(CardsFragmentArgs::class.java.classLoader)
      // A missing msgBack key yields the text "null", which CardsFragment skips as it does blank
      // text.
      return CardsFragmentArgs(bundle.getBoolean("rsPay", false), if (bundle.containsKey("msgBack")) bundle.getString("msgBack") else "null")
    }
  }
}
