// Create-order body sent to the merchant server.
package com.valrivex.sdk.api.models;

/**
 * Has setters but no getters, so its fields reach the server only through reflection-based
 * serialization such as Gson's, under the field names shown here.
 */
public class OrderRequestData
{
    /**
     * amount is a double, so a value like 0.1 is held in binary floating point, not as exact
     * decimal cents.
     */
    private double amount;
    private String currency;
    private String description;
    private String orderReference;
    private OrderRequestAdditionalData additionalData;
    private String merchantId;
    /**
     * secret and terminal are set like any other field and go into the same JSON body.
     */
    private String secret;
    private String terminal;

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setOrderReference(String orderReference)
    {
        this.orderReference = orderReference;
    }

    public void setAdditionalData(OrderRequestAdditionalData additionalData)
    {
        this.additionalData = additionalData;
    }

    public void setMerchantId(String merchantId)
    {
        this.merchantId = merchantId;
    }

    public void setSecret(String secret)
    {
        this.secret = secret;
    }

    public void setTerminal(String terminal)
    {
        this.terminal = terminal;
    }
}
