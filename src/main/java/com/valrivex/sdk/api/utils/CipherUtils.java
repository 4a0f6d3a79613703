package com.valrivex.sdk.api.utils;

import android.util.Base64;

import com.valrivex.sdk.api.models.AESCounter;
import com.valrivex.sdk.api.models.AESKey;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * <h1>Cipher Utils</h1>
 * <p>
 * a utility functions that are needed for creating the AES Key, Counter and the cipher functions for public keys
 * </p>
 */
public class CipherUtils
{
    /**
     * Generate a random 16-byte AES Key
     *
     * @return plain key
     */
    public static AESKey generateAESKey()
    {
        // Each entry holds a value in 0..255 (nextInt's bound is exclusive), stored as an int
        // rather than a signed byte. Sixteen entries give 128 bits.
        int[] key = new int[16];
        // SecureRandom is used rather than Random because these values become key material.
        SecureRandom r = new SecureRandom();
        for (int i = 0; i < 16; i++)
        {
            key[i] = r.nextInt(256);
        }

        return new AESKey(key);
    }

    /**
     * Generate a random AES Counter
     *
     * @return plain counter
     */
    public static AESCounter generateAESCounter()
    {
        // This returns a single value in 0..255.
        return new AESCounter(new SecureRandom().nextInt(256));
    }

    /**
     * @param plainMessage just a plain message
     * @param strPublicKey the public key string
     * @return an encrypted message using RSA, it's a base 64 string, which is automatically encoded and ready to send to the server
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws InvalidKeySpecException
     */
    public static String cipherWithPublickKey(String plainMessage, String strPublicKey) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidKeySpecException
    {
        // A key that cannot be parsed comes back as null rather than an exception.
        PublicKey publicKey = stringToPublicKey(strPublicKey);
        // PKCS#1 v1.5 padding caps the plaintext at the key size in bytes minus 11, e.g. 245 bytes
        // for a 2048-bit key. Longer messages make doFinal fail.
        Cipher encryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        encryptCipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        byte[] cipherText = encryptCipher.doFinal(plainMessage.getBytes());

        // NO_WRAP yields one line with no newlines, so the result can go straight into JSON or a
        // header.
        return Base64.encodeToString(cipherText, Base64.NO_WRAP);
    }

    /**
     * Convert the String to a public Key
     *
     * @param stringPubKey the public key string
     * @return the public Key itself, or null if it can't be parsed
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws InvalidKeySpecException
     */
    public static PublicKey stringToPublicKey(String stringPubKey) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException, InvalidKeySpecException
    {
        try
        {
            // Only the PEM markers are stripped. Base64.decode skips the line breaks left behind,
            // since they are not in the Base64 alphabet.
            if (stringPubKey.contains("-----BEGIN PUBLIC KEY-----") || stringPubKey.contains("-----END PUBLIC KEY-----"))
            {
                stringPubKey = stringPubKey.replace("-----BEGIN PUBLIC KEY-----", "");
                stringPubKey = stringPubKey.replace("-----END PUBLIC KEY-----", "");
            }
            byte[] encodedPublicKey = Base64.decode(stringPubKey, Base64.DEFAULT);
            // The decoded bytes must be an X.509 SubjectPublicKeyInfo, the body of "BEGIN PUBLIC
            // KEY". A PKCS#1 "BEGIN RSA PUBLIC KEY" body fails with InvalidKeySpecException and
            // returns null here.
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(encodedPublicKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(x509KeySpec);
        }
        catch (NoSuchAlgorithmException | InvalidKeySpecException e)
        {
            // For these two exceptions the caller gets null, not a thrown exception.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Verifies a SHA256withRSA signature of the given JSON
     *
     * @param plainJSON, the signed data
     * @param strServerSignature,    the hex signature from the server
     * @param strPublicKey,    a public key for verifying
     * @return true is verified.
     */
    public static boolean verifySignature(String plainJSON, String strServerSignature, String strPublicKey)
    {

        byte[] data;
        byte[] signature;
        try
        {

            // The bytes must match what the server signed byte for byte. Reformatting the JSON,
            // such as whitespace or key order, makes verification fail.
            data = plainJSON.getBytes();
            // The signature arrives as hex, two characters per byte, e.g. 512 characters for a
            // 2048-bit RSA signature.
            signature = StringUtils.convertHexStringToByteArray(strServerSignature);
            // A null key from stringToPublicKey makes initVerify throw. That exception, like every
            // other here, lands in a catch below and the method returns false.
            PublicKey sigKey = stringToPublicKey(strPublicKey);
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(sigKey);
            sig.update(data);
            return sig.verify(signature);
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e)
        {
            e.printStackTrace();
        }
        catch (InvalidKeyException e)
        {
            e.printStackTrace();
        }
        catch (IllegalBlockSizeException e)
        {
            e.printStackTrace();
        }
        catch (BadPaddingException e)
        {
            e.printStackTrace();
        }
        catch (InvalidKeySpecException e)
        {
            e.printStackTrace();
        }
        catch (SignatureException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Any failure, whether bad hex, an unparsable key or a thrown error, returns false.
        // Callers therefore cannot tell malformed input from a signature that does not match.
        return false;
    }
}
