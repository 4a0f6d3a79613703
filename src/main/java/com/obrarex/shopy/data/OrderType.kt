/*
 * Three order states, each with the lowercase string it stands for.
 */
package com.obrarex.shopy.data

enum class OrderType(val value: String) {
    NEW_ORDERS("new_orders"),
    TO_DELIVERY("to_delivery"),
    DELIVERED("delivered")
}
