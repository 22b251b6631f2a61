/*
 * Builds the app's shared dialogs: an update prompt, a single-line input dialog and a two-option
 * photo source sheet. The update prompt has the only real flow. Its confirm button closes the
 * prompt, and downloadApk then shows a non-cancelable horizontal ProgressDialog. The
 * DownloadPresenter listener moves that bar until success or error closes it. On success the
 * downloaded APK is handed to the system installer.
 */
package com.garlebex.qybenben.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.contract.DownloadContract;
import com.garlebex.qybenben.presenter.DownloadPresenter;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.widget.dialog.QYSingleEditDialog;

import java.io.File;

/**
 * 常用对话框
 */
public class DialogFactory {

    /**
     * 版本更新：“取消”关闭；“更新”下载 Constants.apkUrl 并在完成后安装
     */
    public static NormalDialog createUpdateDialog(final Context context, String description) {
        final NormalDialog dialog = new NormalDialog(context);
        dialog.title("发现新版本");
        dialog.content(description);
        dialog.btnText("取消", "更新");
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The prompt is dismissed before the download starts, so only the progress dialog
                // stays on screen.
                dialog.dismiss();
                downloadApk(context, Constants.apkUrl);
            }
        });
        return dialog;
    }

    private static void downloadApk(final Context context, String url) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本...");
        progressDialog.setMax(100);
        // The dialog can't be cancelled, so the user can't hide it while the presenter keeps
        // reporting progress; only onSuccess or onError closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        new DownloadPresenter(new DownloadContract.Listener() {
            @Override
            public void onSuccess(File file) {
                progressDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                // Activity, such as an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onProgress(long progress, long total) {
                // This guards against division by zero when the total size is unknown. Progress is
                // scaled to 0..100 to match setMax(100): 3 MB of 12 MB gives 300 / 12 = 25.
                if (total > 0) {
                    progressDialog.setProgress((int) (progress * 100 / total));
                }
            }

            @Override
            public void onError(String msg) {
                progressDialog.dismiss();
                ToastUtils.showToast(context, msg);
            }
        }, context).downloadApk2(url);
    }

    /**
     * Callers attach an OnInputListener to the returned dialog before showing it, or confirm only
     * closes it.
     */
    public static QYSingleEditDialog createEditDialog(Context context, String title, String hint) {
        return new QYSingleEditDialog(context, title, hint);
    }

    /**
     * 头像来源：0 拍照，1 从相册选择
     */
    public static ActionSheetDialog createPhotoDialog(Context context) {
        return new ActionSheetDialog(context, new String[]{"拍照", "从相册选择"}, null);
    }
}
