/*
 * Holds the home-flow destination's arguments and converts them to and from a Bundle and a
 * SavedStateHandle. Both writers store all eleven fields under keys equal to the property names,
 * nulls included. Both readers look up those same keys, so anything written by one side comes back
 * unchanged through its matching reader. isDeeplink is the one required key, and either reader
 * throws IllegalArgumentException without it. A missing rsPay becomes false, and each missing
 * string becomes null.
 */
package com.obrarex.shopy.ui.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * isDeeplink is the only constructor parameter without a default, so every other field may be
 * omitted.
 */
data class HomeFlowFragmentArgs(
  val isDeeplink: Boolean,
  val addCardDirection: String? = null,
  val productId: String? = null,
  val groupId: String? = null,
  val orderId: String? = null,
  val checkoutId: String? = null,
  val typeNotification: String? = null,
  val idResult: String? = null,
  val msgBack: String? = null,
  val rsPay: Boolean = false,
  val giveawayId: String? = null
) : NavArgs {
  /**
   * Every key is written even when its value is null, so fromBundle finds all eleven keys, reads
   * null strings back as null and rebuilds an equal object.
   */
  fun toBundle(): Bundle {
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

  /**
   * Mirrors toBundle key for key. The Booleans are stored boxed, which fromSavedStateHandle
   * depends on when it reads them as Boolean?.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isDeeplink", this.isDeeplink)
    result.set("addCardDirection", this.addCardDirection)
    result.set("productId", this.productId)
    result.set("groupId", this.groupId)
    result.set("orderId", this.orderId)
    result.set("checkoutId", this.checkoutId)
    result.set("typeNotification", this.typeNotification)
    result.set("idResult", this.idResult)
    result.set("msgBack", this.msgBack)
    result.set("rsPay", this.rsPay)
    result.set("giveawayId", this.giveawayId)
    return result
  }

  companion object {
    /**
     * Unlike fromSavedStateHandle, a present key holding null or a value of another type is not
     * rejected here: getBoolean yields false and getString yields null.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeFlowFragmentArgs {
      // The class loader is set before any read so the Bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(HomeFlowFragmentArgs::class.java.classLoader)
      val __isDeeplink : Boolean
      if (bundle.containsKey("isDeeplink")) {
        __isDeeplink = bundle.getBoolean("isDeeplink")
      } else {
        // isDeeplink has no fallback, so any Bundle built without it makes this throw, for example
        // one not produced by toBundle.
        throw IllegalArgumentException("Required argument \"isDeeplink\" is missing and does not have an android:defaultValue")
      }
      val __addCardDirection : String?
      if (bundle.containsKey("addCardDirection")) {
        // A present key yields its stored string, which may be null because toBundle writes nulls.
        // An absent key also yields null.
        __addCardDirection = bundle.getString("addCardDirection")
      } else {
        __addCardDirection = null
      }
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
      } else {
        __productId = null
      }
      val __groupId : String?
      if (bundle.containsKey("groupId")) {
        __groupId = bundle.getString("groupId")
      } else {
        __groupId = null
      }
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
      } else {
        __orderId = null
      }
      val __checkoutId : String?
      if (bundle.containsKey("checkoutId")) {
        __checkoutId = bundle.getString("checkoutId")
      } else {
        __checkoutId = null
      }
      val __typeNotification : String?
      if (bundle.containsKey("typeNotification")) {
        __typeNotification = bundle.getString("typeNotification")
      } else {
        __typeNotification = null
      }
      val __idResult : String?
      if (bundle.containsKey("idResult")) {
        __idResult = bundle.getString("idResult")
      } else {
        __idResult = null
      }
      val __msgBack : String?
      if (bundle.containsKey("msgBack")) {
        __msgBack = bundle.getString("msgBack")
      } else {
        __msgBack = null
      }
      val __rsPay : Boolean
      if (bundle.containsKey("rsPay")) {
        __rsPay = bundle.getBoolean("rsPay")
      } else {
        __rsPay = false
      }
      val __giveawayId : String?
      if (bundle.containsKey("giveawayId")) {
        __giveawayId = bundle.getString("giveawayId")
      } else {
        __giveawayId = null
      }
      // Arguments are positional and must follow the constructor's declared order, and swapping
      // two String values would still compile.
      return HomeFlowFragmentArgs(__isDeeplink, __addCardDirection, __productId, __groupId, __orderId,
          __checkoutId, __typeNotification, __idResult, __msgBack, __rsPay, __giveawayId)
    }

    /**
     * Reads the same keys as fromBundle but is stricter for the two Booleans: a key that exists
     * with a null value throws instead of becoming false.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFlowFragmentArgs {
      val __isDeeplink : Boolean?
      if (savedStateHandle.contains("isDeeplink")) {
        __isDeeplink = savedStateHandle["isDeeplink"]
        if (__isDeeplink == null) {
          throw IllegalArgumentException("Argument \"isDeeplink\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isDeeplink\" is missing and does not have an android:defaultValue")
      }
      val __addCardDirection : String?
      if (savedStateHandle.contains("addCardDirection")) {
        __addCardDirection = savedStateHandle["addCardDirection"]
      } else {
        __addCardDirection = null
      }
      val __productId : String?
      if (savedStateHandle.contains("productId")) {
        __productId = savedStateHandle["productId"]
      } else {
        __productId = null
      }
      val __groupId : String?
      if (savedStateHandle.contains("groupId")) {
        __groupId = savedStateHandle["groupId"]
      } else {
        __groupId = null
      }
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
      } else {
        __orderId = null
      }
      val __checkoutId : String?
      if (savedStateHandle.contains("checkoutId")) {
        __checkoutId = savedStateHandle["checkoutId"]
      } else {
        __checkoutId = null
      }
      val __typeNotification : String?
      if (savedStateHandle.contains("typeNotification")) {
        __typeNotification = savedStateHandle["typeNotification"]
      } else {
        __typeNotification = null
      }
      val __idResult : String?
      if (savedStateHandle.contains("idResult")) {
        __idResult = savedStateHandle["idResult"]
      } else {
        __idResult = null
      }
      val __msgBack : String?
      if (savedStateHandle.contains("msgBack")) {
        __msgBack = savedStateHandle["msgBack"]
      } else {
        __msgBack = null
      }
      val __rsPay : Boolean?
      if (savedStateHandle.contains("rsPay")) {
        // rsPay present but null throws, while rsPay absent gives false. A handle built by
        // toSavedStateHandle stores a non-null Boolean here, so it passes.
        __rsPay = savedStateHandle["rsPay"]
        if (__rsPay == null) {
          throw IllegalArgumentException("Argument \"rsPay\" of type boolean does not support null values")
        }
      } else {
        __rsPay = false
      }
      val __giveawayId : String?
      if (savedStateHandle.contains("giveawayId")) {
        __giveawayId = savedStateHandle["giveawayId"]
      } else {
        __giveawayId = null
      }
      return HomeFlowFragmentArgs(__isDeeplink, __addCardDirection, __productId, __groupId, __orderId,
          __checkoutId, __typeNotification, __idResult, __msgBack, __rsPay, __giveawayId)
    }
  }
}
