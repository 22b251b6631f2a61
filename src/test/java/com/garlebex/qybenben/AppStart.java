/*
 * Boots the app as a launcher would and prints what appears. start starts the server through
 * TestSupport and resolves the package's launch intent. It builds that activity under Robolectric,
 * waits until it starts another one, builds that one in turn and dumps its visible view tree to
 * standard output. main runs the same class through JUnitCore and exits with 0 on success, 1
 * otherwise.
 */
package com.garlebex.qybenben;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric with the stand-in
 * server running, waits out the splash and prints the screen that is shown with its visible texts.
 * Not a test (surefire skips the name); run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.server();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next lines then throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("[AppStart] application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("[AppStart] launcher:    " + launch.getComponent().flattenToShortString());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it; if nothing was started, next is null and building the second activity
        // throws.
        TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Lets the shown screen's posted work run before its tree is printed.
        TestSupport.idle();
        System.out.println("[AppStart] shown: " + shown.getClass().getName());
        print(shown.getWindow().getDecorView(), "  ");
    }

    static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Only ids with a nonzero top byte are resource ids that have an entry name: 0x7f0a0012
        // >>> 24 gives 0x7f. Ids from View.generateViewId stay below that, and looking their names
        // up would throw.
        String id = v.getId() != View.NO_ID && (v.getId() >>> 24) != 0 ? " @" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0
                ? " text='" + ((TextView) v).getText() + "'" : "";
        System.out.println("[AppStart]" + indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            // Children print two spaces deeper; an invisible group returns above, so none of its
            // children print.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }
}
