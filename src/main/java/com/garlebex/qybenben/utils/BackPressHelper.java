/*
 * Turns two back presses within 2000 ms into a full exit, which finishes every tracked activity
 * and then this one. The first press only records the time; showing the hint is left to the
 * caller.
 */
package com.garlebex.qybenben.utils;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;

/**
 * 再按一次退出程序（提示由调用方显示）
 */
public class BackPressHelper {

    private static final long EXIT_INTERVAL = 2000;

    private final Activity activity;
    private long lastPressTime;

    public BackPressHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 第一次按返回键只记录时间；2秒内再按一次则结束所有页面
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        long now = SystemClock.uptimeMillis();
        // lastPressTime 0 means no press is pending. Example: presses at 10000 and then 11500 are
        // 1500 apart, so the app exits; a second press at 12500 is 2500 apart and only starts a
        // new window.
        if (lastPressTime == 0 || now - lastPressTime > EXIT_INTERVAL) {
            lastPressTime = now;
            return true;
        }
        // Reset so that a later press, if this activity survives, starts a new window.
        lastPressTime = 0;
        ActivityStack.getInstance().finishAllActivity();
        activity.finish();
        // Always true, so the caller can treat the key as consumed in both branches.
        return true;
    }
}
