// Create-tokenize-card-order body sent to the merchant server.
package com.valrivex.sdk.api.models;

/**
 * Has setters only. When it is sent through GsonRequest, whose Gson does not serialize nulls, any
 * field left unset is omitted from the JSON.
 */
public class TokenizeCardOrderRequestData
{
    private String requestId;
    private String merchantId;
    private String secret;

    public void setRequestId(String requestId)
    {
        this.requestId = requestId;
    }

    public void setMerchantId(String merchantId)
    {
        this.merchantId = merchantId;
    }

    public void setSecret(String secret)
    {
        this.secret = secret;
    }
}
