// Result of a tokenize-card checkout: the card's token with its bin, last digits, brand and expiry.
package com.valrivex.sdk.models;

import java.io.Serializable;

/**
 * Serializable flat record of the tokenize-card result. It has nine String fields, each with a
 * getter and a setter and no checks.
 */
public class ValriVexTokenizeCardCheckoutOrderResult implements Serializable {
    /**
     * bin and lastDigits hold the card's leading and trailing digits as Strings, so leading zeros
     * survive.
     */
    private String bin;
    private String brand;
    private String callback;
    /**
     * expirationDate is one String, not the separate int month and year of ValriVexCreditCard.
     */
    private String expirationDate;
    private String lastDigits;
    private String nickname;
    /**
     * The signature is stored as given; this class does not check it.
     */
    private String signature;
    private String status;
    /**
     * token stays null until it is set, and nothing here requires it to be set.
     */
    private String token;

    public String getBin() {
        return bin;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public void setLastDigits(String lastDigits) {
        this.lastDigits = lastDigits;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
