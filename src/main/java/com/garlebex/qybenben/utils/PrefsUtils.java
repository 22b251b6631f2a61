/*
 * Reads and writes string, boolean and int values in one private SharedPreferences file shared by
 * the whole app. Every call looks the file up again through the application context, and every
 * write goes through apply.
 */
package com.garlebex.qybenben.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具
 */
public class PrefsUtils {

    private static final String PREFS_NAME = "qybenben_prefs";

    private static SharedPreferences prefs(Context context) {
        // Using the application context means a passed-in Activity is not held by the preferences,
        // and all callers see the same file.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void savePrefString(Context context, String key, String value) {
        // apply updates the in-memory values at once and persists to disk asynchronously, so a
        // following get already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void savePrefBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        // Reading a key stored under another type, such as an int read with getPrefBoolean, throws
        // ClassCastException instead of returning defValue.
        return prefs(context).getBoolean(key, defValue);
    }

    public static void savePrefInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void removePref(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
