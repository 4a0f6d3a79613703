/*
 * Holds the server's description of an order in checkout, parsed from JSON by Gson and passed
 * between Android components as a Parcelable. CurrentOrdersResponse is the root: it carries
 * totals, addresses, payments, shipping, invoice and user data, and nests the smaller types those
 * lists use. Only isDelivery holds logic. It reads whether a picker is attached to choose between
 * delivery and pickup.
 */
package com.obrarex.shopy.data.network.api.model.response.success.checkout

import android.os.Parcelable
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.data.db.entity.CardEntity
import com.obrarex.shopy.data.network.api.model.response.success.cart.LineItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each SerializedName maps a snake_case JSON key to a camelCase property; properties without one
 * must match the JSON key exactly. Gson does not enforce Kotlin nullability, so a missing key can
 * leave a non-null property holding null. Parcelize builds the Parcelable code from the
 * constructor alone, so every property type added here must be one Parcelize can write. Most
 * amounts arrive as strings, including the display-ready display* fields.
 * totalApplicableStoreCredit and storeCreditTotal are doubles, so arithmetic on totals needs the
 * string fields converted first.
 */
@Parcelize
data class CurrentOrdersResponse(
    @SerializedName("additional_tax_total") var additionalTaxTotal:String,
    var addresses:List<AddressEntity>,
    @SerializedName("store_addresses") var storeAddresses:List<AddressEntity>?,
    @SerializedName("adjustment_total") var adjustmentTotal:String,
    var adjustments:List<Adjustment>,
    @SerializedName("bill_address_id") var billAddressId:Int,
    @SerializedName("canceler_id") var cancelerId:String?,
    var channel:String,
    @SerializedName("checkout_steps") var checkoutSteps:List<String>,
    @SerializedName("completed_at") var completedAt:String?,
    @SerializedName("coupon_code") var couponCode:String?,
    @SerializedName("covered_by_store_credit") var coveredByStoreCredit:Boolean,
    @SerializedName("created_at") var createdAt:String,
    @SerializedName("credit_cards") var creditCards:List<CardEntity>,
    var currency:String,
    @SerializedName("display_additional_tax_total") var displayAdditionalTaxTotal:String,
    @SerializedName("display_adjustment_total") var displayAdjustmentTotal:String,
    @SerializedName("display_included_tax_total") var displayIncludedTaxTotal:String,
    @SerializedName("display_item_total") var displayItemTotal:String,
    @SerializedName("display_order_total_after_store_credit") var displayOrderTotalAfterStoreCredit:String,
    @SerializedName("display_ship_total") var displayShipTotal:String,
    @SerializedName("display_store_credit_remaining_after_capture") var displayStoreCreditRemainingAfterCapture:String?,
    @SerializedName("display_tax_total") var displayTaxTotal:String,
    @SerializedName("display_total") var displayTotal:String,
    @SerializedName("display_total_applicable_store_credit") var displayTotalApplicableStoreCredit:String,
    @SerializedName("display_total_available_store_credit") var displayTotalAvailableStoreCredit:String,
    @SerializedName("total_available_store_credit") var totalAvailableStoreCredit:String,
    var email:String,
    var id:Int,
    @SerializedName("included_tax_total") var includedTaxTotal:String,
    var invoice:Invoice?,
    @SerializedName("item_total") var itemTotal:String,
    @SerializedName("line_items") var lineItems:List<LineItem>?,
    var number:String,
    @SerializedName("order_total_after_store_credit") var orderTotalAfterStoreCredit:String,
    @SerializedName("payment_methods") var paymentMethods:List<PaymentMethod>,
    @SerializedName("payment_state") var paymentState:String?,
    @SerializedName("payment_total") var paymentTotal:String,
    var payments:List<CurrentOrdersResponse.Payment>?,
    var picker: PickerResponse?,
    @SerializedName("ship_address_id") var shipAddressId:Int,
    @SerializedName("ship_total") var shipTotal:String,
    @SerializedName("special_instructions") var specialInstructions:String?,
    var state:String,
    @SerializedName("pay_with_store_credits") var payWithStoreCredits:Boolean,
    @SerializedName("tax_total") var taxTotal:String,
    var token:String,
    var total:String?,
    @SerializedName("total_applicable_store_credit") var totalApplicableStoreCredit:Double,
    @SerializedName("total_quantity") var totalQuantity:Int,
    @SerializedName("store_credits_to_spend") var storeCreditsToSpend:String?,
    @SerializedName("store_credit_total") var storeCreditTotal:Double?,
    @SerializedName("display_store_credit_total") var displayStoreCreditTotal:String?,
    @SerializedName("updated_at") var updatedAt:String,
    @SerializedName("user_id") var userId:Int,
    @SerializedName("shipping_method_id") var shippingMethodId:Int?,
    @SerializedName("shipping_methods") var shippingMethods:List<ShippingMethod>,
    @SerializedName("selected_shipping_method") var selectedShippingMethod:ShippingMethod?,
    var shipments: List<Shipment>?,
    @SerializedName("risky") var risky:Boolean,
    @SerializedName("manual_risky") var manualRisky:Boolean,
    var user:User?,
    var installments: Int
):Parcelable{
    // Reads the order type from picker alone: a null picker gives true (delivery), and any
    // PickerResponse, even an empty one, gives false. No address or shipment field is checked.
    fun isDelivery(): Boolean{
        return picker == null
    }

    // Customer data nested in the order; only name is required, while phone and documentId may be
    // absent.
    @Parcelize
    data class User(
        var name:String,
        var phone:String?,
        @SerializedName("document_id") var documentId: String?
    ):Parcelable

    // One payment recorded against the order. The paymentMethod property resolves to the nested
    // Payment.PaymentMethod below (id and name only), not to the outer PaymentMethod with
    // installments. Because of this, the order's payments field names
    // CurrentOrdersResponse.Payment explicitly.
    @Parcelize
    data class Payment(
        var amount:String,
        @SerializedName("avs_response") var avsResponse:String?,
        @SerializedName("created_at") var createdAt:String,
        @SerializedName("display_amount") var displayAmount:String,
        var id:Int,
        @SerializedName("payment_method") var paymentMethod:PaymentMethod,
        @SerializedName("payment_method_id") var paymentMethodId:Int,
        var source:Source,
        @SerializedName("source_id") var sourceId:Int,
        @SerializedName("source_type") var sourceType:String,
        var state:String,
        @SerializedName("updated_at") var updatedAt:String
    ):Parcelable{
        /**
         * Shadows the outer PaymentMethod inside Payment; its JSON needs only id and name.
         */
        @Parcelize
        data class PaymentMethod(
            var id:Int,
            var name:String
        ):Parcelable
        /**
         * The payment's source record; sourceType on Payment identifies what kind it is. Card
         * details such as ccType, lastDigits, month and year are nullable, while ld, lk, session
         * and token are declared non-null.
         */
        @Parcelize
        data class Source(
            @SerializedName("address_id") var addressId:String?,
            @SerializedName("cc_type") var ccType:String?,
            @SerializedName("created_at") var createdAt:String,
            var default:Boolean,
            @SerializedName("deleted_at") var deletedAt:String?,
            @SerializedName("gateway_customer_profile_id") var gatewayCustomerProfileId:String?,
            @SerializedName("gateway_payment_profile_id") var gatewayPaymentProfileId:String?,
            var id:Int,
            @SerializedName("last_digits") var lastDigits:String?,
            var ld:String,
            var lk:String,
            var month:String?,
            var name:String,
            @SerializedName("payment_method_id") var paymentMethodId:Int,
            var session:String,
            var token:String,
            @SerializedName("updated_at") var updatedAt:String,
            @SerializedName("user_id") var userId:Int,
            var year:String?
        ):Parcelable
    }
    // A payment option offered for the order, listed in paymentMethods. Its installments list
    // gives the plans available for this method. The order's own installments property is a single
    // Int.
    @Parcelize
    data class PaymentMethod(
        var id:Int,
        @SerializedName("method_type") var methodType:String,
        var name:String,
        @SerializedName("partial_name") var partialName:String,
        var installments: List<Installment>
    ): Parcelable

    // One installment plan: months and amount are numeric for calculation, and displayMonths and
    // displayAmount are preformatted text for showing. The amount is a Double, unlike most order
    // amounts, which are strings.
    @Parcelize
    data class Installment(
        var months:Int,
        @SerializedName("display_months") var displayMonths:String,
        @SerializedName("amount") var amount: Double,
        @SerializedName("display_amount") var displayAmount: String
    ): Parcelable

    // Billing record tied back to the order by orderId. All fields are non-null, but the invoice
    // itself may be absent, since the order's invoice property is nullable.
    @Parcelize
    data class Invoice(
        var address:String,
        @SerializedName("document_id") var documentId:String,
        var email:String,
        var id:Int,
        var name:String,
        var number:String,
        @SerializedName("order_id") var orderId:Int,
        @SerializedName("phone_number") var phoneNumber:String
    ):Parcelable
}
