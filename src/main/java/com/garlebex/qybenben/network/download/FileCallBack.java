/*
 * Writes a download to disk: saveFile streams an OkHttp response body into a file on the calling
 * thread. Every progress, success and error callback from saveFile is posted to the main looper.
 * FileSubscriber forwards the Rx lifecycle events to the other hooks.
 */
package com.garlebex.qybenben.network.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.network.exception.ApiException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载回调：saveFile 把下载内容写入文件，进度和结果回到主线程
 */
public abstract class FileCallBack {

    private final Context context;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread saveFile
     * runs on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FileCallBack(Context context) {
        this.context = context;
    }

    public abstract void onNext(Object o);

    public abstract void onSuccess(File file);

    public abstract void progress(long progress, long total);

    public abstract void onError(ApiException ex);

    public abstract void onStart();

    public abstract void onCompleted();

    /** 写入 应用文件目录/下载地址的文件名（默认 app.apk） */
    public void saveFile(ResponseBody body) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, so the cache
        // directory is used instead.
        if (dir == null)
            dir = context.getCacheDir();
        // Takes the text after the last slash; for example, ".../files/update.apk" gives
        // "update.apk". With no slash, lastIndexOf returns -1 and the whole URL is used. A URL
        // ending in a slash yields an empty name, so "app.apk" is used.
        String name = Constants.apkUrl.substring(Constants.apkUrl.lastIndexOf('/') + 1);
        final File file = new File(dir, name.isEmpty() ? "app.apk" : name);
        // OkHttp reports -1 when the length is unknown, and that value is passed to progress as
        // total.
        final long total = body.contentLength();
        long done = 0;
        byte[] buf = new byte[8192];
        try {
            InputStream in = body.byteStream();
            OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            try {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    // Copied into a final local because the posted Runnable runs later, after done
                    // has moved on.
                    final long progress = done;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progress(progress, total);
                        }
                    });
                }
            } finally {
                // The finally block closes the file and the body even when a read or write throws.
                out.close();
                body.close();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(file);
                }
            });
        } catch (final IOException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // An IOException from opening, reading or writing is reported as an
                    // ApiException with code 0.
                    onError(new ApiException(e, 0, "文件保存失败"));
                }
            });
        }
    }
}
