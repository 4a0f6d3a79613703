/*
 * Models a fulfillment record that Gson deserializes by each field's serialized name. The origin
 * address and receipt are kept as org.json JSONObject values. Those two fields go through the
 * private adapter, which converts between Gson's element tree and JSONObject by way of JSON text.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.json.JSONObject

data class Fulfillments(
    @SerializedName("admin_graphql_api_id")
    var adminGraphqlApiId: String,
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("location_id")
    var locationId: Long,
    @SerializedName("name")
    var name: String,
    @SerializedName("order_id")
    var orderId: Long,
    @SerializedName("origin_address")
    @JsonAdapter(JSONObjectAdapter::class)
    var originAddress: JSONObject,
    @SerializedName("receipt")
    @JsonAdapter(JSONObjectAdapter::class)
    var receipt: JSONObject,
    @SerializedName("service")
    var service: String,
    @SerializedName("shipment_status")
    var shipmentStatus: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("tracking_company")
    var trackingCompany: String,
    @SerializedName("tracking_number")
    var trackingNumber: String,
    @SerializedName("tracking_numbers")
    var trackingNumbers: List<String>,
    @SerializedName("tracking_url")
    var trackingUrl: String,
    @SerializedName("tracking_urls")
    var trackingUrls: List<String>,
    @SerializedName("updatedAt")
    var updatedAt: String,
    @SerializedName("lineItems")
    var lineItems: LineItems,
    @SerializedName("trackingInfo")
    var trackingInfo: List<TrackingInfo>
)

/**
 * Bridges Gson and org.json through JSON text: write emits the object's string form as raw JSON,
 * and read parses one Gson element and rebuilds it as a JSONObject.
 */
private class JSONObjectAdapter : TypeAdapter<JSONObject>() {
    override fun write(out: JsonWriter, value: JSONObject?) {
        if (value == null) out.nullValue() else out.jsonValue(value.toString())
    }

    override fun read(reader: JsonReader): JSONObject? {
        val element = JsonParser().parse(reader)
        // A JSON null becomes a Kotlin null; an array or primitive element makes the JSONObject
        // constructor throw.
        return if (element.isJsonNull) null else JSONObject(element.toString())
    }
}
