/*
 * Drives the splash screen under Robolectric against the test server that AppTestSupport points
 * the app at, and checks which screen it opens next. Each test builds the activity, waits up to a
 * time limit for the next started intent and compares that intent's target class. Two values
 * written through SPUtils before the activity is built choose the route: the LOGIN_FIRST flag and
 * the saved user token. With LOGIN_FIRST false the splash asks for permissions before it moves on.
 */
package com.normevia.app.simplechat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.normevia.app.simplechat.common.CommonSp;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.splash.SplashActivity;
import com.normevia.app.simplechat.util.sp.SPUtils;
import com.normevia.app.simplechat.util.token.TokenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash checks the hosts against the server and routes to login or to the main screen, also after the app was left meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every splash starts aimed at the test server with LOGIN_FIRST
     * true; the permission tests overwrite it with false before building the activity.
     */
    @Before
    public void setUp() {
        AppTestSupport.pointAppAtServer(context);
        SPUtils.put(context, "LOGIN_FIRST", true);
    }

    @Test
    public void withoutTokenGoesToLogin() throws Exception {
        // setup() runs the activity through create, start and resume, so the host check begins at
        // once; with no token saved, login is expected as the first screen started.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppTestSupport.awaitStartedActivity(splash, 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leftWhileHostsLoadMovesOnWhenBack() throws Exception {
        // pause() right after setup() puts the splash in the background while the hosts may still
        // be loading.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup().pause();
        long end = System.currentTimeMillis() + 10000;
        // Polls, at most for 10 s, until TokenUtils reports a non-empty image host, which the test
        // takes as the hosts having arrived.
        while (TokenUtils.getImageHost().isEmpty() && System.currentTimeMillis() < end) {
            AppTestSupport.settle(100);
        }
        AppTestSupport.settle(500); // the hosts are loaded while the app is away
        // While paused the splash must not start anything; the login intent is only expected after
        // resume().
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.resume();
        Intent next = AppTestSupport.awaitStartedActivity(splash.get(), 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void afterPrivacyAcceptedAsksPermissionsThenTheAdFailsToLogin() throws Exception {
        SPUtils.put(context, "LOGIN_FIRST", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The permissions the splash asked for as it started; three are expected.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, asked.length);
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so every permission is
        // reported granted.
        int[] granted = new int[asked.length];
        splash.onRequestPermissionsResult(1024, asked, granted);
        Intent next = AppTestSupport.awaitStartedActivity(splash, 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deniedPermissionOpensAppSettingsAndCloses() {
        SPUtils.put(context, "LOGIN_FIRST", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        // Only the first permission is denied and the rest stay granted; that single denial is
        // enough to open this app's details page in the system settings and finish the splash.
        results[0] = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(1024, asked, results);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withSavedTokenGoesToMain() throws Exception {
        // A real token from an SMS login on the test server, saved under the key the splash reads,
        // so it should route to the main screen instead of login.
        String token = AppTestSupport.loginBySms("13800000001").get("token").getAsString();
        SPUtils.put(context, CommonSp.USER_TOKEN, token);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppTestSupport.awaitStartedActivity(splash, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
