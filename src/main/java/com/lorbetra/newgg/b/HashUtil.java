/*
 * Hashes text with MD5 and formats the digest as hex, giving "" instead of throwing.
 */
package com.lorbetra.newgg.b;

import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {
    /**
     * MD5 as lower-case hex; "" for null or empty text.
     */
    public static String hash(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the BigInteger positive, and %032x zero-pads the result, so a digest
            // with leading zero bytes still gives 32 characters. For example, "abc" gives
            // 900150983cd24fb0d6963f7d28e17f72.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
