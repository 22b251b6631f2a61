/*
 * Requests runtime permission groups through AndPermission for one Activity and reduces the
 * library's result to a granted or denied callback that carries only the request code. A helper is
 * built per Activity together with its callback, and each requestPermissions call starts a new
 * request.
 */
package com.garlebex.qybenben.utils;

import android.app.Activity;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * 运行时权限申请（AndPermission），参数为权限组，如 Permission.LOCATION
 */
public class PermissionHelper {

    /**
     * Every request uses this same code, so callbacks cannot tell separate requests apart by it.
     */
    private static final int REQUEST_CODE = 100;

    private final Activity activity;
    private final PermissionCallback callback;

    public PermissionHelper(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Each argument is one permission group array; the granted and denied permission lists from
     * the library are dropped before reaching PermissionCallback.
     */
    public void requestPermissions(String[]... groups) {
        AndPermission.with(activity)
                .requestCode(REQUEST_CODE)
                .permission(groups)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        callback.onGranted(requestCode);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        callback.onDenied(requestCode);
                    }
                })
                .start();
    }

    /**
     * Receives the outcome of requestPermissions; requestCode is always REQUEST_CODE.
     */
    public interface PermissionCallback {
        void onGranted(int requestCode);

        void onDenied(int requestCode);
    }
}
