// Session and token returned by the merchant server for a created order (plain or tokenize-card).
package com.valrivex.sdk.api.models;

/**
 * Fields missing from the answer stay null.
 */
public class BaseOrderResponseData
{
    private String session;
    private String token;

    public String getSession()
    {
        return session;
    }

    public void setSession(String session)
    {
        this.session = session;
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }
}
