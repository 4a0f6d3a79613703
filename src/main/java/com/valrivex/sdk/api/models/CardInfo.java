// Card fields sent (encrypted) in a checkout.
package com.valrivex.sdk.api.models;

/**
 * Plain mutable holder with no checks. All fields start null, and the setters accept any value,
 * including an empty or null card number.
 */
public class CardInfo
{
    private String cardHolder;
    /**
     * The expiry is a nested CardExpirationDate with int month and year, unlike the String fields
     * around it.
     */
    private CardExpirationDate cardExpirationDate;
    private String cardNumber;
    /**
     * cvc is kept as a String, so a leading zero, as in "012", survives.
     */
    private String cvc;
    private String nickname;

    public String getCardHolder()
    {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder)
    {
        this.cardHolder = cardHolder;
    }

    public CardExpirationDate getCardExpirationDate()
    {
        return cardExpirationDate;
    }

    public void setCardExpirationDate(CardExpirationDate cardExpirationDate)
    {
        this.cardExpirationDate = cardExpirationDate;
    }

    public String getCardNumber()
    {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber)
    {
        this.cardNumber = cardNumber;
    }

    public String getCvc()
    {
        return cvc;
    }

    public void setCvc(String cvc)
    {
        this.cvc = cvc;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }
}
