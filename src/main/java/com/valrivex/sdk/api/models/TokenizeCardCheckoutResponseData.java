// Signed answer of a tokenize-card checkout; the card's token, bin and last digits are under "result".
package com.valrivex.sdk.api.models;

/**
 * Has only getters and is filled by deserialization. The nested result object maps to the Result
 * class, while brand, expiry, nickname and callback sit at the top level.
 */
public class TokenizeCardCheckoutResponseData
{
    private String status;
    private Result result;
    private String brand;
    /**
     * expirationDate is a single String here, unlike the int month and year of CardExpirationDate.
     */
    private String expirationDate;
    private String nickname;
    private String callback;
    private String signature;

    public String getStatus()
    {
        return status;
    }

    public Result getResult()
    {
        return result;
    }

    public String getBrand()
    {
        return brand;
    }

    public String getExpirationDate()
    {
        return expirationDate;
    }

    public String getNickname()
    {
        return nickname;
    }

    public String getCallback()
    {
        return callback;
    }

    public String getSignature()
    {
        return signature;
    }

    /**
     * Static nested class, so it needs no instance of the outer class and can be created on its
     * own.
     */
    public static class Result
    {
        private String bin;
        private String lastDigits;
        private String token;

        public String getBin()
        {
            return bin;
        }

        public String getLastDigits()
        {
            return lastDigits;
        }

        public String getToken()
        {
            return token;
        }
    }
}
