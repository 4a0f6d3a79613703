// Session and token of a created order, needed by its checkout.
package com.valrivex.sdk.models;

import java.io.Serializable;

public class ValriVexOrderSecurityInfo implements Serializable {
    private String session;
    private String token;

    /**
     * The no-argument constructor leaves session and token null until their setters are called.
     */
    public ValriVexOrderSecurityInfo() { }

    /**
     * Sets both values in one step; neither is checked for null or empty.
     */
    public ValriVexOrderSecurityInfo(String session, String token) {
        this.session = session;
        this.token = token;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
