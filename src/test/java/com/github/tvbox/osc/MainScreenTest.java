/*
 * Robolectric tests of MainActivity's home screen: which tabs and pages show at start, and how
 * back presses move between tabs and then exit. start builds and idles the activity and keeps the
 * controller, so tearDown can pause, stop and destroy it after each test. To catch the exit, a
 * SecurityManager is swapped in whose checkExit throws. System.exit then ends in a caught
 * exception instead of stopping the test JVM.
 */
package com.github.tvbox.osc;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

import unnamed.ActivityStack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(controller.get().getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void startsWithHomeAndProfileTabs() {
        String screen = Launch.screen(start().getWindow().getDecorView());
        // Passing screen as the message prints the whole view tree when a check fails.
        assertTrue(screen, screen.contains("id/nav_home") && screen.contains("\"首页\""));
        assertTrue(screen, screen.contains("id/nav_user") && screen.contains("\"我的\""));
        assertTrue(screen, screen.contains("id/home_page"));
    }

    @Test
    public void tabsBackAndExit() {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Clicking the profile tab should move the pager to page 1 and leave only the user page
        // visible.
        activity.findViewById(R.id.nav_user).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        String screen = Launch.screen(activity.getWindow().getDecorView());
        assertTrue(screen, screen.contains("id/user_page") && !screen.contains("id/home_page"));

        // The first back press from the profile tab returns to the home tab instead of exiting.
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());

        // A user reaches the home page some seconds after start.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // On the home tab, a back press shows the exit hint as a toast and does not finish the
        // activity.
        activity.onBackPressed();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.hm_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        SecurityManager old = System.getSecurityManager();
        // checkPermission is emptied so that installing this manager, and restoring the old one
        // later, is allowed. Only the exit is blocked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped(status);
            }
        });
        try {
            // The test expects a second back press, made one second later, to call System.exit(0).
            // If the call returns instead, fail reports it.
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.onBackPressed();
            fail("no exit");
        } catch (ExitTrapped e) {
            assertEquals(0, e.status);
        } finally {
            System.setSecurityManager(old);
        }
        // By the time of the exit, every activity left on ActivityStack must already be finishing.
        for (Activity open : ActivityStack.getActivities()) {
            assertTrue(open.isFinishing());
        }
    }

    /**
     * A SecurityException subtype, which checkExit may throw, that carries the requested exit
     * status out to the catch block.
     */
    static final class ExitTrapped extends SecurityException {
        final int status;

        ExitTrapped(int status) {
            this.status = status;
        }
    }
}
