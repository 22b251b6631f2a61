/*
 * Shows short or long toasts through one static Toast reference, cancelling the previous toast
 * before showing the next.
 */
package com.garlebex.qybenben.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具：新的提示替换还在显示的上一条
 */
public class ToastUtils {

    /**
     * Holds the last toast shown so the next call can cancel it.
     */
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the toast from holding an Activity; like any Toast, this
        // must run on a thread with a Looper.
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }
}
