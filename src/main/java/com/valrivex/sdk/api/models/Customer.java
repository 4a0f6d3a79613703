// Customer of an order, with billing and shipping addresses.
package com.valrivex.sdk.api.models;

/**
 * Has setters but no getters, so its values are read only by reflection, such as when Gson
 * serializes the request body.
 */
public class Customer
{
    private String name;
    private String email;
    /**
     * The two addresses are independent references, and the same Address may be set for both.
     */
    private Address billingAddress;
    private Address shippingAddress;

    public void setName(String name)
    {
        this.name = name;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setBillingAddress(Address billingAddress)
    {
        this.billingAddress = billingAddress;
    }

    public void setShippingAddress(Address shippingAddress)
    {
        this.shippingAddress = shippingAddress;
    }
}
