package com.valrivex.sdk.utils;

import java.util.UUID;

public class KountUtils {

    /**
     * Generate session id as an uuid
     * @return uuid without dash (-)
     */
    public static String generateSessionID() {
        // A random UUID string is 36 characters with four dashes, so the result is 32 hex
        // characters.
        String uuid = UUID.randomUUID().toString();
        return formatSessionID(uuid);

    }

    /**
     * Removes the dashes (-) from a session id
     * @param session to be formatted
     * @return Formatted session id without dashes
     */
    public static String formatSessionID(String session) {
        // Removes every dash, not just the first; null input throws.
        return session.replace("-", "");
    }
}
