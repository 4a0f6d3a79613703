// Builds the encrypted checkout payload (AES-CTR card, RSA-wrapped AES key) and verifies the server's signed answers.
package com.valrivex.sdk.process;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrivex.sdk.api.models.AESCounter;
import com.valrivex.sdk.api.models.AESKey;
import com.valrivex.sdk.api.models.BaseOrderResponseData;
import com.valrivex.sdk.api.models.CheckoutRequestData;
import com.valrivex.sdk.api.models.CheckoutResponseData;
import com.valrivex.sdk.api.models.CreditCard;
import com.valrivex.sdk.api.models.TokenizeCardCheckoutResponseData;
import com.valrivex.sdk.api.utils.AESUtils;
import com.valrivex.sdk.api.utils.CipherUtils;
import com.valrivex.sdk.exceptions.ConfigurationException;
import com.valrivex.sdk.exceptions.ValriVexException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

public class ValriVexProcess {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Lowercase hex digits, indexed by a 4-bit value in toHex.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * ld = hex of AES/CTR(card as JSON) under a fresh random key and counter;
     * lk = base 64 of RSA/ECB/PKCS1({"k": [16 key bytes], "s": counter}) under the merchant's public key.
     */
    public static CheckoutRequestData createCheckoutRequestData(CreditCard creditCard, BaseOrderResponseData orderResponseData,
                                                                String publicKey) throws ValriVexException, ConfigurationException {
        // Checked before any key is generated, so bad input costs no crypto work.
        if (creditCard == null || orderResponseData == null) {
            throw new ValriVexException("Faltan los datos de la tarjeta o de la orden");
        }
        // The key and counter from one call feed both ld and lk, so ld can be decrypted only with
        // the lk built in the same call.
        AESKey aesKey = CipherUtils.generateAESKey();
        AESCounter aesCounter = CipherUtils.generateAESCounter();

        String ld;
        try {
            byte[] cardJson = GSON.toJson(creditCard).getBytes(StandardCharsets.UTF_8);
            // CTR mode adds no padding, so the ciphertext is as long as the JSON. For example, a
            // 60-byte JSON gives a 120-character ld.
            ld = toHex(AESUtils.cipherWithAESCTR(cardJson, aesKey.toByteArray(), aesCounter.toIV()));
        } catch (GeneralSecurityException e) {
            throw new ValriVexException("No se pudo cifrar la tarjeta", e);
        }

        // Each element of getKey() is written as a JSON number, so "k" is a numeric array rather
        // than base 64.
        JsonArray keyBytes = new JsonArray();
        for (int b : aesKey.getKey()) {
            keyBytes.add(b);
        }
        JsonObject keyJson = new JsonObject();
        keyJson.add("k", keyBytes);
        keyJson.addProperty("s", aesCounter.getCounter());
        String lk;
        try {
            // With PKCS1 padding the plaintext must fit the key. A 2048-bit key, for example,
            // takes at most 256 − 11 = 245 bytes of key JSON.
            lk = CipherUtils.cipherWithPublickKey(GSON.toJson(keyJson), publicKey);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new ConfigurationException("La llave pública de ValriVex no es válida");
        }
        return new CheckoutRequestData(orderResponseData.getSession(), ld, lk);
    }

    /** Checks the hex SHA256withRSA signature over {"status","orderId","authorization","last4","brand"}. */
    public static boolean verifyCheckoutResponse(CheckoutResponseData response, String publicKey) {
        if (response == null) {
            return false;
        }
        // JsonObject keeps insertion order, so the signed text lists fields in this order. Moving
        // a line changes the string and fails verification. A null getter adds JsonNull, which
        // this Gson leaves out because serializeNulls is off.
        JsonObject signed = new JsonObject();
        signed.addProperty("status", response.getStatus());
        signed.addProperty("orderId", response.getOrderId());
        signed.addProperty("authorization", response.getAuthorization());
        signed.addProperty("last4", response.getLast4());
        signed.addProperty("brand", response.getBrand());
        return CipherUtils.verifySignature(GSON.toJson(signed), response.getSignature(), publicKey);
    }

    /** Checks the hex SHA256withRSA signature over {"status","requestId","bin","lastDigits","token","brand","expirationDate"}. */
    public static boolean verifyTokenizeCardCheckoutResponse(TokenizeCardCheckoutResponseData response, String requestId,
                                                             String publicKey) {
        // bin, lastDigits and token come from the result, so a missing result returns false before
        // any getter could throw.
        if (response == null || response.getResult() == null) {
            return false;
        }
        JsonObject signed = new JsonObject();
        signed.addProperty("status", response.getStatus());
        // requestId is the caller's value, not one taken from the response, so a response signed
        // for another request does not verify.
        signed.addProperty("requestId", requestId);
        signed.addProperty("bin", response.getResult().getBin());
        signed.addProperty("lastDigits", response.getResult().getLastDigits());
        signed.addProperty("token", response.getResult().getToken());
        signed.addProperty("brand", response.getBrand());
        signed.addProperty("expirationDate", response.getExpirationDate());
        return CipherUtils.verifySignature(GSON.toJson(signed), response.getSignature(), publicKey);
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Java bytes are signed and >> extends the sign, so the mask keeps only the high
            // nibble. Example: 0xA3 (−93) >> 4 is −6, and −6 & 0xf is 10, giving 'a'. The low
            // nibble, −93 & 0xf, is 3, giving "a3". An empty array gives "".
            chars[2 * i] = HEX[(bytes[i] >> 4) & 0xf];
            chars[2 * i + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(chars);
    }
}
