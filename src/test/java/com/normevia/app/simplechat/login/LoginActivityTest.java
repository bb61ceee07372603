/*
 * Checks how the login screen routes and guards. A number the server knows opens password login
 * with the phone and the default +86 prefix, and an unknown one opens the code screen in login
 * mode. A missing phone or an unticked agreement only shows a toast, and the user-agreement link
 * opens a page from the server.
 */
package com.normevia.app.simplechat.login;

import android.content.Intent;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.login.LoginByPwdActivity;
import com.normevia.app.simplechat.ui.publicui.SendCodeActivity;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The phone number entered on the login screen leads to password login when registered, else to code login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void registeredNumberGoesToPasswordLoginNewOneToCodeLogin() throws Exception {
        // Logging in once by SMS makes the server know the first number; the second number is
        // never registered.
        AppTestSupport.loginBySms("13900000301");
        LoginActivity login = Screens.start();
        // Ticks the agreement first; the second test shows that without it the button only toasts.
        Screens.tap(login, R.id.ll_check);
        Screens.type(login, R.id.et_phone, "13900000301");
        Screens.tap(login, R.id.btn_login);
        Intent intent = Screens.next(login, LoginByPwdActivity.class).getIntent();
        assertEquals("13900000301", intent.getStringExtra(LoginByPwdActivity.INTENT_TAG_PHONE));
        assertEquals("+86", intent.getStringExtra(LoginByPwdActivity.INTENT_TAG_PHONE_CITY));

        // The same login screen is reused, so only the number and the screen it opens change.
        Screens.type(login, R.id.et_phone, "13900000302");
        Screens.tap(login, R.id.btn_login);
        intent = Screens.next(login, SendCodeActivity.class).getIntent();
        assertEquals("login", intent.getStringExtra(SendCodeActivity.INTENT_EUNM));
        assertEquals("13900000302", intent.getStringExtra(SendCodeActivity.INTENT_PHONE));
        assertEquals("-1", intent.getStringExtra("isRegsiter")); // the code is already sent: SendCodeActivity counts down
    }

    @Test
    public void asksForPhoneAndAgreementFirst() throws Exception {
        LoginActivity login = Screens.start();
        Screens.tap(login, R.id.btn_login);
        Screens.awaitToast("请输入手机号码");
        Screens.type(login, R.id.et_phone, "13900000303");
        Screens.tap(login, R.id.btn_login);
        Screens.awaitToast("请先阅读并同意《用户协议》和《隐私政策》");
        // Gives any late start 300 ms to be recorded before checking that none happened.
        AppTestSupport.settle(300);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void agreementLinkOpensTheText() throws Exception {
        LoginActivity login = Screens.start();
        Screens.tap(login, R.id.tv_agreement_user);
        WebViewActivity web = Screens.next(login, WebViewActivity.class);
        assertEquals("用户协议", web.getIntent().getStringExtra(WebViewActivity.INTENT_TITLE));
        // The expected URL is the test server's base URL followed by the agreement page path.
        assertEquals(AppTestSupport.server().baseUrl() + "api/site/page?type=agreement",
                web.getIntent().getStringExtra(WebViewActivity.INTENT_WEB_URL));
    }
}
