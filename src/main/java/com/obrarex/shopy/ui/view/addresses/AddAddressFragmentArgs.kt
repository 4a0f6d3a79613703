/*
 * Carries the one required Long argument, "addressId", for the add-address screen, and converts it
 * to and from a Bundle or a SavedStateHandle under that same key. The to-methods write the value.
 * The companion's from-methods read it back and throw IllegalArgumentException when the key is
 * absent, so whoever builds the arguments must set it.
 */
package com.obrarex.shopy.ui.view.addresses

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddAddressFragmentArgs(
    val addressId:Long
): NavArgs{
    fun toBundle(): Bundle{
        val result = Bundle()
        result.putLong("addressId",this.addressId)
        return result
    }
    fun toSavedStateHandle(): SavedStateHandle{
        val result = SavedStateHandle()
        result.set("addressId",this.addressId)
        return result
    }
    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAddressFragmentArgs{
            bundle.setClassLoader(AddAddressFragmentArgs::class.java.classLoader)
            val __addressId : Long
            // The key check matters because getLong returns 0 for a missing key, which could not
            // be told apart from a real id of 0.
            if(bundle.containsKey("addressId")){
                __addressId=bundle.getLong("addressId")
            }else{
                throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")
            }
            return AddAddressFragmentArgs(__addressId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle:SavedStateHandle): AddAddressFragmentArgs{
            val __addressId: Long?
            if(savedStateHandle.contains("addressId")){
                __addressId = savedStateHandle["addressId"]
                // A key stored with a null value passes the contains check but cannot fill the
                // non-null Long field, so it is rejected on its own.
                if(__addressId==null){
                    throw IllegalArgumentException("Argument \"addressId\" of type long does not support null values")
                }
            }else{
                throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")
            }
            return AddAddressFragmentArgs(__addressId)
        }
    }
}
