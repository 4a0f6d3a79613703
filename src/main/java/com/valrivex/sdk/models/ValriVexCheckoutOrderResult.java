// Verified result of a card checkout (also returned by the NFC reader as an Intent extra).
package com.valrivex.sdk.models;

import java.io.Serializable;

/**
 * Serializable, so the result can be put whole into an Intent extra or a Bundle. Each field has a
 * getter and a setter, with no checks.
 */
public class ValriVexCheckoutOrderResult implements Serializable {
    private String authorization;
    private String brand;
    /**
     * last4 is a String, which keeps leading zeros, as in "0042".
     */
    private String last4;
    private String orderId;
    /**
     * The signature is stored as given; nothing here checks it against the other fields.
     */
    private String signature;
    /**
     * status is free text, and no set of allowed values is enforced.
     */
    private String status;

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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
}
