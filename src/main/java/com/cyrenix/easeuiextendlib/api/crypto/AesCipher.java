/*
 * Holds one process-wide AES-256 key and IV in static fields and uses them for
 * AES/CBC/PKCS5Padding encryption of UTF-8 text, exchanged as uppercase hex. setKey must run
 * before any encrypt or decrypt call, because key is null until then and Cipher.init throws on it.
 * Each later setKey replaces the state for every caller.
 */
package com.cyrenix.easeuiextendlib.api.crypto;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipher {

    private static IvParameterSpec iv;
    private static Key key;

    public static void setKey(String key1, int iterations, String salt){
        try {
            byte[] saltbyte = salt.getBytes();
            iv= new IvParameterSpec(saltbyte);
            // Asks for 128 derived bytes, which is seven 20-byte HMAC-SHA1 blocks trimmed from
            // 140, and keeps only the first 32 as the key.
            byte[] r =KeyDerivation.deriveKey(key1, salt, iterations, 128);
            key = new SecretKeySpec(r,0,32, "AES");
        } catch (Exception e) {
            throw new RuntimeException("Error initializing setKey class. Cause: " + e);
        }
    }

    public static String encrypt(String cleartext) throws Exception
    {
        byte[] rawKey  = encryptBytes(cleartext.getBytes("utf-8"));
        return bytesToHex(rawKey);
    }

    public static String decrypt(String encrypted) throws Exception {
        byte[] enc = hexToBytes(encrypted);
        byte[] result = decryptBytes(enc);
        return new String(result,"utf-8");
    }

    public static byte[] encryptBytes(byte[] cleartext) throws Exception
    {

        // PKCS5 padding adds 1 to 16 bytes, so a 5-byte text gives 16 ciphertext bytes, which is
        // 32 hex characters.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(cleartext);
    }

    public static byte[] decryptBytes(byte[] encrypted) throws Exception
    {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(encrypted);
    }

    public static String bytesToHex(byte[] data) {
        StringBuilder sb = new StringBuilder("");
        if (data == null || data.length <= 0) {
            return null;
        }
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF stops sign extension: byte -1 becomes "ff", and byte 10 gives "a",
            // which is padded below to "0a".
            String hex = Integer.toHexString(data[i] & 0xFF);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }

        String str = sb.toString();

        return str.toUpperCase();
    }

    public static byte[] hexToBytes(String str) {
        if (str == null || str.equals("")) {
            return null;
        }
        String str1 = str.toUpperCase();
        // An odd-length input drops its last character, and non-hex characters are not rejected
        // because indexOf returns -1 for them.
        byte[] bytes = new byte[str1.length() / 2];

        char[] hexChars = str1.toCharArray();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((hexCharToNibble(hexChars[2*i]) << 4) | hexCharToNibble(hexChars[2*i+1]));
        }
        return bytes;
    }

    private static byte hexCharToNibble(char hexChar) {
        return (byte) "0123456789ABCDEF".indexOf(hexChar);
    }

}
