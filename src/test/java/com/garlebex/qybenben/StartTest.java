/*
 * Checks under Robolectric that the package's launcher intent names SplashActivity, that the
 * splash then starts MainActivity, and that clicking each of MainActivity's five tab buttons in
 * order leaves a fragment in the main content container, with every visible fragment of the class
 * expected for that tab. The intent the splash starts is reused to build MainActivity, so
 * MainActivity sees exactly what the splash handed it.
 */
package com.garlebex.qybenben;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.garlebex.qybenben.ui.activitys.MainActivity;
import com.garlebex.qybenben.ui.activitys.SplashActivity;
import com.garlebex.qybenben.ui.fragments.CarSuperMarketFragment;
import com.garlebex.qybenben.ui.fragments.HomeFragment;
import com.garlebex.qybenben.ui.fragments.LocalFragment;
import com.garlebex.qybenben.ui.fragments.MeFragment;
import com.garlebex.qybenben.ui.fragments.YueLifeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01: the launcher splash leads to MainActivity, whose five tabs each show their fragment. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainAndEachTabShowsItsFragment() throws Exception {
        // Started first because it sets the system property with the server address, which must be
        // in place before the splash does any work.
        TestSupport.server();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash starts MainActivity only after its own work, so the looper is idled until an
        // activity start is recorded or 10 s pass; peeking leaves the intent in place for the next
        // line.
        TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's own intent rather than a fresh one, so any extras the splash set
        // reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSupport.idle();
        RadioGroup tabs = main.findViewById(R.id.rg_tabbar);
        assertEquals(5, tabs.getChildCount());
        // Listed in the radio group's child order: index i is the fragment tab i must show.
        List<Class<?>> expected = Arrays.<Class<?>>asList(HomeFragment.class, LocalFragment.class,
                YueLifeFragment.class, CarSuperMarketFragment.class, MeFragment.class);
        for (int i = 0; i < 5; i++) {
            tabs.getChildAt(i).performClick();
            TestSupport.idle();
            // This only proves the container holds some fragment; which one the tab shows is
            // judged below by isVisible.
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
            boolean found = false;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    assertEquals(expected.get(i), f.getClass());
                    found = true;
                }
            }
            // found stays false when no fragment is visible, for example if a click changed
            // nothing.
            assertTrue("tab " + i + " shows a fragment", found && shown != null);
        }
    }
}
