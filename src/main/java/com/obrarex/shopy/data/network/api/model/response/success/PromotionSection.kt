/*
 * A HomeBaseSection carrying a titled, typed list of promotions.
 */
package com.obrarex.shopy.data.network.api.model.response.success

data class PromotionSection(
    val id: Int,
    val items: List<Promotion>,
    val title: String,
    val type: String
) : HomeBaseSection
