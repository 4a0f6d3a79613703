/*
 * Home section grouping a titled list of benefit entries for display.
 */
package com.obrarex.shopy.ui.adapter.model

import com.obrarex.shopy.data.network.api.model.response.success.HomeBaseSection

data class BenefitsSection(
	val title: String,
	val benefits: List<Benefit>
): HomeBaseSection
