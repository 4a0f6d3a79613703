/*
 * Lists eight constants, each holding a string value equal to its own name; seven start with
 * DETAIL_ and one with HOME_.
 */
package com.obrarex.shopy.ui.view

enum class TypeNotifications(val value: String){
    DETAIL_ORDER("DETAIL_ORDER"),
    DETAIL_PRODUCT("DETAIL_PRODUCT"),
    DETAIL_COLLECTION("DETAIL_COLLECTION"),
    DETAIL_SUBCOLLECTION("DETAIL_SUBCOLLECTION"),
    DETAIL_ORDERGROUP("DETAIL_ORDERGROUP"),
    DETAIL_CATEGORY("DETAIL_CATEGORY"),
    HOME_GIVEAWAY("HOME_GIVEAWAY"),
    DETAIL_GIVEAWAY("DETAIL_GIVEAWAY")
}
