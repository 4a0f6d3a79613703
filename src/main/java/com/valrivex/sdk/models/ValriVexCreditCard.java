// A card as typed by the user or read over NFC; month and year are kept as given.
package com.valrivex.sdk.models;

import java.io.Serializable;

/**
 * Serializable holder with no validation. Every setter stores its value as passed, so a blank
 * number or a month of 13 is accepted here.
 */
public class ValriVexCreditCard implements Serializable {
    private String cardHolder;
    private String cardNumber;
    /**
     * cvc is a String, so a code like "012" keeps its leading zero.
     */
    private String cvc;
    private String nickname;
    /**
     * Month and year are ints that stay 0 until set, and nothing here converts between two-digit
     * and four-digit years.
     */
    private int expirationMonth;
    private int expirationYear;

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCvc() {
        return cvc;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(int expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(int expirationYear) {
        this.expirationYear = expirationYear;
    }
}
