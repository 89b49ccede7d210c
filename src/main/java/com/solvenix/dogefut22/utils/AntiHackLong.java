/*
 * Keeps a long only in AES-encrypted form inside the instance, so every read decrypts it and every
 * write encrypts it again. The key is derived once in the constructor from the given string, so
 * two instances built from the same string can read each other's encrypted strings. addValue
 * decrypts, adds and re-encrypts in one call. A setter must run before any reader, since until
 * then no encrypted bytes exist.
 */
package com.solvenix.dogefut22.utils;

import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AntiHackLong {

    private final String CIPHER_NAME = "AES/ECB/PKCS5Padding";

    private final String ALGORITHM_NAME = "AES";
    /**
     * Derived only from uniqueSeq, so the same sequence always yields the same key.
     */
    private final SecretKey secretKey;

    /**
     * The only copy of the value; replaced on each set, never stored in plain form.
     */
    private byte[] encryptedValue;

    public AntiHackLong(String uniqueSeq) {
        secretKey = generateKey(uniqueSeq);
    }

    /**
     * The long is turned into its minimal two's-complement bytes, so 5 becomes one byte and -1
     * becomes a single 0xFF, and the padding fills the block before encryption.
     */
    private byte[] encrypt(SecretKey key, long longVal) throws Exception {
        try {
            BigInteger bigInt = BigInteger.valueOf(longVal);
            Cipher cipher = Cipher.getInstance(CIPHER_NAME);
            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte[] encryptedBytes = cipher.doFinal(bigInt.toByteArray());
            return encryptedBytes;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reverses encrypt; the signed BigInteger constructor restores negative values, and any cipher
     * or padding failure is rethrown as a RuntimeException.
     */
    public long decrypt(SecretKey key, byte[] encryptedByteArr) throws Exception {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_NAME);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decryptedBytes = cipher.doFinal(encryptedByteArr);
            BigInteger bigInt = new BigInteger(decryptedBytes);
            return bigInt.longValue();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getEncryptedValue() {
        return Base64.encodeToString(this.encryptedValue, Base64.NO_WRAP);
    }

    /**
     * Plain long addition, so a result past Long.MAX_VALUE wraps to a negative value before it is
     * encrypted.
     */
    public void addValue(long offset) {
        setValue(getTrueValue() + offset);
    }

    @Deprecated
    public void setValue(String encryptedValue) {
        try {
            byte[] decryptedBytes = Base64.decode(encryptedValue, Base64.NO_WRAP);
            setValue(decrypt(secretKey, decryptedBytes));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Expects a NO_WRAP Base64 string made with the same key; it is decrypted and then encrypted
     * again into this instance.
     */
    public void setEncryptedValue(String encryptedValue) {
        try {
            byte[] decryptedBytes = Base64.decode(encryptedValue, Base64.NO_WRAP);
            setValue(decrypt(secretKey, decryptedBytes));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public long getTrueValue() {
        try {
            return decrypt(secretKey, this.encryptedValue);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setValue(int longVal) {
        this.setValue(Long.valueOf(longVal));
    }

    public void setValue(Long longVal) {
        try {
            this.encryptedValue = encrypt(secretKey, longVal);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * SHA-1 gives 20 bytes; truncating to the first 16 yields a 128-bit AES key.
     */
    private SecretKey generateKey(String uniqueSeq) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            byte[] key = sha.digest(uniqueSeq.getBytes("UTF-8"));
            key = Arrays.copyOf(key, 16);
            return new SecretKeySpec(key, ALGORITHM_NAME);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
