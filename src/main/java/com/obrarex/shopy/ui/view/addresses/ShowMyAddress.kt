/*
 * Saves the address on the fragment, then shows the my-location button and the address1 text;
 * absent views are skipped by the ?. calls, but requireView throws when the fragment has no view.
 */
package com.obrarex.shopy.ui.view.addresses

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.db.entity.AddressEntity

internal fun AddAddressFragment.showMyAddress(address: AddressEntity){
    myAddress = address
    val btnMyLocation = requireView().findViewById<LinearLayout>(R.id.btAddMyLocation)
    btnMyLocation?.visibility = View.VISIBLE

    val tvAddress = requireView().findViewById<TextView>(R.id.tvDireccionActualText)
    tvAddress?.text = address.address1
}
