/*
 * Ties each home section kind and each home item kind to a lowercase string.
 */
package com.obrarex.shopy.data

//sections and items in home
enum class HomeSectionType(val type: String) {
    SECTION_PRODUCT("product"),
    SECTION_PROMOTION("promotion"),
    SECTION_STORE("store"),
    SECTION_BANNER("banner"),
    SECTION_EVENT("event"),

    /**
     * Item kinds; ITEM_CATEGORY, ITEM_FOOTER and ITEM_BALANCE have no SECTION_ counterpart.
     */
    ITEM_STORE("item_store"),
    ITEM_PRODUCT("item_product"),
    ITEM_BANNER("item_banner"),
    ITEM_CATEGORY("item_category"),
    ITEM_PROMOTION("item_promotion"),
    ITEM_FOOTER("item_footer"),
    ITEM_EVENT("item_event"),
    ITEM_BALANCE("item_balance")

}
