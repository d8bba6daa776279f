/*
 * Hashes text to a 32-character lower-case hex MD5 string. It uses the UTF-8 bytes, so the same
 * text gives the same hash whatever the platform charset.
 */
package com.lorrorex.base.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5Utils {

    /**
     * The lower-case hex MD5 of the text's UTF-8 bytes; "" for null.
     */
    public static String string2MD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0–255 before formatting, so -1
                // prints as ff. %02x keeps the leading zero, so 0x0a prints as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
