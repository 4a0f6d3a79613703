/*
 * Holds one order as it is read from a JSON response, with each property bound to a JSON key
 * through Gson's SerializedName annotations. It has no methods and no logic. Data moves one way:
 * Gson fills the properties when it parses the body, and callers then read them. Money amounts are
 * kept as strings, and most of them sit next to a matching "_set" field of type Price. Nested
 * values are held in their own model types: the customer, the shipping address, the fulfillments,
 * the tax lines and the line items.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName
import com.obrarex.shopy.data.network.api.model.response.success.cart.LineItem

/**
 * Each JSON key comes from the annotation string, not from the property name. For example,
 * shippingAddress is filled from "displayAddress" and lines from "line_items". The keys also mix
 * naming styles: "createdAt" and "updatedAt" sit beside "processed_at", so a key must be matched
 * exactly as written. The order's items come in two shapes: lineItems is read from "lineItems" as
 * an EdgesList, and lines is read from "line_items" as a list of cart LineItem objects. Of all the
 * properties, only lines is declared nullable. Gson builds objects by reflection and does not
 * enforce Kotlin's non-null types, so a key missing from the payload can still leave a non-null
 * property holding null. Every property is a var, so a parsed instance can be changed after it is
 * built.
 */
data class OrdersResponse(
    @SerializedName("id")
    var id: String,
    @SerializedName("admin_graphql_api_id")
    var adminGraphqlApiId: String,
    @SerializedName("app_id")
    var appId: Long,
    @SerializedName("browser_ip")
    var browserIp: String,
    @SerializedName("buyer_accepts_marketing")
    var buyerAcceptsMarketing: Boolean,
    @SerializedName("cancel_reason")
    var cancelReason: String,
    @SerializedName("cancelledAt")
    var cancelledAt: String,
    @SerializedName("cart_token")
    var cartToken: String,
    @SerializedName("checkout_id")
    var checkoutId: Long,
    @SerializedName("checkout_token")
    var checkoutToken: String,
    @SerializedName("client_details")
    var clientDetails: ClientDetails,
    @SerializedName("closed")
    var closed: Boolean,
    @SerializedName("fullyPaid")
    var fullyPaid: Boolean,
    @SerializedName("confirmed")
    var confirmed: Boolean,
    @SerializedName("contact_email")
    var contactEmail: String,
    @SerializedName("createdAt")
    var createdAt: String,
    @SerializedName("currency")
    var currency: String,
    @SerializedName("current_subtotal_price")
    var currentSubtotalPrice: String,
    @SerializedName("current_subtotal_price_set")
    var currentSubtotalPriceSet: Price,
    @SerializedName("current_total_discounts")
    var currentTotalDiscounts: String,
    @SerializedName("current_total_discounts_set")
    var currentTotalDiscountsSet: Price,
    @SerializedName("current_total_duties_set")
    var currentTotalDutiesSet: String,
    @SerializedName("current_total_price")
    var currentTotalPrice: String,
    @SerializedName("current_total_price_set")
    var currentTotalPriceSet: Price,
    @SerializedName("current_total_tax")
    var currentTotalTax: String,
    @SerializedName("current_total_tax_set")
    var currentTotalTaxSet: Price,
    @SerializedName("customer_locale")
    var customerLocale: String,
    @SerializedName("device_id")
    var deviceId: String,
    @SerializedName("discount_codes")
    var discountCodes: List<String>,
    @SerializedName("email")
    var email: String,
    @SerializedName("estimated_taxes")
    var estimatedTaxes: Boolean,
    @SerializedName("financial_status")
    var financialStatus: String,
    @SerializedName("fulfillment_status")
    var fulfillmentStatus: String,
    @SerializedName("gateway")
    var gateway: String,
    @SerializedName("landing_site")
    var landingSite: String,
    @SerializedName("landing_site_ref")
    var landingSiteRef: String,
    @SerializedName("location_id")
    var locationId: Long,
    @SerializedName("name")
    var name: String,
    @SerializedName("note_attributes")
    var noteAttributes: List<String>,
    @SerializedName("number")
    var number: Int,
    @SerializedName("order_number")
    var orderNumber: Int,
    @SerializedName("order_status_url")
    var orderStatusUrl: String,
    @SerializedName("original_total_duties_set")
    var originalTotalDutiesSet: String,
    @SerializedName("payment_gateway_names")
    var paymentGatewayNames: List<String>,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("presentment_currency")
    var presentmentCurrency: String,
    @SerializedName("processed_at")
    var processedAt: String,
    @SerializedName("processing_method")
    var processingMethod: String,
    @SerializedName("reference")
    var reference: String,
    @SerializedName("referring_site")
    var referringSite: String,
    @SerializedName("source_identifier")
    var sourceIdentifier: String,
    @SerializedName("source_name")
    var sourceName: String,
    @SerializedName("source_url")
    var sourceUrl: String,
    @SerializedName("subtotal_price")
    var subtotalPrice: String,
    @SerializedName("subtotal_price_set")
    var subtotalPriceSet: Price,
    @SerializedName("tax_lines")
    var taxLines: List<TaxLines>,
    @SerializedName("taxes_included")
    var taxesIncluded: Boolean,
    @SerializedName("test")
    var test: Boolean,
    @SerializedName("token")
    var token: String,
    @SerializedName("total_discounts")
    var totalDiscounts: String,
    @SerializedName("total_discounts_set")
    var totalDiscountsSet: Price,
    @SerializedName("total_line_items_price")
    var totalLineItemsPrice: String,
    @SerializedName("total_line_items_price_set")
    var totalLineItemsPriceSet: Price,
    @SerializedName("total_outstanding")
    var totalOutstanding: String,
    @SerializedName("total_price")
    var totalPrice: String,
    @SerializedName("total_price_set")
    var totalPriceSet: Price,
    @SerializedName("total_price_usd")
    var totalPriceUsd: String,
    @SerializedName("total_shipping_price_set")
    var totalShippingPriceSet: Price,
    @SerializedName("total_tax")
    var totalTax: String,
    @SerializedName("total_tax_set")
    var totalTaxSet: Price,
    @SerializedName("total_tip_received")
    var totalTipReceived: String,
    @SerializedName("total_weight")
    var totalWeight: Int,
    @SerializedName("updatedAt")
    var updatedAt: String,
    @SerializedName("user_id")
    var userId: Long,
    @SerializedName("customer")
    var customer: Customer,
    @SerializedName("fulfillments")
    var fulfillments: List<Fulfillments>,
    @SerializedName("lineItems")
    var lineItems: EdgesList,
    // The same lines in the cart's shape; a ticket's carries its event, seat and entry code.
    @SerializedName("line_items")
    var lines: List<LineItem>?,
    @SerializedName("payment_terms")
    var paymentTerms: String,
    @SerializedName("refunds")
    var refunds: List<String>,
    @SerializedName("displayAddress")
    var shippingAddress: ShippingAddress,
    @SerializedName("shipping_lines")
    var shippingLines: List<String>,
    @SerializedName("customAttributes")
    var customAttributes: List<AttributesValues>
)
