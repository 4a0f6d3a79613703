// A 16-byte AES key held as ints 0..255 (see CipherUtils.generateAESKey).
package com.valrivex.sdk.api.models;

public class AESKey
{
    /**
     * The constructor and getKey share this array with the caller, without copying it.
     */
    private final int[] key;

    public AESKey(int[] key)
    {
        this.key = key;
    }

    public int[] getKey()
    {
        return key;
    }

    public byte[] toByteArray()
    {
        byte[] bytes = new byte[key.length];
        for (int i = 0; i < key.length; i++)
        {
            // The cast keeps the low 8 bits, so 200 becomes the byte -56 with the same bit
            // pattern.
            bytes[i] = (byte) key[i];
        }
        return bytes;
    }
}
