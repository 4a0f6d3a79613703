/*
 * Participant row data; the click handler defaults to doing nothing.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class GroupParticipantIVT(
    val image: String,
    val name: String,
    val avatarName: String,
    val onClick: () -> Unit = {}
) : BindableItemViewType()
