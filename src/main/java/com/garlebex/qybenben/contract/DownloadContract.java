/*
 * A download reports through these callbacks: the finished file, progress against a total, or an
 * error message.
 */
package com.garlebex.qybenben.contract;

import java.io.File;

public interface DownloadContract {

    interface Listener {
        void onSuccess(File file);

        void onProgress(long progress, long total);

        void onError(String msg);
    }
}
