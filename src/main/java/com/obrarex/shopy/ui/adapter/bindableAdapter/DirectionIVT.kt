/*
 * Holds one saved address with its map position, preferred flag, and edit, delete and preferred
 * callbacks.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import com.google.android.gms.maps.model.LatLng

data class DirectionIVT(
    val id:Long,
    val addressName:String,
    val address:String,
    var preferred:Boolean,
    val latLng: LatLng,
    val onPreferred:(DirectionIVT)->Unit,
    val onEdit:(DirectionIVT)->Unit,
    val onDelete:(DirectionIVT)->Unit,
) : BindableItemViewType()
