/*
 * Lists order section kinds, each tied to a string that is its name in lower case. Entries are
 * grouped by prefix for new, to-deliver and delivered orders, and the to-deliver group has the
 * most variants.
 */
package com.obrarex.shopy.data

enum class OrderSectionType(val type: String) {
    OPEN_NEW_ORDER_ITEM("open_new_order_item"),
    NEW_ORDER_CONFIRM_SHIPMENT_DATE("new_order_confirm_shipment_date"),
    TO_DELIVERY_SEE_GUIDE("to_delivery_see_guide"),
    TO_DELIVERY_TRACK_CCR_GUIDE("to_delivery_track_ccr_guide"),
    TO_DELIVERY_TRACK_MOOVIN_GUIDE("to_delivery_track_moovin_guide"),
    TO_DELIVERY_TRACK_MOOVIN_D1_GUIDE("to_delivery_track_moovin_d1_guide"),
    TO_DELIVERY_EDIT_GUIDE("to_delivery_edit_guide"),
    TO_DELIVERY_DELIVERY("to_delivery_delivery"),
    TO_DELIVERY_SEE_DATA_BILL("to_delivery_see_data_bill"),
    OPEN_TO_DELIVERY_ITEM("open_to_delivery_item"),
    OPEN_DELIVERED_ITEM("open_delivered_item")

}
