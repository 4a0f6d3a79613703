// The merchant's input for a card order: amount, currency, description, reference, customer and addresses.
package com.valrivex.sdk.models;

import com.valrivex.sdk.api.models.Address;

import java.io.Serializable;

/**
 * Extends ValriVexBaseOrderInfo with the fields of a card order. Being Serializable requires the
 * two Address fields to be Serializable too, which Address is.
 */
public class ValriVexOrderInfo extends ValriVexBaseOrderInfo implements Serializable {
    /**
     * amount is a double and defaults to 0.0. Nothing here checks that it is positive or rounds it
     * to the currency's decimals.
     */
    private double amount;
    /**
     * currency is free text, and no currency-code format is checked here.
     */
    private String currency;
    private String description;
    private String orderReference;
    /**
     * The customer is kept as separate name and email Strings, not as a Customer object.
     */
    private String customerName;
    private String customerEmail;
    /**
     * Billing and shipping addresses are independent references; both may be null, or both may
     * point to one Address.
     */
    private Address billingAddress;
    private Address shippingAddress;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrderReference() {
        return orderReference;
    }

    public void setOrderReference(String orderReference) {
        this.orderReference = orderReference;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(Address shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
}
