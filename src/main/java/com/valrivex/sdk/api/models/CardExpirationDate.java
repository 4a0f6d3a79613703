// Card expiry as month and year, as the ValriVexCreditCard holds them.
package com.valrivex.sdk.api.models;

public class CardExpirationDate
{
    /**
     * An unset month or year reads as 0, and no range check is made.
     */
    private int month;
    private int year;

    public int getMonth()
    {
        return month;
    }

    public void setMonth(int month)
    {
        this.month = month;
    }

    public int getYear()
    {
        return year;
    }

    public void setYear(int year)
    {
        this.year = year;
    }
}
