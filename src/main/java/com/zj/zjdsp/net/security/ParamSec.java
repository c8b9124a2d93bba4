/*
 * Builds the string that request signatures hash and the hex digests used for hashing.
 * formatUrlMap sorts the keys, drops blank keys and null values, and joins the pairs with '&'.
 * getMD5 and getSHA256StrJava share hex, and both return "" on any failure.
 */
package com.zj.zjdsp.net.security;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The request signature: the parameters sorted by key as "k=v&k=v" (values URL-encoded, keys
 * lower-cased on request; null values left out), then hashed.
 */
public class ParamSec {
    public static String formatUrlMap(Map<String, String> params, boolean urlEncode, boolean keyToLower) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Sorting is case-sensitive and happens before lower-casing. For example, {b:"x y", A:"1"}
        // with both flags set gives "a=1&b=x+y": "A" sorts before "b", and URLEncoder turns the
        // space into '+'.
        Collections.sort(keys);
        StringBuilder out = new StringBuilder();
        try {
            for (String key : keys) {
                String value = params.get(key);
                if (key == null || key.isEmpty() || value == null) continue;
                if (urlEncode) value = URLEncoder.encode(value, "utf-8");
                // The separator is added only once something has been written, so skipped entries
                // leave no stray or doubled '&'.
                if (out.length() > 0) out.append('&');
                out.append(keyToLower ? key.toLowerCase(Locale.ROOT) : key).append('=').append(value);
            }
        } catch (Exception e) {
            // Any exception discards the whole partial result, not just the current pair.
            return "";
        }
        return out.toString();
    }

    public static String getMD5(String text) {
        return hex("MD5", text);
    }

    public static String getSHA256StrJava(String text) {
        return hex("SHA-256", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            StringBuilder out = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, and %x treats a negative byte as
            // unsigned, so -1 becomes "ff". MD5 gives 32 characters and SHA-256 gives 64. A null
            // text throws inside the try and yields "".
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes("utf-8"))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
