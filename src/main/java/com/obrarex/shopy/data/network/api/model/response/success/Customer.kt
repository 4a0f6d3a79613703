/*
 * Models a customer record that Gson fills from a JSON object whose snake_case keys, set by each
 * @SerializedName, differ from the camelCase property names. Timestamps, the total spent and the
 * consent fields are kept as raw strings, and this class does no parsing of them into dates or
 * numbers.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a key missing from the JSON leaves its property at the
 * JVM default (null, 0 or false) even though the declared types are non-null.
 */
data class Customer(
    @SerializedName("id") var id: Long,
    @SerializedName("email") var email: String,
    @SerializedName("accepts_marketing") var acceptsMarketing: Boolean,
    @SerializedName("created_at") var createdAt: String,
    @SerializedName("updated_at") var updatedAt: String,
    @SerializedName("first_name") var firstName: String,
    @SerializedName("last_name") var lastName: String,
    @SerializedName("orders_count") var ordersCount: Int,
    @SerializedName("state") var state: String,
    @SerializedName("total_spent") var totalSpent: String,
    @SerializedName("last_order_id") var lastOrderId: Long,
    @SerializedName("verified_email") var verifiedEmail: Boolean,
    @SerializedName("multipass_identifier") var multipassIdentifier: String,
    @SerializedName("tax_exempt") var taxExempt: Boolean,
    @SerializedName("last_order_name") var lastOrderName: String,
    @SerializedName("currency") var currency: String,
    @SerializedName("phone") var phone: String,
    @SerializedName("accepts_marketing_updated_at") var acceptsMarketingUpdatedAt: String,
    @SerializedName("marketing_opt_in_level") var marketingOptInLevel: String,
    @SerializedName("tax_exemptions") var taxExemptions: List<String>,
    @SerializedName("sms_marketing_consent") var smsMarketingConsent: String,
    @SerializedName("admin_graphql_api_id") var adminGraphqlApiId: String
)
