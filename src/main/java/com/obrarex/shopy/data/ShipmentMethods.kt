/*
 * Pairs each shipment method with its string code; MOOVIN_D1's code is "moovin_route".
 */
package com.obrarex.shopy.data

enum class ShipmentMethods(val value: String) {
    MOOVIN("moovin"),
    PICKUP("pickatstore"),
    CCR("ccr"),
    MOOVIN_D1("moovin_route")
}
