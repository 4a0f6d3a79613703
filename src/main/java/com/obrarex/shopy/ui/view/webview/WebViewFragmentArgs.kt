/*
 * Holds the web screen's arguments, a required url and a showTabBar flag that defaults to true,
 * and writes and reads them in a Bundle under the same keys.
 */
package com.obrarex.shopy.ui.view.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
  val url: String,
  val showTabBar: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putBoolean("showTabBar", this.showTabBar)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      // A missing url stops construction with an IllegalArgumentException, while a missing
      // showTabBar falls back to true.
      val __url = bundle.getString("url")
          ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      return WebViewFragmentArgs(__url, bundle.getBoolean("showTabBar", true))
    }
  }
}
