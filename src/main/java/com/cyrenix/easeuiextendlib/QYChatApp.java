package com.cyrenix.easeuiextendlib;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Process;

import org.xutils.x;

import java.util.List;

/**
 * Application base of the app: sets up xUtils (used by ApiRequest) and the chat helper.
 */
public class QYChatApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The chat SDK runs a service in its own process, which re-enters onCreate; set up only the main process.
        String processName = getProcessName(Process.myPid());
        // A process that cannot be found, so its name is null, is still treated as the main
        // process.
        if (processName != null && !processName.equals(getPackageName())) {
            return;
        }
        // xUtils has to be set up before ApiRequest issues any request.
        x.Ext.init(this);
        EaseUIHelper.getInstance().init(this);
    }

    /**
     * Returns null when the system gives no process list or the pid is not in it.
     */
    private String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
