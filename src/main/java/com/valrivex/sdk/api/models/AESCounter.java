// Initial value of the AES-CTR counter (see CipherUtils.generateAESCounter).
package com.valrivex.sdk.api.models;

public class AESCounter
{
    private final int counter;

    public AESCounter(int counter)
    {
        this.counter = counter;
    }

    public int getCounter()
    {
        return counter;
    }

    /** The 16-byte initial counter block: the counter as a big-endian number. */
    public byte[] toIV()
    {
        byte[] iv = new byte[16];
        // Bytes 0..11 stay zero. For example, counter 258 ends the block with 01 02.
        iv[12] = (byte) (counter >>> 24);
        iv[13] = (byte) (counter >>> 16);
        iv[14] = (byte) (counter >>> 8);
        iv[15] = (byte) counter;
        return iv;
    }
}
