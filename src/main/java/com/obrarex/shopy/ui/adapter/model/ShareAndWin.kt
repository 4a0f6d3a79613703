/*
 * Immutable share-and-win entry whose image is a String, unlike the Int image held by Benefit.
 */
package com.obrarex.shopy.ui.adapter.model

data class ShareAndWin(
	val image: String,
	val title: String,
	val description: String,
	val backgroundColor: Int
)
