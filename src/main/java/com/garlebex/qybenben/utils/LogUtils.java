/*
 * Writes info-level log lines through android.util.Log, gated by the DEBUG flag.
 */
package com.garlebex.qybenben.utils;

import android.util.Log;

/**
 * 日志工具，发布时把 DEBUG 置为 false
 */
public class LogUtils {

    /**
     * As a static final constant, setting it to false lets the compiler drop the guarded Log call.
     */
    public static final boolean DEBUG = true;

    public static void log(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }
}
