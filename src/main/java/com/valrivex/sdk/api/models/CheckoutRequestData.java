// Checkout body: the order session, the AES-CTR encrypted card (ld, hex) and the RSA encrypted AES key and counter (lk, base 64).
package com.valrivex.sdk.api.models;

/**
 * Immutable. GsonRequest's Gson writes these field names as the JSON keys.
 */
public class CheckoutRequestData
{
    private final String session;
    private final String ld;
    private final String lk;

    public CheckoutRequestData(String session, String ld, String lk)
    {
        this.session = session;
        this.ld = ld;
        this.lk = lk;
    }

    public String getSession()
    {
        return session;
    }

    public String getLd()
    {
        return ld;
    }

    public String getLk()
    {
        return lk;
    }
}
