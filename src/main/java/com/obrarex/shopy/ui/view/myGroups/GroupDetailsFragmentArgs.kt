/*
 * Carries the two arguments of the group details screen and converts them to and from a Bundle or
 * a SavedStateHandle under the keys "groupId" and "fromNotification". Both writers always set both
 * keys and both readers require both keys, so a value written by toBundle or toSavedStateHandle
 * reads back through the matching companion reader. A missing key makes either reader throw
 * IllegalArgumentException.
 */
package com.obrarex.shopy.ui.view.myGroups

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GroupDetailsFragmentArgs(
  val groupId: String?,
  val fromNotification: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // groupId is written even when null, so the key is present and fromBundle returns a null
    // groupId instead of throwing.
    result.putString("groupId", this.groupId)
    result.putBoolean("fromNotification", this.fromNotification)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("groupId", this.groupId)
    result.set("fromNotification", this.fromNotification)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GroupDetailsFragmentArgs {
      // The class loader is set before any read so the bundle unpacks its contents with this app's
      // classes.
      bundle.classLoader = GroupDetailsFragmentArgs::class.java.classLoader
      val __groupId : String?
      if (bundle.containsKey("groupId")) {
        // Only a missing key is an error here; a key mapped to null gives a null groupId.
        __groupId = bundle.getString("groupId")
      } else {
        throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
      }
      val __fromNotification : Boolean
      // The key must be present even though getBoolean would fall back to false, so an absent flag
      // is never silently read as false.
      if (bundle.containsKey("fromNotification")) {
        __fromNotification = bundle.getBoolean("fromNotification")
      } else {
        throw IllegalArgumentException("Required argument \"fromNotification\" is missing and does not have an android:defaultValue")
      }
      return GroupDetailsFragmentArgs(__groupId, __fromNotification)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GroupDetailsFragmentArgs {
      val __groupId : String?
      if (savedStateHandle.contains("groupId")) {
        __groupId = savedStateHandle["groupId"]
      } else {
        throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
      }
      val __fromNotification : Boolean?
      if (savedStateHandle.contains("fromNotification")) {
        __fromNotification = savedStateHandle["fromNotification"]
        // Unlike the Bundle path, the handle can hold null under this key; the Boolean field
        // cannot take it, so this case throws instead of defaulting.
        if (__fromNotification == null) {
          throw IllegalArgumentException("Argument \"fromNotification\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromNotification\" is missing and does not have an android:defaultValue")
      }
      return GroupDetailsFragmentArgs(__groupId, __fromNotification)
    }
  }
}
