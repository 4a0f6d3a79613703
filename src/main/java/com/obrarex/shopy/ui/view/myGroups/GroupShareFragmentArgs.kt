/*
 * Holds the single groupId argument of the group share screen and moves it to and from a Bundle or
 * a SavedStateHandle under the key "groupId". Both readers throw when the key is absent but accept
 * a key mapped to null.
 */
package com.obrarex.shopy.ui.view.myGroups

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GroupShareFragmentArgs(
  val groupId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("groupId", this.groupId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // A null groupId is still stored under the key, so fromSavedStateHandle on this result returns
    // null instead of throwing.
    result.set("groupId", this.groupId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GroupShareFragmentArgs {
      // Setting the class loader first lets the bundle unpack its contents with this app's
      // classes.
      bundle.classLoader = GroupShareFragmentArgs::class.java.classLoader
      val __groupId : String?
      if (bundle.containsKey("groupId")) {
        __groupId = bundle.getString("groupId")
      } else {
        throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
      }
      return GroupShareFragmentArgs(__groupId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GroupShareFragmentArgs {
      val __groupId : String?
      if (savedStateHandle.contains("groupId")) {
        __groupId = savedStateHandle["groupId"]
      } else {
        throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
      }
      return GroupShareFragmentArgs(__groupId)
    }
  }
}
