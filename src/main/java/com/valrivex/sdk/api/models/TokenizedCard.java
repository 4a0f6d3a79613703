// A card known to the server by its token, the tokenized form of CreditCard.
package com.valrivex.sdk.api.models;

public class TokenizedCard extends CreditCard
{
    /**
     * The only field added to CreditCard, null until set.
     */
    private String token;

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }
}
