/*
 * Holds four string settings for the SDK: a secret, a merchant id, a terminal and a public key,
 * each read and written through its own getter and setter. Neither constructor checks its values.
 */
package com.valrivex.sdk.config;

public class ValriVexConfig {

    /**
     * These fields are package-private, so other classes in this package can change them without
     * going through the setters.
     */
    String valriVexSecret = null;
    String valriVexMerchandId = null;
    String valriVexTerminal = null;
    String valriVexPublicKey = null;

    /**
     * This sets all four settings to empty strings, so the getters return "" rather than null
     * until a setter replaces a value.
     */
    public ValriVexConfig() {
        valriVexSecret = "";
        valriVexMerchandId = "";
        valriVexTerminal = "";
        valriVexPublicKey = "";
    }

    /**
     * Values are stored as given. A null argument stays null, because the field defaults are
     * overwritten here.
     */
    public ValriVexConfig(String valriVexSecret, String valriVexMerchandId, String valriVexTerminal, String valriVexPublicKey) {
        this.valriVexSecret = valriVexSecret;
        this.valriVexMerchandId = valriVexMerchandId;
        this.valriVexTerminal = valriVexTerminal;
        this.valriVexPublicKey = valriVexPublicKey;
    }

    public String getValriVexSecret() {
        return valriVexSecret;
    }

    public void setValriVexSecret(String valriVexSecret) {
        this.valriVexSecret = valriVexSecret;
    }

    public String getValriVexMerchandId() {
        return valriVexMerchandId;
    }

    public void setValriVexMerchandId(String valriVexMerchandId) {
        this.valriVexMerchandId = valriVexMerchandId;
    }

    public String getValriVexTerminal() {
        return valriVexTerminal;
    }

    public void setValriVexTerminal(String valriVexTerminal) {
        this.valriVexTerminal = valriVexTerminal;
    }

    public String getValriVexPublicKey() {
        return valriVexPublicKey;
    }

    public void setValriVexPublicKey(String valriVexPublicKey) {
        this.valriVexPublicKey = valriVexPublicKey;
    }
}
