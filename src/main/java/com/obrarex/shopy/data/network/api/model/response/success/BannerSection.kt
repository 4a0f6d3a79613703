/*
 * Titled, typed home section grouping Banner items; Gson maps fields by their own names.
 */
package com.obrarex.shopy.data.network.api.model.response.success

class BannerSection(
    val id: Int,
    val items: List<Banner>,
    val title: String,
    val type: String
): HomeBaseSection
