// Signed answer of a card checkout.
package com.valrivex.sdk.api.models;

/**
 * There are no setters, so the fields can only be filled by reflection, such as Gson
 * deserialization, and otherwise stay null.
 */
public class CheckoutResponseData
{
    private String status;
    private String orderId;
    private String authorization;
    private String last4;
    private String brand;
    /**
     * The signature is returned as received; this class does not check it against the other
     * fields.
     */
    private String signature;

    public String getStatus()
    {
        return status;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public String getAuthorization()
    {
        return authorization;
    }

    public String getLast4()
    {
        return last4;
    }

    public String getBrand()
    {
        return brand;
    }

    public String getSignature()
    {
        return signature;
    }
}
