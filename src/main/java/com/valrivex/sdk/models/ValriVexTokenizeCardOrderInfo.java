/*
 * Order info for card tokenization, which carries only a request id. The id can be set directly or
 * filled with random bytes.
 */
package com.valrivex.sdk.models;

import java.nio.charset.Charset;
import java.security.SecureRandom;

public class ValriVexTokenizeCardOrderInfo extends ValriVexBaseOrderInfo {
    private String requestId;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * The default request id is the empty string, not null.
     */
    public ValriVexTokenizeCardOrderInfo() {
        this.requestId = "";
    }

    public ValriVexTokenizeCardOrderInfo(String requestId) {
        this.requestId = requestId;
    }

    /**
     * This replaces any earlier request id. It draws six bytes from SecureRandom and decodes them
     * as UTF-8 into the new id.
     */
    public void generateRandomRequestId() {
        byte array[] = new byte[6];
        SecureRandom rd = new SecureRandom();
        rd.nextBytes(array);
        this.requestId = new String(array, Charset.forName("UTF-8"));
    }
}
