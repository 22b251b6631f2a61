/*
 * Process-wide mutable defaults: enabled true, empty appKey and secret, mode 0, verbose false.
 */
package com.cyrenix.easeuiextendlib.api.crypto;

public class Settings {
    public static boolean enabled = true;

    public static String appKey = "";

    public static String secret = "";

    public static int mode = 0;

    public static boolean verbose=false;
}
