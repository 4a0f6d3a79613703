/*
 * Participant row data with a required image source and display name.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class ParticipantIVT(
    val image: String,
    val name: String,
): BindableItemViewType()
