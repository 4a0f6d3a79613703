/*
 * Home section carrying a non-null list of categories, where an empty list is still allowed.
 */
package com.obrarex.shopy.ui.adapter.model

import com.obrarex.shopy.data.network.api.model.response.success.Category
import com.obrarex.shopy.data.network.api.model.response.success.HomeBaseSection

class FooterSection(
	val categories: List<Category>
): HomeBaseSection
