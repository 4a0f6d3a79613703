// String helpers of the API layer: hex text to bytes (server signatures).
package com.valrivex.sdk.api.utils;

public class StringUtils
{
    /**
     * @param hex an even-length hexadecimal string (upper or lower case)
     * @return its bytes
     * @throws IllegalArgumentException if the text is not hexadecimal
     */
    public static byte[] convertHexStringToByteArray(String hex)
    {
        // An empty string yields an empty array.
        int length = hex.length();
        // Each byte takes two characters, so an odd length cannot be converted.
        if (length % 2 != 0)
        {
            throw new IllegalArgumentException("Hex string of odd length");
        }
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2)
        {
            // Character.digit gives -1 for a non-hex character, which the check below rejects.
            int high = Character.digit(hex.charAt(i), 16);
            int low = Character.digit(hex.charAt(i + 1), 16);
            if (high < 0 || low < 0)
            {
                throw new IllegalArgumentException("Not a hex string");
            }
            // For example, "a7" gives 0xA7, stored as -89.
            bytes[i / 2] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
