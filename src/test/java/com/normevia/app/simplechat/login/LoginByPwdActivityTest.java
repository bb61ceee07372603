/*
 * Checks password login against the test server. A short password keeps the button disabled, and a
 * wrong one toasts and opens nothing. The right one opens the main screen and finishes the login
 * screen.
 */
package com.normevia.app.simplechat.login;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.login.LoginByPwdActivity;
import com.normevia.app.simplechat.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password; short passwords keep the button off, a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginByPwdActivityTest {

    /**
     * A successful login also signs in the IM SDK, so the test ends by signing it out.
     */
    @After
    public void tearDown() {
        Screens.logOutIm();
    }

    @Test
    public void passwordLogsIn() throws Exception {
        Screens.registerUser("13900000401", "secret12");
        LoginByPwdActivity screen = Screens.enterPhone("13900000401", LoginByPwdActivity.class);
        // Five characters leave the login button disabled.
        Screens.type(screen, R.id.et_pwd, "12345");
        assertFalse(screen.findViewById(R.id.btn_login).isEnabled());

        // Long enough to enable the button, but not the registered password.
        Screens.type(screen, R.id.et_pwd, "secret13");
        Screens.tap(screen, R.id.btn_login);
        Screens.awaitToast("密码错误");
        assertNull(shadowOf(screen).getNextStartedActivity());

        Screens.type(screen, R.id.et_pwd, "secret12");
        Screens.tap(screen, R.id.btn_login);
        Screens.next(screen, MainActivity.class);
        assertTrue(screen.isFinishing());
    }
}
