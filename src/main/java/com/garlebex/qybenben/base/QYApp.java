/*
 * Application subclass that installs MultiDex, publishes itself as the static instance and records
 * the main thread's handler and id. On startup it also initialises the lock pattern helper, the
 * Baidu map SDK, the ZXing display and OCR.
 */
package com.garlebex.qybenben.base;

import android.content.Context;
import android.os.Handler;
import android.os.Process;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.garlebex.qybenben.utils.OcrHelper;
import com.garlebex.qybenben.widget.safelock.LockPatternUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.cyrenix.easeuiextendlib.QYChatApp;

/**
 * 定义全局变量
 */

public class QYApp extends QYChatApp {

    private static QYApp instance;

    public static int mMainThreadId;
    public static Handler handler;
    public LockPatternUtils mLockPatternUtils;

    public static synchronized QYApp getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();
        instance = this;
        // Created in onCreate on the main thread, so the handler posts to the main looper and
        // mMainThreadId holds that thread's id.
        handler = new Handler();
        mMainThreadId = Process.myTid();

        mLockPatternUtils = new LockPatternUtils(this);

        //初始化百度地图SDK
        SDKInitializer.initialize(this);
        //zxing二维码
        ZXingLibrary.initDisplayOpinion(this);

        OcrHelper.initOcr(this);
    }
}
