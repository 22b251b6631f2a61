/*
 * Builds explicit intents for a target class, with optional extras, and starts them from the
 * stored context; getInstance returns a new navigator each time. startActivity adds
 * FLAG_ACTIVITY_NEW_TASK when no Activity is found by unwrapping the context.
 * startActivityForResult needs that Activity, because the result is delivered to it. The login
 * variants choose between the target and LoginActivity by Constants.isLogin.
 */
package com.garlebex.qybenben.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.ui.activitys.LoginActivity;

/**
 * 页面跳转工具：ActivityNavigator.getInstance(context).startActivity(XxxActivity.class, bundle)
 */
public class ActivityNavigator {

    private final Context context;

    private ActivityNavigator(Context context) {
        this.context = context;
    }

    public static ActivityNavigator getInstance(Context context) {
        return new ActivityNavigator(context);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = buildIntent(cls, extras);
        // A context with no Activity behind it, such as the application context, needs NEW_TASK,
        // or Android refuses the start.
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 结果返回给 context 所在的Activity
     */
    public void startActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        // findActivity returns null for a non-Activity context, and this line then throws a
        // NullPointerException.
        findActivity(context).startActivityForResult(buildIntent(cls, extras), requestCode);
    }

    /**
     * 已登录则打开目标页面，否则打开登录页
     */
    public void startActivityIfLoggedIn(Class<?> cls) {
        startActivityIfLoggedIn(cls, null);
    }

    public void startActivityIfLoggedIn(Class<?> cls, Bundle extras) {
        if (Constants.isLogin) {
            startActivity(cls, extras);
        } else {
            // The extras are not passed to the login page, and the target class is not remembered.
            startActivity(LoginActivity.class);
        }
    }

    private Intent buildIntent(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    private static Activity findActivity(Context context) {
        // Follows the getBaseContext chain; a ContextThemeWrapper around an Activity yields that
        // Activity on the next pass, and the loop ends with null at the first context that is not
        // a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
