/*
 * Keeps one process-wide list of weak references to activities, so an activity the list never
 * removed can still be garbage collected. add and remove lock the stack. The finish methods work
 * on a snapshot from liveActivities, so finish() runs outside the lock and the loop never walks
 * the list while another thread changes it.
 */
package com.garlebex.qybenben.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前存活的Activity（BaseActivity 创建时加入，销毁时移除）
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void removeActivity(Activity activity) {
        // Walking backwards lets remove(i) shift only entries that were already checked.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            // Removes every entry for the activity, duplicates included, and prunes references
            // that are already cleared.
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
    }

    /**
     * 结束类名为 className 的所有Activity
     */
    public void finishActivity(String className) {
        for (Activity activity : liveActivities()) {
            // Compares the full class name with package, e.g. "com.x.MainActivity", not the simple
            // name.
            if (activity.getClass().getName().equals(className)) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity（退出程序）
     */
    public void finishAllActivity() {
        for (Activity activity : liveActivities()) {
            activity.finish();
        }
    }

    private synchronized List<Activity> liveActivities() {
        List<Activity> result = new ArrayList<>();
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            // Skips collected and already finishing activities, so finish is not called twice.
            if (activity != null && !activity.isFinishing()) {
                result.add(activity);
            }
        }
        return result;
    }
}
