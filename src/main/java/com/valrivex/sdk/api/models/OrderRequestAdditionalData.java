// Additional data of a create-order body: the customer.
package com.valrivex.sdk.api.models;

public class OrderRequestAdditionalData
{
    /**
     * Left null unless set, and GsonRequest's Gson then omits the key.
     */
    private Customer customer;

    public void setCustomer(Customer customer)
    {
        this.customer = customer;
    }
}
