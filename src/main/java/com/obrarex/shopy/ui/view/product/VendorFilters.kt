/*
 * Pairs each filter option with the string it carries: display labels, filter keys, a
 * default-collection marker and a fixed collection id.
 */
package com.obrarex.shopy.ui.view.product

enum class VendorFilters(val value: String){
    EXPLORE("Explorar"),
    ALL("Todos"),
    FILTER_PRODUCT_TYPE("filter.p.product_type"),
    FILTER_PRODUCT_VENDOR("filter.p.vendor"),
    FILTER_PRODUCT_PRICE("filter.v.price"),
    COLLECTION_DEFAULT("COLLECTION_DEFAULT"),
    GLOBAL_FILTER_ID("gid://shopify/Collection/411438252247"),
    FILTER_ORDER_BY("filer.p.order")
}
