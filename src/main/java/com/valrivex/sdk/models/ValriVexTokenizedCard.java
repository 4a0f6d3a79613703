// A saved card known by its ValriVex token.
package com.valrivex.sdk.models;

import java.io.Serializable;

/**
 * Serializable, so it can travel in an Intent extra or a Bundle.
 */
public class ValriVexTokenizedCard implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
