/*
 * Immutable onboarding page data made of an Int image value, a title and body text.
 */
package com.obrarex.shopy.ui.adapter.model

data class OnboardingPagerItem(
	val imageResource: Int,
	val title: String,
	val content: String
)
