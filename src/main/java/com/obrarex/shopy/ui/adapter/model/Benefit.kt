/*
 * Immutable benefit entry pairing an Int image and background color with text.
 */
package com.obrarex.shopy.ui.adapter.model

data class Benefit(
	val image: Int,
	val title: String,
	val description: String,
	val backgroundColor: Int
)
