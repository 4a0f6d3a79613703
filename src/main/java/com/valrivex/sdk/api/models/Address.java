// Postal address, used in ValriVexOrderInfo and in the create-order body.
package com.valrivex.sdk.api.models;

import java.io.Serializable;

/**
 * Serializable, so it can travel inside ValriVexOrderInfo, which is Serializable too. Every field
 * is a String that stays null until its setter is called.
 */
public class Address implements Serializable
{
    private String country;
    private String province;
    private String city;
    /**
     * The street is split over street1 and street2, which are stored and returned separately.
     */
    private String street1;
    private String street2;
    /**
     * zip is a String, so leading zeros and letters are kept as given.
     */
    private String zip;

    public String getCountry()
    {
        return country;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public String getProvince()
    {
        return province;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getStreet1()
    {
        return street1;
    }

    public void setStreet1(String street1)
    {
        this.street1 = street1;
    }

    public String getStreet2()
    {
        return street2;
    }

    public void setStreet2(String street2)
    {
        this.street2 = street2;
    }

    public String getZip()
    {
        return zip;
    }

    public void setZip(String zip)
    {
        this.zip = zip;
    }
}
