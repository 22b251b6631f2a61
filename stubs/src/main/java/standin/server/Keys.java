// Stand-in for the app's PHP backends: the AES scheme of the app (PBKDF2-HMAC-SHA1 key, AES/CBC/PKCS5, upper-case hex),
// with the same setting names and defaults as the app's Constants.aesSetKey and the chat module's ApiRequest.initKey.
package standin.server;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Keys {
    public static final Keys BENBEN = new Keys(System.getProperty("qybenben.aes.benben.key", "benben-standin-key"),
            System.getProperty("qybenben.aes.benben.iv", "BenBenStandInIV1"));
    public static final Keys YUELIFE = new Keys(System.getProperty("qybenben.aes.yuelife.key", "yuelife-standin-key"),
            System.getProperty("qybenben.aes.yuelife.iv", "YueLifeStandIn01"));
    /** the chat module's key (its ApiRequest.initKey: 52 iterations) */
    public static final Keys CHAT = new Keys(System.getProperty("qybenben.aes.chat.key", "chat-standin-key"),
            System.getProperty("qybenben.aes.chat.iv", "ChatApiStandIn01"), 52);

    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    Keys(String password, String salt) {
        this(password, salt, 22);
    }

    Keys(String password, String salt, int iterations) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), iterations, 256);
            byte[] k = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            key = new SecretKeySpec(k, "AES");
            iv = new IvParameterSpec(salt.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** UTF-8 text → AES → upper-case hex */
    public String encrypt(String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, key, iv);
        StringBuilder sb = new StringBuilder();
        for (byte b : c.doFinal(text.getBytes(StandardCharsets.UTF_8)))
            sb.append(String.format("%02X", b));
        return sb.toString();
    }

    /** hex → AES → UTF-8 text */
    public String decrypt(String hex) throws Exception {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, key, iv);
        return new String(c.doFinal(b), StandardCharsets.UTF_8);
    }
}
