/*
 * Time ranges for an order search, each with its lowercase value.
 */
package com.obrarex.shopy.data

enum class OrderSearchType(val value: String) {
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    ALL("all")
}
