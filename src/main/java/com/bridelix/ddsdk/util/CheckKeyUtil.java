/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns the 16-byte digest as 32 lowercase hex
 * characters, two for each byte.
 */
package com.bridelix.ddsdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 功能: 请求签名 (MD5 of the joined fields, lower-case hex)
 */
public class CheckKeyUtil {

    public static String getCheckKey(String src) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(src.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x zero-pads and treats a negative byte as unsigned, so 0x0a gives "0a" and -1
                // gives "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this path is reached only on an
            // unusual runtime.
            throw new IllegalStateException(e);
        }
    }
}
