/*
 * Enumerates six constants, each paired with a fixed camel-case string value.
 */
package com.obrarex.shopy.ui.view.home

enum class OrderUi(val value: String) {
    BANNERS("banners"),
    CATEGORY("category"),
    INFO_GROUPS("infoGroups"),
    GROUPS("groups"),
    POPULAR_BRANDS("popularBrands"),
    CATEGORY_EXTENDED("categoryExtended")
}
