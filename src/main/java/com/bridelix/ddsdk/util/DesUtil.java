/*
 * Encrypts and decrypts strings with DES in ECB mode and PKCS5 padding, passing ciphertext as
 * Base64. It also offers Base64 and hex conversions for byte arrays.
 */
package com.bridelix.ddsdk.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtil {

    /**
     * 加密
     *
     * @param data 数据
     * @param key    秘钥
     * @return 加密后的数据
     */
    public static String encrypt(String data, String key) {

        try {
            // 从原始密匙数据创建DESKeySpec对象
            DESKeySpec dks = new DESKeySpec(key.getBytes());

            // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(dks);

            // Cipher对象实际完成加密操作
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");

            // 用密匙初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            // 正式执行加密操作
            byte[] encryptedData = cipher.doFinal(data.getBytes());
            // Base64.DEFAULT inserts line breaks in longer output, so the decoder must accept
            // them.
            return Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (Exception e) {
            // Any failure, including a bad key or algorithm lookup, yields null rather than an
            // exception.
            return null;
        }
    }

    /**
     * 解密
     *
     * @param encryptedData 加密后的数据
     * @param strKey    秘钥
     * @return 解密后的数据
     */
    public static String decrypt(String encryptedData, String strKey) {
        // Decoding happens outside the try, so malformed Base64 throws IllegalArgumentException
        // instead of returning null.
        byte[] rawKeyData = decodeBase64(encryptedData);
        try {
            Cipher deCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // The key bytes are taken as UTF-8 here but with the platform default charset in
            // encrypt, so a non-ASCII key may not round-trip.
            DESKeySpec deSKeySpec = new DESKeySpec(strKey.getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey sKey = keyFactory.generateSecret(deSKeySpec);
            deCipher.init(Cipher.DECRYPT_MODE, sKey);
            byte[] decryptedData = deCipher.doFinal(rawKeyData);
            return new String(decryptedData);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] decodeBase64(String cipherText) {
        return Base64.decode(cipherText, Base64.DEFAULT);
    }

    public static String encodeBase64(byte[] cipherText) {
        return Base64.encodeToString(cipherText, Base64.DEFAULT);
    }

    public static byte[] convertHexString(String ss) {
        // Each pair of hex digits becomes one byte, so an odd final character is ignored; "0aff"
        // gives {10, -1}. Non-hex input throws NumberFormatException.
        byte digest[] = new byte[ss.length() / 2];
        for (int i = 0; i < digest.length; i++) {
            String byteString = ss.substring(2 * i, 2 * i + 2);
            int byteValue = Integer.parseInt(byteString, 16);
            digest[i] = (byte) byteValue;
        }

        return digest;
    }

    public static String toHexString(byte b[]) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF turns negative bytes into 0 to 255, and single digits are
            // zero-padded; -1 gives "ff" and 10 gives "0a".
            String plainText = Integer.toHexString(0xFF & b[i]);
            if (plainText.length() < 2) {
                plainText = "0" + plainText;
            }
            hexString.append(plainText);
        }

        return hexString.toString();
    }

}
