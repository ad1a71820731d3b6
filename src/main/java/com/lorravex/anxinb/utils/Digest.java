/*
 * Hashes a string to 32 lower-case hex characters of MD5. hash does the work, and the other two
 * names only delegate to it.
 */
package com.lorravex.anxinb.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One digest for passwords and request signatures: MD5 of the UTF-8 bytes as lower-case hex.
 * digest and encode are the same function under the names their callers use.
 */
public class Digest {

    public static String hash(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // text must not be null, since getBytes on null throws NullPointerException.
            byte[] bytes = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // The high nibble comes first, then the low one; masking with 0xF drops the sign
                // extension, so a byte of -1 gives "ff".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String digest(String text) {
        return hash(text);
    }

    public static String encode(String text) {
        return hash(text);
    }
}
