/*
 * Stores and checks a gesture password in preferences, under one key, as the lowercase hex SHA-1
 * of the pattern string. Saving overwrites the stored hash. Checking hashes the input and compares
 * it with the stored text. Clearing removes the key, so hasGesturePassword turns false.
 */
package com.garlebex.qybenben.widget.safelock;

import android.content.Context;
import android.text.TextUtils;

import com.garlebex.qybenben.utils.PrefsUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 手势密码的保存与校验。手势为按顺序连接的点序号（0~8）组成的字符串，只保存其 SHA-1 值。
 */
public class LockPatternUtils {

    private static final String KEY_GESTURE_PASSWORD = "GesturePassword";

    private final Context context;

    public LockPatternUtils(Context context) {
        this.context = context;
    }

    public boolean hasGesturePassword() {
        return !TextUtils.isEmpty(PrefsUtils.getPrefString(context, KEY_GESTURE_PASSWORD, ""));
    }

    public void saveLockPattern(String pattern) {
        PrefsUtils.savePrefString(context, KEY_GESTURE_PASSWORD, hash(pattern));
    }

    public boolean checkPattern(String pattern) {
        // The comparison is on hex text, so it depends on hash producing the same lowercase format
        // that saveLockPattern stored.
        return hash(pattern).equals(PrefsUtils.getPrefString(context, KEY_GESTURE_PASSWORD, ""));
    }

    public void clearLock() {
        PrefsUtils.removePref(context, KEY_GESTURE_PASSWORD);
    }

    private static String hash(String pattern) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(pattern.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so %02x always writes two digits;
                // byte -1 becomes "ff". SHA-1's 20 bytes give 40 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-1 is a required MessageDigest algorithm on Java platforms, so this is not
            // expected; it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
