/*
 * Each constant carries a case-sensitive string in value that differs from its name.
 */
package com.obrarex.shopy.data.network.api.model.response.success

enum class ShippingRatesValues(val value: String) {
    STANDAR("Standar"),
    GRUPAL("Grupal"),
    INDIVIDUAL("Individual"),
    GROUP("Group"),
    SUPER_GROUP("SuperGroup"),
    TYPE_ORDER("typeOrder")
}
