/*
 * Pairs an order's base info with its security info in one Serializable result. The setters and
 * constructor store the references they are given, without copies.
 */
package com.valrivex.sdk.models;

import java.io.Serializable;

public class ValriVexOrderResult implements Serializable {
    /**
     * This may hold any subclass of ValriVexBaseOrderInfo, such as ValriVexTokenizeCardOrderInfo.
     */
    private ValriVexBaseOrderInfo orderInfo;
    private ValriVexOrderSecurityInfo securityInfo;

    public ValriVexOrderResult(ValriVexBaseOrderInfo orderInfo, ValriVexOrderSecurityInfo securityInfo) {
        this.orderInfo = orderInfo;
        this.securityInfo = securityInfo;
    }

    /**
     * Both fields stay null until the setters are called.
     */
    public ValriVexOrderResult() { }

    public ValriVexBaseOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(ValriVexBaseOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public ValriVexOrderSecurityInfo getSecurityInfo() {
        return securityInfo;
    }

    public void setSecurityInfo(ValriVexOrderSecurityInfo securityInfo) {
        this.securityInfo = securityInfo;
    }
}
