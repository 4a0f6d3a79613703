package com.valrivex.sdk.api.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils
{
    /**
     * Cipher with AES key and AES Counter using the CTR cipher spec/
     *
     * @param data       Data that need to be ciphered
     * @param cipherKey  `Random Generated AESKEY`
     * @param cipherSeed `Random Generated AESCounter`
     * @return Encryption of the plain data
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static byte[] cipherWithAESCTR(byte[] data, byte[] cipherKey, byte[] cipherSeed) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException
    {
        // NoPadding is valid because CTR works as a stream mode: output length equals input
        // length, e.g. 13 bytes in, 13 bytes out.
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        // The key length selects the AES variant: 16, 24 or 32 bytes. Any other length makes init
        // throw InvalidKeyException.
        SecretKeySpec keySpec = new SecretKeySpec(cipherKey, 0, cipherKey.length, "AES");
        // AES/CTR takes a 16-byte IV. Another length makes init throw
        // InvalidAlgorithmParameterException.
        IvParameterSpec iv = new IvParameterSpec(cipherSeed);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
        return cipher.doFinal(data);
    }
}
