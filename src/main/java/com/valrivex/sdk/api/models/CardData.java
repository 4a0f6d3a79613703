// A card entered in full (holder, number, cvc, expiry), the plain form of CreditCard.
package com.valrivex.sdk.api.models;

public class CardData extends CreditCard
{
    /**
     * Null until set.
     */
    private CardInfo cardInfo;

    public CardInfo getCardInfo()
    {
        return cardInfo;
    }

    public void setCardInfo(CardInfo cardInfo)
    {
        this.cardInfo = cardInfo;
    }
}
